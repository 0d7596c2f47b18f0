/*
 * Shows a month calendar of the user's lesson bookings and opens LessonArrangementActivity for a
 * tapped day. Each day cell the adapter renders starts its own GET to the course-reservation
 * endpoint. The reply's day_start values go into the shared markData map, and a cell's marker
 * shows when its CalendarBean string is a key there. The arrow buttons page the calendar and set
 * goCheck, which the item-click handler reads to skip one launch; the selected day's string is
 * echoed into textData.
 */
package com.pelnora.minshair.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.calendar.CalendarAdapter;
import com.pelnora.minshair.calendar.CalendarBean;
import com.pelnora.minshair.calendar.CalendarDateView;
import com.pelnora.minshair.calendar.CalendarView;
import com.pelnora.minshair.entity.ArrangeBean;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的-我的课程
 */

public class MyLessonActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.calendarDateView)
    CalendarDateView mCalendarDateView;
    @Bind(R.id.img_first_month)
    ImageView imgFirstMonth;
    @Bind(R.id.text_data)
    TextView textData;
    @Bind(R.id.img_next_month)
    ImageView imgNextMonth;
    /**
     * Maps each reservation's day_start string to its id. Every response adds to it and nothing
     * clears it, so marks from earlier months stay known; a repeated day_start overwrites the
     * earlier id.
     */
    private HashMap<String, String> markData = new HashMap<>();
    //  切换月份时为true，跳过一次页面跳转
    boolean goCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lesson);
        ButterKnife.bind(this);
        tvTitle.setText("课程安排");
        initView();
    }

    private void initView() {
        // Date text and color are set on every call because convertView may be a reused cell that
        // was showing another day.
        mCalendarDateView.setAdapter(new CalendarAdapter() {
            @SuppressLint("SetTextI18n")
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                if (convertView == null)
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(
                            R.layout.custom_day, null);
                TextView date = (TextView) convertView.findViewById(R.id.date);
                ImageView maker = (ImageView) convertView.findViewById(R.id.maker);
                date.setText(bean.day + "");

                // Fires one network request per rendered cell; the marker's visibility changes
                // later, when that request answers.
                initView(bean, maker);

                // Cells with a non-zero mothFlag get gray #999999 text; zero uses day_color.
                if (bean.mothFlag != 0) {
                    date.setTextColor(Color.parseColor("#999999"));
                } else
                    date.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.day_color));

                return convertView;
            }
        });
        imgFirstMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before paging so the next item-click callback is consumed by the flag
                // instead of opening the arrangement screen.
                goCheck = true;
                mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() - 1);
            }
        });

        imgNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCheck = true;
                mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() + 1);
            }
        });

        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(View v, int position, CalendarBean bean) {
                textData.setText(bean.toString());
                // When goCheck is true the click only updates textData and clears the flag, so one
                // callback is skipped per arrow press. Otherwise the day string is passed as the
                // time extra.
                if (!goCheck) {
                    Intent intent = new Intent(MyLessonActivity.this, LessonArrangementActivity.class);
                    intent.putExtra("time", bean.toString());
                    startActivity(intent);
                } else {
                    goCheck = false;
                }
            }
        });
        // A fresh CalendarBean fills the header text before any cell is tapped.
        final CalendarBean bean = new CalendarBean();
        textData.setText(bean.toString());

    }

    private void initView(final CalendarBean mCalendarBean, final ImageView maker) {
        DecimalFormat df = new DecimalFormat("00");
        String month = df.format(mCalendarBean.month);
        // Tags the marker with the bean it is drawn for, so initMarkData can tell whether the cell
        // still shows this day when the reply arrives.
        maker.setTag(R.id.maker, mCalendarBean);

        OkHttpUtils
                .get()
                .url("http://www.school.example/apis/msmy/curriculum/course-reservation")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.noNet();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            String messgae = JSONObject.parseObject(response).getString("message");
                            // Only a code equal to the SUCCESS_CODE string resource updates the
                            // marks, and other codes are dropped without a message. A network
                            // failure or an unparsable body shows the no-network toast.
                            if (MyApplication.getInstance().getString(R.string.SUCCESS_CODE).equals(code)) {
                                String resultJson = JSONObject.parseObject(response).getString("result");
                                List<ArrangeBean> mD = JSONObject.parseArray(resultJson, ArrangeBean.class);
                                initMarkData(mD, mCalendarBean, maker);
                            }
                        } catch (Exception e) {
                            ToastUtil.noNet();
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initMarkData(List<ArrangeBean> mD, CalendarBean mCalendarBean, ImageView maker) {
        for (ArrangeBean bean : mD) {
            markData.put(bean.getDay_start(), bean.getId() + "");
        }
        // This is a reference comparison. If the view has since been rebound to another bean, the
        // reply's data stays in markData but the marker is left for that bean's own reply.
        if (maker.getTag(R.id.maker) != mCalendarBean) {
            return;
        }
        // The lookup key is CalendarBean.toString(), so it must match the server's day_start
        // format exactly for a mark to show.
        if (markData.containsKey(mCalendarBean.toString())) {
            maker.setVisibility(View.VISIBLE);
        } else {
            maker.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
