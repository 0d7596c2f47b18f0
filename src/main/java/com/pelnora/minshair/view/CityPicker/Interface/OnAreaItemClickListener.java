package com.pelnora.minshair.view.CityPicker.Interface;

import com.pelnora.minshair.entity.LessonAreaEntity;
import com.pelnora.minshair.entity.LessonCityEntity;
import com.pelnora.minshair.view.CityPicker.bean.DistrictBean;

/**
 * 区域选择（AreaPickerView）的回调。
 * 按滚轮类型调用对应的onSelected：PRO一级，PRO_CITY两级，PRO_CITY_DIS三级；
 * 使用者只需重写用到的方法。
 */
public abstract class OnAreaItemClickListener {

    /**
     * 选中了省（PRO）
     */
    public void onSelected(LessonAreaEntity.ResultBean province) {
    }

    /**
     * 选中了省、市（PRO_CITY），city在数据未返回时可能为null
     */
    public void onSelected(LessonAreaEntity.ResultBean province, LessonCityEntity.ResultBean city) {
    }

    /**
     * 选中了省、市、区（PRO_CITY_DIS），city、district在数据未返回时可能为null
     */
    public void onSelected(LessonAreaEntity.ResultBean province, LessonCityEntity.ResultBean city, DistrictBean district) {
    }

    /**
     * 取消
     */
    public void onCancel() {
    }
}
