/*
 * Shows the detail of a departure application through the inherited detail screen, passing it the
 * request constant, the title and the screen used for editing. It then fills the inherited reason
 * list from the comma-separated reason field, with every reason checked and clicks ignored.
 */
package com.pelnora.minshair.activity.work.approve;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.activity.work.office.apply.CreateDepartureApplyActivity;
import com.pelnora.minshair.adapter.DismissionReasonAdapter;
import com.pelnora.minshair.constants.CommonConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 离职申请详情（推送31/32，type "12"），另列出所选的离职原因（result.reason，逗号分隔，只读）
 */
public class DepartureApplyDetialActivity extends ApproveDetialBaseActivity {

    public DepartureApplyDetialActivity() {
        super(CommonConstants.APPLYE_DEPARTURE_DETAIL, "离职申请详情", CreateDepartureApplyActivity.class);
    }

    @Override
    protected void showLines(JSONObject result) {
        // A missing or empty reason hides the list and returns before any adapter is built.
        String reason = result.getString("reason");
        if (TextUtils.isEmpty(reason)) {
            mRvReason.setVisibility(View.GONE);
            return;
        }
        // split drops trailing empty strings, so "a,b," gives two items; "a,,b" still keeps an
        // empty middle item, and nothing is trimmed, so "a, b" keeps the leading space.
        List<String> reasons = Arrays.asList(reason.split(","));
        // Each index maps to true, so every listed reason is drawn as selected.
        HashMap<Integer, Boolean> state = new HashMap<>();
        for (int i = 0; i < reasons.size(); i++) {
            state.put(i, true);
        }
        DismissionReasonAdapter adapter = new DismissionReasonAdapter(context, reasons, state);
        // The listener does nothing, so a tap records no change anywhere on this screen.
        adapter.setOnItemClickListener(new DismissionReasonAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(CheckBox checkbox, int position, String reason) {
                //只读
            }
        });
        mRvReason.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the reason list moves with the surrounding page instead of
        // scrolling on its own.
        mRvReason.setNestedScrollingEnabled(false);
        mRvReason.setAdapter(adapter);
        mRvReason.setVisibility(View.VISIBLE);
    }
}
