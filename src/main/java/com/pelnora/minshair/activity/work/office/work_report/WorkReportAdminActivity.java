/*
 * Shows work reports on one screen with three panels (list, write and detail), only one visible at
 * a time. The list panel loads received or submitted reports through loadList using the shared
 * filter mFilter. Tapping a row stores the report id in mReportId and runs loadDetail, which fills
 * the detail panel and its comment list. Comments and replies go through sendComment, whose
 * completion clears reply mode and reruns loadDetail. Writing a report goes through write, whose
 * completion returns to the submitted tab, and the back button or back arrow returns from write or
 * detail to the list before leaving the screen.
 */
package com.pelnora.minshair.activity.work.office.work_report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.adapter.WorkReportAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.RepFilterEntity;
import com.pelnora.minshair.entity.WorkReportEntity;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 工作汇报：我收到的 / 我提交的（按类型、状态、日期筛选，收到的可全部标为已读）；
 * 写汇报；汇报详情里评论和回复
 */
public class WorkReportAdminActivity extends OfficeBaseActivity {
    /**
     * Report type names indexed from zero; index plus one is the numeric type code sent to the
     * server, so 日报 is "1", 周报 "2" and 月报 "3", both when filtering and when writing.
     */
    private static final String[] TYPES = {"日报", "周报", "月报"};
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_list)
    LinearLayout llList;
    @Bind(R.id.tv_receive)
    TextView tvReceive;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.tv_all_read)
    TextView tvAllRead;
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.tv_filter_reset)
    TextView tvFilterReset;
    @Bind(R.id.tv_filter_ok)
    TextView tvFilterOk;
    @Bind(R.id.lv_report)
    ListView lvReport;
    @Bind(R.id.ll_write)
    LinearLayout llWrite;
    @Bind(R.id.tv_report_type)
    TextView tvReportType;
    @Bind(R.id.et_summary)
    EditText etSummary;
    @Bind(R.id.et_plan)
    EditText etPlan;
    @Bind(R.id.tv_write_submit)
    TextView tvWriteSubmit;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.tv_rep_title)
    TextView tvRepTitle;
    @Bind(R.id.tv_rep_content)
    TextView tvRepContent;
    @Bind(R.id.lv_comment)
    ListView lvComment;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_comment_send)
    TextView tvCommentSend;
    /**
     * Chooses which endpoint loadList calls; true means the received tab.
     */
    private boolean isReceive = true;
    /**
     * Filter shared by both tabs; switching tab keeps it, and only the reset button replaces it.
     * Type and state are set to null when 全部 is picked.
     */
    private RepFilterEntity mFilter = new RepFilterEntity();
    /**
     * Typed rows for the adapter; mRaw holds the same rows as raw JSON in the same order, so one
     * list position indexes both and the raw object supplies the report id.
     */
    private List<WorkReportEntity.ResultBean> mList = new ArrayList<>();
    private JSONArray mRaw = new JSONArray();
    private WorkReportAdapter mAdapter;
    /**
     * Numeric type code chosen in the write panel; it stays null until a type is picked, and write
     * checks for that.
     */
    private String mReportType;
    /**
     * Id of the report in the detail panel; it must be set before loadDetail runs, and comment
     * sends use it too.
     */
    private String mReportId;
    /**
     * One id per row of the comment list, in row order; a reply row repeats its parent comment's
     * id.
     */
    private List<String> mCommentIds = new ArrayList<>();
    /**
     * Comment id being replied to; null means the next send posts a new comment instead of a
     * reply.
     */
    private String mReplyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_report_admin);
        ButterKnife.bind(this);
        tvTitle.setText("工作汇报");
        tvRight.setText("写汇报");
        // The adapter holds a reference to mList, so loadList refills that same list in place
        // rather than replacing it.
        mAdapter = new WorkReportAdapter(context, mList);
        lvReport.setAdapter(mAdapter);
        lvReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mRaw because mRaw is parsed from the same result as mList.
                mReportId = mRaw.getJSONObject(position).getString("id");
                // Reply mode is reset so that a reply target picked on another report cannot carry
                // over to this one.
                mReplyId = null;
                etComment.setHint("写评论");
                loadDetail.run();
            }
        });
        lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a reply row also selects its parent comment, because mCommentIds repeats
                // the parent id for replies; the next send becomes a reply.
                mReplyId = mCommentIds.get(position);
                etComment.setHint("回复评论");
                etComment.requestFocus();
            }
        });
        // Starts on the received tab, which also performs the first list load.
        switchTab(true);
    }

    private void switchTab(boolean receive) {
        isReceive = receive;
        selectTab(receive ? 0 : 1, tvReceive, tvSubmit);
        // Marking all as read only applies to received reports, so the button is hidden on the
        // submitted tab.
        tvAllRead.setVisibility(receive ? View.VISIBLE : View.GONE);
        loadList.run();
    }

    private final Runnable loadList = new Runnable() {
        @Override
        public void run() {
            // params pairs each key with the value after it; filter fields may be null when 全部 was
            // picked or no date was set.
            Map<String, String> map = params("huibao_type", mFilter.getHuibao_type(), "zhuangtai", mFilter.getZhuangtai(),
                    "start_time", mFilter.getStart_time(), "end_time", mFilter.getEnd_time());
            request(false, isReceive ? CommonConstants.APPLY_RECEIVE_WORKREPORT : CommonConstants.APPLY_SUBMIT_WORKREPORT,
                    map, new OnResult() {
                        @Override
                        public void onResult(String result, String message) {
                            // Both lists are rebuilt from the same result so their positions stay
                            // aligned.
                            mRaw = JSON.parseArray(result);
                            mList.clear();
                            mList.addAll(mRaw.toJavaList(WorkReportEntity.ResultBean.class));
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }
    };

    private final Runnable loadDetail = new Runnable() {
        @Override
        public void run() {
            request(false, CommonConstants.REPORT_INFO, params("id", mReportId), new OnResult() {
                @Override
                public void onResult(String result, String message) {
                    JSONObject json = JSONObject.parseObject(result);
                    // The header is the author name and the creation time, separated by two
                    // spaces.
                    tvRepTitle.setText(json.getString("username") + "  " + json.getString("created_at"));
                    tvRepContent.setText("工作总结：" + json.getString("summary") + "\n工作计划：" + json.getString("plan"));
                    List<String> rows = new ArrayList<>();
                    mCommentIds.clear();
                    JSONArray comments = json.getJSONArray("comments");
                    // A missing comments array (and likewise a missing reply array below) gives no
                    // rows, because the null check sits in the loop condition.
                    for (int i = 0; comments != null && i < comments.size(); i++) {
                        JSONObject c = comments.getJSONObject(i);
                        rows.add(c.getString("name") + "：" + c.getString("content"));
                        mCommentIds.add(c.getString("id"));
                        JSONArray replies = c.getJSONArray("reply");
                        for (int j = 0; replies != null && j < replies.size(); j++) {
                            rows.add("    " + replies.getJSONObject(j).getString("name") + " 回复：" + replies.getJSONObject(j).getString("content"));
                            // Keeps mCommentIds the same length as rows; for example, a comment
                            // with two replies gives three rows and three copies of that comment's
                            // id.
                            mCommentIds.add(c.getString("id"));
                        }
                    }
                    // A new adapter is built on each load because rows is a fresh list.
                    lvComment.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
                    // Calling this again after a comment send keeps the detail panel showing.
                    showPanel(llDetail);
                }
            });
        }
    };

    private void showPanel(View panel) {
        llList.setVisibility(panel == llList ? View.VISIBLE : View.GONE);
        llWrite.setVisibility(panel == llWrite ? View.VISIBLE : View.GONE);
        llDetail.setVisibility(panel == llDetail ? View.VISIBLE : View.GONE);
    }

    private void sendComment() {
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(context, "请输入评论内容", Toast.LENGTH_SHORT);
            return;
        }
        // Runs after a send: it returns the input to plain comment mode and reloads the detail so
        // the new row appears.
        Runnable done = new Runnable() {
            @Override
            public void run() {
                etComment.setText("");
                etComment.setHint("写评论");
                mReplyId = null;
                loadDetail.run();
            }
        };
        // mReplyId decides the endpoint; a reply carries comment_id in addition to report_id.
        if (mReplyId == null) {
            action(CommonConstants.REPORT_COMMENT, params("report_id", mReportId, "content", content), done);
        } else {
            action(CommonConstants.REPORT_REPLY, params("report_id", mReportId, "comment_id", mReplyId, "content", content),
                    done);
        }
    }

    private void write() {
        String summary = etSummary.getText().toString().trim();
        if (mReportType == null || TextUtils.isEmpty(summary)) {
            ToastUtil.showToast(context, "请选择汇报类型并填写工作总结", Toast.LENGTH_SHORT);
            return;
        }
        // source is always sent as the fixed value 手机 for reports written here.
        action(CommonConstants.ADD_DAY_REPORT, params("report_type", mReportType, "summary", summary,
                "plan", etPlan.getText().toString().trim(), "source", "手机"), new Runnable() {
            @Override
            public void run() {
                etSummary.setText("");
                etPlan.setText("");
                showPanel(llList);
                // Switches to the submitted tab, which reloads the list so the new report can be
                // seen.
                switchTab(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the write or detail panel is showing, back returns to the list and reloads it
        // instead of leaving the screen.
        if (llList.getVisibility() != View.VISIBLE) {
            showPanel(llList);
            loadList.run();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_receive, R.id.tv_submit, R.id.tv_filter, R.id.tv_all_read,
            R.id.tv_type, R.id.tv_state, R.id.tv_start, R.id.tv_end, R.id.tv_filter_reset, R.id.tv_filter_ok,
            R.id.tv_report_type, R.id.tv_write_submit, R.id.tv_comment_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                showPanel(llWrite);
                break;
            case R.id.tv_receive:
                switchTab(true);
                break;
            case R.id.tv_submit:
                switchTab(false);
                break;
            case R.id.tv_filter:
                // Only toggles the filter bar; the list is reloaded only by the ok or reset
                // buttons.
                llFilter.setVisibility(llFilter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_all_read:
                // loadList is passed as the completion runnable so the list is fetched again after
                // marking.
                action(CommonConstants.WORKREPORT_ALLREAD, params(), loadList);
                break;
            case R.id.tv_type:
                pick("汇报类型", new String[]{"全部", "日报", "周报", "月报"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choice 0 (全部) clears the type; choice 2 (周报) stores "2" and shows
                        // TYPES[1].
                        mFilter.setHuibao_type(which == 0 ? null : which + "");
                        tvType.setText(which == 0 ? "" : TYPES[which - 1]);
                    }
                });
                break;
            case R.id.tv_state:
                pick("状态", new String[]{"全部", "未读", "已读"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // State codes are one less than the choice: 未读 stores "0" and 已读 stores
                        // "1"; 全部 clears the state.
                        mFilter.setZhuangtai(which == 0 ? null : (which - 1) + "");
                        tvState.setText(which == 0 ? "" : which == 1 ? "未读" : "已读");
                    }
                });
                break;
            case R.id.tv_start:
            case R.id.tv_end:
                // The same date picker fills whichever of the start or end labels was tapped.
                pickDate((TextView) view);
                break;
            case R.id.tv_filter_reset:
                // A fresh entity drops all four criteria, and the labels are cleared to match.
                mFilter = new RepFilterEntity();
                tvType.setText("");
                tvState.setText("");
                tvStart.setText("");
                tvEnd.setText("");
                llFilter.setVisibility(View.GONE);
                loadList.run();
                break;
            case R.id.tv_filter_ok:
                // Dates are read from the labels only here; an empty label sends no date.
                mFilter.setStart_time(tvStart.length() > 0 ? tvStart.getText().toString() : null);
                mFilter.setEnd_time(tvEnd.length() > 0 ? tvEnd.getText().toString() : null);
                llFilter.setVisibility(View.GONE);
                loadList.run();
                break;
            case R.id.tv_report_type:
                pick("汇报类型", TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which counts from zero, so 日报 at index 0 is stored as "1".
                        mReportType = (which + 1) + "";
                        tvReportType.setText(TYPES[which]);
                    }
                });
                break;
            case R.id.tv_write_submit:
                write();
                break;
            case R.id.tv_comment_send:
                sendComment();
                break;
        }
    }
}
