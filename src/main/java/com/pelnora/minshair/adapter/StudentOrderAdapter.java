/*
 * Lists student orders from StudentOrderEntity.ResultBean, showing the course name, creation time,
 * price after ￥ and a payment label. Rows are recycled through a tag holder. Tapping a row's
 * rl_student area opens StudentOrderDetailActivity with the order's fields as extras.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.StudentOrderDetailActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.StudentOrderEntity;

import java.util.List;

public class StudentOrderAdapter extends SimpleBaseAdapter<StudentOrderEntity.ResultBean> {

    public StudentOrderAdapter(Context context, List<StudentOrderEntity.ResultBean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_student_order, parent, false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.rl_student = (RelativeLayout) convertView.findViewById(R.id.rl_student);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv_name.setText(datas.get(position).getCurrname());
        holder.tv_time.setText(datas.get(position).getCreate_time());
        holder.tv_price.setText("￥ " + datas.get(position).getPrice());
        // Pay type "1" maps to 未支付 and "2" to 已支付. Other values set no text, so tv_type keeps
        // whatever a recycled row showed. getPay_type must not be null here, because equals is
        // called on its result.
        if (datas.get(position).getPay_type().equals("1")) {
            holder.tv_type.setText("未支付");
        } else if (datas.get(position).getPay_type().equals("2")) {
            holder.tv_type.setText("已支付");
        }
        // The listener reads datas.get(position) when tapped, so it uses whatever item occupies
        // that position at that moment, not a copy captured at bind time.
        holder.rl_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // classname carries getCurrname and type carries the raw pay code, not the label
                // text shown in the row.
                Intent intent = new Intent(c, StudentOrderDetailActivity.class);
                intent.putExtra("username", datas.get(position).getUsername());
                intent.putExtra("classname", datas.get(position).getCurrname());
                intent.putExtra("price", datas.get(position).getPrice());
                intent.putExtra("time", datas.get(position).getCreate_time());
                intent.putExtra("ordercode", datas.get(position).getOrder_code());
                intent.putExtra("type", datas.get(position).getPay_type());
                intent.putExtra("id", datas.get(position).getId());
                c.startActivity(intent);
            }
        });
        return convertView;
    }

    class viewHolder {
        TextView tv_name, tv_price, tv_time, tv_type;
        RelativeLayout rl_student;
    }
}
