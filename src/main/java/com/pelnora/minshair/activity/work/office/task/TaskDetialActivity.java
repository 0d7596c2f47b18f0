/*
 * Shows one task, chosen by the "task_id" extra: its details, a comment thread, and three pager
 * pages for the log, sub-tasks and unfinished members. onCreate builds the pager and the comment
 * list, then starts loadDetail and loadComments to fill them from the server. Finishing the task
 * or changing its end date runs through action and then the shared reload Runnable. Adding a
 * sub-task launches CreateTaskActivity and refreshes the sub-task page when it returns RESULT_OK.
 * WrapPager is a ViewPager whose height follows its tallest page.
 */
package com.pelnora.minshair.activity.work.office.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.adapter.TaskCommentAdapter;
import com.pelnora.minshair.adapter.TaskPartocopantPagerAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.constants.DataViewClickListener;
import com.pelnora.minshair.entity.TaskCommentEntity;
import com.pelnora.minshair.utils.TimeUtil;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.mListView;
import com.pelnora.minshair.view.picktime.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 任务详情（列表或推送 type 6，extra task_id）：任务信息、完成/改截止日期、
 * 标签页（历程 / 子任务 / 未完成成员）、评论与回复
 */
public class TaskDetialActivity extends OfficeBaseActivity {
    /**
     * Request code for CreateTaskActivity, matched in onActivityResult so that only that result
     * triggers a sub-task refresh.
     */
    private static final int REQUEST_ADD_SUB = 120;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_task_name)
    TextView tvTaskName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.tv_modify)
    TextView tvModify;
    @Bind(R.id.tv_add_sub)
    TextView tvAddSub;
    @Bind(R.id.tv_log)
    TextView tvLog;
    @Bind(R.id.tv_sub)
    TextView tvSub;
    @Bind(R.id.tv_uncomplete)
    TextView tvUncomplete;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.lv_task_comment)
    mListView lvTaskComment;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_send)
    TextView tvSend;
    private String mTaskId;
    /**
     * Holds the user_id of the comment being answered; empty means a plain comment. The adapter's
     * reply callback sets it, and each successful send clears it.
     */
    private String mReplyUserId = "";
    /**
     * Created up front so onCreate can add it to the pager. onActivityResult may replace it with
     * the instance the fragment manager holds before calling upData.
     */
    private TaskSubkFragment mSubFragment = new TaskSubkFragment();
    private List<TaskCommentEntity> mComments = new ArrayList<>();
    private TaskCommentAdapter mCommentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detial);
        ButterKnife.bind(this);
        tvTitle.setText("任务详情");
        // getStringExtra gives null when the extra is absent. Every request on this screen sends
        // this value as task_id.
        mTaskId = getIntent().getStringExtra("task_id");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new TaskLogFragment());
        fragments.add(mSubFragment);
        fragments.add(new UnCompleteFragment());
        // A limit of 2 keeps both neighbours of any page alive, which with three pages means all
        // three stay created, so WrapPager measures all of them.
        vp.setOffscreenPageLimit(2);
        // The list order fixes the page indices 0, 1 and 2 that onClick and selectTab rely on.
        vp.setAdapter(new TaskPartocopantPagerAdapter(getSupportFragmentManager(), fragments, mTaskId));
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position, tvLog, tvSub, tvUncomplete);
            }
        });
        // Tab 0 is highlighted directly so the labels match the first page from the start; the
        // listener only reacts to later page changes.
        selectTab(0, tvLog, tvSub, tvUncomplete);
        mCommentAdapter = new TaskCommentAdapter(context, mComments);
        mCommentAdapter.setOnCommentListener(new TaskCommentAdapter.OnCommentListener() {
            @Override
            public void toComent(String task_id, String comment_user_id) {
                // The hint and focus switch the input box into reply mode until sendComment resets
                // it.
                mReplyUserId = comment_user_id;
                etComment.setHint("回复评论");
                etComment.requestFocus();
            }
        });
        lvTaskComment.setAdapter(mCommentAdapter);
        loadDetail();
        loadComments();
    }

    private void loadDetail() {
        request(false, CommonConstants.TASK_DETAIL_01, params("task_id", mTaskId), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                JSONObject json = JSONObject.parseObject(result);
                tvTaskName.setText(json.getString("title"));
                tvContent.setText(json.getString("content"));
                tvName.setText(json.getString("name"));
                tvTime.setText(json.getString("end_time"));
                tvState.setText(json.getString("finish_status_str"));
                // An is_publisher of "1" shows the modify and add-sub controls. Any other value,
                // or a missing field (getString gives null), hides them. tvFinish is not affected.
                int publisher = "1".equals(json.getString("is_publisher")) ? View.VISIBLE : View.GONE;
                tvModify.setVisibility(publisher);
                tvAddSub.setVisibility(publisher);
            }
        });
    }

    private void loadComments() {
        request(false, CommonConstants.TASK_GET_COMMENT_LIST_01, params("task_id", mTaskId), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                mComments.clear();
                // Replaces the whole thread with the response's array while keeping the same list
                // object the adapter holds.
                mComments.addAll(JSON.parseArray(result, TaskCommentEntity.class));
                mCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    private void sendComment() {
        String content = etComment.getText().toString().trim();
        // Content is trimmed first, so a comment of only spaces is rejected with a toast.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(context, "请输入评论内容", Toast.LENGTH_SHORT);
            return;
        }
        // commented_user_id is empty for a top-level comment and holds the answered user's id for
        // a reply.
        action(CommonConstants.TASK_PUBLIC_TASK_COMMENT, params("task_id", mTaskId, "content", content,
                "commented_user_id", mReplyUserId), new Runnable() {
            @Override
            public void run() {
                // After success, the text, the hint and mReplyUserId return to the plain-comment
                // state before the thread reloads.
                etComment.setText("");
                etComment.setHint("写评论");
                mReplyUserId = "";
                loadComments();
            }
        });
    }

    /**
     * Shared by the finish and modify actions. Both reload only the task detail, not the comments.
     */
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            loadDetail();
        }
    };

    @OnClick({R.id.rl_back, R.id.tv_finish, R.id.tv_modify, R.id.tv_add_sub, R.id.tv_log, R.id.tv_sub,
            R.id.tv_uncomplete, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_finish:
                confirm("确定完成这个任务？", new Runnable() {
                    @Override
                    public void run() {
                        action(CommonConstants.TASK_FINISH_01, params("task_id", mTaskId), reload);
                    }
                });
                break;
            case R.id.tv_modify:
                TimeUtil.timeDialog(context, DateType.TYPE_YMD, new DataViewClickListener() {
                    @Override
                    public void setDataViewClickListener(Date date) {
                        // The chosen date is sent as end_time with a four-digit year and two-digit
                        // month and day, separated by hyphens.
                        action(CommonConstants.TASK_MODIFY, params("task_id", mTaskId, "end_time",
                                new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)), reload);
                    }
                });
                break;
            case R.id.tv_add_sub:
                Intent intent = new Intent(context, CreateTaskActivity.class);
                intent.putExtra("task_id", mTaskId);
                // tvAddSub is visible only to the publisher, as set in loadDetail.
                startActivityForResult(intent, REQUEST_ADD_SUB);
                break;
            case R.id.tv_log:
                vp.setCurrentItem(0);
                break;
            case R.id.tv_sub:
                vp.setCurrentItem(1);
                break;
            case R.id.tv_uncomplete:
                vp.setCurrentItem(2);
                break;
            case R.id.tv_send:
                sendComment();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_SUB && resultCode == RESULT_OK) {
            // Finds the TaskSubkFragment the fragment manager currently holds, so upData reaches
            // the instance that is actually shown even when the activity was recreated. If none is
            // found, the field's own instance is used; if several are found, the last one wins.
            List<Fragment> shown = getSupportFragmentManager().getFragments();
            if (shown != null) {
                for (Fragment f : shown) {
                    if (f instanceof TaskSubkFragment) {
                        mSubFragment = (TaskSubkFragment) f;
                    }
                }
            }
            mSubFragment.upData();
        }
    }

    /**
     * 放在 ScrollView 里的 ViewPager：高度取各页内容的最高者（至少 240dp）
     */
    public static class WrapPager extends ViewPager {
        public WrapPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The minimum height is 240dp in pixels, truncated to int: a density of 2.0 gives 480
            // and a density of 1.5 gives 360.
            int height = (int) (240 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An UNSPECIFIED height lets each page report its full content height instead of
                // being limited by the parent.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Example at density 2.0: pages measuring 300 and 700 pixels give 700, and if every
            // page is under 480 the pager is 480. The result goes to super as an EXACTLY spec so
            // the pages are laid out at that height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
