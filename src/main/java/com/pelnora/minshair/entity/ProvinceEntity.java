/*
 * Holds one text value, province, in a static nested class with a plain getter and setter.
 */
package com.pelnora.minshair.entity;

/**
 * A province.
 */
public class ProvinceEntity {
    public static class ResultBean {
        private String province;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
