/*
 * Shows pay-for-another orders. Each row carries payment state labels, the applicant's details,
 * the order code and a nested list of the order's courses. Two status fields drive the row: the
 * item's own status sets the paid or unpaid label, and the status inside the serviceOrder JSON
 * sets the button text and the extras sent to PayAnotherActivity. Each bind builds a new
 * AnotherDetailAdapter and gives it the order's create_time before attaching it to the inner
 * ListView.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.PayAnotherActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.AnotherEntity;

import java.util.List;

public class AnotherAdapter extends SimpleBaseAdapter<AnotherEntity.ResultBean> {

    public AnotherAdapter(Context context, List<AnotherEntity.ResultBean> objects) {
        super(context, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row and looks up every child view
        // again.
        View view = layoutInflater.inflate(R.layout.another_item, parent, false);
        viewHolder holder = new viewHolder();
        holder.tv_code = (TextView) view.findViewById(R.id.tv_code);
        holder.tv_start = (TextView) view.findViewById(R.id.tv_start);
        holder.tv_place_an_order = (TextView) view.findViewById(R.id.tv_place_an_order);
        holder.pay_tv = (TextView) view.findViewById(R.id.pay_tv);
        holder.lv = (ListView) view.findViewById(R.id.lv);
        holder.rl_pay = (RelativeLayout) view.findViewById(R.id.rl_pay);
        view.setTag(holder);
        // A status of exactly "1" hides the pay button and shows the paid label. Any other value
        // shows the button with the unpaid label.
        if (datas.get(position).getStatus().equals("1")) {
            holder.pay_tv.setVisibility(View.GONE);
            holder.tv_start.setText("已付款");
        } else {
            holder.pay_tv.setVisibility(View.VISIBLE);
            holder.tv_start.setText("待付款");
        }
        // serviceOrder is a JSON object string, and its trimmed "status" field picks the button
        // label: "1" gives "去支付", anything else gives "去代付".
        JSONObject jsonObject = JSONObject.parseObject(datas.get(position).getServiceOrder());
        String status = jsonObject.getString("status");
        if (status.trim().equals("1")) {
            holder.pay_tv.setText("去支付");
        } else {
            holder.pay_tv.setText("去代付");
        }
        holder.tv_place_an_order.setText("申请人：" + datas.get(position).getUsername() + " " +
                "电话：" + datas.get(position).getMobile() + "  代付金额：￥" + datas.get(position).getPrice());
        holder.tv_code.setText("订单编号：" + datas.get(position).getOrder_code());
        // curriculum holds a JSON array of course details, and that parsed list becomes the data
        // of the inner list.
        List<AnotherEntity.ResultBean.ResultBeanDetail> list = JSONObject.parseArray(datas.get(position).getCurriculum(), AnotherEntity.ResultBean.ResultBeanDetail.class);
        AnotherDetailAdapter adapter = new AnotherDetailAdapter(c, list);
        // The inner adapter shows this single time on every one of its rows, so it is set before
        // the adapter is attached.
        adapter.setTime(datas.get(position).getCreate_time());
        holder.lv.setAdapter(adapter);
        holder.rl_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row does nothing once the item's own status is "1". Otherwise
                // serviceOrder is parsed again at tap time to choose the extras.
                if (!datas.get(position).getStatus().equals("1")) {
                    JSONObject object = JSONObject.parseObject(datas.get(position).getServiceOrder());
                    Intent intent = new Intent();
                    // When the service order status is "1", the extras are start "1", a fixed
                    // price string "400" and the item id as boss_pay_id.
                    if (object.getString("status").trim().equals("1")) {
                        intent.putExtra("start", "1");
                        intent.putExtra("price", "400");
                        intent.putExtra("boss_pay_id", datas.get(position).getId());
                    } else {
                        // In every other case the extras are start "2", the item id as id, and the
                        // service order's own id and is_balance, with that id sent as boss_pay_id.
                        intent.putExtra("start", "2");
                        intent.putExtra("id", datas.get(position).getId());
                        intent.putExtra("boss_pay_id", object.getString("id"));
                        intent.putExtra("is_balance", object.getString("is_balance"));
                    }
                    intent.setClass(c, PayAnotherActivity.class);
                    c.startActivity(intent);
                }

            }
        });
        return view;
    }

    class viewHolder {
        TextView tv_place_an_order;
        TextView tv_start;
        TextView pay_tv;
        TextView tv_code;
        ListView lv;
        RelativeLayout rl_pay;

    }
}
