/*
 * Fills a ListView with the classes of one order, reusing row views through a tagged viewHolder.
 * For each item, getType decides the status label and which detail sections appear. A booked item
 * with a status other than "0" or "1" shows the tv_fx action. Tapping that action opens
 * AppointmentLessonActivity with the item's order code, class type id and class name. datas and
 * layoutInflater are inherited from SimpleBaseAdapter.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.AppointmentLessonActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MyLessonDetailEntity;

import java.util.List;

public class LessonDescribeAdapter extends SimpleBaseAdapter<MyLessonDetailEntity.ResultBean.OrderclassinfoBean> {

    /**
     * Kept here to build and start the Intent from the tv_fx click.
     */
    private Context context;

    public LessonDescribeAdapter(Context context, List<MyLessonDetailEntity.ResultBean.OrderclassinfoBean> infoDatas) {
        super(context, infoDatas);
        this.context = context;

    }


    /**
     * Position is final so the click listener can read the item this row was bound with.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        // Views are looked up only when a new row is inflated. A recycled row returns its holder
        // through getTag, so setTag must follow the lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_my_lesson_class_item, parent, false);

            holder = new viewHolder();

            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_order = (TextView) convertView.findViewById(R.id.tv_order);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
            holder.tv_help_teacher_name = (TextView) convertView.findViewById(R.id.tv_help_teacher_name);
            holder.tv_server = (TextView) convertView.findViewById(R.id.tv_server);
            holder.tv_end_time = (TextView) convertView.findViewById(R.id.tv_end_time);

            holder.ll_time = (LinearLayout) convertView.findViewById(R.id.ll_time);
            holder.ll_end_time = (LinearLayout) convertView.findViewById(R.id.ll_end_time);
            holder.ll_type = (LinearLayout) convertView.findViewById(R.id.ll_type);
            holder.ll_teacher = (LinearLayout) convertView.findViewById(R.id.ll_teacher);
            holder.ll_server = (LinearLayout) convertView.findViewById(R.id.ll_server);

            holder.tv_fx = (TextView) convertView.findViewById(R.id.tv_fx);
            holder.ll_fx = (LinearLayout) convertView.findViewById(R.id.ll_fx);
            convertView.setTag(holder);

        } else {
            holder = (viewHolder) convertView.getTag();
        }

        // These texts are set for every type, including "9", whose sections are then hidden.
        holder.tv_name.setText(this.datas.get(position).getSchedule_class_name());
        holder.tv_order.setText(this.datas.get(position).getOrder_code());
        holder.tv_time.setText(this.datas.get(position).getSchedule_day_start());
        holder.tv_teacher.setText(this.datas.get(position).getTeacher_name());

        holder.tv_help_teacher_name.setText(this.datas.get(position).getHelp_teacher_name());
        holder.tv_server.setText(this.datas.get(position).getSchedule_field_pay());
        holder.tv_end_time.setText(this.datas.get(position).getSchedule_day_end());

        // getType must be non-null. "0" shows every detail section. "1" shows them but hides
        // ll_fx. "9" hides all of them. Any other value leaves tv_type and the visibilities as the
        // recycled row last had them.
        if (datas.get(position).getType().equals("0")) {
            holder.tv_type.setText("已预约");

            holder.ll_time.setVisibility(View.VISIBLE);
            holder.ll_end_time.setVisibility(View.VISIBLE);
            holder.ll_teacher.setVisibility(View.VISIBLE);
            holder.ll_server.setVisibility(View.VISIBLE);

            // getStatus must be non-null. Statuses "0" and "1" both hide ll_fx, and other statuses
            // show it.
            if (datas.get(position).getStatus().equals("0")) {
                holder.ll_fx.setVisibility(View.GONE);

            } else if (datas.get(position).getStatus().equals("1")) {
                holder.ll_fx.setVisibility(View.GONE);
            } else {
                holder.ll_fx.setVisibility(View.VISIBLE);
            }
        } else if (datas.get(position).getType().equals("1")) {
            holder.tv_type.setText("复训");

            holder.ll_time.setVisibility(View.VISIBLE);
            holder.ll_end_time.setVisibility(View.VISIBLE);
            holder.ll_teacher.setVisibility(View.VISIBLE);
            holder.ll_server.setVisibility(View.VISIBLE);
            // ll_fx is hidden here whatever the status is, so the status check applies only to
            // type "0".
            holder.ll_fx.setVisibility(View.GONE);

        } else if (datas.get(position).getType().equals("9")) {
            holder.tv_type.setText("未预约");

            holder.ll_time.setVisibility(View.GONE);
            holder.ll_end_time.setVisibility(View.GONE);
            holder.ll_teacher.setVisibility(View.GONE);
            holder.ll_server.setVisibility(View.GONE);
            holder.ll_fx.setVisibility(View.GONE);
        }

        // A new listener is set on each call. Taps are only possible while ll_fx is visible, which
        // needs type "0" with a status other than "0" or "1".
        holder.tv_fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The extras are passed as strings under fixed keys. The "1" in type goes to
                // AppointmentLessonActivity together with the order code, class type id and class
                // name.
                intent.putExtra("type", "1");
                intent.putExtra("code_id", datas.get(position).getOrder_code());
                intent.putExtra("class_id", datas.get(position).getClass_type_id());
                intent.putExtra("class_name", datas.get(position).getSchedule_class_name());
                intent.setClass(context, AppointmentLessonActivity.class);
                // The context comes from the constructor and must be one that can start an
                // activity.
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds the looked-up views for one row. It is stored as the row view's tag and reused when
     * that view is recycled.
     */
    class viewHolder {
        TextView tv_name;
        TextView tv_order;
        TextView tv_time;
        TextView tv_type;
        TextView tv_teacher;
        TextView tv_help_teacher_name;
        TextView tv_server;
        TextView tv_end_time;
        TextView tv_fx;

        //隐藏掉
        LinearLayout ll_time;
        LinearLayout ll_end_time;
        LinearLayout ll_type;
        LinearLayout ll_teacher;
        LinearLayout ll_server;
        LinearLayout ll_fx;
    }
}
