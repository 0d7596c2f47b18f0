/*
 * Shows a distribution summary for the user id stored in preferences. It has three reward amounts,
 * each drawn as a labelled bar whose width scales with the amount, plus a four-column grid of role
 * counts and a list of money entries. onCreate binds views, reads the user id, sets the title and
 * makes one request, and every view is filled inside the response callback. A network error, a
 * non-200 code or a parse failure shows a toast instead.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.DistributionAdapter;
import com.pelnora.minshair.adapter.MyDistributionAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.DistributionEntity;
import com.pelnora.minshair.utils.DeviceUtil;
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

public class MyDistributionActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout rlRightImg;
    @Bind(R.id.lv1)
    mListView mLv1;
    @Bind(R.id.ll_bg)
    LinearLayout mLlBg;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.ll_bg_td)
    LinearLayout mLlBgTd;
    @Bind(R.id.tv_price_td)
    TextView mTvPriceTd;
    @Bind(R.id.ll_bg_gj)
    LinearLayout mLlBgGj;
    @Bind(R.id.tv_price_gj)
    TextView mTvPriceGj;
    @Bind(R.id.rv)
    RecyclerView mRv;
    /**
     * Read from preferences in onCreate before initLoad, which sends it as user_id.
     */
    private String cUserID;
    private DistributionAdapter mAdapter;
    /**
     * On success this is replaced by the parsed roleCount array rather than filled in place, and
     * the adapter built next gets the new list.
     */
    private List<DistributionEntity.ResultBean.RoleCountBean> rDatas = new ArrayList<>();
    private MyDistributionAdapter dAdapter;
    /**
     * Likewise replaced by the parsed moneyList array and handed to a fresh list adapter.
     */
    private List<DistributionEntity.ResultBean.MoneyListBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_distribution);
        // Views must be bound before initView sets the title text.
        ButterKnife.bind(this);

        cUserID = SharedPutils.getPreferences(context).getUserID();

        initView();
        initLoad();
    }

    private void initView() {
        tvTitle.setText("我的分销");
    }

    private void initLoad() {
        showWaitDialog("", false, null);
        Map<String, String> m = new HashMap<>();
        m.put("user_id", cUserID);
        OkHttpUtils.get().url("http://app.shopapi.example/api/index/index").params(m).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the toast and the dialog change; no view is
                        // updated.
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is closed before parsing, so it goes away even when parsing
                        // throws.
                        dismissDialog();
                        showLog(response);
                        try {
                            // The reply must carry code "200". Its result object holds reward
                            // (with direct, team and owe), roleCount and moneyList.
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            String code = jsonObject.getString("code");
                            if (code.equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                String dirMonry = JSONObject.parseObject(result).getString("reward");
                                JSONObject jsonObject1 = JSONObject.parseObject(dirMonry);
                                // Amounts may come with fractions. Parsing as double and then
                                // casting truncates, so "12.9" shows as ￥ 12 and sizes the bar as
                                // 12.
                                int direct = (int)Double.parseDouble(jsonObject1.getString("direct"));
                                mTvPrice.setText("￥ " + String.valueOf(direct));
                                // Bar width is deviceWidth * amount / 100000, so an amount of
                                // 100000 fills the screen width. For example, width 1080 and
                                // direct 5000 give 1080*5000/100000 = 54 px. A zero amount uses
                                // 1000 instead, so the bar stays visible at 1% of the width, which
                                // is 10 px on a 1080 px screen.
                                if (direct == 0){
                                    ViewGroup.LayoutParams linearParams = mLlBg.getLayoutParams();
                                    linearParams.width = (DeviceUtil.getdeviceWidth(context) * 1000) / 100000;
                                    mLlBg.setLayoutParams(linearParams);
                                }else {
                                    ViewGroup.LayoutParams linearParams = mLlBg.getLayoutParams();
                                    linearParams.width = (DeviceUtil.getdeviceWidth(context) * direct) / 100000;
                                    mLlBg.setLayoutParams(linearParams);
                                }

                                // The team reward follows the same truncate, label and width rule
                                // as direct, on the second bar.
                                int team = (int)Double.parseDouble(jsonObject1.getString("team"));
                                mTvPriceTd.setText("￥ " + String.valueOf(team));
                                if (team == 0){
                                    ViewGroup.LayoutParams linearParams = mLlBgTd.getLayoutParams();
                                    linearParams.width = (DeviceUtil.getdeviceWidth(context) * 1000) / 100000;
                                    mLlBgTd.setLayoutParams(linearParams);
                                }else {
                                    ViewGroup.LayoutParams linearParams = mLlBgTd.getLayoutParams();
                                    linearParams.width = (DeviceUtil.getdeviceWidth(context) * team) / 100000;
                                    mLlBgTd.setLayoutParams(linearParams);
                                }

                                // The owe amount drives the third bar, sized by the same rule.
                                int owe = (int)Double.parseDouble(jsonObject1.getString("owe"));
                                mTvPriceGj.setText("￥ " + String.valueOf(owe));
                                if (owe == 0){
                                    ViewGroup.LayoutParams linearParams = mLlBgGj.getLayoutParams();
                                    linearParams.width = (DeviceUtil.getdeviceWidth(context) * 1000) / 100000;
                                    mLlBgGj.setLayoutParams(linearParams);
                                }else {
                                    ViewGroup.LayoutParams linearParams = mLlBgGj.getLayoutParams();
                                    linearParams.width = (DeviceUtil.getdeviceWidth(context) * owe) / 100000;
                                    mLlBgGj.setLayoutParams(linearParams);
                                }

                                // If roleCount or moneyList is missing or malformed, the code
                                // jumps to the catch. The bars and labels above may already be
                                // updated by then.
                                String roleCount = JSONObject.parseObject(result).getString("roleCount");
                                rDatas = JSON.parseArray(roleCount, DistributionEntity.ResultBean.RoleCountBean.class);
                                mAdapter = new DistributionAdapter(context,rDatas);
                                // Role counts are laid out four per row.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
                                mRv.setLayoutManager(gridLayoutManager);
                                mRv.setAdapter(mAdapter);

                                String moneyList = JSONObject.parseObject(result).getString("moneyList");
                                mDatas = JSON.parseArray(moneyList, DistributionEntity.ResultBean.MoneyListBean.class);
                                // Besides context and data, this adapter also receives the
                                // activity itself.
                                dAdapter = new MyDistributionAdapter(context,mDatas,MyDistributionActivity.this);
                                mLv1.setAdapter(dAdapter);
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                }
        );

    }

    @OnClick({R.id.rl_back, R.id.rl_right_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
