/*
 * Carries the settings the city picker reads when it builds its wheels and title bar. A Builder
 * collects the context and the wheel depth, which defaults to three levels, and build() passes
 * just those two on. Every other value comes from the field initializers, so all instances share
 * the same defaults and expose them only through getters.
 */
package com.pelnora.minshair.view.CityPicker.citywheel;

import android.content.Context;

/**
 * 省市区选择器的配置：滚轮级数，以及滚轮和标题栏的外观
 */
public class CityConfig {

    /**
     * 滚轮级数：省；省、市；省、市、区
     */
    public enum WheelType {
        /**
         * The picker hides the wheels below the chosen depth and stops loading at that level.
         */
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private Context context;
    private WheelType wheelType;
    private String defaultProvinceName = "";//默认选中的省，按名称包含匹配；空表示第一项
    private String defaultCityName = "";
    private String defaultDistrict = "";
    /**
     * Number of rows each wheel shows at once, passed to WheelView.setVisibleItems.
     */
    private int visibleItems = 5;
    private boolean provinceCyclic = false;
    private boolean cityCyclic = false;
    private boolean districtCyclic = false;
    /**
     * Top and bottom padding of each wheel row in pixels, handed to ArrayWheelAdapter.setPadding.
     */
    private int padding = 5;
    /**
     * Color strings here and below go through Color.parseColor, so each must be in a format it
     * accepts, such as #RRGGBB.
     */
    private String textColor = "#585858";
    private int textSize = 18;
    private String title = "选择地区";
    private String titleBackgroundColorStr = "#F5F5F5";
    private String titleTextColorStr = "#333333";
    private String confirmTextColorStr = "#1E88E5";
    private String cancelTextColorStr = "#666666";
    private boolean showBackground = true;//弹出时背景变暗

    /**
     * Only the context and the wheel type are copied from the builder; all other fields keep their
     * initial values.
     */
    private CityConfig(Builder builder) {
        this.context = builder.context;
        this.wheelType = builder.wheelType;
    }

    public Context getContext() {
        return context;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public int getPadding() {
        return padding;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleBackgroundColorStr() {
        return titleBackgroundColorStr;
    }

    public String getTitleTextColorStr() {
        return titleTextColorStr;
    }

    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public String getCancelTextColorStr() {
        return cancelTextColorStr;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public static class Builder {

        private Context context;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;//默认省市区三级

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns the builder so calls can be chained before build().
         */
        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
