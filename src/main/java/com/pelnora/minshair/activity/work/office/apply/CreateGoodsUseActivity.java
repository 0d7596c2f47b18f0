/*
 * Builds the approval form for type "23", whose items are editable rows inflated into mLlLines.
 * initParts fills the rows from mResult's "article_content" JSON in edit mode, and onAdd appends
 * blank rows. The rows themselves hold the data until putParts reads each one back in display
 * order, checks it and writes the list as JSON.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.GoodsUseEntity;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 物品领用（审批类型 23）：可增删的领用物品（名称、数量、单位）
 */
public class CreateGoodsUseActivity extends BaseApplyActivity {
    public CreateGoodsUseActivity() {
        super("23", "物品领用", CommonConstants.CREATE_APPLY_GOODS_USE, CommonConstants.OFFICE_UPDATE_GOODS_USE,
                "reason:领用事由:m");
    }

    @Override
    protected void initParts() {
        mLlLines.setVisibility(View.VISIBLE);
        mTvAdd.setVisibility(View.VISIBLE);
        mTvAdd.setText("添加领用物品");
        List<GoodsUseEntity> old = new ArrayList<>();
        if (mIsEdit && mResult.getString("article_content") != null) {
            old = JSON.parseArray(mResult.getString("article_content"), GoodsUseEntity.class);
        }
        for (GoodsUseEntity entity : old) {
            addLine(entity);
        }
        // Guarantees at least one row, both for a new form and for an edit whose stored list is
        // empty.
        if (old.isEmpty()) {
            addLine(new GoodsUseEntity());
        }
    }

    @Override
    protected void onAdd() {
        addLine(new GoodsUseEntity());
    }

    private void addLine(GoodsUseEntity entity) {
        final View row = getLayoutInflater().inflate(R.layout.item_goods_use, mLlLines, false);
        ((EditText) row.findViewById(R.id.et_name)).setText(entity.getName());
        ((EditText) row.findViewById(R.id.et_num)).setText(entity.getNum());
        ((EditText) row.findViewById(R.id.et_units)).setText(entity.getUnits());
        // The child count is read before addView, so only a row added to an empty layout hides its
        // delete label; that first row is the one the click check below protects.
        row.findViewById(R.id.tv_delete).setVisibility(mLlLines.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        row.findViewById(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index is read at click time, and since index 0 is never removed, the first row
                // stays and the form never becomes empty.
                if (mLlLines.indexOfChild(row) > 0) {
                    mLlLines.removeView(row);
                }
            }
        });
        mLlLines.addView(row);
    }

    @Override
    protected boolean putParts(Map<String, String> map) {
        List<GoodsUseEntity> lines = new ArrayList<>();
        for (int i = 0; i < mLlLines.getChildCount(); i++) {
            View row = mLlLines.getChildAt(i);
            GoodsUseEntity entity = new GoodsUseEntity();
            entity.setName(((EditText) row.findViewById(R.id.et_name)).getText().toString().trim());
            entity.setNum(((EditText) row.findViewById(R.id.et_num)).getText().toString().trim());
            entity.setUnits(((EditText) row.findViewById(R.id.et_units)).getText().toString().trim());
            // Name and quantity are required and units are optional. Checking stops at the first
            // bad row, and rows are numbered from 1 in the toast: an empty name in the second row
            // reports 第2项, and nothing goes into the map.
            if (TextUtils.isEmpty(entity.getName()) || TextUtils.isEmpty(entity.getNum())) {
                ToastUtil.showToast(context, "请填写第" + (i + 1) + "项物品的名称和数量", Toast.LENGTH_SHORT);
                return false;
            }
            lines.add(entity);
        }
        map.put("article_content", JSON.toJSONString(lines));
        return true;
    }
}
