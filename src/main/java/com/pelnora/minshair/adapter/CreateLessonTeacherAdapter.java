package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.CreateLessonTeacherEntity;

import java.util.List;

/**
 * Teachers in the create-lesson sheet, one name per row.
 */
public class CreateLessonTeacherAdapter extends SimpleBaseAdapter<CreateLessonTeacherEntity.ResultBean> {

    public CreateLessonTeacherAdapter(Context context, List<CreateLessonTeacherEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.dialog_common_item, parent, false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv_name.setText(datas.get(position).getName());
        return convertView;
    }

    class viewHolder {
        TextView tv_name;
    }
}
