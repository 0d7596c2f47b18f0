/*
 * Collects a score and a comment for one student's class work and submits them to the server.
 * onCreate reads user_id, class_id and student_name from the launching intent and shows the
 * student name. Nothing is sent until the submit view is tapped, which runs initView. initView
 * checks that both inputs are non-blank, shows a wait dialog and sends the inputs with the two ids
 * in an asynchronous GET. On a 200 reply it posts the string "student" on the default EventBus and
 * closes the screen.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class StudentAppraiseActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_comit)
    TextView mTvComit;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_student)
    TextView mTvStudent;
    @Bind(R.id.et_fraction)
    EditText mEtFraction;
    /**
     * All three start empty but are overwritten in onCreate from the intent extras, so each one is
     * null if its extra is missing.
     */
    private String studentname = "";
    private String userid = "";
    private String classid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student_appraise);
        ButterKnife.bind(this);
        tvTitle.setText("评价");
        userid = getIntent().getStringExtra("user_id");
        classid = getIntent().getStringExtra("class_id");
        studentname = getIntent().getStringExtra("student_name");
        mTvStudent.setText(studentname);
    }

    private void initView() {
        // Validation stops at the first blank input with a toast and returns before any dialog is
        // shown, so the wait dialog opens only when a request is really sent.
        if (StringUtils.isBlank(mEtContent.getText().toString())) {
            ToastUtil.showToast(this, "请输入对学生的分数", 0);
            return;
        }

       else if (StringUtils.isBlank(mEtFraction.getText().toString())) {
            ToastUtil.showToast(this, "请输入评价内容", 0);
            return;
        }

        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        // The intent's user_id is sent under the order_goods_id key and class_id under
        // class_work_id. The text of mEtContent is sent as score and the text of mEtFraction as
        // num.
        map.put("order_goods_id", userid);
        map.put("class_work_id", classid);
        map.put("score", mEtContent.getText().toString());
        map.put("num", mEtFraction.getText().toString());

        OkHttpUtils.get().url("http://www.shop-api.example/apis/msmy/curriculum/curriculum-order-teacher-score").params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                        dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();

                        showLog(response);
                        try {
                            String code = JSON.parseObject(response).getString("code");
                            String message = JSON.parseObject(response).getString("message");
                            // Only a "200" code closes the activity. Other codes show the server
                            // message and leave the inputs filled so the user can submit again.
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, message, 0);
                                // EventBus delivers by event type, so only subscribers whose
                                // parameter type accepts a String receive this plain-string event.
                                EventBus.getDefault().post("student");
                                finish();
                            } else {
                                ToastUtil.showToast(context, message, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });
    }


    @OnClick({R.id.rl_back, R.id.tv_comit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_comit:
                initView();
                break;
        }
    }
}
