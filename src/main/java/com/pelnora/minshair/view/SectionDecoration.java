/*
 * Supplies each contact's department name as its section, so StickyHeaderDecoration draws a header
 * wherever that name changes between neighbours.
 */
package com.pelnora.minshair.view;

import android.content.Context;

import com.pelnora.minshair.entity.Contactfg1Entity;

import java.util.List;

/**
 * 同事通讯录
 * 按部门分组，在每组第一个Item上方绘制部门名称，列表顶部的标题悬停
 */
public class SectionDecoration extends StickyHeaderDecoration<Contactfg1Entity> {

    public SectionDecoration(Context context, List<Contactfg1Entity> datas) {//同一部门的人员相邻
        super(context, datas);
    }

    @Override
    protected String getSection(Contactfg1Entity item) {
        String name = item.getDepartmentame();
        // Null becomes an empty section because the base class calls equals on the returned name.
        return name == null ? "" : name;
    }
}
