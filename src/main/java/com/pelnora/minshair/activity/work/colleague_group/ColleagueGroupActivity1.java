/*
 * Runs the colleague-circle feature on one screen by switching between four panels: the group
 * list, a group's feed, its member list and a single talk's detail. The list shows my groups or
 * all groups, each with its own list and adapter, and reloads on every tab switch. Opening a group
 * stores its id and admin flag, and later requests read both. The feed's talks, the member JSON
 * and the open talk are kept in fields, so likes, comments, deletions and the @ picker act on the
 * current group and talk. Each such change reloads the talks, and the reload shows the open talk
 * again.
 */
package com.pelnora.minshair.activity.work.colleague_group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.GridView;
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
import com.pelnora.minshair.activity.work.office.msg.GroupNoticeActivity;
import com.pelnora.minshair.adapter.AllCommentAdapter;
import com.pelnora.minshair.adapter.AtGroupNumberAdapter;
import com.pelnora.minshair.adapter.ColleagueGroupListAdapter;
import com.pelnora.minshair.adapter.GroupHalfZanMemberAdapter1;
import com.pelnora.minshair.adapter.GroupNumberAdapter;
import com.pelnora.minshair.adapter.GroupNumberAllAdapter;
import com.pelnora.minshair.adapter.GroupNumberFourAdapter;
import com.pelnora.minshair.adapter.GroupSelectRangeAdapter;
import com.pelnora.minshair.adapter.HalfCommentAdapter;
import com.pelnora.minshair.adapter.MyGroupAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.ColleagueGroupAllReplayEntity;
import com.pelnora.minshair.entity.ColleagueGroupEntity;
import com.pelnora.minshair.entity.ColleagueGroupListEntity;
import com.pelnora.minshair.entity.GolleagueHalfCommentEntity;
import com.pelnora.minshair.entity.GroupAllCommentEntity1;
import com.pelnora.minshair.entity.GroupDetialMemberEntity;
import com.pelnora.minshair.entity.GroupDetialMemberEntity1;
import com.pelnora.minshair.entity.MyGroupListEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.utils.colleagueGroup.SwipeListLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 同事圈：我的群 / 全部群（搜索、申请加入、创建群）；进群看前四个成员（点开看全部）和说说及其前几条评论
 * （管理员改群名、删群、移除成员），发说说；说说详情里点赞、评论（输入 @ 选要提醒的成员）、回复、
 * 转发到别的群、删除自己的说说
 */
