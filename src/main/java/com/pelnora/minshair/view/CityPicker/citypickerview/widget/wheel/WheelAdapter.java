package com.pelnora.minshair.view.CityPicker.citypickerview.widget.wheel;

/**
 * 飞轮适配器
 */
 public interface WheelAdapter {
    /**
     * 获取Wheel中items的数目
     *
     * @return the count of wheel items
     */
     int getItemsCount();

    /**
     * 指定索引处的项目
     *
     * @param index       item index
     * @return wheel item text or null
     */
     String getItem(int index);

    /**
     * 项目文本的最大长度
     *
     * @return maximum length of text item
     */
     int getMaximumLength();
}
