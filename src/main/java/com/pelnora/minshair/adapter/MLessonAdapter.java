/*
 * Renders one row per lesson order, choosing a status label and which action areas show from two
 * inputs: the adapter-wide approve_type and each row's nianka id and status. Rows whose nianka id
 * is null or "0" hide the top card section and show the pay area. Other rows show the card
 * section, and show the pay area only for a pending payment. Each row also builds a nested
 * MLessonItemAdapter from its curriculum_info JSON and gives it the same nianka id and
 * approve_type, so parent and child rows follow matching state rules. setApprove_type must be
 * called before the list is drawn, because getView calls equals on that value.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.PaymentOrderActivity;
import com.pelnora.minshair.activity.my.CourseListActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MyLessonEntity;

import java.util.List;

public class MLessonAdapter extends SimpleBaseAdapter<MyLessonEntity.ResultBean> {

    /**
     * Status filter shared by every row; values "0" to "3" are handled, and "0" means the label
     * follows each row's own status instead.
     */
    String approve_type;

    public MLessonAdapter(Context context, List<MyLessonEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Copy of holder for the click listener below, since an anonymous class may capture only
        // effectively final locals.
        final viewHolder finalHolder;
        viewHolder holder;
        // Child views are looked up only for a newly inflated row; recycled rows reuse the holder
        // stored as the view tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.fragment_my_lesson_item, parent, false);
            holder=new viewHolder();
            holder.tv_order = (TextView) convertView.findViewById(R.id.tv_order);
            holder.pay_tv = (TextView) convertView.findViewById(R.id.pay_tv);
            holder.tv_cost = (TextView) convertView.findViewById(R.id.tv_cost);
            holder.tv_nk_name = (TextView) convertView.findViewById(R.id.tv_nk_name);
            holder.tv_nk_time = (TextView) convertView.findViewById(R.id.tv_nk_time);
            holder.rl_pay = (RelativeLayout) convertView.findViewById(R.id.rl_pay);
            holder.top_ll = (LinearLayout) convertView.findViewById(R.id.top_ll);
            holder.mlistview = (ListView) convertView.findViewById(R.id.mlistview);
            convertView.setTag(holder);
        }else{
            holder= (viewHolder) convertView.getTag();
        }
        holder.tv_order.setText("订单编号:"+datas.get(position).getOrdernum());
        // Row without a card: the pay area is always visible and approve_type picks the label.
        // Example: approve_type "0" and status "0" gives the pay-now label with the course-list
        // button hidden.
        if (datas.get(position).getNianka_id()==null||datas.get(position).getNianka_id().equals("0")){
           holder.top_ll.setVisibility(View.GONE);
           holder.rl_pay.setVisibility(View.VISIBLE);
           if (getApprove_type().equals("1")){
               holder.tv_cost.setText("待预约");
               holder.pay_tv.setVisibility(View.GONE);
           }else if (getApprove_type().equals("2")){
               holder.tv_cost.setText("未上课");
               holder.pay_tv.setVisibility(View.GONE);
           }else if (getApprove_type().equals("3")) {
               holder.tv_cost.setText("已上课");
               holder.pay_tv.setVisibility(View.VISIBLE);
           }else if (getApprove_type().equals("0")){
               // With approve_type "0" each row's own status picks the label; of these cases only
               // status "3" shows the course-list button.
               if (datas.get(position).getStatus().equals("0")) {
                   holder.tv_cost.setText("立即支付");
                   holder.pay_tv.setVisibility(View.GONE);
               }else if (datas.get(position).getStatus().equals("1")) {
                   holder.tv_cost.setText("待预约");
                   holder.pay_tv.setVisibility(View.GONE);
               }else if (datas.get(position).getStatus().equals("2")){
                   holder.tv_cost.setText("未上课");
                   holder.pay_tv.setVisibility(View.GONE);
               }else if (datas.get(position).getStatus().equals("3")) {
                   holder.tv_cost.setText("已上课");
                   holder.pay_tv.setVisibility(View.VISIBLE);
               }
           }
        }else {
            // Row with a card: the card header shows, and the pay area appears only when
            // approve_type is "0" and the row status is "1". Example: nianka id "5" with status
            // "1" shows the pay-now label, while status "2" hides the whole pay area.
            holder.top_ll.setVisibility(View.VISIBLE);
            if (getApprove_type().equals("0")) {
                if (datas.get(position).getStatus().equals("1")) {
                    holder.rl_pay.setVisibility(View.VISIBLE);
                    holder.tv_cost.setText("立即支付");
                    holder.pay_tv.setVisibility(View.GONE);
                } else {
                    holder.rl_pay.setVisibility(View.GONE);
                }
            } else {
                holder.rl_pay.setVisibility(View.GONE);
            }
        }
        holder.tv_nk_name.setText(datas.get(position).getNianka_name());
        holder.tv_nk_time.setText("年卡有效期："+datas.get(position).getNianka_overtime()+"天");
        // curriculum_info is a JSON array string parsed into the same entity type; a new child
        // adapter is built on every bind, so the nested list reflects this row's data after
        // recycling.
        List<MyLessonEntity.ResultBean> mlist = JSONObject.parseArray(datas.get(position).getCurriculum_info(),MyLessonEntity.ResultBean.class);
        MLessonItemAdapter adapter = new MLessonItemAdapter(c,mlist);
        // Both values must reach the child adapter before it draws, because its getView reads them
        // to choose its own labels.
        adapter.setNianId(datas.get(position).getNianka_id());
        adapter.setApprove_type(getApprove_type());
        holder.mlistview.setAdapter(adapter);

        finalHolder = holder;
       // The listener reads datas by position at tap time and opens payment only for a payable
       // row: status "0" for rows without a card, status "1" for rows with one. Both paths pass
       // class_id and order_code to PaymentOrderActivity.
       holder.rl_pay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (datas.get(position).getNianka_id() == null || datas.get(position).getNianka_id().equals("0")) {
                   if (datas.get(position).getStatus().equals("0")) {
                       // Clickable state is set from inside the handler, so it affects later taps,
                       // not the current one.
                       finalHolder.rl_pay.setClickable(true);
                       Intent intent = new Intent();
                       intent.putExtra("class_id", datas.get(position).getClass_id());
                       intent.putExtra("order_code", datas.get(position).getOrder_code());
                       intent.setClass(c, PaymentOrderActivity.class);
                       c.startActivity(intent);
                   } else {
                       finalHolder.rl_pay.setClickable(false);
                   }
               } else {
                   if (datas.get(position).getStatus().equals("1")) {
                       finalHolder.rl_pay.setClickable(true);
                       Intent intent = new Intent();
                       intent.putExtra("class_id", datas.get(position).getClass_id());
                       intent.putExtra("order_code", datas.get(position).getOrder_code());
                       intent.setClass(c, PaymentOrderActivity.class);
                       c.startActivity(intent);
                   } else {
                       finalHolder.rl_pay.setClickable(false);
                   }
               }
           }
       });
      // Opens the course list for this order with courseState "2"; the branches above make this
      // button visible for the finished-class state "3".
      holder.pay_tv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent = new Intent();
              intent.putExtra("id",datas.get(position).getClass_id());
              intent.putExtra("ordercode",datas.get(position).getOrder_code());
              intent.putExtra("courseState", "2");
              intent.setClass(c, CourseListActivity.class);
              c.startActivity(intent);
          }
      });
        return convertView;
    }

    public String getApprove_type() {
        return approve_type;
    }

    /**
     * Does not redraw rows by itself; rows bound after the change pick up the new value.
     */
    public void setApprove_type(String approve_type) {
        this.approve_type = approve_type;
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated.
     */
    class viewHolder{
        TextView tv_order;
        TextView pay_tv;
        TextView tv_cost;
        TextView tv_nk_name;
        TextView tv_nk_time;
        RelativeLayout rl_pay;
        LinearLayout  top_ll;
        ListView mlistview;

    }
}
