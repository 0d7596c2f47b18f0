/*
 * Supplies the view for each day cell; CalendarView passes a null convertView.
 */
package com.pelnora.minshair.calendar;

import android.view.View;
import android.view.ViewGroup;

/**
 * 日历格子的工厂：为一天建（或复用 convertView）格子视图
 */
public interface CalendarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
