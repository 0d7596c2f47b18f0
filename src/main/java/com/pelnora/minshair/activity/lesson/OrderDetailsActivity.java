/*
 * Shows an order confirmation for a lesson. onCreate reads the lesson id and quantity from the
 * launching Intent and the user id from preferences. initView then fetches the lesson details and
 * fills in the name, unit price, balance and image, while loadView hooks up the minus and plus
 * buttons of the quantity widget. Each quantity change goes through myHandler, which updates the
 * widget and calls statistics to recompute the payable total from pprice and num. Submitting sends
 * user, lesson and quantity to the purchase endpoint and opens PaymentOrderActivity with the
 * returned order code and payment flags.
 */
package com.pelnora.minshair.activity.lesson;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.AddView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderDetailsActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_lesson)
    TextView tvLesson;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_comit)
    TextView tvComit;
    @Bind(R.id.topPanel)
    AddView mTopPanel;
    @Bind(R.id.price_yf)
    TextView mPriceYf;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    /**
     * Holds the parsed result of the latest response: first the lesson details, then the purchase
     * result once submit succeeds.
     */
    private JSONObject jsonObject;
    /**
     * position holds the "detail_id" extra and is sent as "id" to both endpoints; cUserID comes
     * from SharedPutils.
     */
    private String position="",cUserID;
    /**
     * Current quantity; starts at 1, but loadView replaces it with the "num" extra.
     */
    int num=1;
    /**
     * Unit price times num, kept as a double only for display in mPriceYf.
     */
    private double totalPrice = 0;
    private int totalCount = 0;
    /**
     * pprice is the unit price string, set from the server's y_price or from a returned "pprice"
     * extra; number is the raw quantity extra.
     */
    private String pprice,number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Both extras and the user id must be read before initView and loadView, which send and
        // parse them.
        position=getIntent().getStringExtra("detail_id");
        number=getIntent().getStringExtra("num");
        SharedPutils spu = SharedPutils.getPreferences(context);
        cUserID = spu.getUserID();
        initView();
        loadView();
    }

    private void loadView() {
        // parseInt throws if the "num" extra is missing or not a whole number, so the launching
        // screen must supply it.
        num = Integer.parseInt(number);
        mTopPanel.setNum(number);
        mTopPanel.setOnclickJian(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Minus is ignored at 1, so the quantity never drops below 1; for example 3 goes
                // to 2, then 1, and further taps do nothing.
                if (num < 2) {

                } else {
                    num = num - 1;
                    // arg1 tags the button (1 for minus, 2 for plus) and arg2 carries the new
                    // quantity; the handler treats both tags the same way.
                    Message m = new Message();
                    m.arg1 = 1;
                    m.arg2 = num;
                    myHandler.sendMessage(m);
                }
            }
        });
        mTopPanel.setOnclickJia(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Plus has no upper bound on the quantity.
                num = num + 1;
                Message m = new Message();
                m.arg1 = 2;
                m.arg2 = num;
                myHandler.sendMessage(m);
            }
        });

    }

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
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
     * 加减后做出相应操作
     */
    public void statistics() {
        // Returns without touching the total until a unit price is known, that is, before the
        // detail request has answered.
        if (pprice == null) {
            return;
        }
        // BigDecimal parses the trimmed price string exactly before multiplying; for example
        // "19.90" × 3 gives 59.70, which displays as ￥59.7 after conversion to double. A
        // non-numeric price throws here.
        BigDecimal total = new BigDecimal(pprice.trim()).multiply(BigDecimal.valueOf(num));
        totalPrice = total.doubleValue();
        mPriceYf.setText("￥" + totalPrice);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 0 with RESULT_OK replaces the unit price with the returned "pprice" extra;
        // statistics is not called here, so the total only changes on the next quantity change.
        if (requestCode == 0)

        {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                pprice= bundle.getString("pprice");
            }
        }
    }
    private void initView() {
        tvTitle.setText("确认订单");
        Map<String, String> map = new HashMap<>();
        // The details request carries the user id as well, so the response can include that user's
        // balance.
        map.put("id", position);
        map.put("user_id", cUserID);
        OkHttpUtils.get().url("http://www.shop.example/apis/msmy/curriculum/curriculum-info-user").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error),  0);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    // A parse failure, a missing code (calling equals on null) or a missing field
                    // all land in the catch below and show the server-error toast.
                    String code = JSONObject.parseObject(response).getString("code");
                    if (code.equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        jsonObject = JSONObject.parseObject(result);
                        tvLesson.setText(jsonObject.getString("name"));
                        pprice=jsonObject.getString("y_price");
                        tvPrice.setText("¥ "+pprice);
                        mTvBalance.setText("¥ " +jsonObject.getString("user_balance"));
                        // Recomputes the total now that pprice is set; num already holds the
                        // quantity, because loadView ran synchronously right after this request
                        // was sent.
                        statistics();

                        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                        if (wm != null) {
                            // The image box is sized from the screen width: height is width/3 and
                            // width is width*7/18, so 1080 px gives 360 × 420.
                            int width = wm.getDefaultDisplay().getWidth();
                            ViewGroup.LayoutParams params = ivImg.getLayoutParams();
                            params.height = width/3;
                            params.width = width*7/18;
                            ivImg.setLayoutParams(params);
                        }
                        // "pic" is a JSON array of relative paths; only the first one is loaded,
                        // prefixed with the image host, with a placeholder drawable on error.
                        List<String> pics = JSON.parseArray(jsonObject.getString("pic"), String.class);
                        if (pics != null && pics.size() > 0) {
                            Glide.with(context).load("http://app.shop.example/" + pics.get(0)).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().error(R.drawable.item_def_img)).into(ivImg);
                        }

                    } else {
                        ToastUtil.showToast(context, getString(R.string.server_error),0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error),  0);
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_comit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_comit:
                initcomit();
                break;
        }
    }

    private void initcomit() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", cUserID);
        map.put("id", position);
        // Sends the quantity currently held in num, so the value set with the plus and minus
        // buttons is what gets bought.
        map.put("number", num+"");
        OkHttpUtils.get().url("http://www.shop.example/apis/msmy/curriculum/buy-curriculum").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtil.noNet();
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                // This toast shows on every response, before the code is checked.
                ToastUtil.showToast( "成功");
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    if (code.equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        jsonObject = JSONObject.parseObject(result);
                        // The payment screen receives the order code, price and is_*
                        // payment-option flags from the purchase result, plus the lesson id; this
                        // activity is not finished, so it remains on the back stack.
                        Intent intent = new Intent();
                        intent.putExtra("order_code",jsonObject.getString("order_code"));
                        intent.putExtra("price",jsonObject.getString("y_price"));
                        intent.putExtra("is_balance",jsonObject.getString("is_balance"));
                        intent.putExtra("is_integral",jsonObject.getString("is_integral"));
                        intent.putExtra("is_daifu",jsonObject.getString("is_daifu"));
                        intent.putExtra("is_alipay",jsonObject.getString("is_alipay"));
                        intent.putExtra("class_id",position);
                        intent.setClass(OrderDetailsActivity.this, PaymentOrderActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(context, getString(R.string.net_error),  0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error),  0);
                }
            }
        });
    }
}
