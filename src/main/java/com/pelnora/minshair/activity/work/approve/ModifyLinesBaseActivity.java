/*
 * Shared screen for correcting a rejected multi-line application and sending it again. A subclass
 * fixes the layout, title, line class, JSON key, URL and incomplete-line message through the
 * constructor, and supplies blank lines, the list adapter, a per-line completeness check and
 * optional extra parameters. onCreate reads the application JSON from the "result" extra into the
 * id, reason, node id and line list. The add button appends a blank line. Commit checks every
 * line, then posts everything as a form. A success code posts "approve_finish" on EventBus and
 * closes the screen.
 */
package com.pelnora.minshair.activity.work.approve;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改被驳回的明细类申请（extra result = 详情JSON）的共用部分：读出申请和明细行，增删行，校验后重新提交
 */
public abstract class ModifyLinesBaseActivity<T> extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * The id, reason and node id are read once from the extra and sent back unchanged on commit as
     * item_id, reason and node_name_id.
     */
    private String mId;
    private String mReason;
    private String mNodeId;
    /**
     * Lines being edited; subclass adapters and callbacks change these objects in place, and the
     * whole list is serialized on commit.
     */
    protected List<T> mList = new ArrayList<>();
    /**
     * Set in onCreate from createAdapter; subclass listeners use it to redraw after changing
     * mList.
     */
    protected BaseAdapter mAdapter;
    private final int mLayout;
    private final String mTitle;
    private final Class<T> mLineClass;
    private final String mLinesKey;
    private final String mUrl;
    private final String mIncomplete;

    /**
     * @param linesKey   明细行在详情JSON和提交参数里的键
     * @param incomplete 有未填完的明细行时的提示
     */
    protected ModifyLinesBaseActivity(int layout, String title, Class<T> lineClass, String linesKey, String url, String incomplete) {
        mLayout = layout;
        mTitle = title;
        mLineClass = lineClass;
        mLinesKey = linesKey;
        mUrl = url;
        mIncomplete = incomplete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayout);
        ButterKnife.bind(this);
        mTvTitle.setText(mTitle);
        // If the parse gives null, the id, reason and node id stay null and the screen starts with
        // one blank line.
        JSONObject result = JSON.parseObject(getIntent().getStringExtra("result"));
        if (result != null) {
            mId = result.getString("id");
            mReason = result.getString("reason");
            mNodeId = result.getString("node_name_id");
            String lines = result.getString(mLinesKey);
            if (lines != null) {
                mList.addAll(JSON.parseArray(lines, mLineClass));
            }
        }
        // At least one line is always present, so a result with no lines or an empty array opens
        // with a blank row to fill in.
        if (mList.isEmpty()) {
            mList.add(newLine());
        }
        // The adapter is created only after mList is filled, because subclasses build it over
        // mList.
        mAdapter = createAdapter();
        mLv.setAdapter(mAdapter);
    }

    /**
     * Supplies the blank line used for the initial row and for each press of add.
     */
    protected abstract T newLine();

    /** 明细列表的适配器，删行等监听在这里接好 */
    protected abstract BaseAdapter createAdapter();

    /** 这一行的必填项是否都已填写 */
    protected abstract boolean isComplete(T line);

    /** 明细行之前要多带的参数 */
    protected void addParams(PostFormBuilder builder) {
    }

    @OnClick({R.id.rl_back, R.id.tv_add, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_add:
                // The new row appears once notifyDataSetChanged redraws the list.
                mList.add(newLine());
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // The first incomplete line stops the commit with the subclass message; no dialog is shown
        // and nothing is sent.
        for (T line : mList) {
            if (!isComplete(line)) {
                ToastUtil.showToast(context, mIncomplete, Toast.LENGTH_SHORT);
                return;
            }
        }
        // The wait dialog stays up until one of the two callbacks dismisses it.
        showWaitDialog("", false, null);
        PostFormBuilder builder = OkHttpUtils.post().url(mUrl)
                .addParams("user_id", SharedPutils.getPreferences(context).getUserID())
                .addParams("company_id", SharedPutils.getPreferences(context).getCompany_id())
                .addParams("item_id", mId)
                .addParams("reason", mReason)
                .addParams("node_name_id", mNodeId);
        // Subclass parameters are added before the lines; for example, the reimbursement total
        // travels alongside the user, company and item ids.
        addParams(builder);
        // The whole list goes out as one JSON array string under the same key it was read from, so
        // edited, added and removed lines are sent together.
        builder.addParams(mLinesKey, JSON.toJSONString(mList))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only closes the dialog and shows the error; the screen and its
                // edits stay as they are.
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    // The server message is shown for any code; only a code equal to the
                    // SUCCESS_CODE string posts the event and closes the screen.
                    ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                    if (getString(R.string.SUCCESS_CODE).equals(json.getString("code"))) {
                        // The plain string "approve_finish" goes to the default EventBus for any
                        // subscriber of String events.
                        EventBus.getDefault().post("approve_finish");
                        finish();
                    }
                } catch (Exception e) {
                    // A non-JSON body, or a reply without the expected fields, ends here with the
                    // server-error toast and the screen stays open.
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
