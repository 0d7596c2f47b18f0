/*
 * Lists the user's group-chat conversations and opens a chat screen for the one tapped. onCreate
 * binds the views and hands the adapter the groups list, and onResume refills that same list from
 * the chat manager each time the screen comes back. The adapter and the click listener therefore
 * read one list instance. An empty-state layout takes the list's place when no group conversation
 * exists.
 */
package com.pelnora.minshair.activity.work.office.hx.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.hx.chatui.adapter.ChatAllHistoryAdapter;
import com.pelnora.minshair.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群聊
 */
public class MychatGroupActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Shared by the adapter and the click listener. It is cleared and refilled in place, never
     * reassigned; a new list here would leave the adapter showing the old one.
     */
    private List<EMConversation> groups = new ArrayList<>();
    private ChatAllHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mychat_group);
        ButterKnife.bind(this);
        tvTitle.setText("我的群聊");
        adapter = new ChatAllHistoryAdapter(this, 1, groups);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ChatActivity.class);
                // Sends chat type 2 and the conversation's user name under "groupId". The tapped
                // position indexes groups directly because no header view is added to the list
                // here.
                intent.putExtra("chatType", 2);
                intent.putExtra("groupId", groups.get(position).getUserName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        groups.clear();
        // Holds the conversation map's lock while walking its values and keeps only GroupChat
        // conversations, so single chats never appear in this list.
        synchronized (EMChatManager.getInstance().getAllConversations()) {
            for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    groups.add(conversation);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Exactly one of the empty layout and the list is visible, and the choice is made after
        // the refill.
        llEmpty.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        lv.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
