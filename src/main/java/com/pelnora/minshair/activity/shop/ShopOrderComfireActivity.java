/*
 * Confirms a single-item shop order. onCreate reads the item id, name, price and image path from
 * the launching Intent, fills the labels and loads the image. It then asks the server for the
 * user's default address and wires the quantity buttons. The plus and minus buttons change num and
 * post a Message; the Handler updates the counter and recomputes the total. EventBus string events
 * and the address picker's result both refresh the address. Commit sends item, quantity, address
 * id, total and remark to the cart-submit endpoint and, on code "200", opens the payment screen
 * with the returned order code.
 */
package com.pelnora.minshair.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.ShopOEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.AddView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopOrderComfireActivity extends BaseActivity {

    String b;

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
    @Bind(R.id.rl_address)
    RelativeLayout mRlAddress;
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
     * Values taken from the Intent extras in onCreate; shopprice must be a decimal string, because
     * statistics parses it.
     */
    private String cUserID;
    private String position = "";
    private String shopprice = "";
    private  String  shopid = "";
    private String imgshop = "";

    @Bind(R.id.iv_img)
    ImageView iv_img;

    /**
     * Quantity ordered; starts at 1 and the minus handler never lets it drop below 1.
     */
    int num = 1;

    private JSONObject jsonObject;
    /**
     * Id of the chosen delivery address; it stays empty until the default-address call or the
     * picker supplies one, and leave refuses to submit while it is blank.
     */
    String address_id = "";


    private double totalPrice = 0.00;
    private int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or no required view would be found.
        setContentView(R.layout.activity_shoporder_comfire);
        ButterKnife.bind(this);
        mTvTitle.setText("确认订单");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        shopid = getIntent().getStringExtra("shop_id");
        position = getIntent().getStringExtra("shop_name");
        shopprice = getIntent().getStringExtra("shop_price");
        imgshop = getIntent().getStringExtra("imgshop");
        mTvLesson.setText(position);
        // The unit price keeps the raw extra text, and the total starts as the same text for a
        // quantity of 1.
        mTvPrice.setText("¥ " + shopprice);
        mTvAllPrice.setText(shopprice);
        // The image path is appended to a fixed host; if loading fails, the default item drawable
        // is shown.
        Glide.with(context)
                .load("http://app.mall.example/" + imgshop)
                .transition(new DrawableTransitionOptions()
                        .crossFade())
                .apply(new RequestOptions()
                        .error(R.drawable.item_def_img))
                .into(iv_img);
        // Registered here and unregistered in onDestroy so getList receives address events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        initView();
        loadView();
    }

    /**
     * Fetches the user's default address and toggles between the filled address block and the "no
     * address" hint.
     */
    private void initView() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", cUserID);
        OkHttpUtils.
                get().
                url("http://www.mall.example/apis/msmy/shopping/get-default-addr").
                params(map).
                build().
                execute(new StringCallback() {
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
                            // A missing code or a body that is not JSON throws and ends in the
                            // catch, which shows the server-error toast.
                            String code = JSONObject.parseObject(response).getString("code");
                            if (code.equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                jsonObject = JSONObject.parseObject(result);
                                // A result that parses to null means no default address: the id is
                                // cleared and only the hint is shown.
                                if (null == jsonObject || jsonObject.equals("")) {
                                    address_id = "";
                                    mAddressNull.setVisibility(View.VISIBLE);
                                    mLlPerson.setVisibility(View.GONE);
                                    mLlAddress.setVisibility(View.GONE);
                                } else {
                                    mAddressNull.setVisibility(View.GONE);
                                    mLlPerson.setVisibility(View.VISIBLE);
                                    mLlAddress.setVisibility(View.VISIBLE);
                                    // The address id is kept for the submit call; the visible text
                                    // joins city_str and address with a space.
                                    address_id = jsonObject.getString("id");
                                    String address = jsonObject.getString("city_str");
                                    String  addressStr = jsonObject.getString("city") + jsonObject.getString("address");
                                    mTvPerson.setText(jsonObject.getString("username"));
                                    mTvAddress.setText(jsonObject.getString("city_str") + " " + jsonObject.getString("address"));
                                }

                            } else {
                                // Any code other than "200" shows the network-error toast and
                                // leaves the address views as they were.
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
     * Installs the quantity handlers; each changes num first and then posts a Message so the
     * counter and total are updated by the Handler.
     */
    private void loadView() {
        mTopPanel.setOnclickJian(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At num 1 the tap is ignored and no message is sent.
                if (num >= 2) {
                    num = num - 1;
                    Message msg = new Message();
                    msg.arg1 = 1;
                    msg.arg2 = num;
                    myHandler.sendMessage(msg);
                }
            }
        });
        mTopPanel.setOnclickJia(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // There is no upper limit on the quantity.
                num = num + 1;
                Message msg = new Message();
                msg.arg1 = 2;
                msg.arg2 = num;
                myHandler.sendMessage(msg);
            }
        });
    }

    /**
     * arg1 marks the button (1 minus, 2 plus) and arg2 carries the new quantity; both cases show
     * arg2 and recompute the total from num.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int arg1 = msg.arg1;
            switch (arg1) {
                case 1:
                    mTopPanel.setNum(msg.arg2 + "");
                    statistics();
                    break;
                case 2:
                    mTopPanel.setNum(msg.arg2 + "");
                    statistics();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Total = unit price × num through BigDecimal, shown as a double string; e.g. shopprice
     * "12.50" with num 3 gives 37.5 and the label "37.5".
     */
    public void statistics() {

        totalCount = 0;
        totalPrice = 0.00;
        totalCount++;
        // The trim lets stray spaces around the price extra still parse; text that is not a number
        // throws NumberFormatException.
        BigDecimal total = new BigDecimal(shopprice.trim()).multiply(BigDecimal.valueOf(num));
        totalPrice += total.doubleValue();
        // This label text is also the total that leave submits.
        mTvAllPrice.setText("" + totalPrice);

    }

    /**
     * Handles the three clickable views that the binder connects.
     */
    @OnClick({R.id.rl_back, R.id.tv_commit, R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_address:
                Intent intent = new Intent();
                intent.setClass(ShopOrderComfireActivity.this, ShippingAddressActivity.class);
                // Request code 0 is matched in onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_commit:
                leave();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The picker returns the address id under the "userid" extra, along with city,
                // address and username.
                address_id = data.getExtras().getString("userid");
                mAddressNull.setVisibility(View.GONE);
                mLlPerson.setVisibility(View.VISIBLE);
                mLlAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText(data.getExtras().getString("city") + " " + data.getExtras().getString("address"));
                mTvPerson.setText(data.getExtras().getString("username"));
            }
        }
    }

    /**
     * EventBus string events; only "address", "updateaddress" and "deladdress" reload the default
     * address, and all other strings are ignored.
     */
    @Subscribe
    public void getList(String msg) {
        if (msg.equals("address") || msg.equals("updateaddress") || msg.equals("deladdress")) {
            initView();
        }
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds the cart JSON from one ShopOEntity (id, quantity as text, unit price) and submits the
     * order.
     */
    private void leave() {
        // The total is read back from the label, so it matches what the user sees after the last
        // quantity change.
        String money = mTvAllPrice.getText().toString();
        String remark = mEditText.getText().toString();
        List<ShopOEntity> typesettings=new ArrayList<>();
        ShopOEntity in = new ShopOEntity(shopid, "" + num, shopprice);
        typesettings.add(in);
        Gson gson = new Gson();
        String jsonstr =  gson.toJson(typesettings);

        // Without an address a toast is shown and no request is sent.
        if(StringUtils.isBlank(address_id)) {
            ToastUtil.showToast(ShopOrderComfireActivity.this, "请选择收货地址", Toast.LENGTH_SHORT);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", cUserID);
        map.put("cartInfo", jsonstr);
        map.put("addr_id", address_id);
        map.put("total", money);
        map.put("comment", remark);
        // Sent as a GET with query parameters: user_id, cartInfo JSON array, addr_id, total and
        // comment.
        OkHttpUtils.
                get().
                url("http://www.mall.example/apis/msmy/shopping/cart-submit").
                params(map).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        dismissDialog();
                        showLog(response);
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            // On success the server message is shown and the payment screen is
                            // opened with order_code from result; this screen stays open below it.
                            if (code.equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                JSONObject jsonObject = JSONObject.parseObject(result);
                                String orderCode = jsonObject.getString("order_code");
                                Intent intent = new Intent(ShopOrderComfireActivity.this, ShopPayActivity.class);
                                intent.putExtra("order_code", jsonObject.getString("order_code"));
                                startActivity(intent);
                            } else {
                                // Other codes show the server's own message.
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
