package com.pelnora.minshair.entity;

import java.util.List;

/**
 * Answer of the goods list request: the code and the goods.
 */
public class AllShoppingResult {
    private int code;
    private List<ShopListEntity> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ShopListEntity> getResult() {
        return result;
    }

    public void setResult(List<ShopListEntity> result) {
        this.result = result;
    }
}
