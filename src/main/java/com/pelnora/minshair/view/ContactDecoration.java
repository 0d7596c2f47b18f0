/*
 * Groups contact list items under sticky letter headers, keyed on each contact's first pinyin
 * letter.
 */
package com.pelnora.minshair.view;

import android.content.Context;

import com.pelnora.minshair.entity.Contactfg2Entity;

import java.util.List;

/**
 * 客户通讯录
 * 按姓名拼音首字母分组，在每组第一个Item上方绘制字母标题，列表顶部的标题悬停
 */
public class ContactDecoration extends StickyHeaderDecoration<Contactfg2Entity> {

    public ContactDecoration(Context context, List<Contactfg2Entity> datas) {//已按拼音排序
        super(context, datas);
    }

    @Override
    protected String getSection(Contactfg2Entity item) {
        // The value returned here is the only per-item input this class gives
        // StickyHeaderDecoration.
        return item.getFirstPinYin();
    }
}
