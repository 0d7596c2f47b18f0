/*
 * Shows the logged-in user's student orders in a list. onCreate binds the views, reads the user id
 * from shared preferences, registers on the default EventBus and calls LoadData. LoadData sends a
 * GET with that id. When the JSON reply's code is "200", it parses the result array into beans and
 * puts a new StudentOrderAdapter on the ListView. A "studentorder" string posted on the bus, which
 * StudentOrderDetailActivity posts after a successful edit, runs LoadData again; onDestroy
 * unregisters from the bus.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.StudentOrderAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.StudentOrderEntity;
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
import org.greenrobot.eventbus.Subscribe;

public class StudentOrderActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rv)
    ListView mRv;
    private StudentOrderAdapter mAdapter;
    /**
     * Each successful load replaces this list rather than adding to it, so a reload shows only the
     * latest server list.
     */
    private List<StudentOrderEntity.ResultBean> mdatas = new ArrayList<>();
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student);
        ButterKnife.bind(this);
        mTvTitle.setText("学生订单");
        // Read before LoadData runs, because the request sends it as user_id.
        cUserID = SharedPutils.getPreferences(context).getUserID();
        // Pairs with unregister in onDestroy; getList receives events only between the two calls.
        EventBus.getDefault().register(this);


        LoadData();


    }


    private void LoadData() {
        // The wait dialog is dismissed first thing in both onError and onResponse, so every
        // finished request closes it.
        showWaitDialog("", false, null);
        Map<String, String> user = new HashMap<>();
        user.put("user_id", cUserID);

        GetBuilder builder = OkHttpUtils.get().url("http://www.shop.example/apis/msmy/other/daifulist").params(user);

        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                Log.i("ccc",response);
                try {

                    // If code is missing, fastjson's getString returns null and the equals call
                    // throws, which the catch below turns into the server-error toast.
                    if (JSONObject.parseObject(response).getString("code").equals("200")) {


                        String data = JSONObject.parseObject(response).getString("result");
                        // For example, a result array of two objects gives a two-item list; the
                        // adapter is rebuilt around the new list each time.
                        mdatas = JSON.parseArray(data, StudentOrderEntity.ResultBean.class);
                        mAdapter = new StudentOrderAdapter(context, mdatas);
                        mRv.setAdapter(mAdapter);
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

    /**
     * EventBus delivers every posted String here, so the method filters by content and only
     * "studentorder" triggers a reload.
     */
    @Subscribe
    public void getList(String ev) {
        if (ev.equals("studentorder")) {
            LoadData();
        }

    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the back area is wired, and it closes the activity.
     */
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
