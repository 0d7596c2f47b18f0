/*
 * Shows a date dialog and passes the chosen date, with its time fields cleared, to a
 * DataViewClickListener. TYPE_Y wraps a NumberPicker of years in an AlertDialog; every other
 * DateType opens the platform DatePickerDialog on today's date. The year dialog's cancel button
 * has no listener, so nothing is reported for it.
 */
package com.pelnora.minshair.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.pelnora.minshair.constants.DataViewClickListener;
import com.pelnora.minshair.view.picktime.bean.DateType;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框
 */
public class TimeUtil {

    /**
     * 弹出日期选择：TYPE_Y 只选年份（得到该年1月1日），其他类型选年月日。
     * 确定后把选中的日期（当天0点）交给 listener。
     */
    public static void timeDialog(Context context, DateType type, final DataViewClickListener listener) {
        final Calendar now = Calendar.getInstance();
        if (type == DateType.TYPE_Y) {
            final NumberPicker picker = new NumberPicker(context);
            int year = now.get(Calendar.YEAR);
            // Offers a range of 101 years centred on the current one.
            picker.setMinValue(year - 50);
            picker.setMaxValue(year + 50);
            picker.setValue(year);
            // Without wrapping, the wheel stops at both ends instead of jumping from the last year
            // back to the first.
            picker.setWrapSelectorWheel(false);
            new AlertDialog.Builder(context)
                    .setTitle("选择年份")
                    .setView(picker)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing focus commits a year typed into the picker's text field
                            // before getValue reads it.
                            picker.clearFocus();
                            // Calendar months start at 0, so month 0 with day 1 gives the first of
                            // January of the chosen year.
                            listener.setDataViewClickListener(date(picker.getValue(), 0, 1));
                        }
                    })
                    .show();
        } else {
            new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePickerDialog also counts months from 0, matching Calendar, so the values
                    // pass through unchanged.
                    listener.setDataViewClickListener(date(year, month, dayOfMonth));
                }
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * Builds a Date at midnight in the default time zone from a year, a 0-based month and a day.
     */
    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the time of day that getInstance filled in; without it, the result would
        // carry the time of the call.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
