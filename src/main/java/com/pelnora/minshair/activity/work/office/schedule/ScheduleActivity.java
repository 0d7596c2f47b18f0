/*
 * Shows a month calendar with a WebView beneath it that loads the selected day's schedule page.
 * mDay holds the day currently shown. It feeds the page URL, prefills the add form's start and end
 * dates, and is reloaded after a successful add. Tapping a day, or starting up, goes through
 * showDay. The add form is toggled by the right-hand title button and submitted through add.
 */
package com.pelnora.minshair.activity.work.office.schedule;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.calendar.CalendarAdapter;
import com.pelnora.minshair.calendar.CalendarBean;
import com.pelnora.minshair.calendar.CalendarDateView;
import com.pelnora.minshair.calendar.CalendarView;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.ToastUtil;

/**
 * 日程：月历选一天，下面显示这天的日程（H5页）；新增日程
 */
public class ScheduleActivity extends OfficeBaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_last)
    TextView tvLast;
    @Bind(R.id.text_data)
    TextView textData;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.calendarDateView)
    CalendarDateView mCalendarDateView;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.web)
    WebView mWeb;
    /**
     * The day string last passed to showDay; it stays unset only until onCreate finishes.
     */
    private String mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);
        tvTitle.setText("日程");
        tvRight.setText("新增");
        // JavaScript is enabled for the page. Setting a WebViewClient keeps page navigation inside
        // this WebView instead of passing it to another app.
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.setWebViewClient(new WebViewClient());
        mCalendarDateView.setAdapter(new CalendarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                // Recycled cells are reused; a new cell is inflated only when none is supplied.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.custom_day, null);
                }
                // Only the selected state gets a drawable, so unselected cells show no background.
                // A fresh drawable is built for every cell on each bind.
                StateListDrawable bg = new StateListDrawable();
                bg.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(R.drawable.dialog_shape));
                convertView.setBackground(bg);
                TextView date = (TextView) convertView.findViewById(R.id.date);
                date.setText(bean.day + "");
                // A nonzero mothFlag draws the day number gray; zero draws it in the normal text
                // colour.
                date.setTextColor(getResources().getColor(bean.mothFlag != 0 ? R.color.tv_color_gray : R.color.tv_color_01));
                return convertView;
            }
        });
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, CalendarBean bean) {
                // The bean's toString is used as the date for both the label and the request, so
                // its format is what the page receives.
                showDay(bean.toString());
            }
        });
        // The first page shows the day given by a freshly constructed CalendarBean.
        showDay(new CalendarBean().toString());
    }

    private void showDay(String day) {
        mDay = day;
        textData.setText(day);
        // H5_SCHEDULE is joined directly to "user_id=", so the constant must already end where a
        // query parameter can begin. The date goes in as the day string.
        mWeb.loadUrl(CommonConstants.H5_SCHEDULE + "user_id=" + mUserID + "&company_id=" + mCompID + "&date=" + day);
    }

    private void add() {
        String content = etContent.getText().toString().trim();
        // Trimmed text is checked, so whitespace-only content is rejected.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(context, "请输入日程内容", Toast.LENGTH_SHORT);
            return;
        }
        // Both dates must be non-empty. They are prefilled when the form opens, so this mainly
        // catches cleared fields.
        if (TextUtils.isEmpty(tvStart.getText()) || TextUtils.isEmpty(tvEnd.getText())) {
            ToastUtil.showToast(context, "请选择开始和结束日期", Toast.LENGTH_SHORT);
            return;
        }
        action(CommonConstants.ADD_SCHEDULE, params("content", content, "start_time", tvStart.getText().toString(),
                "end_time", tvEnd.getText().toString()), new Runnable() {
            @Override
            public void run() {
                // After a successful add, the text is cleared, the form is hidden, and the same
                // day is reloaded so the new entry appears.
                etContent.setText("");
                llAdd.setVisibility(View.GONE);
                showDay(mDay);
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_last, R.id.tv_next, R.id.tv_start, R.id.tv_end, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // The button toggles the form. Dates are reset to mDay only when opening, so typed
                // text survives closing and reopening the form.
                boolean show = llAdd.getVisibility() != View.VISIBLE;
                llAdd.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    tvStart.setText(mDay);
                    tvEnd.setText(mDay);
                }
                break;
            case R.id.tv_last:
                // Moves one calendar page relative to the current one; tapping a day is what
                // reloads the page below.
                mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() - 1);
                break;
            case R.id.tv_next:
                mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() + 1);
                break;
            case R.id.tv_start:
            case R.id.tv_end:
                // Start and end share pickDate, which receives the tapped TextView as the field to
                // fill.
                pickDate((TextView) view);
                break;
            case R.id.tv_submit:
                add();
                break;
        }
    }
}
