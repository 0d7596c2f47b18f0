/*
 * Confirms an annual card order. onCreate takes the card id from the detail_id extra and the user
 * id from preferences, and initView fetches the pre-purchase data to show the balance, price,
 * title, cover image and included courses. Tapping submit calls initcomit, which places the order
 * with the same two ids and, on success, opens BuyAnnualActivity with the order number, the price
 * saved by initView and the server's payment flags. The jsonObject field is shared by both
 * callbacks, each overwriting it before reading. Both requests run asynchronously and report
 * failures as toasts.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.AnnualOrderAdapter;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.LessonListEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 确认订单
 */
public class OrderAnnualCardActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.price_yf)
    TextView mPriceYf;
    @Bind(R.id.tv_lesson)
    TextView tvLesson;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.tv_comit)
    TextView tvComit;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    /**
     * Holds the card id from the detail_id extra; it is sent to both endpoints and forwarded to
     * the payment screen as class_id.
     */
    private String position = "";
    private String cUserID;
    private List<LessonListEntity.ResultBean> mdatas = new ArrayList<>();
    private AnnualOrderAdapter madapter;
    /**
     * Scratch object reused in turn for the user info and the card in initView, then for the order
     * result in initcomit.
     */
    private JSONObject jsonObject;
    private String id;
    /**
     * Price text from the pre-purchase response, shown on screen and forwarded to the payment
     * screen; it stays null until that response has been parsed.
     */
    private String pprice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_annual_card);
        ButterKnife.bind(this);
        // getStringExtra returns null when detail_id is absent, replacing the empty-string
        // default.
        position = getIntent().getStringExtra("detail_id");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        initView();
    }

    private void initView() {
        tvTitle.setText("确认订单");
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("id", position);
        stringMap.put("user_id", cUserID);
        OkHttpUtils.get()
                .url("http://www.edu-platform.example/apis/msmy/erweimas/before-buy")
                .params(stringMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int requestId) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // Anything other than code 200 shows the server-error toast, and a
                            // missing code or malformed body throws into the catch with the same
                            // toast.
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                // userInfo is optional: without it the balance text keeps its
                                // layout value, whereas a missing nianka makes parseObject return
                                // null and the next getString throws into the catch.
                                String userInfo = JSONObject.parseObject(result).getString("userInfo");
                                if (userInfo != null) {
                                    jsonObject = JSONObject.parseObject(userInfo);
                                    mTvBalance.setText("¥ " + jsonObject.getString("balance"));
                                }
                                String nianka = JSONObject.parseObject(result).getString("nianka");
                                // From here on jsonObject holds the card, replacing the user info
                                // object.
                                jsonObject = JSONObject.parseObject(nianka);
                                id = jsonObject.getString("id");
                                pprice = jsonObject.getString("price");
                                mPriceYf.setText("￥" + pprice);
                                tvLesson.setText(jsonObject.getString("title"));
                                // The cover is sized from the display width: for 1080 pixels,
                                // height is 1080 / 3 = 360 and width is 1080 * 7 / 18 = 420, with
                                // integer division dropping any remainder.
                                WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                                if (wm != null) {
                                    int width = wm.getDefaultDisplay().getWidth();
                                    // The existing layout params are changed in place and set back
                                    // so the view lays itself out again at the new size.
                                    ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
                                    layoutParams.height = width / 3;
                                    layoutParams.width = width * 7 / 18;
                                    ivImg.setLayoutParams(layoutParams);
                                }
                                // image is a JSON array of paths; only the first is loaded,
                                // prefixed with the image host, with a cross-fade and a default
                                // drawable on error, and a missing or empty array leaves the image
                                // as laid out.
                                List<String> mList = JSONObject.parseArray(jsonObject.getString("image"), String.class);
                                if (mList != null && mList.size() > 0) {
                                    Glide.with(context)
                                            .load("http://app.edu-platform.example/" + mList.get(0))
                                            .transition(new DrawableTransitionOptions().crossFade())
                                            .apply(new RequestOptions().error(R.drawable.item_def_img))
                                            .into(ivImg);
                                }
                                // currinfo lists the courses in the card; a missing or empty list
                                // shows the empty-state panel instead of the list.
                                mdatas = JSONObject.parseArray(jsonObject.getString("currinfo"), LessonListEntity.ResultBean.class);
                                if (mdatas == null || mdatas.size() <= 0) {
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                    mTvDesc.setText("暂无课程信息");
                                } else {
                                    lv.setVisibility(View.VISIBLE);
                                    madapter = new AnnualOrderAdapter(context, mdatas);
                                    lv.setAdapter(madapter);
                                    madapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });
    }

    /**
     * Both bound views route here; the switch picks back or submit by view id.
     */
    @OnClick({R.id.rl_back, R.id.tv_comit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_comit:
                initcomit();
                break;
        }
    }

    /**
     * Places the order with the same user id and card id used for the pre-purchase request.
     */
    private void initcomit() {
        Map<String, String> map1 = new HashMap<>();
        map1.put("user_id", cUserID);
        map1.put("id", position);
        OkHttpUtils.get()
                .url("http://www.edu-platform.example/apis/msmy/erweimas/buynianka")
                .params(map1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        e.printStackTrace();
                        ToastUtil.noNet();
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int requestId) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // Any code other than 200 shows the net_error message, while an
                            // unparsable response falls to the catch and shows server_error.
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                jsonObject = JSONObject.parseObject(result);
                                // The payment screen receives the order number, the price captured
                                // in initView, the four is_ flags as the server sent them (null
                                // when absent), and the card id as class_id.
                                Intent intent = new Intent();
                                intent.putExtra("pprice", pprice);
                                intent.putExtra("order_code", jsonObject.getString("ordernum"));
                                intent.putExtra("is_balance", jsonObject.getString("is_balance"));
                                intent.putExtra("is_integral", jsonObject.getString("is_integral"));
                                intent.putExtra("is_daifu", jsonObject.getString("is_daifu"));
                                intent.putExtra("is_alipay", jsonObject.getString("is_alipay"));
                                intent.putExtra("class_id", position);
                                intent.setClass(OrderAnnualCardActivity.this, BuyAnnualActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(context, getString(R.string.net_error), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });
    }
}
