package com.pelnora.minshair.view.CityPicker.Interface;

import com.pelnora.minshair.view.CityPicker.bean.CityBean;
import com.pelnora.minshair.view.CityPicker.bean.DistrictBean;
import com.pelnora.minshair.view.CityPicker.bean.ProvinceBean;

/**
 * 省市区选择（CityPickerView）的回调
 */
public abstract class OnCityItemClickListener {

    /**
     * 点击确定；未加载到的级别为null
     */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    /**
     * 点击取消
     */
    public void onCancel() {
    }
}
