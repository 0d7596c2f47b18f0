/*
 * Shows an order confirmation for the cart items passed in the launching Intent, lets the user
 * choose a shipping address, and submits the order to the shop API. onCreate reads the user id,
 * total, order code and item list, fills the ListView, registers with EventBus and calls initView
 * to fetch the default address. The chosen address id lives in address_id. It is set by that
 * fetch, by onActivityResult after ShippingAddressActivity returns, or by a refetch when an
 * address event arrives. leave() refuses to submit while address_id is blank; on success it opens
 * ShopPayActivity.
 */
package com.pelnora.minshair.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.ShoppingOrderAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.ShoppingCarBean;
import com.pelnora.minshair.utils.GlobalUtils;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.AddView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingOrderActivity extends BaseActivity {

    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout mRlRightImg;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_person)
    TextView mTvPerson;
    @Bind(R.id.ll_person)
    LinearLayout mLlPerson;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.ll_address)
    LinearLayout mLlAddress;
    @Bind(R.id.tv_all_price)
    TextView mTvAllPrice;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    @Bind(R.id.address_null)
    TextView mAddressNull;
    @Bind(R.id.editText)
    EditText mEditText;
    @Bind(R.id.tv_lesson)
    TextView mTvLesson;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.topPanel)
    AddView mTopPanel;
    /**
     * The parsed "result" of the last default-address response; null when the server returned no
     * address.
     */
    private JSONObject jsonObject;
    private List<ShoppingCarBean> vDatas;
    @Bind(R.id.lv_orde)
    ListView mLvOrder;
    private String cUserID;
    /**
     * The total from the "zprice" extra. It is shown in mTvAllPrice and sent as "total" on submit.
     */
    private String Zprice;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_right_text)
    RelativeLayout mRlRightText;
    @Bind(R.id.rl_address)
    RelativeLayout mRlAddress;
    private String order_code;
    private ShoppingOrderAdapter sadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_order);
        // Must follow setContentView, because the binder's required lookups throw if the layout's
        // views are not present yet.
        ButterKnife.bind(this);
        mTvTitle.setText("确认订单");
        mLvOrder = (ListView) findViewById(R.id.lv_orde);
        // Read before initView so that the default-address request carries the user id.
        cUserID = SharedPutils.getPreferences(context).getUserID();
        Zprice = getIntent().getStringExtra("zprice");
        order_code = getIntent().getStringExtra("order_code");
        mTvAllPrice.setText("￥:" + Zprice);
        //注册EventBus
        EventBus.getDefault().register(this);
        initView();
        if (getIntent() != null) {
            // The items arrive as a Parcelable ArrayList under the "list" extra, so
            // ShoppingCarBean has to be Parcelable.
            vDatas = getIntent().getParcelableArrayListExtra("list");
            sadapter = new ShoppingOrderAdapter(context, vDatas);
            mLvOrder.setAdapter(sadapter);
            GlobalUtils.setListViewHeightBasedOnChildren(mLvOrder);
        }
    }

    /**
     * Fetches the user's default address and switches the address area between the "no address"
     * text and the person and address rows. Both onCreate and getList call it, and each response
     * overwrites address_id with the server's current default.
     */
    private void initView() {
        //获得默认地址
        Map<String, String> par = new HashMap<>();
        par.put("user_id", cUserID);
        OkHttpUtils.get()
                .url("http://www.shop-api.example/apis/msmy/shopping/get-default-addr")
                .params(par)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // Each field is read by parsing the response again. Only the code
                            // "200" counts as success. Any other code shows the network-error
                            // toast and leaves the address display and address_id unchanged.
                            if (com.alibaba.fastjson.JSONObject.parseObject(response).getString("code").equals("200")) {
                                String result = com.alibaba.fastjson.JSONObject.parseObject(response).getString("result");
                                // fastjson returns null for a null or empty "result". That case
                                // shows the "no address" text and empties address_id, which blocks
                                // submission.
                                jsonObject = JSONObject.parseObject(result);
                                if (jsonObject == null || jsonObject.equals("")) {
                                    address_id = "";
                                    mAddressNull.setVisibility(View.VISIBLE);
                                    mLlPerson.setVisibility(View.GONE);
                                    mLlAddress.setVisibility(View.GONE);
                                } else {
                                    mAddressNull.setVisibility(View.GONE);
                                    mLlPerson.setVisibility(View.VISIBLE);
                                    mLlAddress.setVisibility(View.VISIBLE);
                                    // The server's address "id" becomes address_id, which is later
                                    // sent as addr_id.
                                    address_id = jsonObject.getString("id");
                                    String cityStr = jsonObject.getString("city_str");
                                    String address = jsonObject.getString("city") + jsonObject.getString("address");
                                    mTvPerson.setText(jsonObject.getString("username"));
                                    mTvAddress.setText(jsonObject.getString("city_str") + " " + jsonObject.getString("address"));
                                }
                            } else {
                                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Shared handler for the three clickable views, chosen by view id.
     */
    @OnClick({R.id.rl_back, R.id.tv_commit, R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_address://地址管理
                Intent intent = new Intent();
                intent.setClass(this, ShippingAddressActivity.class);
                // onActivityResult accepts the picked address only when it comes back with request
                // code 0.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_commit:
                leave();
                break;
        }
    }

    /**
     * Empty until an address is known. leave() treats a blank value as "no address chosen".
     */
    String address_id = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or any other request code, keeps the previous address and address_id.
        if (0 == requestCode && RESULT_OK == resultCode) {
            // The picked id comes from the "userid" extra. The display joins city and address with
            // a space: city "A" and address "B" show as "A B".
            address_id = data.getExtras().getString("userid");
            mAddressNull.setVisibility(View.GONE);
            mLlPerson.setVisibility(View.VISIBLE);
            mLlAddress.setVisibility(View.VISIBLE);
            mTvAddress.setText(data.getExtras().getString("city") + " " + data.getExtras().getString("address"));
            mTvPerson.setText(data.getExtras().getString("username"));
        }
    }


    /**
     * Refetches the default address on "address", "updateaddress" or "deladdress" and ignores any
     * other message.
     */
    @Subscribe
    public void getList(String message) {
        if (message.equals("address") || message.equals("updateaddress") || message.equals("deladdress")) {
            initView();
        }
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering messages to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Submits the order with the typed comment and the cart info from the "result" extra, but only
     * once an address id is set.
     */
    private void leave() {
        String comment = mEditText.getText().toString();
        String cartInfo = getIntent().getStringExtra("result");
        // Whether no address was ever fetched, the server has none, or the user has not picked one
        // yet, a blank address_id stops here with a toast and sends no request.
        if (StringUtils.isBlank(address_id)) {
            ToastUtil.showToast(this, "请选择收货地址", Toast.LENGTH_SHORT);
        } else {
            //生成订单
            Map<String, String> par = new HashMap<>();
            par.put("user_id", cUserID);
            par.put("order_code", order_code);
            par.put("cartInfo", cartInfo);
            par.put("addr_id", address_id);
            par.put("total", "" + Zprice);
            par.put("comment", comment);
            OkHttpUtils.get()
                    .url("http://www.shop-api.example/apis/msmy/shopping/cart-submit")
                    .params(par)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                            dismissDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            dismissDialog();
                            showLog(response);
                            try {
                                String code = com.alibaba.fastjson.JSONObject.parseObject(response).getString("code");
                                String message = com.alibaba.fastjson.JSONObject.parseObject(response).getString("message");
                                // On "200" the screen shows the server message and opens
                                // ShopPayActivity with the order_code from the response's result,
                                // not the code this screen was started with. Any other code only
                                // shows the message, and the user stays on this screen.
                                if (code.equals("200")) {
                                    String result = com.alibaba.fastjson.JSONObject.parseObject(response).getString("result");
                                    ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSONObject.parseObject(result);
                                    String order_code = object.getString("order_code");
                                    Intent intent = new Intent(ShoppingOrderActivity.this, ShopPayActivity.class);
                                    intent.putExtra("order_code", object.getString("order_code"));
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        }
                    });

        }
    }
}
