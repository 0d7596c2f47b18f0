/*
 * Collects an approver's written opinion and submits the decision. The intent's flag picks the
 * title and is sent as status. The type, applicant, item, work and work user ids are copied from
 * the intent into one form post, and the is_new extra chooses between two endpoints. Every reply's
 * message is toasted, but only a success code also posts "approve_finish" on EventBus and closes
 * the screen, so a failed submit leaves the opinion in place for another try.
 */
package com.pelnora.minshair.activity.work.approve;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 审批意见：flag "1" 同意 / "0" 不同意，提交后发 EventBus "approve_finish"
 */
public class ApprovalOpinionActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_opinion)
    EditText mEtOpinion;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    private String mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_opinion);
        ButterKnife.bind(this);
        mFlag = getIntent().getStringExtra("flag");
        // Any flag other than "1", including a missing one, shows the disagree title, while status
        // still sends the raw flag.
        mTvTitle.setText("1".equals(mFlag) ? "同意" : "不同意");
    }

    @OnClick({R.id.rl_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPutils.getPreferences(context).getUserID());
        map.put("company_id", SharedPutils.getPreferences(context).getCompany_id());
        map.put("status", mFlag);
        // The extras are read at submit time, each under its own key; work_user_id takes the value
        // of the extra named work_name.
        map.put("type", getIntent().getStringExtra("type"));
        map.put("apply_user_id", getIntent().getStringExtra("applicant_user_id"));
        map.put("item_id", getIntent().getStringExtra("applyID"));
        map.put("work_id", getIntent().getStringExtra("work_id"));
        map.put("work_user_id", getIntent().getStringExtra("work_name"));
        // The opinion is sent exactly as typed, without trimming, and an empty opinion is not
        // blocked.
        map.put("content", mEtOpinion.getText().toString());
        //老请求（is_new "0"）走旧的处理接口
        String url = "0".equals(getIntent().getStringExtra("is_new")) ? CommonConstants.DEAL_APPROVAL : CommonConstants.APPROVAL_RESULT;
        OkHttpUtils.post().url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    // The message is toasted before the code check, so both success and failure
                    // show the server's text.
                    ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                    if (getString(R.string.SUCCESS_CODE).equals(json.getString("code"))) {
                        EventBus.getDefault().post("approve_finish");
                        finish();
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
