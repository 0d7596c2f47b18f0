/*
 * Confirmation screen that shows a fixed title and offers two exits: the back container closes it,
 * and the finish text opens MainActivity.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

public class MyStudentSuccess extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_finish)
    TextView mTvFinish;
    private String position = "";
    private JSONObject jsonObject;
    private String num = "";
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_success);
        ButterKnife.bind(this);
        // The title is set after bind, because mTvTitle is null until then.
        mTvTitle.setText("支付成功");
    }


    @OnClick({R.id.rl_back, R.id.tv_finish})
    public void onClick(View view) {
        // Any id other than the two bound ones falls through and does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_finish:
                // Unlike back, this starts MainActivity without finishing this screen.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

}
