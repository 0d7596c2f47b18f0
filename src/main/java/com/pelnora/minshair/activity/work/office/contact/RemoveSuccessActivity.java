/*
 * Confirms that an employee was removed, and in onCreate posts the string "set" on the default
 * EventBus so other screens reload the colleague list. The back and finish buttons both just close
 * the screen. The post runs on every onCreate, including when the activity is recreated.
 */
package com.pelnora.minshair.activity.work.office.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 移除员工成功
 */
public class RemoveSuccessActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_finish)
    TextView tvFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_success);
        ButterKnife.bind(this);
        tvTitle.setText("移除成功");
        //同事列表重新加载
        EventBus.getDefault().post("set");
    }

    @OnClick({R.id.rl_back, R.id.tv_finish})
    public void onClick(View view) {
        // The clicked view is not checked because both bound buttons do the same thing.
        finish();
    }
}
