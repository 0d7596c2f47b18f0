/*
 * Shows the signed-in user's shopping cart. Items come from a server request keyed by the user ID
 * stored in preferences, and a swipe-to-delete list shows them. The adapter calls back into
 * checkGroup, doIncrease and doDecrease. Each one changes the shared mList in place, refreshes the
 * adapter and reruns statistics, which rebuilds the selected count and price shown in the footer.
 * The header text button switches an edit mode (flag) that swaps the checkout button for a delete
 * button, and every successful delete reloads the whole cart from the server. Checkout copies the
 * chosen rows into parcelable beans and a JSON list and opens the order screen with them.
 */
package com.pelnora.minshair.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.MyShopCarAdapter;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.MyShopCarEntity;
import com.pelnora.minshair.entity.ShopOEntity;
import com.pelnora.minshair.entity.ShoppingCarBean;
import com.pelnora.minshair.utils.LoggerUtil;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.SlideView.AudioDecoration;
import com.pelnora.minshair.view.SlideView.CarRemoveRecycleView;
import com.pelnora.minshair.view.SlideView.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyShopCarActivity extends BaseActivity implements MyShopCarAdapter.CheckInterface, MyShopCarAdapter.ModifyCountInterface {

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

    @Bind(R.id.rv_shop_car)
    CarRemoveRecycleView mRvShopCar;

    @Bind(R.id.ck_all)
    CheckBox mCbCheck;

    @Bind(R.id.tv_all_price)
    TextView mTvAllPrice;

    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    @Bind(R.id.tv_del)
    TextView mTvDel;
    @Bind(R.id.ll)
    LinearLayout mLl;
    /**
     * Rebuilt on every checkout attempt; holds only the rows that were chosen at that moment.
     */
    private List<ShoppingCarBean> sList = new ArrayList<>();

    private MyShopCarAdapter mAdapter;
    /**
     * Replaced wholesale on each successful load. The adapter is built on this same list instance,
     * so changes made here to chosen state or quantity show up after notifyDataSetChanged.
     */
    private List<MyShopCarEntity> mList = new ArrayList<>();
    private double totalPrice = 0.00;// 购买的商品总价
    /**
     * Counts chosen rows, not units: two chosen rows with quantities 3 and 1 give 2.
     */
    private int totalCount = 0;// 购买的商品总数量
    /**
     * Read once in onCreate and sent as user_id by every request.
     */
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_car);
        ButterKnife.bind(this);
        // The user ID must be loaded before loadCar runs, because that request reads it.
        cUserID = SharedPutils.getPreferences(context).getUserID();
        mRvShopCar.setLayoutManager(new LinearLayoutManager(this));
        mRvShopCar.addItemDecoration(new AudioDecoration(this));


        // Header texts are set before the first load so the screen is labelled while the request
        // is pending.
        initView();
        loadCar();
    }

    /** 网络请求获取购物车商品信息 */
    private void loadCar() {
        // The wait dialog is dismissed in both callbacks, so a failed request does not leave it on
        // screen.
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        OkHttpUtils.get().url("http://www.shop.example/apis/msmy/shopping/cart-list").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(MyApplication.getInstance().getString(R.string.net_error));
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    // A response without a code field yields null, and the equals call then
                    // throws; the catch below turns that into the server-error toast.
                    String code = JSONObject.parseObject(response).getString("code");
                    if (code.equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        // A fresh list and a fresh adapter are made on every load, so the row
                        // state the user saw before is replaced by whatever the server returns.
                        mList = JSONObject.parseArray(result, MyShopCarEntity.class);

                        mRvShopCar.setLayoutManager(new LinearLayoutManager(MyShopCarActivity.this));
                        mAdapter = new MyShopCarAdapter(context, mList);
                        mAdapter.setCheckInterface(MyShopCarActivity.this);
                        mAdapter.setModifyCountInterface(MyShopCarActivity.this);
                        mRvShopCar.setAdapter(mAdapter);
                        // Cleared because the reloaded rows have just been put into a new adapter;
                        // statistics then recomputes the footer from their chosen flags.
                        mCbCheck.setChecked(false);
                        statistics();
                        mRvShopCar.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                // Tapping a row always selects it, and checkGroup then syncs the
                                // select-all box and the totals. A tap never deselects a row.
                                mList.get(pos).setChoosed(true);
                                checkGroup(pos, true);
                            }

                            @Override
                            public void onDeleteClick(int pos) {
                                // The swiped row's id is sent as a string, and its position is
                                // used to remove it locally once the server confirms.
                                del(mList.get(pos).getId()+"",pos);
                            }
                        });

                    } else {
                        ToastUtil.showToast(MyShopCarActivity.this.context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                }
            }
        });
    }


    private void initView() {
        mTvTitle.setText("购物车");
        mTvRight.setText("编辑");
        mRlRightText.setVisibility(View.VISIBLE);

    }

    /** 删除 */
    private void del(String id,final int pos) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        params.put("goods_id", id);
        OkHttpUtils.get().url("http://www.shop.example/apis/msmy/shopping/del-cart-goods").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(MyShopCarActivity.this.context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    if (code.equals("200")) {
                        // The row is removed locally for immediate feedback; the loadCar below
                        // then rebuilds the list and adapter from the server anyway.
                        mAdapter.removeItem(pos);
                        // Posts the string event so other subscribers on the default bus can
                        // refresh their cart-related state.
                        EventBus.getDefault().post("delcar");
                        String message = JSONObject.parseObject(response).getString("message");
                        ToastUtil.showToast(MyShopCarActivity.this.context, message, Toast.LENGTH_SHORT);
                        loadCar();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(MyShopCarActivity.this.context,getString(R.string.server_error), Toast.LENGTH_SHORT);
                }

            }
        });
    }



    @OnClick({R.id.rl_back, R.id.tv_commit, R.id.ck_all, R.id.tv_del, R.id.rl_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_del:
                delOrder();
                break;
            case R.id.tv_commit:// 结算
                lementOnder();
                break;
            case R.id.rl_right_text:
                // flag true means edit mode: the delete button shows, and the checkout button and
                // the mLl container are hidden. Toggling again restores checkout mode.
                flag = !flag;
                if (flag) {
                    mTvRight.setText("取消");
                    mTvCommit.setVisibility(View.GONE);
                    mTvDel.setVisibility(View.VISIBLE);
                    mLl.setVisibility(View.GONE);
                } else {
                    mTvRight.setText("编辑");
                    mTvCommit.setVisibility(View.VISIBLE);
                    mTvDel.setVisibility(View.GONE);
                    mLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ck_all:
                // The checkbox has already toggled its own state when this click arrives, so
                // isChecked is the state the user just chose. Every row is copied to it.
                if (mList.size() != 0) {
                    if (mCbCheck.isChecked()) {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setChoosed(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setChoosed(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Runs even for an empty cart, which resets the footer to zero.
                statistics();
                break;
        }
    }

    private List<ShopOEntity> elist;

    /**
     * Collects the chosen rows into two forms, parcelable beans for display and a JSON list of id,
     * quantity and price. It opens the order screen only if at least one row is chosen.
     */
    private void lementOnder() {
        sList = new ArrayList<>();
        elist = new ArrayList<>();

        for (MyShopCarEntity bean : mList) {
            if (bean.isChoosed()) {

                ShoppingCarBean bean1 = new ShoppingCarBean();
                bean1.setGoods_num(bean.getNum()+"");
                bean1.setId(bean.getId());
                bean1.setName(bean.getName());
                bean1.setScore(bean.getPrice()+"");
                // Each bean gets the overall cart total, not its own subtotal, so every chosen
                // bean carries the same value.
                bean1.setZprice(totalPrice + "");
                bean1.setGoods_pic(bean.getGoods_pic());
                sList.add(bean1);
                // Quantity and price are sent as strings; for example a row with num 2 and price
                // 9.9 becomes "2" and "9.9".
                ShopOEntity shopOEntity = new ShopOEntity(bean.getId(), bean.getNum() + "", bean.getPrice() + "");
                elist.add(shopOEntity);
            }
        }

        if (sList.size() != 0) {
            Intent intent = new Intent(MyShopCarActivity.this, ShoppingOrderActivity.class);
            // The cast relies on sList having been created as an ArrayList just above.
            intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) sList);

            Gson gson = new Gson();
            String result = gson.toJson(elist);
            LoggerUtil.show(result);

            intent.putExtra("result", result);
            // Passes a fixed order code of "0" together with the JSON item list and the cart
            // total.
            intent.putExtra("order_code", 0 + "");
            intent.putExtra("zprice", totalPrice + "");
            startActivity(intent);
        } else {
            ToastUtil.showToast(MyShopCarActivity.this, "请选择商品", Toast.LENGTH_SHORT);
        }
    }

    private void delOrder() {
        // Sends one delete request per chosen row. Each successful response resets edit mode and
        // calls loadCar, so three chosen rows mean three requests and up to three reloads.
        for (MyShopCarEntity bean : mList) {
            if (bean.isChoosed()) {
                String g_id = bean.getId();

                Map<String, String> params = new HashMap<>();
                params.put("user_id", cUserID);
                params.put("goods_id", g_id);
                OkHttpUtils.get().url("http://www.shop.example/apis/msmy/shopping/del-cart-goods").params(params).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(MyShopCarActivity.this.context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            if (code.equals("200")) {
                                EventBus.getDefault().post("delordercar");
                                String message = JSONObject.parseObject(response).getString("message");
                                ToastUtil.showToast(MyShopCarActivity.this.context, message, Toast.LENGTH_SHORT);
                                flag = false;
                                mTvRight.setText("编辑");
                                mTvCommit.setVisibility(View.VISIBLE);
                                mTvDel.setVisibility(View.GONE);
                                // The checkout label is reset straight to a zero count before the
                                // reload finishes.
                                mTvCommit.setText("结算(" + 0 + ")");
                                mCbCheck.setChecked(false);
                                mLl.setVisibility(View.VISIBLE);
                                loadCar();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(MyShopCarActivity.this.context,getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });


            }
        }
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        // After the row changes, the select-all box is set from isAllCheck. For example, with
        // three rows of which two are chosen, choosing the third checks the box, and unchecking
        // any one row clears it.
        mList.get(position).setChoosed(isChecked);
        if (isAllCheck())
            mCbCheck.setChecked(true);
        else
            mCbCheck.setChecked(false);
        mAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * 判断是否全选
     */
    private boolean isAllCheck() {

        // Returns true for an empty list, since no row is unchosen.
        for (MyShopCarEntity group : mList) {
            if (!group.isChoosed())
                return false;
        }

        return true;
    }

    private boolean flag;

    /**
     * 统计操作
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作
     */
    public void statistics() {
        // Totals are reset first so each call counts from scratch instead of adding to the
        // previous result.
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < mList.size(); i++) {
            MyShopCarEntity group = mList.get(i);
            if (group.isChoosed()) {
                totalCount++;
                // Each subtotal is computed as price times quantity and added to the running sum
                // using BigDecimal, then converted back to double. For example, price 0.1 with
                // quantity 3 gives exactly 0.3, where plain double multiplication would give
                // 0.30000000000000004.
                totalPrice = BigDecimal.valueOf(totalPrice)
                        .add(BigDecimal.valueOf(group.getPrice()).multiply(BigDecimal.valueOf(group.getNum()))).doubleValue();
            }
        }

        // The total is printed in the default double form, so 12.5 shows as 12.5, not 12.50.
        mTvAllPrice.setText("￥:" + totalPrice);
        mTvCommit.setText("结算" + "(" + totalCount + ")");
        mTvDel.setText("删除" + "(" + totalCount + ")");
    }


    /**
     * Scratch value shared by doIncrease and doDecrease; it holds the last quantity written and
     * has no meaning between calls.
     */
    int currentCount;

    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        MyShopCarEntity product = mList.get(position);
        // Increments the stored quantity, writes it into the row's count view, then refreshes the
        // list and totals. There is no upper bound.
        currentCount = product.getNum();
        currentCount++;
        product.setNum(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        mAdapter.notifyDataSetChanged();
        statistics();
    }

    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        MyShopCarEntity product = mList.get(position);
        currentCount = product.getNum();
        // Quantity never goes below 1. At 1 the call returns before any view update or recount, so
        // the display is left unchanged.
        if (currentCount == 1)
            return;
        currentCount--;
        product.setNum(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        mAdapter.notifyDataSetChanged();
        statistics();
    }
}
