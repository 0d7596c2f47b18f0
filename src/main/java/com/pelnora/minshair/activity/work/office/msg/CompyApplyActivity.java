/*
 * Lists join applications page by page and lets the user approve or reject each one. Pulling down
 * the refresh layout reloads page 1, and the list's load-more footer asks for the next page. Both
 * go through loadData, which shares the mdatas list and the mpage counter with the adapter.
 * Approve and reject taps come back from the adapter through click, which calls JoinTeam with the
 * row position. A successful reply updates that row's status in place and posts a "jpush_msg"
 * event.
 */
package com.pelnora.minshair.activity.work.office.msg;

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
import com.pelnora.minshair.adapter.CompyApplyAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.CompyApplyEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.LoadMore.ListViewFinal;
import com.pelnora.minshair.view.LoadMore.OnLoadMoreListener;
import com.pelnora.minshair.view.refresh.PtrClassicFrameLayout;
import com.pelnora.minshair.view.refresh.PtrDefaultHandler;
import com.pelnora.minshair.view.refresh.PtrFrameLayout;
import com.pelnora.minshair.view.refresh.PtrHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CompyApplyAdapter.Callback so the adapter can pass taps on row buttons back to this
 * activity through click.
 */
public class CompyApplyActivity extends BaseActivity implements CompyApplyAdapter.Callback {


    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    private CompyApplyAdapter adapter;
    private SharedPutils sp;

    private ListViewFinal lv;

    private PtrClassicFrameLayout ptr;

    /**
     * The next page to request. It starts at 1 and is set to page + 1 after each successful load,
     * so load-more always asks for the page after the last one received.
     */
    private int mpage = 1;

    /**
     * The adapter receives this same list instance. loadData changes it in place and then calls
     * notifyDataSetChanged instead of swapping adapters.
     */
    private List<CompyApplyEntity.ResultBean> mdatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_compyapply);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("公司申请");
        // The list and refresh layout are looked up here by hand because the annotations do not
        // bind them.
        lv = (ListViewFinal) findViewById(R.id.lv);
        ptr = (PtrClassicFrameLayout) findViewById(R.id.ptr);
        sp = SharedPutils.getPreferences(context);
        adapter = new CompyApplyAdapter(this, mdatas, this);
        lv.setAdapter(adapter);
        // The first loadData callback closes this dialog; that call comes from autoRefresh at the
        // end of initPtr.
        showWaitDialog("", false, null);
        initPtr();
    }

    private void initPtr() {

        // Ptr(top) Refresh
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        ptr.setEnabledNextPtrAtOnce(true);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(
                        frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts at page 1. mdatas is cleared once that reply succeeds.
                loadData(1);
            }
        });

        // Ptr(bottom) LoadMore
        lv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadData(mpage);
            }
        });
        // Starts the first load by running onRefreshBegin as if the user had pulled down. For that
        // reason the adapter and views must already exist.
        ptr.autoRefresh();
    }

    private void loadData(final int page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", sp.getUserID());
        map.put("companyid", sp.getCompany_id());
        // page is sent as decimal text, for example "2".
        map.put("page", page + "");
        GetBuilder builder = OkHttpUtils.get();
        GetBuilder url = builder.url("http://www.erp-portal.example/apis/common/news-list");
        url.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error),
                        Toast.LENGTH_SHORT);
                dismissDialog();
                // Only the indicator that started this request is stopped: the refresh header for
                // page 1, the load-more footer for any later page.
                if (page == 1) {
                    ptr.refreshComplete();
                } else {
                    lv.onLoadMoreComplete();
                }
                lv.showFailUI();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    // If the reply has no code field, code is null and equals throws. The catch
                    // below then handles it the same way as malformed JSON.
                    String code = JSONObject.parseObject(response).getString("code");
                    if (code.equals("200")) {
                        String result = JSONObject.parseObject(response).getString(
                                "result");
                        List<CompyApplyEntity.ResultBean> datas = JSON
                                .parseArray(result, CompyApplyEntity.ResultBean.class);
                        // The list is cleared only after a page-1 reply succeeds, so a failed
                        // refresh keeps the old rows on screen.
                        if (page == 1) {
                            mdatas.clear();
                            ptr.refreshComplete();
                            // An empty first page hides the whole refresh layout and shows the
                            // empty view in its place.
                            if (datas.size() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                                ptr.setVisibility(View.GONE);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                                ptr.setVisibility(View.VISIBLE);
                            }
                        } else {
                            lv.onLoadMoreComplete();
                        }
                        mpage = page + 1;
                        mdatas.addAll(datas);
                        // Ten items count as a full page: a page of 10 keeps load-more on, and
                        // fewer turns it off. For example, page 1 with 10 rows sets mpage to 2,
                        // and page 2 with 4 rows sets mpage to 3 and stops further loads.
                        if (datas.size() < 10) {
                            lv.setHasLoadMore(false);
                        } else {
                            lv.setHasLoadMore(true);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a non-200 code, mpage and mdatas are left unchanged, so the next load
                        // asks for the same page again.
                        if (page == 1) {
                            ptr.refreshComplete();
                        } else {
                            lv.onLoadMoreComplete();
                        }
                        ToastUtil.showToast(context, JSONObject.parseObject(response).getString("message"),
                                Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (page == 1) {
                        ptr.refreshComplete();
                    } else {
                        lv.onLoadMoreComplete();
                    }
                    ToastUtil.showToast(context, context.getString(R.string.server_error),
                            Toast.LENGTH_SHORT);
                }
            }
        });
    }


    /**
     * Sends the current user's decision on the applicant in row pos. The applicant's user id and
     * item id are read from mdatas at that position. is_cross is "1" for agree and "0" for
     * disagree.
     */
    private void JoinTeam(final String is_cross, final int pos) {
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<String, String>();
        map.put("examine_user_id", sp.getUserID());
        map.put("companyid", sp.getCompany_id());
        map.put("userid", mdatas.get(pos).getUser_id());
        map.put("item_id", mdatas.get(pos).getItem_id());
        map.put("is_cross", is_cross);
        map.put("type", "1");
        PostFormBuilder builder = OkHttpUtils.post();
        PostFormBuilder url = builder.url("http://www.erp-portal.example/apis/common/examine-join-team");
        url.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error),
                        Toast.LENGTH_SHORT);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");
                    // On success the row's manage_status is set locally instead of reloading the
                    // list: "1" after agree, "2" after disagree. Any other is_cross value leaves
                    // it unchanged.
                    if (code.equals("200")) {
                        if (is_cross.equals("1")) {
                            mdatas.get(pos).setManage_status("1");
                        } else if (is_cross.equals("0")) {
                            mdatas.get(pos).setManage_status("2");
                        }
                        adapter.update(mdatas);
                        // Posts the same "jpush_msg" string event that the other message screens
                        // post when paused.
                        EventBus.getDefault().post("jpush_msg");
                    } else {
                        ToastUtil.showToast(context, message,
                                Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, context.getString(R.string.server_error),
                            Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    public void click(View v) {
        // The tapped button's tag must hold the row position as an Integer; the cast unboxes it
        // before it is passed to JoinTeam. Taps on any other id do nothing.
        switch (v.getId()) {
            case R.id.tv_agree:
                JoinTeam("1", (int) v.getTag());
                break;
            case R.id.tv_disagree:
                JoinTeam("0", (int) v.getTag());
                break;
        }
    }
}
