/*
 * Lists withdrawal applications, on top of SimpleBaseAdapter's inherited layoutInflater and datas.
 * Each bind turns the status code into a bracketed review label. It then shows the creation time,
 * the arrived amount and the applied amount behind a currency sign.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.IntegralWithdrawEntity;

import java.util.List;

public class IntegralWithdrawAdapter extends SimpleBaseAdapter<IntegralWithdrawEntity.ResultBean> {
    public IntegralWithdrawAdapter(Context context, List<IntegralWithdrawEntity.ResultBean> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WViewHolder holder = null;
        if (convertView == null) {
            // The row layout is inflated once per new view, and its four text views are cached in
            // a WViewHolder on the tag.
            convertView = layoutInflater.inflate(R.layout.activity_integral_withdraw_item, parent, false);
            holder = new WViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_kyjf = convertView.findViewById(R.id.tv_kyjf);
            holder.tv_change = convertView.findViewById(R.id.tv_change);
            convertView.setTag(holder);
        } else {
            holder = (WViewHolder) convertView.getTag();
        }

        IntegralWithdrawEntity.ResultBean bean = datas.get(position);

        // Codes "0" to "3" map in order to under review, approved, paid and not approved; any
        // other code writes nothing to tv_name, and equals needs a non-null status.
        if (bean.getStatus().equals("0")) {
            holder.tv_name.setText("【审核中】");
        } else if (bean.getStatus().equals("1")) {
            holder.tv_name.setText("【审核通过】");
        } else if (bean.getStatus().equals("2")) {
            holder.tv_name.setText("【已打款】");
        } else if (bean.getStatus().equals("3")) {
            holder.tv_name.setText("【审核不通过】");
        }

        holder.tv_time.setText(bean.getCreated_time());
        // The arrived and applied amounts come from separate fields, so they can differ, e.g. an
        // arrival of 95 and an application of 100 show as the arrival caption with 95 and as "￥
        // 100".
        holder.tv_kyjf.setText("到账金额：" + bean.getMoney_arrival());
        holder.tv_change.setText("￥ " + bean.getMoney_apply());

        return convertView;
    }

    class WViewHolder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_kyjf;
        TextView tv_change;
    }
}
