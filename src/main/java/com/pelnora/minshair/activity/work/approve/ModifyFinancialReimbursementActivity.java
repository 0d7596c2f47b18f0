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
import com.pelnora.minshair.adapter.ModifyFinancialReimbursementAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.FinancialReimbursementEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改被驳回的财务报销申请（extra result = 详情JSON），重新提交
 */
public class ModifyFinancialReimbursementActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.tv_all_money)
    TextView mTvAllMoney;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    private String mId;
    private String mReason;
    private String mNodeId;
    private List<FinancialReimbursementEntity> mList = new ArrayList<>();
    private ModifyFinancialReimbursementAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_financial_reimbursement);
        ButterKnife.bind(this);
        mTvTitle.setText("修改财务报销");
        JSONObject result = JSON.parseObject(getIntent().getStringExtra("result"));
        if (result != null) {
            mId = result.getString("id");
            mReason = result.getString("reason");
            mNodeId = result.getString("node_name_id");
            String details = result.getString("details");
            if (details != null) {
                mList.addAll(JSON.parseArray(details, FinancialReimbursementEntity.class));
            }
        }
        if (mList.isEmpty()) {
            mList.add(new FinancialReimbursementEntity());
        }
        mAdapter = new ModifyFinancialReimbursementAdapter(this, mList);
        mAdapter.setAllMoneyListenerListener(new ModifyFinancialReimbursementAdapter.onAllMoneyListener() {
            @Override
            public void setAllMoney() {
                mTvAllMoney.setText("合计：" + allMoney() + "元");
            }
        });
        mAdapter.setOnDeleteItemListener(new ModifyFinancialReimbursementAdapter.onDeleteItemListener() {
            @Override
            public void deleteItemListener(final int position) {
                //适配器随后会清空该行的输入框，等它清完再删除这一行
                mLv.post(new Runnable() {
                    @Override
                    public void run() {
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        mTvAllMoney.setText("合计：" + allMoney() + "元");
                    }
                });
            }
        });
        mLv.setAdapter(mAdapter);
    }

    /**
     * 明细的输入回调：tag = 行号*100 + 字段（1日期 2名称 3金额 4票据张数 5说明）
     */
    public void saveEditData(int position, String type, String value) {
        int row = position / 100;
        if (row >= mList.size()) {
            return;
        }
        FinancialReimbursementEntity entity = mList.get(row);
        switch (type) {
            case "1":
                entity.setDate(value);
                break;
            case "2":
                entity.setName(value);
                break;
            case "3":
                entity.setMoney(value);
                break;
            case "4":
                entity.setBill_count(value);
                break;
            case "5":
                entity.setInfo(value);
                break;
        }
    }

    private String allMoney() {
        BigDecimal all = BigDecimal.ZERO;
        for (FinancialReimbursementEntity entity : mList) {
            try {
                all = all.add(new BigDecimal(entity.getMoney()));
            } catch (Exception e) {
                //空或非数字的金额不计入
            }
        }
        return all.setScale(CommonConstants.DEFAULT_DECIMAL_NUMBER, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    @OnClick({R.id.rl_back, R.id.tv_add, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_add:
                mList.add(new FinancialReimbursementEntity());
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        for (FinancialReimbursementEntity entity : mList) {
            if (StringUtils.isBlank(entity.getDate()) || StringUtils.isBlank(entity.getName()) || StringUtils.isBlank(entity.getMoney())) {
                ToastUtil.showToast(context, "请完善报销明细", Toast.LENGTH_SHORT);
                return;
            }
        }
        showWaitDialog("", false, null);
        OkHttpUtils.post().url(CommonConstants.EDIT_MONEY_REIMBUR)
                .addParams("user_id", SharedPutils.getPreferences(context).getUserID())
                .addParams("company_id", SharedPutils.getPreferences(context).getCompany_id())
                .addParams("item_id", mId)
                .addParams("reason", mReason)
                .addParams("node_name_id", mNodeId)
                .addParams("money", allMoney())
                .addParams("details", JSON.toJSONString(mList))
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
