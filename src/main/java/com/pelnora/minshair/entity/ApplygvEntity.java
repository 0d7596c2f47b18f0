/*
 * Plain holder with public fields: photo and flag default to 0, title to null.
 */
package com.pelnora.minshair.entity;

public class ApplygvEntity {
    public int photo;
    public String title;
    public int flag;
}
