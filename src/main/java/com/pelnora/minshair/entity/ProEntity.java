package com.pelnora.minshair.entity;

/**
 * A province list.
 */
public class ProEntity {
    public static class ResultBean {
    }
}
