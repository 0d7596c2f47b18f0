/*
 * Expense claim form (approval type 7) that adds an editable list of claim lines and a running
 * total. mLines is the single list shared with the adapter: row edits write back through
 * saveEditData, adds and deletes change it in place, and each change refreshes the total. putParts
 * requires date, name and amount on every line, then sends the lines as JSON with the recomputed
 * total.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.adapter.FinancialReimbursementAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.FinancialReimbursementEntity;
import com.pelnora.minshair.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 财务报销（审批类型 7）：可增删的报销明细（日期、名称、金额、票据张数、说明），合计金额
 */
public class CreateFinancialReimbursementActivity extends BaseApplyActivity {
    /**
     * Must stay the same list object the adapter was given, so it is only replaced before the
     * adapter is created.
     */
    private List<FinancialReimbursementEntity> mLines = new ArrayList<>();
    private FinancialReimbursementAdapter mAdapter;

    public CreateFinancialReimbursementActivity() {
        super("7", "财务报销", CommonConstants.CREATE_MONEY_REIMBUR, CommonConstants.EDIT_MONEY_REIMBUR,
                "reason:报销事由:m");
    }

    @Override
    protected void initParts() {
        // In edit mode the saved details JSON is parsed into the lines shown.
        if (mIsEdit && mResult.getString("details") != null) {
            mLines = JSON.parseArray(mResult.getString("details"), FinancialReimbursementEntity.class);
        }
        // Guarantees one blank line is shown, both for a new claim and for saved details that are
        // an empty array.
        if (mLines.isEmpty()) {
            mLines.add(new FinancialReimbursementEntity());
        }
        mLvLines.setVisibility(View.VISIBLE);
        mTvAdd.setVisibility(View.VISIBLE);
        mTvAdd.setText("添加报销明细");
        mTvTotal.setVisibility(View.VISIBLE);
        mAdapter = new FinancialReimbursementAdapter(context, mLines);
        mAdapter.setOnDeleteItemListener(new FinancialReimbursementAdapter.onDeleteItemListener() {
            @Override
            public void deleteItemListener(int index) {
                // Deleting can leave no lines; putParts then passes, sending an empty array and a
                // total of 0.
                mLines.remove(index);
                mAdapter.notifyDataSetChanged();
                showTotal();
            }
        });
        mAdapter.setAllMoneyListenerListener(new FinancialReimbursementAdapter.onAllMoneyListener() {
            @Override
            public void setAllMoney() {
                showTotal();
            }
        });
        mLvLines.setAdapter(mAdapter);
        showTotal();
    }

    /**
     * 明细输入回写：viewId 为 行号*100+字段号（1日期 2名称 3金额 4票据张数 5说明）
     */
    public void saveEditData(int viewId, String type, String value) {
        // The row is viewId / 100, so 203 means row 2; the field is identified by type, and a row
        // beyond the list is ignored.
        int position = viewId / 100;
        if (position < mLines.size()) {
            mLines.get(position).set(type, value);
        }
    }

    @Override
    protected void onAdd() {
        // New lines start blank and do not change the total until an amount is entered.
        mLines.add(new FinancialReimbursementEntity());
        mAdapter.notifyDataSetChanged();
    }

    private String total() {
        double total = 0;
        for (FinancialReimbursementEntity entity : mLines) {
            try {
                total += Double.parseDouble(entity.getMoney());
            } catch (Exception e) {
                // 未填或不是数字的金额不计入
            }
        }
        // Prints at most two decimals and no trailing zeros: amounts 12.5 and 3 give "15.5", and
        // 10 and 5 give "15".
        return new DecimalFormat("0.##").format(total);
    }

    private void showTotal() {
        mTvTotal.setText("合计金额：" + total() + "元");
    }

    @Override
    protected boolean putParts(Map<String, String> map) {
        // The line number in the message is one-based, so the first line is reported as (1).
        for (int i = 0; i < mLines.size(); i++) {
            FinancialReimbursementEntity entity = mLines.get(i);
            if (TextUtils.isEmpty(entity.getDate()) || TextUtils.isEmpty(entity.getName()) || TextUtils.isEmpty(entity.getMoney())) {
                ToastUtil.showToast(context, "请填写报销明细(" + (i + 1) + ")的日期、名称和金额", Toast.LENGTH_SHORT);
                return false;
            }
        }
        // All lines are serialized as one JSON array under "details".
        map.put("details", JSON.toJSONString(mLines));
        // The total is recomputed from the lines at submit time rather than read from the label.
        map.put("money", total());
        return true;
    }
}
