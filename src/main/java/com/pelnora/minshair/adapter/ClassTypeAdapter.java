package com.pelnora.minshair.adapter;

import android.content.Context;

import com.pelnora.minshair.entity.ClassTypeEntity;

import java.util.List;

/**
 * Lesson types in the booking sheet, one name per row.
 */
public class ClassTypeAdapter extends NameRowAdapter<ClassTypeEntity.ResultBean> {

    public ClassTypeAdapter(Context context, List<ClassTypeEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getName(ClassTypeEntity.ResultBean item) {
        return item.getName();
    }
}
