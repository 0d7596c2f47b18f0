package com.pelnora.minshair.activity.work.approve;

import android.os.Bundle;
import android.view.View;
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
import com.pelnora.minshair.adapter.ModifyGoodsUseAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.GoodsUseEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改被驳回的物品领用申请（extra result = 详情JSON）：物品名称、数量、单位，重新提交
 */
public class ModifyGoodsUseActivity extends BaseActivity {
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
    private String mId;
    private String mReason;
    private String mNodeId;
    private List<GoodsUseEntity> mList = new ArrayList<>();
    private ModifyGoodsUseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_goods_use);
        ButterKnife.bind(this);
        mTvTitle.setText("修改物品领用");
        JSONObject result = JSON.parseObject(getIntent().getStringExtra("result"));
        if (result != null) {
            mId = result.getString("id");
            mReason = result.getString("reason");
            mNodeId = result.getString("node_name_id");
            String article_content = result.getString("article_content");
            if (article_content != null) {
                mList.addAll(JSON.parseArray(article_content, GoodsUseEntity.class));
            }
        }
        if (mList.isEmpty()) {
            mList.add(new GoodsUseEntity());
        }
        mAdapter = new ModifyGoodsUseAdapter(this, mList);
        mAdapter.setOnDeleteItemListener(new ModifyGoodsUseAdapter.onDeleteItemListener() {
            @Override
            public void deleteItemListener(int position) {
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        mLv.setAdapter(mAdapter);
    }

    /**
     * 物品名称的输入回调：tag = 行号*10 + 1
     */
    public void saveEditData(int position, String value) {
        int row = position / 10;
        if (row < mList.size()) {
            mList.get(row).setName(value);
        }
    }

    /**
     * 数量（"2"）、单位（"3"）的输入回调：tag = 行号*10 + 字段
     */
    public void saveEditData1(int position, String type, String value) {
        int row = position / 10;
        if (row >= mList.size()) {
            return;
        }
        if ("2".equals(type)) {
            mList.get(row).setNum(value);
        } else if ("3".equals(type)) {
            mList.get(row).setUnits(value);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_add, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_add:
                mList.add(new GoodsUseEntity());
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        for (GoodsUseEntity entity : mList) {
            if (StringUtils.isBlank(entity.getName()) || StringUtils.isBlank(entity.getNum())) {
                ToastUtil.showToast(context, "请完善物品信息", Toast.LENGTH_SHORT);
                return;
            }
        }
        showWaitDialog("", false, null);
        OkHttpUtils.post().url(CommonConstants.OFFICE_UPDATE_GOODS_USE)
                .addParams("user_id", SharedPutils.getPreferences(context).getUserID())
                .addParams("company_id", SharedPutils.getPreferences(context).getCompany_id())
                .addParams("item_id", mId)
                .addParams("reason", mReason)
                .addParams("node_name_id", mNodeId)
                .addParams("article_content", JSON.toJSONString(mList))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                    if (getString(R.string.SUCCESS_CODE).equals(json.getString("code"))) {
                        EventBus.getDefault().post("approve_finish");
                        finish();
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
