/*
 * Lets the user submit two text comments for one record identified by the student_id extra.
 * Nothing is sent when the screen opens. A tap on tv_comit runs initView, which checks both
 * fields, packs them into a JSON array and sends it in a GET with the id. On a "200" reply it
 * shows the server message, posts "appraise" on the default EventBus and closes. On any other
 * reply it stays open and shows the message.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 对导师的评价界面
 */
public class TeacherAppraiseActivity extends BaseActivity {


    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.et_scontent)
    EditText mEtScontent;
    @Bind(R.id.tv_comit)
    TextView mTvComit;
    /**
     * Starts as an empty string, but onCreate overwrites it with the extra, which is null if the
     * caller left it out.
     */
    private String position = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_teacher_appraise);
        ButterKnife.bind(this);
        tvTitle.setText("评价");

        // Sent to the server as writeoff_id; only the Intent key is named student_id.
        position = getIntent().getStringExtra("student_id");

    }

    /**
     * Checks and submits the two comments; reached only from the tv_comit tap.
     */
    private void initView() {
        String s = mEtContent.getText().toString();
        String s1 = mEtScontent.getText().toString();

        // The teacher comment is checked first, so with both fields blank only the teacher prompt
        // shows. Each check returns before the dialog or request starts.
        if (StringUtils.isBlank(s)) {
            ToastUtil.showToast(this, "请输入对老师的评价", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(s1)) {
            ToastUtil.showToast(this, "请输入对客服的评价", Toast.LENGTH_SHORT);
            return;
        }

        // JSON array of [teacher comment, customer service comment]
        String newscore = JSON.toJSONString(new String[]{s, s1});
        showWaitDialog("", false, null);
        Map<String, String> user = new HashMap<>();
        user.put("writeoff_id", position);
        // For example, comments "good" and "ok" send score as ["good","ok"] as a query parameter
        // of the GET.
        user.put("score", newscore);
        GetBuilder builder = OkHttpUtils.get().url("http://www.shop.example/apis/msmy/curriculum/curriculum-order-user-score").params(user);

        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Here the error toast comes before the dialog is dismissed; both still run.
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    String code = JSON.parseObject(response).getString("code");
                    String msg = JSON.parseObject(response).getString("message");

                    if (code.equals("200")) {
                        ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT);

                        // Only a "200" reply posts "appraise" and closes the screen; on any other
                        // reply the typed comments stay for another try.
                        EventBus.getDefault().post("appraise");
                        finish();

                    } else {
                        ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);

                }

            }

        });

    }

    /**
     * Back closes the screen; the submit text runs initView.
     */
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
