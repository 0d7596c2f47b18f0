/*
 * Shows the shop as tabs. onCreateView inflates the layout, finds the tab indicator and pager, and
 * starts loading the goods type list from the server. When the response has code 200, the result
 * is parsed into ShopTypeEntity items and a title list is built with "全部" first, followed by each
 * type name. One AllShopingGoodsFragment is created per title, and the pager gets an adapter
 * holding the fragments, titles and types, with the indicator attached to it. The header buttons
 * open search or the shopping cart.
 */
package com.pelnora.minshair.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.SerchActivity;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.base.BaseIndicatorAdapter1;
import com.pelnora.minshair.entity.ShopTypeEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.TabPageIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 小铺
 */

public class MinsShopFragment extends BaseFragment {

    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    @Bind(R.id.rl_shop)
    RelativeLayout mRlShop;

    private View mView;
    private TabPageIndicator mIndicator;
    private ViewPager mVp;
    String name;
    private String[] titles;
    /**
     * Types from the last successful response; replaced, not appended, on each parse, and handed
     * to the adapter.
     */
    private List<ShopTypeEntity> sdatas=new ArrayList<ShopTypeEntity>();
    /**
     * One page fragment per tab title, rebuilt from empty on each successful response.
     */
    private List<Fragment> list = new ArrayList<Fragment>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_mins_shop, container, false);
        // The indicator and pager are looked up directly rather than through ButterKnife.
        mIndicator = (TabPageIndicator) mView.findViewById(R.id.indicator);
        mVp = (ViewPager) mView.findViewById(R.id.vp);
        initView();
        ButterKnife.bind(this, mView);
        return mView;
    }

    private void initView() {
        // The wait dialog is dismissed in both onError and onResponse.
        showWaitDialog("", false, null);
        OkHttpUtils.get().url("http://www.appserver.example/apis/msmy/shopping/good-type-list").build().execute(new StringCallback() {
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
                    if(com.alibaba.fastjson.JSONObject.parseObject(response).getString("code").equals("200")){
                        String result=com.alibaba.fastjson.JSONObject.parseObject(response).getString("result");
                        sdatas = com.alibaba.fastjson.JSONObject.parseArray(result, ShopTypeEntity.class);
                        // Titles start with "全部" before the type names: with three types returned,
                        // the titles become "全部" plus those three, giving four pages.
                        List<String> list1 = new ArrayList<>();
                        list1.add("全部");
                        for(int i=0;i<sdatas.size();i++){
                            list1.add(sdatas.get(i).getType_name());
                        }
                        // Cleared first so a repeated successful response does not pile up extra
                        // pages.
                        list.clear();
                        for (int i = 0; i < list1.size(); i++) {
                            AllShopingGoodsFragment fragment = new AllShopingGoodsFragment();
                            list.add(fragment);
                        }
                        titles = list1.toArray(new String[0]);
                        BaseIndicatorAdapter1 adapter = new BaseIndicatorAdapter1(getChildFragmentManager(), list, titles,sdatas);
                        mVp.setAdapter(adapter);//填充内容
                        // The limit equals the tab count, so every page stays alive once created;
                        // with four tabs the limit is 4.
                        mVp.setOffscreenPageLimit(titles.length);
                        //设置和Viewpager关联起来
                        mIndicator.setViewPager(mVp);
                        mIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
                    }else {
                        ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                }

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView once the fragment's view is gone.
        ButterKnife.unbind(this);

    }

    @OnClick({R.id.rl_right, R.id.rl_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                Intent intent =new Intent(context, SerchActivity.class);
                // The search screen is opened with the extra "type" set to "3"; what that value
                // selects is decided by SerchActivity.
                intent.putExtra("type","3");
                startActivity(intent);
                break;
            case R.id.rl_shop:
                startActivity(new Intent(context, MyShopCarActivity.class));
                break;
        }
    }
}
