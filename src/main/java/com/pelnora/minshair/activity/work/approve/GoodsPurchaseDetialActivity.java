/*
 * Shows a goods purchase detail through the inherited detail screen and lists the purchased items
 * from the article_purchase JSON array in the inherited line list.
 */
package com.pelnora.minshair.activity.work.approve;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.activity.work.office.apply.CreateGoodsPurchaseActivity;
import com.pelnora.minshair.adapter.GoodsPurchaseDetialAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.GoodsPurchaseEntity;

/**
 * 物品采购申请详情（推送58/59，type "24"），另列出采购的物品
 */
public class GoodsPurchaseDetialActivity extends ApproveDetialBaseActivity {

    public GoodsPurchaseDetialActivity() {
        super(CommonConstants.OFFICE_GOODS_PURCHASE_DETAILS, "物品采购申请详情", CreateGoodsPurchaseActivity.class);
    }

    @Override
    protected void showLines(JSONObject result) {
        String article_purchase = result.getString("article_purchase");
        // Visibility is set on both paths: the list is hidden when the field is absent and shown
        // whenever it exists, even as an empty array.
        mLvLines.setVisibility(article_purchase == null ? View.GONE : View.VISIBLE);
        if (article_purchase != null) {
            // Each call builds a fresh adapter over the parsed items; the adapter is not reused.
            mLvLines.setAdapter(new GoodsPurchaseDetialAdapter(context, JSONObject.parseArray(article_purchase, GoodsPurchaseEntity.class)));
        }
    }
}
