/*
 * Loads one schedule entry by the "item_id" extra and shows its content and time range. The same
 * mId drives the detail request and the delete request. Deleting asks for confirmation first, then
 * closes the screen without setting a result.
 */
package com.pelnora.minshair.activity.work.office.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.constants.CommonConstants;

/**
 * 日程详情（推送 type 5，extra item_id）；可删除
 */
public class ScheduleDetailsActivity extends OfficeBaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_details);
        ButterKnife.bind(this);
        tvTitle.setText("日程详情");
        // mId comes from the intent once and is reused for both fetch and delete.
        mId = getIntent().getStringExtra("item_id");
        request(false, CommonConstants.SCHEDULE_DETAIL, params("id", mId), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                // result is parsed as a JSON object. Start and end are joined with " ~ ", so "a"
                // and "b" show as "a ~ b".
                JSONObject json = JSONObject.parseObject(result);
                tvContent.setText(json.getString("content"));
                tvTime.setText(json.getString("start_time") + " ~ " + json.getString("end_time"));
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_delete:
                // The delete request runs only after the user confirms; its success closes this
                // screen.
                confirm("确定删除这条日程？", new Runnable() {
                    @Override
                    public void run() {
                        action(CommonConstants.DELETET_SCHEDULE_DETAIL, params("id", mId), new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }
}
