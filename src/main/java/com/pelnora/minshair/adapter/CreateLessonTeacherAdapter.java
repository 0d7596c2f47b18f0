/*
 * Supplies NameRowAdapter with each teacher ResultBean's getName; NameRowAdapter inflates and
 * recycles the rows, and they keep the order of the list passed in.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;

import com.pelnora.minshair.entity.CreateLessonTeacherEntity;

import java.util.List;

/**
 * Teachers in the create-lesson sheet, one name per row.
 */
public class CreateLessonTeacherAdapter extends NameRowAdapter<CreateLessonTeacherEntity.ResultBean> {

    public CreateLessonTeacherAdapter(Context context, List<CreateLessonTeacherEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getName(CreateLessonTeacherEntity.ResultBean item) {
        return item.getName();
    }
}
