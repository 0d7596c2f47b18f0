package com.pelnora.minshair.view.CityPicker.citypickerview.widget.wheel;

/**
 * Interface for flinging listener.
 * 用于飞列表的接口
 *
 */
 public interface OnWheelScrollListener {

    /**
     * 滚动
     *
     * @param wheel 滚动中的滚轮视图
     */
     void onScrollingStarted(WheelView wheel);

    /**
     * 飞完
     *
     * @param wheel 滑动的wheel视图
     */
     void onScrollingFinished(WheelView wheel);
}
