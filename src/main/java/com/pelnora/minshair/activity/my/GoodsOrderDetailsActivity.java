/*
 * Shows one shopping order. onCreate binds the views, reads the order id passed in the intent and
 * calls initView, which fetches the order detail over HTTP and fills in the recipient, phone,
 * address, order number, total, time, comment and goods list. The order_code returned by that
 * fetch is kept in the order field, and both the logistics screen and the confirm-receipt request
 * use it, so those actions depend on the detail response having been handled first. The bottom bar
 * is visible only while order_status is "1".
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pelnora.minshair.adapter.BookingMemberAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.OrderDetailEntity;
import com.pelnora.minshair.utils.GlobalUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GoodsOrderDetailsActivity extends BaseActivity {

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
    @Bind(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @Bind(R.id.tv_state)
    TextView mTvState;
    @Bind(R.id.lv_orde)
    ListView mRv;
    @Bind(R.id.tv_all_price)
    TextView mTvAllPrice;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.et_content)
    TextView mEtContent;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;
    @Bind(R.id.ll_bottom)
    LinearLayout mLbottom;
    @Bind(R.id.tv_logistics)
    TextView mTvLogistics;
    @Bind(R.id.tv_goods)
    TextView mTvGoods;
    /**
     * Adapter for the goods list, rebuilt around vDatas on each successful detail response.
     */
    private BookingMemberAdapter mAdapter;
    private List<String> mdatas = new ArrayList<>();
    /**
     * Goods rows of the order. Each detail response replaces this list with the one parsed from
     * ordergoods rather than appending to it.
     */
    private List<OrderDetailEntity.ResultBean.OrdergoodsBean> vDatas = new ArrayList<>();
    private String orderid;
    /**
     * Holds the parsed result object of the last detail response, while jsonObject1 holds its
     * recieve_info sub-object.
     */
    private JSONObject jsonObject;
    private JSONObject jsonObject1;
    /**
     * Holds the order_code from the detail response. It stays null until that response is handled
     * and is passed to both the logistics screen and the confirm-receipt call.
     */
    private String order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_details);
        ButterKnife.bind(this);
        // Sent as the order_id query parameter in initView; a missing extra leaves it null.
        orderid = getIntent().getStringExtra("order_id");
        mTvTitle.setText("订单详情");
        // Runs after binding, because the request callback writes into the bound views.
        initView();
    }


    /**
     * A single handler serves the three clickable views: ButterKnife passes in the clicked view
     * and the switch dispatches on its id.
     */
    @OnClick({R.id.rl_back, R.id.tv_goods, R.id.tv_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_logistics:    // 查看物流
                Intent intent = new Intent();
                // The logistics screen receives the order code from the response, not the order id
                // this screen was opened with.
                intent.putExtra("order_code", order);
                intent.setClass(context, LogisticsActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_goods:        //确认收货
                // goods only sends the confirmation and shows a toast; it does not reload the
                // details, so the bottom bar keeps its current visibility.
                goods();
                break;
        }
    }


    private void initView() {
        // The wait dialog stays up until one of the two callbacks dismisses it.
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderid);
        String url = "https://www.appserver.example/apis/msmy/shopping/order-detail";
        OkHttpUtils.get()
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows only a toast, and the views keep the content
                        // they already had.
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // A reply without a code field ends in the catch below, which shows
                            // the same server-error toast as a non-200 code.
                            String code = JSONObject.parseObject(response).getString("code");
                            if (code.equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                jsonObject = (null == jsonObject ? JSONObject.parseObject(result) : JSONObject.parseObject(result));

                                // For example, an order_status of "1" makes ll_bottom visible,
                                // while "2" or a missing status hides it.
                                if (jsonObject.getString("order_status") != null
                                        && jsonObject.getString("order_status").equals("1")) {
                                    mLbottom.setVisibility(View.VISIBLE);
                                } else {
                                    mLbottom.setVisibility(View.GONE);

                                }
                                order = jsonObject.getString("order_code");
                                mTvOrderNumber.setText("订单编号：" + order);
                                mEtContent.setText(jsonObject.getString("comment"));
                                // The total comes from the score field, shown after a label and
                                // currency sign.
                                mTvAllPrice.setText("共计：￥" + jsonObject.getString("score"));
                                mTvTime.setText(jsonObject.getString("created_at"));

                                // result is parsed again for each sub-field; recieve_info is
                                // itself a JSON object holding the name, mobile, city and address.
                                String recieve_info = JSONObject.parseObject(result).getString("recieve_info");
                                jsonObject1 = (null == jsonObject1 ? JSONObject.parseObject(recieve_info) : JSONObject.parseObject(recieve_info));
                                mTvPerson.setText(jsonObject1.getString("username"));
                                mTvPhone.setText(jsonObject1.getString("user_mobile"));
                                // City and address are joined with no separator, so city "A" and
                                // address "B 12" display as "AB 12".
                                mTvAddress.setText(jsonObject1.getString("city") + jsonObject1.getString("address"));

                                String ordergoods = JSONObject.parseObject(result).getString("ordergoods");
                                // parseArray maps each ordergoods element to an OrdergoodsBean,
                                // and the new adapter is built on this fresh list.
                                vDatas = JSON.parseArray(ordergoods, OrderDetailEntity.ResultBean.OrdergoodsBean.class);
                                mAdapter = new BookingMemberAdapter(context, vDatas);
                                mRv.setAdapter(mAdapter);
                                // Called after setAdapter so that the height computation sees the
                                // new rows.
                                GlobalUtils.setListViewHeightBasedOnChildren(mRv);
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            // Any parse failure, such as a null recieve_info, lands here and shows
                            // the server-error toast. Views set before the failure keep their new
                            // text.
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Confirms receipt of the order identified by order_code with a GET request, and reports the
     * outcome only through a toast.
     */
    private void goods() {
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("order_code", order);
        String url = "https://www.appserver.example/apis/msmy/shopping/shopping-take";
        OkHttpUtils.get()
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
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
                            // message is read before the code check so that a non-200 reply can
                            // show the server's own text.
                            String message = JSONObject.parseObject(response).getString("message");
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, "确认收货成功", Toast.LENGTH_SHORT);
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