public class ColleagueGroupActivity1 extends OfficeBaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_groups)
    LinearLayout llGroups;
    @Bind(R.id.tv_my_group)
    TextView tvMyGroup;
    @Bind(R.id.tv_all_group)
    TextView tvAllGroup;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.lv_group)
    ListView lvGroup;
    @Bind(R.id.tv_create_group)
    TextView tvCreateGroup;
    @Bind(R.id.tv_send_talk)
    TextView tvSendTalk;
    @Bind(R.id.ll_feed)
    LinearLayout llFeed;
    @Bind(R.id.tv_group_name)
    TextView tvGroupName;
    @Bind(R.id.tv_members)
    TextView tvMembers;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.tv_group_edit)
    TextView tvGroupEdit;
    @Bind(R.id.tv_group_delete)
    TextView tvGroupDelete;
    @Bind(R.id.gv_members)
    GridView gvMembers;
    @Bind(R.id.lv_talk)
    ListView lvTalk;
    @Bind(R.id.ll_members)
    LinearLayout llMembers;
    @Bind(R.id.tv_admin)
    TextView tvAdmin;
    @Bind(R.id.lv_members)
    ListView lvMembers;
    @Bind(R.id.ll_talk)
    LinearLayout llTalk;
    @Bind(R.id.tv_talk_content)
    TextView tvTalkContent;
    @Bind(R.id.gv_zan)
    GridView gvZan;
    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.tv_forward)
    TextView tvForward;
    @Bind(R.id.tv_delete_talk)
    TextView tvDeleteTalk;
    @Bind(R.id.lv_comments)
    ListView lvComments;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_comment_send)
    TextView tvCommentSend;
    /**
     * Remembers the last tab so that stepping back from a feed reloads the same tab.
     */
    private boolean isMyTab = true;
    private List<MyGroupListEntity> mMyGroups = new ArrayList<>();
    private MyGroupAdapter mMyAdapter;
    private List<ColleagueGroupListEntity> mAllGroups = new ArrayList<>();
    private ColleagueGroupListAdapter mAllAdapter;
    /**
     * Id of the open group; every group request after openGroup sends it, and sendTalk compares
     * against it to decide on a refresh.
     */
    private String mGroupId;
    /**
     * Admin flag from whatever opened the group: is_admin "1" on my groups, or the user matching
     * the admin or member id on all groups; it gates the edit and delete buttons and member
     * removal.
     */
    private boolean isGroupAdmin;
    /**
     * Talks of the open group as returned; list positions index straight into this array.
     */
    private JSONArray mTalks = new JSONArray();
    /**
     * Talk shown in the detail panel; like, forward, delete and comment read its id and user_id.
     */
    private JSONObject mTalk;
    /**
     * Comment being replied to, or null for a plain comment; cleared each time a talk is shown.
     */
    private String mReplyCommentId;
    /**
     * Raw member JSON of the open group; it starts as an empty array so the grid toggle and the @
     * picker can parse it before the first load.
     */
    private String mMembers = "[]";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague_group1);
        ButterKnife.bind(this);
        tvTitle.setText("同事圈");
        tvRight.setText("通知");
        mMyAdapter = new MyGroupAdapter(context, mMyGroups);
        mAllAdapter = new ColleagueGroupListAdapter(context, mAllGroups);
        // Join opens the group with the admin flag set when the member id matches the user; apply
        // sends a join request with no follow-up and no refresh.
        mAllAdapter.setOnApplyClickListener(new ColleagueGroupListAdapter.OnApplyClickListener() {
            @Override
            public void joinClickListener(String imGroupId, String group_name, String addType, String group_num,
                                          int isIn, String member_id) {
                openGroup(imGroupId, group_name, mUserID != null && mUserID.equals(member_id));
            }

            @Override
            public void applyClickListener(String imGroupId, String group_name, String addType, String group_num,
                                           int isIn) {
                action(CommonConstants.COLLEAGUE_APPLY_JOIN_GROUP, params("group_id", imGroupId), null);
            }
        });
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list holds a different entity type on each tab, so the item's class decides
                // how the group is opened.
                Object item = parent.getAdapter().getItem(position);
                if (item instanceof MyGroupListEntity) {
                    MyGroupListEntity group = (MyGroupListEntity) item;
                    openGroup(group.getGroup_id(), group.getGroup_name(), "1".equals(group.getIs_admin()));
                } else {
                    ColleagueGroupListEntity group = (ColleagueGroupListEntity) item;
                    // On all groups, only groups the user belongs to (isIn 1) open; any other
                    // value only shows a toast.
                    if (group.getIsIn() == 1) {
                        openGroup(group.getGroup_id(), group.getGroup_name(), mUserID != null
                                && mUserID.equals(group.getAdmin_user_id()));
                    } else {
                        ToastUtil.showToast(context, "请先加入该群", Toast.LENGTH_SHORT);
                    }
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The filter goes to whichever adapter is current, so both group adapters must
            // implement Filterable or the cast throws.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((Filterable) lvGroup.getAdapter()).getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lvTalk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map directly into mTalks because the talk adapter is built over that
                // same array.
                showTalk(mTalks.getJSONObject(position));
            }
        });
        gvMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the grid toggles between the four-member adapter and the full one,
                // parsing mMembers again each time so the latest load is used.
                List<GroupDetialMemberEntity> members = JSON.parseArray(mMembers, GroupDetialMemberEntity.class);
                gvMembers.setAdapter(parent.getAdapter() instanceof GroupNumberFourAdapter
                        ? new GroupNumberAllAdapter(context, members) : new GroupNumberFourAdapter(context, members));
            }
        });
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Opens the picker only when a single inserted character is '@'; a multi-character
                // paste that contains @ does not open it.
                if (count == 1 && s.charAt(start) == '@') {
                    chooseMember();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Starts on my groups; this also makes the first load.
        switchTab(true);
    }

    private void switchTab(boolean my) {
        isMyTab = my;
        // Index 0 marks my groups and 1 marks all groups.
        selectTab(my ? 0 : 1, tvMyGroup, tvAllGroup);
        lvGroup.setAdapter(my ? mMyAdapter : mAllAdapter);
        // Clearing the search refilters the new adapter with an empty query through the watcher.
        etSearch.setText("");
        if (my) {
            loadMyGroups(null);
        } else {
            // All groups are fetched each time this tab is chosen, and the result replaces the
            // previous list.
            request(false, CommonConstants.COLLEAGUE_GROUP_LIST, params(), new OnResult() {
                @Override
                public void onResult(String result, String message) {
                    mAllGroups.clear();
                    mAllGroups.addAll(JSON.parseArray(result, ColleagueGroupListEntity.class));
                    mAllAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 我的群；then 在加载后执行（可为 null）
     */
    private void loadMyGroups(final Runnable then) {
        // then runs only after the list is replaced, so callers such as chooseGroup see fresh
        // groups.
        request(false, CommonConstants.MY_GROUP_LIST, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                mMyGroups.clear();
                mMyGroups.addAll(JSON.parseArray(result, MyGroupListEntity.class));
                mMyAdapter.notifyDataSetChanged();
                if (then != null) {
                    then.run();
                }
            }
        });
    }

    /**
     * 从我的群里选一个
     */
    private void chooseGroup(final String title, final GroupSelectRangeAdapter.OnRangeClickListener listener) {
        loadMyGroups(new Runnable() {
            @Override
            public void run() {
                GroupSelectRangeAdapter adapter = new GroupSelectRangeAdapter(mMyGroups, context);
                // The null listener leaves row taps to the adapter's own range listener, which is
                // set next.
                final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setAdapter(adapter, null).show();
                adapter.setOnRangeClickListener(new GroupSelectRangeAdapter.OnRangeClickListener() {
                    @Override
                    public void rangeClickListener(int groupId, String groupName, String isAdmin, String addType) {
                        // The dialog closes before the caller's listener runs.
                        dialog.dismiss();
                        listener.rangeClickListener(groupId, groupName, isAdmin, addType);
                    }
                });
            }
        });
    }

    private void sendTalk(final String groupId) {
        input("发说说", "", new OnText() {
            @Override
            public void onText(String text) {
                // After posting, the talks reload only when the same group's feed is on screen;
                // posting to group 7 from the list panel refreshes nothing.
                action(CommonConstants.SEND_TALK, params("group_id", groupId, "content", text), new Runnable() {
                    @Override
                    public void run() {
                        // Calling equals on groupId works even when no group has been opened and
                        // mGroupId is still null.
                        if (groupId.equals(mGroupId) && llFeed.getVisibility() == View.VISIBLE) {
                            loadTalks.run();
                        }
                    }
                });
            }
        });
    }

    private void createGroup() {
        input("群名称", "", new OnText() {
            @Override
            public void onText(final String name) {
                pick("加入方式", new String[]{"无需验证", "不允许加入", "需要验证"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The add type is the chosen index plus one: 无需验证 sends "1", 不允许加入 "2",
                        // 需要验证 "3".
                        action(CommonConstants.COLLEAGUE_CREATE_GROUP, params("group_name", name, "add_type",
                                (which + 1) + ""), new Runnable() {
                            @Override
                            public void run() {
                                // After creating a group, the view returns to my groups, and that
                                // reloads them.
                                switchTab(true);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * After each call exactly one panel is visible when it is given one of the four; any other
     * view hides all four.
     */
    private void showPanel(View panel) {
        llGroups.setVisibility(panel == llGroups ? View.VISIBLE : View.GONE);
        llFeed.setVisibility(panel == llFeed ? View.VISIBLE : View.GONE);
        llMembers.setVisibility(panel == llMembers ? View.VISIBLE : View.GONE);
        llTalk.setVisibility(panel == llTalk ? View.VISIBLE : View.GONE);
    }

    /**
     * Group state is set before loading, so loadTalks and loadMembers read the new id; the edit
     * and delete buttons follow the admin flag.
     */
    private void openGroup(String groupId, String name, boolean admin) {
        mGroupId = groupId;
        isGroupAdmin = admin;
        tvGroupName.setText(name);
        tvGroupEdit.setVisibility(admin ? View.VISIBLE : View.GONE);
        tvGroupDelete.setVisibility(admin ? View.VISIBLE : View.GONE);
        showPanel(llFeed);
        loadTalks.run();
        // Members load without opening their panel, filling the four-member grid above the talks.
        loadMembers(false);
    }

    /**
     * Kept as a Runnable field so it can be passed to action as the follow-up for comment, reply,
     * like and delete.
     */
    private final Runnable loadTalks = new Runnable() {
        @Override
        public void run() {
            request(false, CommonConstants.COLLEAGUE_DETAIL_SHUO_SHUO, params("group_id", mGroupId), new OnResult() {
                @Override
                public void onResult(String result, String message) {
                    // mTalks is replaced and the adapter rebuilt over it, which keeps item
                    // positions and the array aligned.
                    mTalks = JSON.parseArray(result);
                    lvTalk.setAdapter(new ArrayAdapter<Object>(context, R.layout.item_colleague_talk, R.id.tv_talk, mTalks) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View row = super.getView(position, convertView, parent);
                            // Each row shows the name, content and time on three lines, followed
                            // by that talk's comment previews.
                            JSONObject talk = mTalks.getJSONObject(position);
                            ((TextView) row.findViewById(R.id.tv_talk)).setText(talk.getString("name") + "\n"
                                    + talk.getString("content") + "\n" + talk.getString("created_at"));
                            List<GolleagueHalfCommentEntity> comments = JSON.parseArray(talk.getString("allComment"),
                                    GolleagueHalfCommentEntity.class);
                            HalfCommentAdapter adapter = new HalfCommentAdapter(context, comments == null
                                    ? new ArrayList<GolleagueHalfCommentEntity>() : comments);
                            LinearLayout llComments = (LinearLayout) row.findViewById(R.id.ll_half_comment);
                            // Rows are recycled, so old comment views are removed before the
                            // current talk's comments are added.
                            llComments.removeAllViews();
                            for (int i = 0; i < adapter.getCount(); i++) {
                                // Each comment gets a fresh view from a null convertView, because
                                // the LinearLayout does no recycling.
                                llComments.addView(adapter.getView(i, null, llComments));
                            }
                            return row;
                        }
                    });
                    // When the detail panel is open, the talk with the same id is shown again so a
                    // new like or comment appears after the reload.
                    if (mTalk != null && llTalk.getVisibility() == View.VISIBLE) {
                        for (int i = 0; i < mTalks.size(); i++) {
                            if (mTalks.getJSONObject(i).getString("id").equals(mTalk.getString("id"))) {
                                showTalk(mTalks.getJSONObject(i));
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * 群成员：说说上方显示前四个；show 时打开成员列表
     */
    private void loadMembers(final boolean show) {
        request(false, CommonConstants.COLLEAGUE_GROUP_DETAIL, params("group_id", mGroupId), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                // The raw JSON is kept for the grid toggle and the @ picker.
                mMembers = result;
                gvMembers.setAdapter(new GroupNumberFourAdapter(context, JSON.parseArray(result, GroupDetialMemberEntity.class)));
                // Cleared first and set again only if the adapter reports an admin name.
                tvAdmin.setText("");
                GroupNumberAdapter adapter = new GroupNumberAdapter(context,
                        JSON.parseArray(result, GroupDetialMemberEntity1.class), new HashSet<SwipeListLayout>(), mGroupId);
                adapter.setOnAdminNameListener(new GroupNumberAdapter.setOnAdminName() {
                    @Override
                    public void onAdminName(String admin_head_pic, String admin_name) {
                        tvAdmin.setText("群主：" + admin_name);
                    }

                    @Override
                    public void ondelete(final String userId, String groupUserId) {
                        // Non-admins are stopped here with a toast, before any confirmation.
                        if (!isGroupAdmin) {
                            ToastUtil.showToast(context, "只有群主可以移除成员", Toast.LENGTH_SHORT);
                            return;
                        }
                        confirm("确定把该成员移出群？", new Runnable() {
                            @Override
                            public void run() {
                                action(CommonConstants.COLLEAGUE_REMOVE_GROUP_MEMBER, params("group_id", mGroupId,
                                        "member_id", userId), new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reloading with show true refreshes both member views and
                                        // keeps the member panel open.
                                        loadMembers(true);
                                    }
                                });
                            }
                        });
                    }
                });
                lvMembers.setAdapter(adapter);
                if (show) {
                    showPanel(llMembers);
                }
            }
        });
    }

    /**
     * 评论里 @ 一个成员（群主在对话框的按钮上）
     */
    private void chooseMember() {
        final AtGroupNumberAdapter adapter = new AtGroupNumberAdapter(context,
                JSON.parseArray(mMembers, GroupDetialMemberEntity1.class));
        // The neutral button starts labeled 群主 with no handler; a handler is attached once the
        // adapter reports the admin.
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("提醒谁看").setNeutralButton("群主", null)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen member's name and a space go after the @ that was typed.
                        etComment.append(((GroupDetialMemberEntity1) adapter.getItem(which)).getName() + " ");
                    }
                }).create();
        adapter.setOnAdminNameListener(new AtGroupNumberAdapter.setOnAdminName() {
            @Override
            public void onAdminName(String admin_id, final String admin_name) {
                Button admin = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                admin.setText("群主：" + admin_name);
                // A handler set directly on the button replaces the dialog's default click, so it
                // has to dismiss the dialog itself.
                admin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etComment.append(admin_name + " ");
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    private void showTalk(JSONObject talk) {
        mTalk = talk;
        // Each shown talk starts as a plain comment, which drops any earlier reply target.
        mReplyCommentId = null;
        etComment.setHint("写评论");
        tvTalkContent.setText(talk.getString("name") + "：" + talk.getString("content"));
        // isFabulous 1 means the user already liked the talk, so the button offers to remove the
        // like.
        tvLike.setText(talk.getIntValue("isFabulous") == 1 ? "取消赞" : "赞");
        // Delete is shown only when the talk's user_id matches the user.
        tvDeleteTalk.setVisibility(mUserID != null && mUserID.equals(talk.getString("user_id")) ? View.VISIBLE : View.GONE);
        List<ColleagueGroupEntity.ResultBean.AllShuoFabulousBean> zans = JSON.parseArray(
                talk.getString("allShuoFabulous"), ColleagueGroupEntity.ResultBean.AllShuoFabulousBean.class);
        // A missing list field parses to null and is replaced by an empty list before it reaches
        // the adapter.
        gvZan.setAdapter(new GroupHalfZanMemberAdapter1(context, zans == null
                ? new ArrayList<ColleagueGroupEntity.ResultBean.AllShuoFabulousBean>() : zans));
        List<GroupAllCommentEntity1> comments = JSON.parseArray(talk.getString("allComment"), GroupAllCommentEntity1.class);
        AllCommentAdapter commentAdapter = new AllCommentAdapter(context, comments == null
                ? new ArrayList<GroupAllCommentEntity1>() : comments, mUserID, mCompID, mGroupId);
        commentAdapter.setOnCommentFuncListener(new AllCommentAdapter.OnCommentFuncListener() {
            @Override
            public void onComent(GroupAllCommentEntity1 bean, List<ColleagueGroupAllReplayEntity> list) {
                // Tapping a comment makes the next send a reply to it; the hint names its author.
                mReplyCommentId = bean.getId();
                etComment.setHint("回复 " + bean.getName());
                etComment.requestFocus();
            }
        });
        lvComments.setAdapter(commentAdapter);
        showPanel(llTalk);
    }

    private void sendComment() {
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(context, "请输入评论内容", Toast.LENGTH_SHORT);
            return;
        }
        // The box is emptied as soon as the request is made.
        etComment.setText("");
        // With no reply target, the text comments on the talk by s_id; otherwise it replies to the
        // comment by c_id. Both reload the talks, and showing the talk again clears the reply
        // target.
        if (mReplyCommentId == null) {
            action(CommonConstants.COLLEAGUE_COMMENT_TALK, params("group_id", mGroupId, "s_id", mTalk.getString("id"),
                    "content", content), loadTalks);
        } else {
            action(CommonConstants.COLLEAGUE_REPLY_COMMENT, params("group_id", mGroupId, "c_id", mReplyCommentId,
                    "content", content), loadTalks);
        }
    }

    @Override
    public void onBackPressed() {
        // Detail and member panels step back to the feed, the feed steps back to the list and
        // reloads the last tab, and only the list leaves the screen.
        if (llTalk.getVisibility() == View.VISIBLE || llMembers.getVisibility() == View.VISIBLE) {
            showPanel(llFeed);
        } else if (llFeed.getVisibility() == View.VISIBLE) {
            showPanel(llGroups);
            switchTab(isMyTab);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_my_group, R.id.tv_all_group, R.id.tv_create_group, R.id.tv_send_talk,
            R.id.tv_members, R.id.tv_post, R.id.tv_group_edit, R.id.tv_group_delete, R.id.tv_like, R.id.tv_forward,
            R.id.tv_delete_talk, R.id.tv_comment_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // The back arrow uses the same stepwise back as the system key.
                onBackPressed();
                break;
            case R.id.tv_right:
                startActivity(new Intent(context, GroupNoticeActivity.class));
                break;
            case R.id.tv_my_group:
                switchTab(true);
                break;
            case R.id.tv_all_group:
                switchTab(false);
                break;
            case R.id.tv_create_group:
                createGroup();
                break;
            case R.id.tv_send_talk:
                chooseGroup("发到哪个群", new GroupSelectRangeAdapter.OnRangeClickListener() {
                    @Override
                    public void rangeClickListener(int groupId, String groupName, String isAdmin, String addType) {
                        // The int id from the picker is turned into a string for the talk request.
                        sendTalk(groupId + "");
                    }
                });
                break;
            case R.id.tv_members:
                loadMembers(true);
                break;
            case R.id.tv_post:
                sendTalk(mGroupId);
                break;
            case R.id.tv_group_edit:
                input("修改群名", tvGroupName.getText().toString(), new OnText() {
                    @Override
                    public void onText(final String text) {
                        action(CommonConstants.COLLEAGUE_EDIT_GROUP, params("group_id", mGroupId, "group_name", text),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The new name is set locally after the edit request; the
                                        // group is not reloaded.
                                        tvGroupName.setText(text);
                                    }
                                });
                    }
                });
                break;
            case R.id.tv_group_delete:
                confirm("确定删除这个群？", new Runnable() {
                    @Override
                    public void run() {
                        action(CommonConstants.COLLEAGUE_DELETE_GROUP, params("group_id", mGroupId), new Runnable() {
                            @Override
                            public void run() {
                                // After a group is deleted, the list panel returns on my groups,
                                // which reloads them.
                                showPanel(llGroups);
                                switchTab(true);
                            }
                        });
                    }
                });
                break;
            case R.id.tv_like:
                // flag "2" removes an existing like and "1" adds one, chosen from isFabulous; the
                // reload then updates the button text.
                action(CommonConstants.COLLEAGUE_LIKE_TALK, params("group_id", mGroupId, "s_id", mTalk.getString("id"),
                        "s_create_user_id", mTalk.getString("user_id"),
                        "flag", mTalk.getIntValue("isFabulous") == 1 ? "2" : "1"), loadTalks);
                break;
            case R.id.tv_forward:
                chooseGroup("转发到", new GroupSelectRangeAdapter.OnRangeClickListener() {
                    @Override
                    public void rangeClickListener(int groupId, String groupName, String isAdmin, String addType) {
                        // Forward has no follow-up, so nothing on screen is refreshed.
                        action(CommonConstants.COLLEAGUE_FORWARD_SHUO_SHUO, params("s_id", mTalk.getString("id"),
                                "group_id", groupId + ""), null);
                    }
                });
                break;
            case R.id.tv_delete_talk:
                confirm("确定删除这条说说？", new Runnable() {
                    @Override
                    public void run() {
                        action(CommonConstants.COLLEAGUE_DELETE_TALK, params("group_id", mGroupId, "s_id",
                                mTalk.getString("id")), new Runnable() {
                            @Override
                            public void run() {
                                // After deletion, the detail panel closes and the feed reloads
                                // without that talk.
                                showPanel(llFeed);
                                loadTalks.run();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_comment_send:
                sendComment();
                break;
        }
    }
}
