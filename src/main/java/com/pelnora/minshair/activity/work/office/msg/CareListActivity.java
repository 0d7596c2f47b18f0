/*
 * Shows a list of entries fetched from the blessing-list endpoint for the stored user and company.
 * onCreate inflates the layout, binds the views and calls initView. initView sets up the
 * preferences helper before loadDate, because loadDate reads the user and company ids from it.
 * loadDate sends one GET request and turns the JSON reply into a CareListEntity. It then either
 * fills the list through a new adapter or shows a toast. Pausing the screen posts a "jpush_msg"
 * string event on EventBus.
 */
package com.pelnora.minshair.activity.work.office.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.CareListAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.CareListEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CareListActivity extends BaseActivity {


    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    private SharedPutils sp;

    private CareListAdapter adapter;

    /**
     * Holds the last loaded result. Each successful load replaces it rather than appending to it.
     */
    private List<CareListEntity.ResultBean> mdatas;
    @Bind(R.id.lv)
    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_carelist);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("关怀祝福");
        // sp must be set before loadDate runs, since the request parameters are read from it.
        sp = SharedPutils.getPreferences(context);
        loadDate();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause, including when the back button finishes the screen.
        // Subscribers receive the plain string "jpush_msg".
        EventBus.getDefault().post("jpush_msg");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private void loadDate() {
        // The dialog is closed in both onError and onResponse.
        showWaitDialog("", false, null);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", sp.getUserID());
        map.put("company_id", sp.getCompany_id());
        // type is always sent as "2". user_id and company_id come from the stored preferences.
        map.put("type", "2");
        GetBuilder builder = OkHttpUtils.get();
        GetBuilder url = builder.url("http://www.erp-portal.example/apis/shop/gift/blessing-list");
        url.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error),
                        Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    // Gson returns null instead of throwing for an empty body, which the null
                    // check below handles. Malformed JSON throws JsonSyntaxException instead.
                    CareListEntity entity = new Gson().fromJson(response, CareListEntity.class);
                    if (entity == null) {
                        ToastUtil.showToast(context, context.getString(R.string.server_error),
                                Toast.LENGTH_SHORT);
                        return;
                    }
                    if (entity.getCode() == 200) {
                        mdatas = entity.getResult();
                        // A 200 reply with no result list is treated as an empty list, so the
                        // empty view is shown and size() is never called on null.
                        if (mdatas == null) {
                            mdatas = new ArrayList<>();
                        }
                        if (mdatas.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                        // A new adapter is built on every successful load instead of notifying an
                        // old one, because mdatas is a different list each time.
                        adapter = new CareListAdapter(context, mdatas);
                        lv.setAdapter(adapter);
                    } else {
                        // Any code other than 200 shows the server's message text and leaves the
                        // list as it was.
                        ToastUtil.showToast(context, entity.getMessage(),
                                Toast.LENGTH_SHORT);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, context.getString(R.string.server_error),
                            Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
