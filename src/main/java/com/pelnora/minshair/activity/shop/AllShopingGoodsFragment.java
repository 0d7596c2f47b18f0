/*
 * Shows the goods of one category in a two-column grid, or an empty-state message when the server
 * returns none. The category comes from the "arg" string in the fragment's arguments, and loadData
 * sends it as type_id to the good-list request. loadData is started from three places: from
 * onCreateView; from setUserVisibleHint, once the view exists and no response has arrived yet; and
 * from onActivityCreated, when the fragment is visible. The isViewCreated and isLoadDataCompleted
 * flags gate the setUserVisibleHint path.
 */
package com.pelnora.minshair.activity.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.AllShopingGoodsAdapter;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.AllShoppingResult;
import com.pelnora.minshair.entity.ShopListEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllShopingGoodsFragment extends BaseFragment {
    @Bind(R.id.lv)
    RecyclerView mLv;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private List<ShopListEntity> mdatas = new ArrayList<>();
    private AllShopingGoodsAdapter allAdapter;
    /**
     * Set in onCreateView, so setUserVisibleHint cannot start a load before the views are bound.
     */
    private boolean isViewCreated;
    /**
     * Set as soon as any response arrives, whatever its content, so later visibility changes do
     * not fetch again.
     */
    private boolean isLoadDataCompleted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_shop_good, container, false);
        ButterKnife.bind(this, view);
        isViewCreated = true;
        loadData();
        return view;
    }

    private void loadData() {
        showWaitDialog("", false, null);
        // Needs arguments holding an "arg" string. Type "0" becomes an empty type_id and any other
        // value is sent unchanged, for example "5" sends type_id=5.
        String type = getArguments().getString("arg");
        Map<String, String> map = new HashMap<>();
        if (type.equals("0")) {
            map.put("type_id", "");
        } else {
            map.put("type_id", type);
        }
        GetBuilder builder = OkHttpUtils.get().url("http://www.shop-api.example/apis/msmy/shopping/good-list");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                isLoadDataCompleted = true;
                // Once onDestroyView has unbound the fields, mLv is null, and a response that
                // arrives later is dropped here.
                if (mLv == null) {
                    return;
                }
                final AllShoppingResult result = JSON.parseObject(response, AllShoppingResult.class);
                // Success means code 200 with a non-null list. Any other reply shows the
                // server-error toast instead.
                if (result.getCode() == 200 && result.getResult() != null) {
                    mdatas = result.getResult();
                    if (mdatas != null && mdatas.size() > 0) {
                        mLv.setVisibility(View.VISIBLE);
                        // Each successful load sets a two-column grid and a new adapter wrapping
                        // the list the server returned.
                        mLv.setLayoutManager(new GridLayoutManager(context, 2));
                        allAdapter = new AllShopingGoodsAdapter(context, mdatas);
                        mLv.setAdapter(allAdapter);
                    } else {
                        // An empty list hides the grid and shows the empty container with a
                        // no-goods message.
                        mLlEmpty.setVisibility(View.VISIBLE);
                        mLv.setVisibility(View.GONE);
                        mTvDesc.setText("暂无该商品信息");
                    }
                } else {
                    ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // All three must hold: the fragment is visible, its views are bound, and no response has
        // arrived yet.
        if (isVisibleToUser && isViewCreated && !isLoadDataCompleted) {
            loadData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment's user-visible hint is true unless something sets it otherwise, so a fragment
        // shown outside a pager also calls loadData here.
        if (this.getUserVisibleHint()) {
            this.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the mLv check in onResponse relies on.
        ButterKnife.unbind(this);
    }
}
