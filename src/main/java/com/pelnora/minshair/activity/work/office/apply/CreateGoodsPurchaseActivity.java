/*
 * Builds the approval form for type "24" on top of BaseApplyActivity, keeping purchase detail rows
 * in mGoods rather than in on-screen fields. In edit mode the rows come from mResult's
 * "article_purchase" JSON. onAdd sends them as JSON to GoodsPurchaseParticularsActivity, and an OK
 * result replaces them whole. showTotal follows every change so the count and sum line stays
 * current. putParts serializes the rows and a recomputed total into the submit map.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.GoodsPurchaseEntity;
import com.pelnora.minshair.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 物品采购（审批类型 24）：采购明细在 GoodsPurchaseParticularsActivity 中填写（extra/结果 "list" 为明细JSON）
 */
public class CreateGoodsPurchaseActivity extends BaseApplyActivity {
    /**
     * Starts empty so size() and total() work before any rows exist; this class only ever replaces
     * the list, never edits it in place.
     */
    private List<GoodsPurchaseEntity> mGoods = new ArrayList<>();

    public CreateGoodsPurchaseActivity() {
        super("24", "物品采购", CommonConstants.CREATE_APPLY_GOODS_PURCHASE, CommonConstants.OFFICE_UPDATE_GOODS_PURCHASE,
                "reason:采购事由:m", "time:期望交付日期:d");
    }

    @Override
    protected void initParts() {
        if (mIsEdit && mResult.getString("article_purchase") != null) {
            mGoods = JSON.parseArray(mResult.getString("article_purchase"), GoodsPurchaseEntity.class);
        }
        mTvAdd.setVisibility(View.VISIBLE);
        mTvAdd.setText("填写采购明细");
        mTvTotal.setVisibility(View.VISIBLE);
        showTotal();
    }

    @Override
    protected void onAdd() {
        Intent intent = new Intent(this, GoodsPurchaseParticularsActivity.class);
        intent.putExtra("list", JSON.toJSONString(mGoods));
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A detail screen closed with the back button returns without RESULT_OK, so the
            // previous rows and total are kept.
            mGoods = JSON.parseArray(data.getStringExtra("list"), GoodsPurchaseEntity.class);
            showTotal();
        }
    }

    /**
     * Sums all_price over all rows; a null or non-numeric all_price makes parseDouble throw, and
     * that row is skipped. "0.##" keeps at most two decimals and drops trailing zeros, e.g. 12 +
     * 3.456 gives "15.46" and 10.0 gives "10".
     */
    private String total() {
        double total = 0;
        for (GoodsPurchaseEntity entity : mGoods) {
            try {
                total += Double.parseDouble(entity.getAll_price());
            } catch (Exception e) {
                // 未算出总价的明细不计入
            }
        }
        return new DecimalFormat("0.##").format(total);
    }

    private void showTotal() {
        mTvTotal.setText("采购明细共" + mGoods.size() + "项，合计" + total() + "元");
    }

    @Override
    protected boolean putParts(Map<String, String> map) {
        // An empty list yields a toast and false, and nothing is added to the map.
        if (mGoods.isEmpty()) {
            ToastUtil.showToast(context, "请填写采购明细", Toast.LENGTH_SHORT);
            return false;
        }
        map.put("article_purchase", JSON.toJSONString(mGoods));
        map.put("all_price", total());
        return true;
    }
}
