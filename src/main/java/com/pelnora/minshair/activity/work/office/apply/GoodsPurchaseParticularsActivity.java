/*
 * Edits the purchase detail rows for CreateGoodsPurchaseActivity. onCreate parses the incoming
 * "list" JSON into mList and hands that same list to CreateGoodsPurChaseAdapter. The adapter
 * reports typed values through saveEditData and deletions through its listener, and both change
 * mList in place. On commit every row is checked and the list goes back as JSON under "list" with
 * RESULT_OK; back finishes with no result.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.CreateGoodsPurChaseAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.GoodsPurchaseEntity;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购明细：extra "list"（明细JSON，可无）进入，逐项填写后以同名结果返回
 */
public class GoodsPurchaseParticularsActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.lv_goods)
    ListView mLvGoods;
    /**
     * Shared with mAdapter from onCreate on, so after the adapter exists it must be changed in
     * place, not reassigned.
     */
    private List<GoodsPurchaseEntity> mList = new ArrayList<>();
    private CreateGoodsPurChaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_purchase_particulars);
        ButterKnife.bind(this);
        mTvTitle.setText("采购明细");
        String list = getIntent().getStringExtra("list");
        if (list != null) {
            mList = JSON.parseArray(list, GoodsPurchaseEntity.class);
        }
        // A missing or empty incoming list still gets one blank row to type into.
        if (mList.isEmpty()) {
            mList.add(new GoodsPurchaseEntity());
        }
        mAdapter = new CreateGoodsPurChaseAdapter(this, mList);
        mAdapter.setOnDeleteItemListener(new CreateGoodsPurChaseAdapter.onDeleteItemListener() {
            @Override
            public void deleteItemListener(int position) {
                // Every row may be deleted; committing then returns "[]", which the caller's
                // putParts stops with a toast.
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        mLvGoods.setAdapter(mAdapter);
    }

    /**
     * 明细输入回写：tag 为 行号*100+字段号（1类别 2名称 3规格 4数量 5单位 6单价 7总价）
     */
    public void saveEditData(int tag, String type, String value) {
        // The row comes from the hundreds part of tag, e.g. tag 305 gives row 3, while the field
        // is chosen by type. A position beyond the current list is ignored.
        int position = tag / 100;
        if (position >= mList.size()) {
            return;
        }
        GoodsPurchaseEntity entity = mList.get(position);
        // Any type outside "1" to "7" changes nothing.
        switch (type) {
            case "1":
                entity.setType(value);
                break;
            case "2":
                entity.setName(value);
                break;
            case "3":
                entity.setNorms(value);
                break;
            case "4":
                entity.setNum(value);
                break;
            case "5":
                entity.setUnits(value);
                break;
            case "6":
                entity.setUnit_price(value);
                break;
            case "7":
                entity.setAll_price(value);
                break;
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_add, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Finishing without setResult leaves the caller's rows unchanged, since the caller
                // acts only on RESULT_OK.
                finish();
                break;
            case R.id.tv_add:
                mList.add(new GoodsPurchaseEntity());
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit:
                for (int i = 0; i < mList.size(); i++) {
                    GoodsPurchaseEntity entity = mList.get(i);
                    // Name, quantity and unit price are required; total price is not, which is why
                    // the caller's total() skips rows it cannot parse. The first bad row stops the
                    // commit, e.g. a missing price in row 2 reports (2).
                    if (TextUtils.isEmpty(entity.getName()) || TextUtils.isEmpty(entity.getNum()) || TextUtils.isEmpty(entity.getUnit_price())) {
                        ToastUtil.showToast(context, "请填写采购明细(" + (i + 1) + ")的名称、数量和单价", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                setResult(RESULT_OK, new Intent().putExtra("list", JSON.toJSONString(mList)));
                finish();
                break;
        }
    }
}
