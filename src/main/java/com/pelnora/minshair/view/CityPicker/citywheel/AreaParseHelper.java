/*
 * Holds one picker's current province, city and district next to its config and a province list.
 * It has plain getters and setters and no logic that ties the three levels together.
 */
package com.pelnora.minshair.view.CityPicker.citywheel;

import com.pelnora.minshair.entity.LessonAreaEntity;
import com.pelnora.minshair.entity.LessonCityEntity;
import com.pelnora.minshair.view.CityPicker.bean.DistrictBean;

import java.util.ArrayList;

/**
 * 区域选择器当前选中的省、市、区
 */
public class AreaParseHelper {

    private CityConfig config;
    private ArrayList<LessonAreaEntity.ResultBean> provinceBeanArrayList = new ArrayList<>();//省的数据，由选择器从接口加载
    /**
     * Each selection stays null until its setter is called. Nothing here checks that the city
     * belongs to the province or the district to the city.
     */
    private LessonAreaEntity.ResultBean provinceBean;
    private LessonCityEntity.ResultBean cityBean;
    private DistrictBean districtBean;

    public AreaParseHelper(CityConfig config) {
        this.config = config;
    }

    /**
     * Returns the list itself, not a copy, so entries a caller adds are seen by every later
     * caller.
     */
    public ArrayList<LessonAreaEntity.ResultBean> getProvinceBeanArrayList() {
        return provinceBeanArrayList;
    }

    public LessonAreaEntity.ResultBean getProvinceBean() {
        return provinceBean;
    }

    public void setProvinceBean(LessonAreaEntity.ResultBean provinceBean) {
        this.provinceBean = provinceBean;
    }

    public LessonCityEntity.ResultBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(LessonCityEntity.ResultBean cityBean) {
        this.cityBean = cityBean;
    }

    public DistrictBean getDistrictBean() {
        return districtBean;
    }

    public void setDistrictBean(DistrictBean districtBean) {
        this.districtBean = districtBean;
    }
}
