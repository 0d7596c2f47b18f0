package com.pelnora.minshair.activity.work.office.msg;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.util.DateUtils;
import com.google.gson.Gson;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.hx.chatui.activity.ChatActivity;
import com.pelnora.minshair.activity.work.office.hx.chatui.activity.ChatContactActivity;
import com.pelnora.minshair.activity.work.office.hx.chatui.activity.MychatGroupActivity;
import com.pelnora.minshair.activity.work.office.hx.chatui.adapter.ChatAllHistoryAdapter;
import com.pelnora.minshair.activity.work.office.hx.chatui.db.InviteMessgeDao;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.MsgEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.mListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息界面
 */
public class MsgActivity extends BaseActivity implements View.OnClickListener {
    private mListView lv;
    private RelativeLayout rl_right, rl_approval, rl_sys, rl_care, rl_group, rl_back;
    private TextView approval_message, approval_time, approval_unread_msg_number,
            sys_message, sys_time, sys_unread_msg_number, care_message, care_time, care_unread_msg_number, group_message, group_time, group_unread_msg_number;
    private SharedPutils sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        initView();
    }

    private ChatAllHistoryAdapter adapter;
    private List<EMConversation> conversationList = new ArrayList<EMConversation>();

    private void initView() {
        EventBus.getDefault().register(this);
        sp = SharedPutils.getPreferences(context);
        lv = (mListView) findViewById(R.id.list);
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);//右边

        rl_approval = (RelativeLayout) findViewById(R.id.rl_approval);
        rl_approval.setOnClickListener(this);
        rl_sys = (RelativeLayout) findViewById(R.id.rl_sys);
        rl_sys.setOnClickListener(this);
        rl_care = (RelativeLayout) findViewById(R.id.rl_care);
        rl_care.setOnClickListener(this);
        rl_group = (RelativeLayout) findViewById(R.id.rl_group);
        rl_group.setOnClickListener(this);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);

        approval_message = (TextView) findViewById(R.id.approval_message);
        approval_time = (TextView) findViewById(R.id.approval_time);
        approval_unread_msg_number = (TextView) findViewById(R.id.approval_unread_msg_number);

        sys_message = (TextView) findViewById(R.id.sys_message);
        sys_time = (TextView) findViewById(R.id.sys_time);
        sys_unread_msg_number = (TextView) findViewById(R.id.sys_unread_msg_number);

        care_message = (TextView) findViewById(R.id.care_message);
        care_time = (TextView) findViewById(R.id.care_time);
        care_unread_msg_number = (TextView) findViewById(R.id.care_unread_msg_number);

        group_message = (TextView) findViewById(R.id.group_message);
        group_time = (TextView) findViewById(R.id.group_time);
        group_unread_msg_number = (TextView) findViewById(R.id.group_unread_msg_number);


        rl_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });

        conversationList.addAll(loadConversationsWithRecentChat());
        adapter = new ChatAllHistoryAdapter(this, 1, conversationList);
        lv.setAdapter(adapter);

        // 点击聊天列表
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = adapter.getItem(position);
                String username = conversation.getUserName();
                Intent intent = new Intent(context, ChatActivity.class);
                if (conversation.isGroup()) {
                    // chat rooms are opened without extras
                    if (conversation.getType() != EMConversation.EMConversationType.ChatRoom) {
                        // it is group chat
                        intent.putExtra("chatType", 2);
                        intent.putExtra("groupId", username);
                    }
                } else {
                    // it is single chat
                    intent.putExtra("userId", username);
                }
                startActivity(intent);
            }
        });
        registerForContextMenu(lv);
        //数据加载
        showWaitDialog("", false, null);
        loadMsg();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_approval:
                startActivity(new Intent(context, CompyApplyActivity.class));//审核
                break;
            case R.id.rl_sys:
                startActivity(new Intent(context, SysNoticeActivity.class));//系统通知
                break;
            case R.id.rl_care:
                startActivity(new Intent(context, CareListActivity.class));//关怀
                break;
            case R.id.rl_group:
                startActivity(new Intent(context, GroupNoticeActivity.class));//圈子通知
                break;
        }
    }

    /**
     * 加载消息
     */
    private void loadMsg() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", sp.getUserID());
        map.put("company_id", sp.getCompany_id());
        OkHttpUtils
                .get()
                .url("https://www.office-app.example/apis/main-info/new-info")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();

                        try {
                            Gson gson = new Gson();
                            MsgEntity result = gson.fromJson(response, MsgEntity.class);
                            if (result.getCode() == 200) {
                                //解析数据
                                List<MsgEntity.ResultBean.TuanduiBean> tuanduiList = result.getResult().getTuandui();
                                List<MsgEntity.ResultBean.XitongBean> xitongList = result.getResult().getXitong();
                                List<MsgEntity.ResultBean.GuanhuaiBean> guanhuaiList = result.getResult().getGuanhuai();
                                List<MsgEntity.ResultBean.CircleBean> circleBeanList = result.getResult().getCircle();
                                if (result.getResult().getIs_admin().equals("1")) {
                                    if (tuanduiList.size() != 0) {
                                        rl_approval.setVisibility(View.VISIBLE);
                                        approval_message.setVisibility(View.VISIBLE);
                                        approval_message.setText(tuanduiList.get(0).getMessage());
                                        approval_time.setText(DateUtils.getTimestampString(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(tuanduiList.get(0).getCreated_at())));

                                    } else {
                                        rl_approval.setVisibility(View.GONE);
                                    }
                                } else {
                                    rl_approval.setVisibility(View.GONE);
                                }

                                if (xitongList.size() != 0) {
                                    sys_message.setVisibility(View.VISIBLE);
                                    sys_time.setText(DateUtils.getTimestampString(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(xitongList.get(0).getUpdated_at())));
                                    sys_message.setText("【" + xitongList.get(0).getMessage() + "】" + xitongList.get(0).getContent().replaceAll("#", "  "));
                                } else {
                                    sys_message.setVisibility(View.GONE);
                                }
                                if (guanhuaiList.size() != 0) {
                                    care_message.setVisibility(View.VISIBLE);
                                    care_time.setText(DateUtils.getTimestampString(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(guanhuaiList.get(0).getCreated_at())));
                                    if ("1".equals(guanhuaiList.get(0).getType())) {
                                        care_message.setText("【送礼】" + guanhuaiList.get(0).getSend_name() + "送你一份礼物");
                                    } else if ("2".equals(guanhuaiList.get(0).getType())) {
                                        care_message.setText("【打赏】" + guanhuaiList.get(0).getSend_name() + "给你打赏点币");
                                    } else if ("3".equals(guanhuaiList.get(0).getType())) {
                                        care_message.setText("今天是" + guanhuaiList.get(0).getSend_name() + "的生日,快去送祝福吧！");
                                    }

                                } else {
                                    care_message.setVisibility(View.GONE);
                                }

                                if (circleBeanList.size() != 0) {
                                    rl_group.setVisibility(View.GONE);
                                    group_message.setVisibility(View.VISIBLE);
                                    group_time.setText(DateUtils.getTimestampString(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(circleBeanList.get(0).getUpdated_at())));
                                    group_message.setText(circleBeanList.get(0).getContent());
                                } else {
                                    group_message.setVisibility(View.GONE);
                                    rl_group.setVisibility(View.GONE);
                                }
                                //设置红点
                                String approvecount = result.getResult().getTuanduiCount();
                                if (!"0".equals(approvecount)) {
                                    if (Integer.parseInt(approvecount) <= 99) {
                                        approval_unread_msg_number.setVisibility(View.VISIBLE);
                                        approval_unread_msg_number.setText(approvecount);
                                    } else {
                                        approval_unread_msg_number.setVisibility(View.VISIBLE);
                                        approval_unread_msg_number.setText("99+");
                                    }
                                } else {
                                    approval_unread_msg_number.setVisibility(View.GONE);
                                }

                                String notifycount = result.getResult().getXitongCount();
                                if (!"0".equals(notifycount)) {
                                    if (Integer.parseInt(notifycount) <= 99) {
                                        sys_unread_msg_number.setVisibility(View.VISIBLE);
                                        sys_unread_msg_number.setText(notifycount);
                                    } else {
                                        sys_unread_msg_number.setVisibility(View.VISIBLE);
                                        sys_unread_msg_number.setText("99+");
                                    }
                                } else {
                                    sys_unread_msg_number.setVisibility(View.GONE);
                                }

                                String carecount = result.getResult().getGuanhuaiCount();
                                if (!"0".equals(carecount)) {
                                    if (Integer.parseInt(carecount) <= 99) {
                                        care_unread_msg_number.setVisibility(View.VISIBLE);
                                        care_unread_msg_number.setText(carecount);
                                    } else {
                                        care_unread_msg_number.setVisibility(View.VISIBLE);
                                        care_unread_msg_number.setText("99+");
                                    }
                                } else {
                                    care_unread_msg_number.setVisibility(View.GONE);
                                }


                                int groupcount = result.getResult().getCircleCount();
                                if (groupcount != 0) {
                                    if (groupcount <= 99) {
                                        group_unread_msg_number.setVisibility(View.VISIBLE);
                                        group_unread_msg_number.setText(groupcount + "");
                                    } else {
                                        group_unread_msg_number.setVisibility(View.VISIBLE);
                                        group_unread_msg_number.setText("99+");
                                    }
                                } else {
                                    group_unread_msg_number.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.showToast(context, result.getMessage(), Toast.LENGTH_SHORT);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    /**
     * 弹出菜单
     */
    private void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.ease_pop_msg, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        LinearLayout ll_dl = (LinearLayout) contentView.findViewById(R.id.ll_dl);
        LinearLayout ll_ql = (LinearLayout) contentView.findViewById(R.id.ll_ql);
        ll_dl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(context, ChatContactActivity.class));
            }
        });
        ll_ql.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(context, MychatGroupActivity.class));
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_bg));

        popupWindow.showAsDropDown(view, -100, 10);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean deleteMessage = false;
        boolean handled = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
            handled = true;
        } else if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = false;
            handled = true;
        }
        EMConversation tobeDeleteCons = adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        // 删除此会话
        EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(), deleteMessage);
        InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(context);
        inviteMessgeDao.deleteMessage(tobeDeleteCons.getUserName());
        adapter.remove(tobeDeleteCons);
        adapter.notifyDataSetChanged();

        if (!handled) {
            return super.onContextItemSelected(item);
        }
        return true;
    }


    /**
     * EventBus  接收刷新页面
     *
     * @param msg
     */

    @Subscribe
    public void updateUi(String msg) {
        if (msg.equals("msgUiupdate")) {
            refresh();
        } else if (msg.equals("jpush_msg") || msg.equals("redpoint") || msg.equals("approve_finish") || msg.equals("allread")) {
            loadMsg();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        conversationList.clear();
        conversationList.addAll(loadConversationsWithRecentChat());
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * 根据最后一条消息的时间排序
     *
     */
    private List<EMConversation> loadConversationsWithRecentChat() {
        // 获取所有会话，包括陌生人
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        // 过滤掉messages size为0的conversation
        /**
         * 如果在排序过程中有新消息收到，lastMsgTime会发生变化
         * 影响排序过程，Collection.sort会产生异常
         * 保证Conversation在Sort过程中最后一条消息的时间不变
         * 避免并发问题
         */
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.longValue() == con2.first.longValue()) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
