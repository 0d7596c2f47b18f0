/*
 * Lists orders for the current user, filtered by a status passed in the fragment arguments.
 * onCreateView inflates the layout, reads the user id from preferences and the "arg" status, then
 * LoadData fetches the order list and installs a fresh AllOrderAdapter on the RecyclerView. The
 * visibility hooks and the pull-to-refresh and load-more setup in initPtr route through loadData
 * with a page number, with mpage holding the page for load-more.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.AllOrderAdapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.AllOrderEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.LoadMore.OnLoadMoreListener;
import com.pelnora.minshair.view.LoadMore.RecyclerViewFinal;
import com.pelnora.minshair.view.refresh.PtrClassicFrameLayout;
import com.pelnora.minshair.view.refresh.PtrDefaultHandler;
import com.pelnora.minshair.view.refresh.PtrFrameLayout;
import com.pelnora.minshair.view.refresh.PtrHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllOrderFragment extends BaseFragment {
    private RecyclerViewFinal mRv;
    private PtrClassicFrameLayout mPtr;
    private TextView mTv_desc;
    private LinearLayout mLl_empty;
    /**
     * isViewCreated becomes true once onCreateView has finished, so setUserVisibleHint only calls
     * loadData after the views exist.
     */
    private boolean isViewCreated;
    private boolean isLoadDataCompleted;
    /**
     * Page counter handed to loadData on load-more; it starts at 1.
     */
    private int mpage = 1;
    private String cUserID;
    private List<AllOrderEntity.ResultBean> mdatas = new ArrayList<>();
    private AllOrderAdapter vAdapter;
    /**
     * Order status filter taken from the "arg" argument, sent as "status" and also passed to the
     * adapter.
     */
    private String approve_type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        mRv = (RecyclerViewFinal) view.findViewById(R.id.rv);
        mTv_desc = (TextView) view.findViewById(R.id.tv_desc);
        mLl_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
        cUserID = SharedPutils.getPreferences(context).getUserID();
        // getArguments must be non-null here, so the fragment has to be created with a Bundle; a
        // missing "arg" key yields null, which replaces the empty-string default.
        approve_type = getArguments().getString("arg");
        // LoadData runs on every view creation, so returning to the fragment after its view was
        // destroyed fetches again.
        LoadData();
        isViewCreated = true;
        return view;
    }

    private void LoadData() {
        showWaitDialog("", false, null);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", cUserID);
        paramsMap.put("status", approve_type);
        OkHttpUtils
                .get()
                .url("http://api.shop-service.example/apis/msmy/shopping/order-list")
                .params(paramsMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissDialog();
                        Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String jsonStr, int i) {
                        dismissDialog();
                        Log.i("ccc", jsonStr);
                        try {
                            String code = JSONObject.parseObject(jsonStr).getString("code");
                            if (code.equals("200")) {
                                // The "result" value is read as raw JSON text and parsed into a
                                // list of ResultBean; a result that is not an array throws into
                                // the catch.
                                String mJson_result = JSONObject.parseObject(jsonStr).getString("result");
                                mdatas = JSONObject.parseArray(mJson_result, AllOrderEntity.ResultBean.class);
                                // Each successful response builds a new adapter and layout manager
                                // and replaces mdatas, so the list shows only the latest fetch
                                // rather than appending to earlier rows.
                                vAdapter = new AllOrderAdapter(context, mdatas);
                                vAdapter.setApprove_type(approve_type);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                mRv.setLayoutManager(layoutManager);
                                mRv.setAdapter(vAdapter);
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the page becomes visible, the view already exists and isLoadDataCompleted
        // is false.
        if (isVisibleToUser && isViewCreated && !isLoadDataCompleted) {
            loadData(1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the fragment is already visible when first attached, since
        // setUserVisibleHint may have arrived before the view existed.
        if (this.getUserVisibleHint()) {
            loadData(1);
        }
    }

    private void initPtr() {
        mPtr.setLastUpdateTimeRelateObject(this);
        mPtr.disableWhenHorizontalMove(true);
        mPtr.setEnabledNextPtrAtOnce(true);
        mPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list content is scrolled to its top, as judged
                // by PtrDefaultHandler.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(1);
            }
        });
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadData(mpage);
            }
        });
    }

    private void loadData(final int page) {
    }

}
