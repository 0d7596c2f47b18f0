/*
 * Supplies NameRowAdapter with each ResultBean's getName, so every dialog_common_item row shows
 * that text in the order of the list given to the constructor.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;

import com.pelnora.minshair.entity.CreateLessonNameEntity;

import java.util.List;

/**
 * Lesson names in the create-lesson sheet, one name per row.
 */
public class CreateLessonNameAdapter extends NameRowAdapter<CreateLessonNameEntity.ResultBean> {

    public CreateLessonNameAdapter(Context context, List<CreateLessonNameEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getName(CreateLessonNameEntity.ResultBean item) {
        return item.getName();
    }
}
