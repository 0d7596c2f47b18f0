package com.pelnora.minshair.view.picktime.bean;

/**
 * What a date dialog lets the user pick.
 */
public enum DateType {
    /**
     * The year only.
     */
    TYPE_Y,
    /**
     * Year, month and day.
     */
    TYPE_YMD
}
