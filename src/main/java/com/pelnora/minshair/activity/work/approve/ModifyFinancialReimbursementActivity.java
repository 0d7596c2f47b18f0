/*
 * Lets the user correct a rejected reimbursement and submit it again through the shared modify
 * screen. It supplies the layout, the details key, the edit URL and the incomplete-line message,
 * and builds the line adapter. The total shown is recomputed from the money of every line whenever
 * the adapter reports a money change or a line is removed. On submit, that same total is sent as
 * the money parameter.
 */
package com.pelnora.minshair.activity.work.approve;

import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.ModifyFinancialReimbursementAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.FinancialReimbursementEntity;
import com.pelnora.minshair.utils.StringUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.math.BigDecimal;

/**
 * 修改被驳回的财务报销申请（extra result = 详情JSON），重新提交
 */
public class ModifyFinancialReimbursementActivity extends ModifyLinesBaseActivity<FinancialReimbursementEntity> {
    @Bind(R.id.tv_all_money)
    TextView mTvAllMoney;

    public ModifyFinancialReimbursementActivity() {
        super(R.layout.activity_modify_financial_reimbursement, "修改财务报销", FinancialReimbursementEntity.class,
                "details", CommonConstants.EDIT_MONEY_REIMBUR, "请完善报销明细");
    }

    @Override
    protected FinancialReimbursementEntity newLine() {
        return new FinancialReimbursementEntity();
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The adapter works on the inherited mList directly, so its edits change the very objects
        // that commit serializes.
        ModifyFinancialReimbursementAdapter adapter = new ModifyFinancialReimbursementAdapter(this, mList);
        adapter.setAllMoneyListenerListener(new ModifyFinancialReimbursementAdapter.onAllMoneyListener() {
            @Override
            public void setAllMoney() {
                // The total label is rebuilt from the whole list each time; it is not updated by
                // adding the changed amount.
                mTvAllMoney.setText("合计：" + allMoney() + "元");
            }
        });
        adapter.setOnDeleteItemListener(new ModifyFinancialReimbursementAdapter.onDeleteItemListener() {
            @Override
            public void deleteItemListener(final int position) {
                //适配器随后会清空该行的输入框，等它清完再删除这一行
                mLv.post(new Runnable() {
                    @Override
                    public void run() {
                        // The total is refreshed after removal because deleting a line changes the
                        // sum without any money callback.
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        mTvAllMoney.setText("合计：" + allMoney() + "元");
                    }
                });
            }
        });
        return adapter;
    }

    @Override
    protected boolean isComplete(FinancialReimbursementEntity line) {
        // A line needs a date, a name and a money value; the bill count and the info may be left
        // blank.
        return !StringUtils.isBlank(line.getDate()) && !StringUtils.isBlank(line.getName()) && !StringUtils.isBlank(line.getMoney());
    }

    @Override
    protected void addParams(PostFormBuilder builder) {
        // The total goes in before the details array. For example, if the default scale is 2,
        // lines of 10 and 2.5 send money=12.50.
        builder.addParams("money", allMoney());
    }

    /**
     * 明细的输入回调：tag = 行号*100 + 字段（1日期 2名称 3金额 4票据张数 5说明）
     */
    public void saveEditData(int position, String type, String value) {
        // A tag of 305 means row 3, field 5. Rows at or beyond the current list size are ignored
        // instead of throwing.
        int row = position / 100;
        if (row < mList.size()) {
            // The field code is handed to the entity unchanged; the entity decides which property
            // it sets.
            mList.get(row).set(type, value);
        }
    }

    private String allMoney() {
        BigDecimal all = BigDecimal.ZERO;
        for (FinancialReimbursementEntity entity : mList) {
            try {
                // BigDecimal keeps decimal amounts exact, so 0.1 plus 0.2 sums to 0.3. A null or
                // non-numeric money throws, and that line adds nothing.
                all = all.add(new BigDecimal(entity.getMoney()));
            } catch (Exception e) {
                //空或非数字的金额不计入
            }
        }
        // HALF_UP rounding to the default scale, then toPlainString, gives a fixed-point string
        // with no exponent.
        return all.setScale(CommonConstants.DEFAULT_DECIMAL_NUMBER, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
