/*
 * Shown after a payment request is submitted, with its title set to "等待审核". Back closes this
 * screen. tv_finish opens MyCourseActivity but leaves this screen open beneath it. Both clicks
 * arrive through one onClick that switches on the view id.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.MyCourseActivity;
import com.pelnora.minshair.base.BaseActivity;

public class RechargeSuccessActivity extends BaseActivity {
    @Bind(R.id.tv_finish)
    TextView mTvFinish;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        // Binding must follow setContentView, because mTvTitle is written right after.
        ButterKnife.bind(this);
        mTvTitle.setText("等待审核");
    }

    @OnClick({R.id.rl_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_finish:
                // Unlike the back case, this path does not call finish, so Back from the course
                // list returns here.
                Intent intent = new Intent();
                intent.setClass(context, MyCourseActivity.class);
                context.startActivity(intent);
                break;
        }
    }
}
