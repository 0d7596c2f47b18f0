/*
 * Edits the company attendance rules: which weekdays are workdays, the start and end times, and an
 * address. onCreate shows the default weekdays, then loadData overwrites them from the server. The
 * week row hands a copy of the array to WorkCycleActivity, and onActivityResult takes back a
 * seven-element array. The time rows open a 24-hour picker, and save serialises everything and
 * closes on success. The week array is the shared state that showWeek renders and save sends.
 */
package com.pelnora.minshair.activity.work.setting;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.Locale;

/**
 * 考勤设置：工作日、上下班时间、考勤地点
 */
public class AttendanceSettingActivity extends OfficeBaseActivity {

    /**
     * Request code matched in onActivityResult to recognise the weekday picker's reply.
     */
    private static final int REQUEST_WEEK = 100;
    /**
     * String ids in the same Monday-to-Sunday order as week, so DAY_NAMES[i] labels week[i].
     */
    private static final int[] DAY_NAMES = {R.string.work_monday, R.string.work_tuesday, R.string.work_wednesday,
            R.string.work_thurday, R.string.work_friday, R.string.work_saturday, R.string.work_sunday};

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_week)
    LinearLayout llWeek;
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.ll_end)
    LinearLayout llEnd;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.et_address)
    EditText etAddress;

    //周一到周日，1为工作日
    private int[] week = {1, 1, 1, 1, 1, 0, 0};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_setting);
        ButterKnife.bind(this);
        tvTitle.setText("考勤设置");
        tvRight.setText("保存");
        showWeek();
        loadData();
    }

    private void showWeek() {
        StringBuilder sb = new StringBuilder();
        // Builds space-separated names of the workdays; the default {1,1,1,1,1,0,0} lists Monday
        // to Friday. With no workdays the label is empty.
        for (int i = 0; i < 7; i++) {
            if (week[i] == 1) {
                sb.append(getString(DAY_NAMES[i])).append(" ");
            }
        }
        tvWeek.setText(sb.toString().trim());
    }

    private void loadData() {
        request(false, CommonConstants.LAOD_COMP_SIGN_SETTING, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                JSONObject setting = JSONObject.parseObject(result);
                String workDay = setting.getString("work_day");
                if (StringUtils.notBlank(workDay)) {
                    // work_day is a comma list such as "1,1,1,1,1,0,0". Entries beyond seven are
                    // ignored, a shorter list updates only the leading days, and any value other
                    // than "1" becomes 0.
                    String[] days = workDay.split(",");
                    for (int i = 0; i < 7 && i < days.length; i++) {
                        week[i] = "1".equals(days[i].trim()) ? 1 : 0;
                    }
                    showWeek();
                }
                tvStart.setText(setting.getString("start_time"));
                tvEnd.setText(setting.getString("end_time"));
                etAddress.setText(setting.getString("address"));
            }
        });
    }

    private void save() {
        // Both times must be set; the address may be empty.
        if (tvStart.getText().length() == 0 || tvEnd.getText().length() == 0) {
            ToastUtil.showToast(context, "请选择上下班时间", Toast.LENGTH_SHORT);
            return;
        }
        StringBuilder workDay = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // Joins week with commas and no trailing separator, which is the format loadData
            // splits.
            workDay.append(i == 0 ? "" : ",").append(week[i]);
        }
        action(CommonConstants.UPDATA_COMP_SIGN_SETTING, params("work_day", workDay.toString(),
                "start_time", tvStart.getText().toString(), "end_time", tvEnd.getText().toString(),
                "address", etAddress.getText().toString().trim()), new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    private void pickTime(final TextView tv) {
        int hour = 9, minute = 0;
        String old = tv.getText().toString();
        // Seeds the dialog from the current text when it starts like H:MM or HH:MM; "08:30" gives
        // 8 and 30. Otherwise the dialog opens at 9:00. The regex guarantees both parsed parts are
        // digits.
        if (old.matches("\\d{1,2}:\\d{2}.*")) {
            hour = Integer.parseInt(old.split(":")[0]);
            minute = Integer.parseInt(old.split(":")[1].substring(0, 2));
        }
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The time is stored zero-padded, so 7 and 5 become "07:05" and the seeding regex
                // matches on the next open.
                tv.setText(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute));
            }
        }, hour, minute, true).show();
    }

    @OnClick({R.id.rl_back, R.id.rl_right, R.id.ll_week, R.id.ll_start, R.id.ll_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                save();
                break;
            case R.id.ll_week:
                // A clone is passed, so week itself changes only when onActivityResult accepts a
                // returned array.
                startActivityForResult(new Intent(context, WorkCycleActivity.class).putExtra("week", week.clone()), REQUEST_WEEK);
                break;
            case R.id.ll_start:
                pickTime(tvStart);
                break;
            case R.id.ll_end:
                pickTime(tvEnd);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WEEK && resultCode == RESULT_OK && data != null) {
            int[] work = data.getIntArrayExtra("work");
            // Only a seven-entry array replaces week; a missing or wrongly sized one keeps the
            // current workdays.
            if (work != null && work.length == 7) {
                week = work;
                showWeek();
            }
        }
    }
}
