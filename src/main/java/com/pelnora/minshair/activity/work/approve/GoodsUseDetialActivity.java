/*
 * Shows a goods-use detail through the inherited detail screen and lists the items taken from the
 * article_content JSON array; the goods-use modify screen is the one used for editing.
 */
package com.pelnora.minshair.activity.work.approve;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.adapter.GoodsUseDetialAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.GoodsUseEntity;

/**
 * 物品领用申请详情（推送56/57，type "23"），另列出领用的物品
 */
public class GoodsUseDetialActivity extends ApproveDetialBaseActivity {

    public GoodsUseDetialActivity() {
        super(CommonConstants.OFFICE_GOODS_USE_DETAILS, "物品领用申请详情", ModifyGoodsUseActivity.class);
    }

    @Override
    protected void showLines(JSONObject result) {
        String article_content = result.getString("article_content");
        // The list is hidden when article_content is absent and shown when it is present, even
        // with no items.
        mLvLines.setVisibility(article_content == null ? View.GONE : View.VISIBLE);
        if (article_content != null) {
            mLvLines.setAdapter(new GoodsUseDetialAdapter(context, JSONObject.parseArray(article_content, GoodsUseEntity.class)));
        }
    }
}
