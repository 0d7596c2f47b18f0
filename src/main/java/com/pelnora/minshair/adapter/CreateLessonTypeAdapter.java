package com.pelnora.minshair.adapter;

import android.content.Context;

import com.pelnora.minshair.entity.CreateLessonTypeEntity;

import java.util.List;

/**
 * Lesson types of the chosen lesson in the create-lesson sheet, one name per row.
 */
public class CreateLessonTypeAdapter extends NameRowAdapter<CreateLessonTypeEntity.ResultBean> {

    public CreateLessonTypeAdapter(Context context, List<CreateLessonTypeEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getName(CreateLessonTypeEntity.ResultBean item) {
        return item.getName();
    }
}
