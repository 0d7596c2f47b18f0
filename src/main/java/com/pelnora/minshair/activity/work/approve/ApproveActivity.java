/*
 * Shows four server-backed lists of approval items, one per tab, with pull-to-refresh for page 1
 * and load-more for later pages, and opens the matching detail screen for a tapped row. selectTab
 * records the tab, empties the shared lists and swaps the adapter, then loadData fetches page 1
 * from that tab's URL. Each reply is appended twice: as raw JSON rows, used to open details, and
 * as typed entities, used for display. mTab and mPage hold the shared state: replies for a tab
 * that is no longer selected are dropped, and mPage moves forward after each successful load.
 */
package com.pelnora.minshair.activity.work.approve;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.ApproveListAdapter;
import com.pelnora.minshair.adapter.GoodsUseRecordAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.ApproveListEntity;
import com.pelnora.minshair.entity.GoodsUseRecordEntity;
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
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 审批：待我审批 / 我发起的 / 物品领用 / 物品采购，点击进入对应的审批详情
 */
public class ApproveActivity extends BaseActivity {
    /**
     * Assigned by ApproveActivity$$ViewBinder during ButterKnife.bind; they are package-private so
     * that binder, which sits in the same package, can write them.
     */
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_wait)
    TextView mTvWait;
    @Bind(R.id.tv_mine)
    TextView mTvMine;
    @Bind(R.id.tv_use)
    TextView mTvUse;
    @Bind(R.id.tv_purchase)
    TextView mTvPurchase;
    @Bind(R.id.ptr)
    PtrClassicFrameLayout mPtr;
    @Bind(R.id.lv)
    ListViewFinal mLv;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Indexed by mTab, so this order must match the indices onClick passes to selectTab and the
     * order of the label array in selectTab: tv_wait 0, tv_mine 1, tv_use 2, tv_purchase 3.
     */
    private static final String[] URLS = {CommonConstants.APPROVA01, CommonConstants.APPROVA02,
            CommonConstants.OFFICE_GOODS_USE_LIST, CommonConstants.OFFICE_GOODS_PURCHASE_LIST};
    private int mTab = 0;
    /**
     * Next page for load-more to request; it is set to page + 1 after each successful reply, so
     * loading page 1 makes it 2.
     */
    private int mPage = 1;
    /**
     * Raw rows kept in the same order as mApproves or mGoods, so one list position indexes both;
     * only these rows are used to open a detail screen.
     */
    private List<JSONObject> mRows = new ArrayList<>();
    private List<ApproveListEntity> mApproves = new ArrayList<>();
    private List<GoodsUseRecordEntity> mGoods = new ArrayList<>();
    private ApproveListAdapter mApproveAdapter;
    private GoodsUseRecordAdapter mGoodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mTvTitle.setText("审批");
        // Both adapters are built once over the lists above; later code clears and refills those
        // same list objects instead of replacing them, so each adapter keeps seeing the current
        // data.
        mApproveAdapter = new ApproveListAdapter(this, mApproves);
        mGoodsAdapter = new GoodsUseRecordAdapter(this, mGoods);
        mPtr.setLastUpdateTimeRelateObject(this);
        mPtr.disableWhenHorizontalMove(true);
        // A pull-down is allowed only when the list can no longer scroll up, and it always reloads
        // page 1 of the current tab.
        mPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(1);
            }
        });
        mLv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadData(mPage);
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openDetial(mRows.get(position));
            }
        });
        // Starts the first load; it comes after the adapters and listeners are set because
        // selectTab installs an adapter and requests data.
        selectTab(0);
    }

    @Subscribe
    public void getEvent(String event) {
        // Only an "approve_finish" event reloads anything, and only page 1 of the current tab; any
        // other string is ignored.
        if (event.equals("approve_finish")) {
            loadData(1);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_wait, R.id.tv_mine, R.id.tv_use, R.id.tv_purchase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_wait:
                selectTab(0);
                break;
            case R.id.tv_mine:
                selectTab(1);
                break;
            case R.id.tv_use:
                selectTab(2);
                break;
            case R.id.tv_purchase:
                selectTab(3);
                break;
        }
    }

    /**
     * Highlights the chosen label and greys the others, then empties all three lists so no row
     * from the previous tab stays visible or clickable. Tabs 0 and 1 use the approve adapter, and
     * tabs 2 and 3 the goods adapter.
     */
    private void selectTab(int tab) {
        mTab = tab;
        TextView[] tabs = {mTvWait, mTvMine, mTvUse, mTvPurchase};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == tab ? R.color.tv_theme_color : R.color.tv_color_03));
        }
        mRows.clear();
        mApproves.clear();
        mGoods.clear();
        mLv.setAdapter(tab < 2 ? mApproveAdapter : mGoodsAdapter);
        // The wait dialog is dismissed in both loadData callbacks.
        showWaitDialog("", false, null);
        loadData(1);
    }

    private void loadData(final int page) {
        // Captures the tab at request time. If the user switches tabs before the reply arrives,
        // onResponse sees tab != mTab and discards it; for example, a reply for tab 2 that arrives
        // after a switch to tab 0 is not appended.
        final int tab = mTab;
        OkHttpUtils.get().url(URLS[tab])
                .addParams("user_id", SharedPutils.getPreferences(context).getUserID())
                .addParams("company_id", SharedPutils.getPreferences(context).getCompany_id())
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                // Page 1 comes from pull-to-refresh or a tab switch, so a failure there ends the
                // refresh; later pages come from load-more, whose footer shows the failure
                // instead.
                if (page == 1) {
                    mPtr.refreshComplete();
                } else {
                    mLv.showFailUI();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                if (tab != mTab) {
                    return;
                }
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    // Any code other than the success string counts as a server-side failure: the
                    // server's message is shown and the refresh or load-more ends as it does on a
                    // network error.
                    if (!getString(R.string.SUCCESS_CODE).equals(json.getString("code"))) {
                        ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                        if (page == 1) {
                            mPtr.refreshComplete();
                        } else {
                            mLv.showFailUI();
                        }
                        return;
                    }
                    JSONArray result = json.getJSONArray("result");
                    // A missing result is handled as an empty page, so on page 1 it shows the
                    // empty view.
                    if (result == null) {
                        result = new JSONArray();
                    }
                    // Page 1 replaces all three lists and toggles between the empty view and the
                    // list; later pages only append.
                    if (page == 1) {
                        mPtr.refreshComplete();
                        mRows.clear();
                        mApproves.clear();
                        mGoods.clear();
                        mLlEmpty.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
                        mPtr.setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
                    } else {
                        mLv.onLoadMoreComplete();
                    }
                    mPage = page + 1;
                    for (int i = 0; i < result.size(); i++) {
                        mRows.add(result.getJSONObject(i));
                    }
                    if (tab < 2) {
                        mApproves.addAll(result.toJavaList(ApproveListEntity.class));
                        mApproveAdapter.notifyDataSetChanged();
                    } else {
                        mGoods.addAll(result.toJavaList(GoodsUseRecordEntity.class));
                        mGoodsAdapter.notifyDataSetChanged();
                    }
                    // Ten or more rows keep load-more on; a shorter page, such as 7 rows, turns it
                    // off as the last one.
                    mLv.setHasLoadMore(result.size() >= 10);
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                    if (page == 1) {
                        mPtr.refreshComplete();
                    } else {
                        mLv.showFailUI();
                    }
                }
            }
        });
    }

    /**
     * 按申请类型打开详情（与推送MyReceiver相同的键）；待我审批与物品列表可审批（flag "0"），我发起的只读
     */
    private void openDetial(JSONObject row) {
        // The type string picks the detail screen; any other value, including a missing type,
        // opens VacateDetialActivity.
        String type = row.getString("type");
        Class<?> cls;
        if ("7".equals(type)) {
            cls = FinancialReimbursementDetialActivity.class;
        } else if ("12".equals(type)) {
            cls = DepartureApplyDetialActivity.class;
        } else if ("14".equals(type)) {
            cls = PositiveApplyDetailActivity.class;
        } else if ("23".equals(type)) {
            cls = GoodsUseDetialActivity.class;
        } else if ("24".equals(type)) {
            cls = GoodsPurchaseDetialActivity.class;
        } else {
            cls = VacateDetialActivity.class;
        }
        Intent intent = new Intent(this, cls);
        String item_id = row.getString("item_id");
        // Rows without an item_id fall back to their id field.
        intent.putExtra("item_id", item_id != null ? item_id : row.getString("id"));
        intent.putExtra("workflow_id", row.getString("work_id"));
        intent.putExtra("workflow_node_userid", row.getString("work_user_id"));
        intent.putExtra("userid", row.getString("apply_user_id"));
        // Tab 1 passes an empty flag, so ApproveDetialBaseActivity never shows its agree/disagree
        // bar; the other tabs pass "0", which that screen requires before it shows the bar to an
        // approver.
        intent.putExtra("flag", mTab == 1 ? "" : "0");
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregisters what onCreate registered, so no events reach a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
