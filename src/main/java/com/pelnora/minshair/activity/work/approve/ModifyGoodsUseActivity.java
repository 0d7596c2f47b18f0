/*
 * Lets the user correct a rejected goods-use application and submit it again through the shared
 * modify screen, with article_content as the line key. Each line has a name, a quantity and a
 * unit. The adapter reports name edits and quantity or unit edits through two tag-keyed callbacks,
 * and reports deletions through a listener that removes the row at once.
 */
package com.pelnora.minshair.activity.work.approve;

import android.widget.BaseAdapter;

import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.ModifyGoodsUseAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.GoodsUseEntity;
import com.pelnora.minshair.utils.StringUtils;

/**
 * 修改被驳回的物品领用申请（extra result = 详情JSON）：物品名称、数量、单位，重新提交
 */
public class ModifyGoodsUseActivity extends ModifyLinesBaseActivity<GoodsUseEntity> {

    public ModifyGoodsUseActivity() {
        super(R.layout.activity_modify_goods_use, "修改物品领用", GoodsUseEntity.class, "article_content",
                CommonConstants.OFFICE_UPDATE_GOODS_USE, "请完善物品信息");
    }

    @Override
    protected GoodsUseEntity newLine() {
        return new GoodsUseEntity();
    }

    @Override
    protected BaseAdapter createAdapter() {
        ModifyGoodsUseAdapter adapter = new ModifyGoodsUseAdapter(this, mList);
        adapter.setOnDeleteItemListener(new ModifyGoodsUseAdapter.onDeleteItemListener() {
            @Override
            public void deleteItemListener(int position) {
                // The row is removed and the list redrawn in the same call; nothing is posted.
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        return adapter;
    }

    @Override
    protected boolean isComplete(GoodsUseEntity line) {
        // A line needs a name and a quantity; the unit may be blank.
        return !StringUtils.isBlank(line.getName()) && !StringUtils.isBlank(line.getNum());
    }

    /**
     * 物品名称的输入回调：tag = 行号*10 + 1
     */
    public void saveEditData(int position, String value) {
        // A tag of 41 selects row 4; rows at or beyond the list size are ignored.
        int row = position / 10;
        if (row < mList.size()) {
            mList.get(row).setName(value);
        }
    }

    /**
     * 数量（"2"）、单位（"3"）的输入回调：tag = 行号*10 + 字段
     */
    public void saveEditData1(int position, String type, String value) {
        // Tag 42 is row 4's quantity and tag 43 its unit; rows out of range are skipped.
        int row = position / 10;
        if (row >= mList.size()) {
            return;
        }
        // Any field code other than "2" or "3" leaves the line unchanged.
        if ("2".equals(type)) {
            mList.get(row).setNum(value);
        } else if ("3".equals(type)) {
            mList.get(row).setUnits(value);
        }
    }
}
