/*
 * Shows one recruitment posting. onCreate binds the views and sets up the title bar, then initView
 * requests the posting using the "id" extra and fills the name, position, pay and content texts
 * from the "result" object. A wait dialog covers the request and is dismissed in both the error
 * and the response callback. Clicks arrive through onClick, where only the back container has an
 * action.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RecruitDetailsActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout rlRightImg;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_work)
    TextView mTvWork;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    /**
     * Holds the last parsed "result" object; it is assigned only when the response code is "200".
     */
    private JSONObject jsonObject;
    /**
     * Holds the posting ID taken from the "id" extra rather than a list index, and is sent as the
     * "id" query parameter.
     */
    private String position = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_details);

        // Must run before the lines below, since tvTitle, rlRightImg and ivRight stay null until
        // bound.
        ButterKnife.bind(this);
        tvTitle.setText("招聘详情");
        rlRightImg.setVisibility(View.GONE);
        // The icon is set on ivRight while its container stays GONE, so it shows only if the
        // container is made visible.
        ivRight.setImageResource(R.drawable.icon_share);
        initView();
    }

    private void initView() {
        showWaitDialog("", false, null);
        Intent intent = getIntent();
        // getStringExtra needs the caller to have put a String; the list screen converts the
        // numeric ID to a String before starting this activity.
        position = intent.getStringExtra("id");

        Map<String, String> map = new HashMap<>();
        map.put("id",position);

        OkHttpUtils.get()
                .url("http://www.backend.example/apis/msmy/home/recruit-info")
                .params(map)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the fields keep their layout defaults and only a
                        // toast is shown.
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // "code" is read as a string, so a numeric 200 in the JSON still
                            // compares equal to "200". If "code" is absent, code is null and
                            // equals throws, which the catch below turns into the server-error
                            // toast.
                            String code = JSONObject.parseObject(response).getString("code");
                            if(code.equals("200")) {
                                // The response is parsed a second time, and "result" is read as a
                                // string and then parsed into its own object.
                                String result = JSONObject.parseObject(response).getString("result");
                                jsonObject=JSONObject.parseObject(result);
                                mTvName.setText(jsonObject.getString("title"));
                                mTvWork.setText(jsonObject.getString("position"));
                                mTvMoney.setText(jsonObject.getString("pay"));
                                tvContent.setText(jsonObject.getString("content"));// 内容

                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);

                            }
                        } catch (Exception e) {
                            // Any parse failure or missing field in the block above ends here with
                            // the same toast as a non-200 code.
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.rl_right_img})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only rl_back has a case; it closes this screen with finish().
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
