/*
 * Shows one chat conversation, one-to-one or group, and appends messages the user types. onCreate
 * takes the conversation id from the intent, opens the chat library's conversation of that type
 * and lists its messages through an ArrayAdapter. markRead then clears the unread state and posts
 * "msgUiupdate" so the message list elsewhere can refresh. Sending adds a message from the user's
 * own phone number to the conversation and scrolls to the end.
 */
package com.pelnora.minshair.activity.work.office.hx.chatui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天界面：单聊(userId)或群聊(chatType 2, groupId)
 */
public class ChatActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_send)
    TextView tvSend;

    private EMConversation conversation;
    private ArrayAdapter<EMMessage> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // Only chatType 2 means a group; a missing extra defaults to 1, a one-to-one chat.
        boolean group = getIntent().getIntExtra("chatType", 1) == 2;
        String toChat = group ? getIntent().getStringExtra("groupId") : getIntent().getStringExtra("userId");
        // Without an id there is no conversation to open, so the screen closes; the return stops
        // the rest of onCreate from running with a blank id.
        if (StringUtils.isBlank(toChat)) {
            finish();
            return;
        }
        // The title shows the raw user or group id, not a display name.
        tvTitle.setText(toChat);
        conversation = EMChatManager.getInstance().getConversationByType(toChat,
                group ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);
        // The adapter is backed by the list the conversation returns, and notifyDataSetChanged
        // after a send redraws from that list, so a sent message appears only if addMessage adds
        // to that same list.
        adapter = new ArrayAdapter<EMMessage>(this, android.R.layout.simple_list_item_2, android.R.id.text1,
                conversation.getAllMessages()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base view fills text1 with the message's toString; the lines below overwrite
                // it with the sender and time, and put the message body in text2.
                View view = super.getView(position, convertView, parent);
                EMMessage message = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(message.getFrom() + "  "
                        + DateUtils.getTimestampString(new Date(message.getMsgTime())));
                ((TextView) view.findViewById(android.R.id.text2)).setText(message.getText());
                return view;
            }
        };
        lv.setAdapter(adapter);
        // Selecting the last index scrolls the list to the newest message.
        lv.setSelection(adapter.getCount() - 1);
        markRead();
    }

    //已读，消息列表刷新
    private void markRead() {
        conversation.markAllMessagesAsRead();
        EventBus.getDefault().post("msgUiupdate");
    }

    @OnClick({R.id.rl_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_send:
                String text = etContent.getText().toString().trim();
                // Input that is only whitespace is empty after trimming, so nothing is added.
                if (text.length() == 0) {
                    return;
                }
                // The sender is the user's phone number from preferences, the same kind of id that
                // the colleague picker passes as userId.
                conversation.addMessage(new EMMessage(SharedPutils.getPreferences(context).getPhone(), text,
                        System.currentTimeMillis()));
                etContent.setText("");
                adapter.notifyDataSetChanged();
                lv.setSelection(adapter.getCount() - 1);
                // Marks the conversation read again after the user's own message is added, and
                // posts the refresh event for the message list.
                markRead();
                break;
        }
    }
}
