/*
 * Shows the user's own attendance records as a paged list with pull-to-refresh and load-more. A
 * page 1 request replaces the list, while load-more asks for mpage, which each successful response
 * sets to the page after the one just loaded. The submit button opens SendSignRecordActivity and
 * is shown only when the stored getis_kaoqin value is "1". The fragment stays registered on the
 * default EventBus from onCreateView to onDestroyView, so "sign_edit" or "finish" events reload
 * page 1.
 */
package com.pelnora.minshair.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.SignRecordAdapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.SignRecordEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.LoadMore.ListViewFinal;
import com.pelnora.minshair.view.LoadMore.OnLoadMoreListener;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 考勤记录
 */
public class MySignListFragment extends BaseFragment {
    @Bind(R.id.lv)
    ListViewFinal mLv;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.ptr)
    PtrClassicFrameLayout mPtr;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Backing list for mAdapter; a page 1 response clears it and later pages append to it.
     */
    private List<SignRecordEntity> mList = new ArrayList<>();
    private String mCompany_id;
    private String mUserID;
    private SignRecordAdapter mAdapter;
    /**
     * Next page for load-more, starting at 1; it is set to page + 1 after each successful
     * response, e.g. after page 2 it becomes 3.
     */
    private int mpage = 1;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    String type = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_mysign_list, container, false);
        ButterKnife.bind(this, view);
        mCompany_id = SharedPutils.getPreferences(context).getCompany_id();
        mUserID = SharedPutils.getPreferences(context).getUserID();
        // Compares with "1" as the receiver, so any other stored value, including null, hides the
        // button.
        if ("1".equals(SharedPutils.getPreferences(context).getis_kaoqin())) {
            mTvCommit.setVisibility(View.VISIBLE);
        } else {
            mTvCommit.setVisibility(View.GONE);
        }
        mAdapter = new SignRecordAdapter(context, mList);
        mLv.setAdapter(mAdapter);
        initPtr();
        return view;
    }

    private void initPtr() {
        mPtr.setLastUpdateTimeRelateObject(this);
        mPtr.disableWhenHorizontalMove(true);
        mPtr.setEnabledNextPtrAtOnce(true);
        mPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts from page 1, which also clears mList once the response
                // arrives.
                loadData(1);
            }
        });
        mLv.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // Load-more requests mpage, the page after the last one that loaded successfully.
                loadData(mpage);
            }
        });
        // onCreateView never calls loadData itself; the first page is requested from this
        // programmatic refresh through onRefreshBegin.
        mPtr.autoRefresh();
    }

    private void loadData(final int page) {
        showWaitDialog("", false, null);//显示加载dialog
        Map<String, String> map = new HashMap<>();
        map.put("userid", mUserID);
        map.put("companyid", mCompany_id);
        map.put("type", type);
        map.put("page", page + "");
        OkHttpUtils.get().url("http://www.erp-service.example/apis/user/punch-record02").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();//取消加载dialog
                mLv.showFailUI();
                // Page 1 requests are treated as refreshes and others as load-more, so only the
                // matching progress indicator is completed.
                if (page == 1) {
                    mPtr.refreshComplete();
                } else {
                    mLv.onLoadMoreComplete();
                }
                ToastUtil.showToast(context, getString(R.string.net_error), 0);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();//取消加载dialog
                showLog(response);
                // The response can arrive after onDestroyView has unbound the views and set mLv to
                // null; returning here avoids touching them.
                if (mLv == null) {
                    return;
                }
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");
                    if (getString(R.string.SUCCESS_CODE).equals(code)) {
                        String result = JSONObject.parseObject(response).getString("result");
                        List<SignRecordEntity> list = JSONObject.parseArray(result, SignRecordEntity.class);
                        // On page 1 the old rows are dropped, and an empty first page swaps the
                        // list container for the empty-state layout.
                        if (page == 1) {
                            mList.clear();
                            mPtr.refreshComplete();
                            if (list.size() == 0) {
                                mLlEmpty.setVisibility(View.VISIBLE);
                                mPtr.setVisibility(View.GONE);
                            } else {
                                mLlEmpty.setVisibility(View.GONE);
                                mPtr.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mLv.onLoadMoreComplete();
                        }
                        // Advanced only on success, so a failed load-more asks for the same page
                        // again.
                        mpage = page + 1;
                        mList.addAll(list);
                        // A page of fewer than 10 records is taken as the last one: with 23
                        // records, pages 1 and 2 bring 10 each and keep load-more on, and page 3
                        // brings 3 and turns it off.
                        if (list.size() < 10) {
                            mLv.setHasLoadMore(false);

                        } else {
                            mLv.setHasLoadMore(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // On a non-success code the indicator is completed and the empty-state
                        // layout is shown, while mList is left unchanged.
                        if (page == 1) {
                            mPtr.refreshComplete();
                        } else {
                            mLv.onLoadMoreComplete();
                        }
                        ToastUtil.showToast(context, message, 0);
                        mLlEmpty.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Parse failures, including an unexpected result format, complete the
                    // indicator and show the server error toast without changing the list.
                    if (page == 1) {
                        mPtr.refreshComplete();
                    } else {
                        mLv.onLoadMoreComplete();
                    }
                    ToastUtil.showToast(context, getString(R.string.server_error), 0);
                }
            }
        });
    }

    @Subscribe
    public void getEvent(String event) {
        // Only these two events trigger a reload; any other string posted on the default bus is
        // ignored here.
        if ("sign_edit".equals(event) || "finish".equals(event)) {
            loadData(1);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register call in onCreateView, so a recreated view can
        // register again without being registered twice.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_commit)
    public void onClick() {
        startActivity(new Intent(getContext(), SendSignRecordActivity.class));
    }
}
