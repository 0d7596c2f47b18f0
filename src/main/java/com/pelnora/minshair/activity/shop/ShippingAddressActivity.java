/*
 * Lists the addresses of the user whose ID is stored in preferences, fetched from the shop API.
 * The user can pick one, delete one, set one as default or open the add-address screen. initView
 * fetches the list and rebuilds the adapter each time. It runs at start, after each delete or
 * default change, and when an EventBus String event "address" or "updateaddress" arrives. Tapping
 * a row returns its details to the caller through setResult and closes the screen. The adapter
 * calls del and setAddress through the two interfaces this class implements, and the activity
 * stays registered on EventBus from onCreate until onDestroy.
 */
package com.pelnora.minshair.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.ShippingAddressAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.ShopAddressEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.mListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShippingAddressActivity extends BaseActivity implements ShippingAddressAdapter.oncli, ShippingAddressAdapter.setAddress {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout mRlRightImg;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right_text)
    RelativeLayout mRlRightText;
    @Bind(R.id.lv)
    mListView mLv;
    @Bind(R.id.sc)
    ScrollView mSc;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Replaced by the parsed list on each successful load. The row click listener and setAddress
     * read the field when they run, so they see whichever list was loaded last.
     */
    private List<ShopAddressEntity> mList = new ArrayList<>();
    /**
     * Created again on every successful load instead of being refreshed with new data.
     */
    private ShippingAddressAdapter adapter;
    /**
     * Read once in onCreate. Both the list request and the default-address request send it as
     * user_id.
     */
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        mTvTitle.setText("收货地址");
        // The registration lasts until onDestroy. Without the matching unregister there, the bus
        // would keep this activity reachable after it closes.
        EventBus.getDefault().register(this);
        cUserID = SharedPutils.getPreferences(context).getUserID();
        initView();
        loadData();
    }

    private void initView() {
        // The wait dialog shown here is dismissed in both the error and response callbacks.
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        OkHttpUtils.get().url("http://www.shop-api.example/apis/msmy/shopping/address-list")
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

                        dismissDialog();
                        showLog(response);

                        try {
                            // Only code "200" updates the list. Any other code shows server_error,
                            // and so does a body without a code, through the catch block.
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                mList.add(new ShopAddressEntity(false));
                                mList = JSONObject.parseArray(result, ShopAddressEntity.class);
                                adapter = new ShippingAddressAdapter(context, mList, ShippingAddressActivity.this, ShippingAddressActivity.this);
                                mLv.setAdapter(adapter);
                                // A tap puts the tapped address's id, name, phone, region text and
                                // street address into the result intent with RESULT_OK, then
                                // finishes. Row index i is used directly as the index into mList.
                                mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        Intent intent = new Intent();
                                        intent.putExtra("userid", mList.get(i).getId());
                                        intent.putExtra("username", mList.get(i).getUsername());
                                        intent.putExtra("usermobile", mList.get(i).getUser_mobile());
                                        intent.putExtra("city", mList.get(i).getFulladdr_str());
                                        intent.putExtra("address", mList.get(i).getAddress());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                                // An empty list hides the scroll view and shows the empty-state
                                // panel with a message. A non-empty list does the reverse.
                                if (mList.size() == 0) {
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                    mSc.setVisibility(View.GONE);
                                    mTvDesc.setText("暂无收货地址");
                                } else {
                                    mLlEmpty.setVisibility(View.GONE);
                                    mSc.setVisibility(View.VISIBLE);
                                }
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
     * EventBus delivers every posted String here, and only the two listed values trigger a reload.
     * The "deladdress" event that del posts does not match, so a delete refreshes through its own
     * direct initView call.
     */
    @Subscribe
    public void getList(String s) {
        if (s.equals("address") || s.equals("updateaddress")) {
            initView();
        }
    }

    private void loadData() {


    }

    @OnClick({R.id.rl_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Opens the add-address screen without waiting for a result. This list is reloaded
            // only when one of the events handled by getList arrives.
            case R.id.tv_commit:
                Intent intent = new Intent();
                intent.setClass(this, AddShippingAddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void del(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("address_id", code);
        OkHttpUtils.get().url("http://www.shop-api.example/apis/msmy/shopping/delete-address").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");
                    // On success the list is reloaded and "deladdress" is posted for other
                    // subscribers. The server's message is toasted in both branches.
                    if (code.equals("200")) {
                        initView();
                        EventBus.getDefault().post("deladdress");
                        ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    ToastUtil.showToast(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT);
                }

            }
        });

    }

    @Override
    public void setAddress(int position) {
        for (ShopAddressEntity address : mList) {
            address.setIs_default("0");
        }
        mList.get(position).setIs_default("1");
        adapter.notifyDataSetChanged();

        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        params.put("addr_id", mList.get(position).getId());
        // Sends user_id and the chosen address's id as addr_id. The error path, both result codes
        // and the catch block all call initView.
        OkHttpUtils.get().url("http://www.shop-api.example/apis/msmy/shopping/set-default-addr").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT);
                initView();
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");

                    if (code.equals("200")) {

                        initView();

                        ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                        initView();
                    }

                } catch (Exception e) {
                    ToastUtil.showToast(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT);
                    initView();
                }

            }
        });


    }
}
