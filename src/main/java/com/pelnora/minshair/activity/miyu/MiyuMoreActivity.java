/*
 * Shows a paged list from the sweetmore endpoint: pulling down reloads page 1, and reaching the
 * end of the list fetches the next page. loadData handles both cases. It clears or appends to
 * mdatas, updates mpage, decides whether more pages remain, and then notifies the adapter. The
 * adapter is set on the list in onCreate before initPtr starts the first refresh, so the first
 * reply has a list to appear in.
 */
package com.pelnora.minshair.activity.miyu;

import android.os.Bundle;
import android.view.View;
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
import com.pelnora.minshair.adapter.MiyuMoreAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.MiyuMoreEntity;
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

public class MiyuMoreActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.lv)
    ListViewFinal lv;
    @Bind(R.id.ptr)
    PtrClassicFrameLayout ptr;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Holds the next page to request on load-more: it becomes 2 after page 1 succeeds and 3 after
     * page 2. A failed request leaves it unchanged, so the same page is asked for again.
     */
    private int mpage = 1;
    private MiyuMoreAdapter adapter;
    /**
     * Filled in place by loadData, which then calls notifyDataSetChanged on the adapter.
     */
    private List<MiyuMoreEntity.ResultBean> mdatas = new ArrayList<>();
    private SharedPutils sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miyu_more);
        ButterKnife.bind(this);
        mTvTitle.setText("更多");
        sp = SharedPutils.getPreferences(context);

        adapter = new MiyuMoreAdapter(context, mdatas);
        lv.setAdapter(adapter);
        // The first loadData callback closes this dialog, whether the request succeeds or fails.
        showWaitDialog("", false, null);
        initPtr();

    }

    private void initPtr() {
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        ptr.setEnabledNextPtrAtOnce(true);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down always restarts from page 1, whatever value mpage holds.
                loadData(1);

            }
        });
        lv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadData(mpage);
            }
        });
        // onCreate never calls loadData itself, so the first page is fetched only through the
        // refresh started here.
        ptr.autoRefresh();

    }


    /**
     * page decides which indicator to stop: 1 ends the pull-to-refresh, and any other value ends
     * the load-more footer.
     */
    public void loadData(final int page) {

        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);

        OkHttpUtils.get().url("http://www.appserver.example/apis/msmy/home/sweetmore").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, "请检查网络", Toast.LENGTH_SHORT);
                dismissDialog();
                // The list's fail UI is shown for every network error, not only for load-more
                // requests.
                lv.showFailUI();
                if (page == 1) {
                    ptr.refreshComplete();
                } else {
                    lv.onLoadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                String code;
                try {
                    code = JSONObject.parseObject(response).getString("code");
                } catch (Exception e) {
                    // A body that is not JSON is handled like an unknown code and only stops the
                    // indicator.
                    code = null;
                }
                if ("200".equals(code)) {
                    String result = JSONObject.parseObject(response).getString("result");
                    List<MiyuMoreEntity.ResultBean> list = JSON.parseArray(result, MiyuMoreEntity.ResultBean.class);
                    if (page == 1) {
                        // Page 1 clears the old rows first, so a refresh replaces the list instead
                        // of adding to it.
                        mdatas.clear();
                        ptr.refreshComplete();
                    } else {
                        lv.onLoadMoreComplete();
                    }
                    mpage = page + 1;
                    mdatas.addAll(list);
                    // A page shorter than six rows counts as the last one: 4 rows turns load-more
                    // off, while 6 rows keeps it on.
                    if (list.size() < 6) {
                        lv.setHasLoadMore(false);
                    } else {
                        lv.setHasLoadMore(true);
                    }

                    adapter.notifyDataSetChanged();

                } else if ("400".equals(code)) {
                    // Code 400 on page 1 replaces the whole list area with the empty view. On a
                    // later page it only ends paging.
                    if (page == 1) {
                        llEmpty.setVisibility(View.VISIBLE);
                        ptr.setVisibility(View.GONE);
                    } else {
                        lv.setHasLoadMore(false);
                    }
                } else {
                    // Any other code just stops the running indicator and keeps the rows already
                    // shown.
                    if (page == 1) {
                        ptr.refreshComplete();
                    } else {
                        lv.onLoadMoreComplete();
                    }
                }

            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }



}
