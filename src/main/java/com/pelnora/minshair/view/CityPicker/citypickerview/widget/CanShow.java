/*
 * Contract for a picker that is typed, shown, hidden and queried.
 */
package com.pelnora.minshair.view.CityPicker.citypickerview.widget;

/**
 * 可显示、隐藏的选择器
 */
public interface CanShow {

    void setType(int type);

    void show();

    void hide();

    boolean isShow();
}
