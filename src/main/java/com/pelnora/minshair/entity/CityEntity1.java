package com.pelnora.minshair.entity;

/**
 * City list of the address form.
 */
public class CityEntity1 {
    public static class ResultBean {
    }
}
