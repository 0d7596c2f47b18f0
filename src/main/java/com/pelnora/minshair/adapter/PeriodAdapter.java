/*
 * Lists the write-off records of a lesson, one row per WriteoffBean. Each row shows the work time,
 * name, score, sign-in and sign-out times and three evaluation texts. The datas list and
 * layoutInflater come from SimpleBaseAdapter. When the student's evaluation of the teacher is
 * blank, the row shows an evaluation panel. Its button opens TeacherAppraiseActivity and passes
 * the record's id under the extra "student_id".
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.TeacherAppraiseActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MyLessonDetailEntity;
import com.pelnora.minshair.utils.StringUtils;

import java.util.List;

public class PeriodAdapter extends SimpleBaseAdapter<MyLessonDetailEntity.ResultBean.OrdergoodsBean.WriteoffBean> {

    /**
     * Kept in its own field so the click listener can build the Intent and start the activity.
     */
    private Context context;
    public PeriodAdapter(Context context, List<MyLessonDetailEntity.ResultBean.OrdergoodsBean.WriteoffBean> datas) {
        super(context, datas);
        this.context=context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // Each row's views are looked up once and cached in the holder through the tag. Recycled
        // rows reuse them.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_my_lesson_period_item, parent,false);
            holder = new viewHolder();
            holder.tv_s_time = (TextView) convertView.findViewById(R.id.tv_s_time);
            holder.tv_teacher_name = (TextView) convertView.findViewById(R.id.tv_teacher_name);
            holder.tv_sign_in_time = (TextView) convertView.findViewById(R.id.tv_sign_in_time);
            holder.tv_sign_out_time = (TextView) convertView.findViewById(R.id.tv_sign_out_time);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            holder.tv_evaluate_teacher_content = (TextView) convertView.findViewById(R.id.tv_evaluate_teacher_content);
            holder.tv_evaluate_student_content = (TextView) convertView.findViewById(R.id.tv_evaluate_student_content);
            holder.tv_evaluate_kefu_content = (TextView) convertView.findViewById(R.id.tv_evaluate_kefu_content);
            holder.tv_evaluate = (TextView) convertView.findViewById(R.id.tv_evaluate);
            holder.ll_evaluate = (LinearLayout) convertView.findViewById(R.id.ll_evaluate);
            convertView.setTag(holder);
        }else{
            holder = (viewHolder) convertView.getTag();
        }

        holder.tv_s_time.setText(datas.get(position).getWork_time());
        holder.tv_teacher_name.setText(datas.get(position).getWork_name());
        holder.tv_score.setText(datas.get(position).getAchievement());
        holder.tv_sign_in_time.setText(datas.get(position).getHx_time());
        // Concatenating with "" turns the sign-out time into a String. A null value therefore
        // shows as the text "null" instead of reaching setText as null.
        holder.tv_sign_out_time.setText(datas.get(position).getHx_sign_out_time() + "");
        holder.tv_evaluate_teacher_content.setText(datas.get(position).getTeacher_evaluation());
        holder.tv_evaluate_student_content.setText(datas.get(position).getStudent_evaluation_to_teacher());
        holder.tv_evaluate_kefu_content.setText(datas.get(position).getStudent_evaluation_to_kefu());

        // The evaluation panel shows only while the student's evaluation of the teacher is blank.
        // Once that text exists, the panel is hidden. Both branches set visibility so recycled
        // rows never keep the previous row's state.
        if(StringUtils.isBlank(datas.get(position).getStudent_evaluation_to_teacher())){
            holder.ll_evaluate.setVisibility(View.VISIBLE);
        }else{
            holder.ll_evaluate.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so a recycled row's button always acts for its
        // current position. The record is read from datas at click time, not at bind time.
        holder.tv_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(context, TeacherAppraiseActivity.class);
                // The extra key "student_id" carries getId() of this write-off record.
                intent.putExtra("student_id",datas.get(position).getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    class viewHolder {
        TextView tv_s_time;
        TextView tv_teacher_name;
        TextView tv_sign_in_time;
        TextView tv_sign_out_time;
        TextView tv_score;
        TextView tv_evaluate_teacher_content;
        TextView tv_evaluate_student_content;
        TextView tv_evaluate_kefu_content;
        TextView tv_evaluate;

        LinearLayout ll_evaluate;
    }
}
