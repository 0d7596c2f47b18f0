package com.pelnora.minshair.view.SlideView;

import android.view.View;

/**
 * 侧滑删除列表的点击回调
 */
public interface OnItemClickListener {

    /**
     * 点击了第position项
     */
    void onItemClick(View view, int position);

    /**
     * 点击了第position项滑出的删除按钮
     */
    void onDeleteClick(int position);
}
