/*
 * Shows a user's account log. onCreate reads the stored user id, and loadData fetches the log for
 * it and parses the JSON result array into CheckDetailEntity objects. On a "200" code, a new
 * CapitalDetailsAdapter over the parsed list is set on lv_capital. Other codes, bad JSON or a
 * network failure only show a toast and leave the list without data.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.CapitalDetailsAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.CheckDetailEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CheckDetailActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * This view is found with findViewById after the layout is set, not through a bound field.
     */
    private ListView lv_capital;
    private String cUserID;

    private CapitalDetailsAdapter capitalAdapter;
    private List<CheckDetailEntity> cdList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkdetail);
        ButterKnife.bind(this);
        mTvTitle.setText("资金明细");
        lv_capital = (ListView) findViewById(R.id.lv_capital);
        // The user id is read once per creation, and the request is sent with whatever value this
        // returns.
        cUserID = SharedPutils.getPreferences(context).getUserID();
        cdList.clear();
        loadData();
    }

    /**
     * Shows a blocking wait dialog before the request and dismisses it in either callback.
     */
    private void loadData() {
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("user_id",cUserID);
        OkHttpUtils
                .get()
                .url("http://www.shop-api.example/apis/msmy/user-account/account-log")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed before parsing so that it closes even when
                        // parsing throws.
                        dismissDialog();
                        showLog(response);
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            // A missing code makes equals throw, which lands in the catch with the
                            // same server-error toast as a non-200 code.
                            if (code.equals("200")) {
                                // The result is taken as a JSON string and parsed again as an
                                // array; if it is not an array, parsing throws and the catch shows
                                // the server-error toast.
                                String s = JSONObject.parseObject(response).getString("result");
                                List<CheckDetailEntity> list = JSONObject.parseArray(s,CheckDetailEntity.class);
                                // Each successful load builds a fresh adapter and replaces any
                                // earlier one on the list.
                                capitalAdapter = new CapitalDetailsAdapter(context, list);
                                lv_capital.setAdapter(capitalAdapter);
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }

                        } catch (Exception e) {
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    /**
     * The handler is bound without a view parameter, matching the binder's no-argument call.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
