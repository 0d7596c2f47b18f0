package com.pelnora.minshair.view.CityPicker.citypickerview.widget.wheel;

/**
 * 当选择了当前的items时触发该监听器的onItemClicked（）方法。
 */
 public interface OnWheelClickedListener {
    /**
     * 当用户点击该项时调用回调方法
     *
     * @param wheel 此事件的wheel视图
     * @param itemIndex 当前已点击项目的索引
     */
     void onItemClicked(WheelView wheel, int itemIndex);
}
