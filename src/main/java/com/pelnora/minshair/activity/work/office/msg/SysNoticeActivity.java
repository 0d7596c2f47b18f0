/*
 * Shows system notices in a paged list with pull-to-refresh, load-more, a type filter and read
 * marking. loadData fetches one page. On success, page 1 clears the list, mpage moves to the next
 * page, and a page of fewer than ten items turns load-more off. The pull gesture and the type
 * picker both restart from page 1 with the current type. Marking one notice or all notices read
 * updates the loaded flags locally and posts a string event on EventBus.
 */
package com.pelnora.minshair.activity.work.office.msg;

import android.content.DialogInterface;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.SysNoticeAdapter;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.SysNoticeEntity;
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

/**
 * 系统通知
 */
public class SysNoticeActivity extends OfficeBaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.ptr)
    PtrClassicFrameLayout ptr;
    @Bind(R.id.lv)
    ListViewFinal lv;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    private SysNoticeAdapter adapter;
    /**
     * Holds the loaded pages in order; a successful page 1 replaces its contents.
     */
    private List<SysNoticeEntity.ResultBean> mdatas = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and becomes page + 1 after each successful load, so
     * loading page 2 sets it to 3.
     */
    private int mpage = 1;
    private String type = "";//消息类型，空为全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_notice);
        ButterKnife.bind(this);
        tvTitle.setText("系统通知");
        tvRight.setText("全部已读");
        adapter = new SysNoticeAdapter(context, mdatas);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps at positions beyond mdatas are ignored. Only a notice whose flag is "0"
                // sends the read request.
                if (position < mdatas.size() && "0".equals(mdatas.get(position).getFlag())) {
                    cancelRed(mdatas.get(position));
                }
            }
        });
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always reloads from page 1, which clears the loaded pages once the
                // response succeeds.
                loadData(1);
            }
        });
        lv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more requests mpage, the page after the last one that loaded.
                loadData(mpage);
            }
        });
        // Wait dialog for the first load; both loadData callbacks call dismissDialog.
        showWaitDialog("", false, null);
        loadData(1);
    }

    private void loadData(final int page) {
        // An empty type asks for every type, and the page number is sent as a string.
        OkHttpUtils.get().url(CommonConstants.SYSTEM_MESSAGE).params(params("type", type, "page", page + ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                // Ends whichever gesture matches the page: page 1 ends the refresh and later pages
                // end load-more. The first load from onCreate also takes the refresh branch.
                if (page == 1) {
                    ptr.refreshComplete();
                } else {
                    lv.onLoadMoreComplete();
                }
                // The list shows its failure state whichever page failed.
                lv.showFailUI();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                if (page == 1) {
                    ptr.refreshComplete();
                } else {
                    lv.onLoadMoreComplete();
                }
                try {
                    JSONObject object = JSONObject.parseObject(response);
                    // A code other than "200" shows the server's message and leaves mdatas and
                    // mpage unchanged.
                    if (!"200".equals(object.getString("code"))) {
                        ToastUtil.showToast(context, object.getString("message"), Toast.LENGTH_SHORT);
                        return;
                    }
                    List<SysNoticeEntity.ResultBean> datas = JSON.parseArray(object.getString("result"),
                            SysNoticeEntity.ResultBean.class);
                    if (page == 1) {
                        mdatas.clear();
                    }
                    // mpage moves forward only on success, so a page that failed is requested
                    // again by the next load-more.
                    mpage = page + 1;
                    mdatas.addAll(datas);
                    // Ten or more items keep load-more on, and a shorter page turns it off; for
                    // example, a page of 7 ends paging.
                    lv.setHasLoadMore(datas.size() >= 10);
                    adapter.notifyDataSetChanged();
                    // The empty layout swaps with the whole refresh layout, not just the list.
                    llEmpty.setVisibility(mdatas.isEmpty() ? View.VISIBLE : View.GONE);
                    ptr.setVisibility(mdatas.isEmpty() ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 单条已读
     */
    private void cancelRed(final SysNoticeEntity.ResultBean bean) {
        // Marks one notice read on the server. Only on code "200" does it set the local flag to
        // "1", redraw and post "redpoint"; on any other outcome the flag stays "0" and a later tap
        // sends the request again.
        OkHttpUtils.get().url(CommonConstants.CANCLE_RED_POINT).params(params("id", bean.getId()))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if ("200".equals(JSONObject.parseObject(response).getString("code"))) {
                        bean.setFlag("1");
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().post("redpoint");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 全部已读
     */
    private void cancelAllRed() {
        // Marks everything read on the server and then sets the flag on each notice already in
        // mdatas, posts "allread" and shows the server's message.
        request(false, CommonConstants.CANCLE_ALL_RED, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                for (SysNoticeEntity.ResultBean bean : mdatas) {
                    bean.setFlag("1");
                }
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post("allread");
                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 按消息类型筛选
     */
    private void loadTypes() {
        request(false, CommonConstants.SYSTEM_ALL_TYPE, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                // Builds two parallel arrays with a leading "all types" entry whose type is "", so
                // the chosen index maps a name to its type; choice 0 removes the filter.
                JSONArray array = JSONArray.parseArray(result);
                final String[] names = new String[array.size() + 1];
                final String[] types = new String[array.size() + 1];
                names[0] = "全部类型";
                types[0] = "";
                for (int i = 0; i < array.size(); i++) {
                    names[i + 1] = array.getJSONObject(i).getString("name");
                    types[i + 1] = array.getJSONObject(i).getString("type");
                }
                pick(null, names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvType.setText(names[which]);
                        // type is set before loadData so the reload from page 1 carries the new
                        // filter.
                        type = types[which];
                        showWaitDialog("", false, null);
                        loadData(1);
                    }
                });
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_right, R.id.ll_type})
    public void onClick(View view) {
        // rl_right marks every notice read and ll_type opens the type filter.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                cancelAllRed();
                break;
            case R.id.ll_type:
                loadTypes();
                break;
        }
    }
}
