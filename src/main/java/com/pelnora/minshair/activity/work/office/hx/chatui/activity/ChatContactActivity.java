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
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.Contact1Adapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.Contactfg1Entity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.SectionDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 发起聊天：选择同事
 */
public class ChatContactActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.query)
    EditText query;
    @Bind(R.id.rv)
    RecyclerView rv;

    private Contact1Adapter adapter;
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
        showWaitDialog("", false, null);
        OkHttpUtils.post().url(CommonConstants.CONTRACT_LIST)
                .addParams("user_id", sp.getUserID())
                .addParams("company_id", sp.getCompany_id())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                try {
                    JSONObject object = JSONObject.parseObject(response);
                    if (!"200".equals(object.getString("code"))) {
                        ToastUtil.showToast(context, object.getString("message"), Toast.LENGTH_SHORT);
                        return;
                    }
                    //分组数组展开成一个列表
                    String result = object.getString("result").replace("[", "").replace("]", "");
                    final List<Contactfg1Entity> mdatas = JSON.parseArray("[" + result + "]", Contactfg1Entity.class);
                    rv.addItemDecoration(new SectionDecoration(context, mdatas));
                    adapter = new Contact1Adapter(context, mdatas);
                    rv.setAdapter(adapter);
                    adapter.setOnItemClickLitener(new Contact1Adapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            String mobile = mdatas.get(position).getMobile();
                            if (StringUtils.isBlank(mobile)) {
                                return;
                            }
                            if (mobile.equals(sp.getPhone())) {
                                ToastUtil.showToast(context, "不能和自己聊天", Toast.LENGTH_SHORT);
                                return;
                            }
                            startActivity(new Intent(context, ChatActivity.class).putExtra("userId", mobile));
                            finish();
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
