/*
 * Shows a single bank card. onCreate takes the card id from the launching Intent and binds the
 * views, then LoadData fetches that card with a GET request that passes the id as its "id"
 * parameter. On a "200" code, the result object's card_type and card_number fill the two text
 * views. Any other code, or a failure to parse, shows a server-error toast, and a request failure
 * shows a network-error toast. Tapping the back row finishes the activity.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.view.View;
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

public class BankCardDetailActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    String id;
    private JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_my_bank);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        mTvTitle.setText("银行卡");
        // The id is read before LoadData runs, because LoadData puts it into the request
        // parameters.
        id = getIntent().getStringExtra("id");
        LoadData();
    }

    private void LoadData() {
        // Both callbacks dismiss this dialog before doing anything else, so it closes whatever the
        // outcome.
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        OkHttpUtils
                .get()
                .url("http://www.api-server.example/apis/msmy/role/card-info")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissDialog();
                        Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String string, int i) {
                        dismissDialog();
                        try {

                            // fastjson's getString turns a numeric code of 200 into "200", so
                            // numeric and string codes both match. A body without "code" gives
                            // null, the equals call then throws, and the catch shows the
                            // server-error toast.
                            String code = JSONObject.parseObject(string).getString("code");
                            if (code.equals("200")) {
                                String result = JSONObject.parseObject(string).getString("result");
                                JSONObject jsonObject=JSONObject.parseObject(result);
                                jsonObject.getString("card_type");
                                mTvName.setText(jsonObject.getString("card_type"));
                                mTvCode.setText(jsonObject.getString("card_number"));
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
