/*
 * Lets the user pick a colleague to start a chat with. onCreate sets up the list and a search box
 * that filters the adapter. loadData then fetches the contact list, flattens its groups into one
 * list, adds section headers and builds the adapter. Tapping a colleague opens ChatActivity with
 * their mobile number as the chat id and closes this picker.
 */
package com.pelnora.minshair.activity.work.office.hx.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.adapter.Contact1Adapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.Contactfg1Entity;
import com.pelnora.minshair.utils.CommonUtils;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.SectionDecoration;

import java.util.List;

/**
 * 发起聊天：选择同事
 */
public class ChatContactActivity extends OfficeBaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.query)
    EditText query;
    @Bind(R.id.rv)
    RecyclerView rv;

    private Contact1Adapter adapter;
    /**
     * Holds the user's own phone number, which is checked on each tap so the user cannot start a
     * chat with themselves.
     */
    private SharedPutils sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_contact);
        ButterKnife.bind(this);
        tvTitle.setText("选择同事");
        sp = SharedPutils.getPreferences(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only after the response arrives; text typed earlier is not
                // filtered then and is not reapplied when the adapter is created.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loadData();
    }

    private void loadData() {
        request(true, CommonConstants.CONTRACT_LIST, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                //分组数组展开成一个列表
                final List<Contactfg1Entity> mdatas = JSON.parseArray(CommonUtils.flatten(JSON.parse(result)).toJSONString(), Contactfg1Entity.class);
                // The decoration gets the same list as the adapter, so section headers line up
                // with the rows built from it.
                rv.addItemDecoration(new SectionDecoration(context, mdatas));
                adapter = new Contact1Adapter(context, mdatas);
                rv.setAdapter(adapter);
                adapter.setOnItemClickLitener(new Contact1Adapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        String mobile = mdatas.get(position).getMobile();
                        // A colleague without a mobile number has no chat id, so the tap is
                        // ignored.
                        if (StringUtils.isBlank(mobile)) {
                            return;
                        }
                        // A row whose mobile equals the stored phone number is the user, so a
                        // toast is shown instead of opening a chat.
                        if (mobile.equals(sp.getPhone())) {
                            ToastUtil.showToast(context, "不能和自己聊天", Toast.LENGTH_SHORT);
                            return;
                        }
                        startActivity(new Intent(context, ChatActivity.class).putExtra("userId", mobile));
                        // Closing the picker makes back from the chat return to the previous
                        // screen, not to this list.
                        finish();
                    }

                    // Long presses are accepted but do nothing.
                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                });
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
