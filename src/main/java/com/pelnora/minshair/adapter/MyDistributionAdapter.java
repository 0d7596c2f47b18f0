/*
 * Fills a list of distribution rows, one per MoneyListBean, showing name, mobile and three
 * amounts, and lets the user tap the phone row to open the dialer. The Activity passed to the
 * constructor is kept so a permission request can be raised from a row click. The Context c, the
 * list datas and layoutInflater used here come from SimpleBaseAdapter. Each getView call reuses
 * the holder stored in the row's tag and rebinds every field and the click listener, so a recycled
 * row never keeps a previous item's values.
 */
package com.pelnora.minshair.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.DistributionEntity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MyDistributionAdapter extends SimpleBaseAdapter<DistributionEntity.ResultBean.MoneyListBean> {
    private Activity activity;

    public MyDistributionAdapter(Context c, List<DistributionEntity.ResultBean.MoneyListBean> d, Activity activity) {
        super(c, d);
        this.activity=activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_my_distribution_detail_item, parent, false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tv_recharge = (TextView) convertView.findViewById(R.id.tv_recharge);
            holder.tv_curriculum = (TextView) convertView.findViewById(R.id.tv_curriculum);
            holder.tv_consume = (TextView) convertView.findViewById(R.id.tv_consume);
            holder.ll_phone = (LinearLayout) convertView.findViewById(R.id.ll_phone);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv_name.setText(datas.get(position).getName());
        holder.tv_phone.setText(datas.get(position).getMobile());
        // Each amount gets a "￥ " prefix through string concatenation, so a null amount is shown
        // as "￥ null".
        holder.tv_recharge.setText("￥ "+datas.get(position).getNiankaOrderMoney());
        holder.tv_curriculum.setText("￥ "+datas.get(position).getCurriculumOrderMoney());
        holder.tv_consume.setText("￥ "+datas.get(position).getCapitalOrderMoney());
        // The listener is replaced on every bind and reads datas.get(position) only when tapped,
        // so it dials the item now at that index.
        holder.ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With CALL_PHONE granted, opens the dialer prefilled with the mobile number
                // through a tel: URI. Otherwise it asks for the permission through the stored
                // Activity with request code 100, and the tap does nothing more until the user
                // taps again.
                if (EasyPermissions.hasPermissions(c, Manifest.permission.CALL_PHONE)){
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:"+datas.get(position).getMobile()));
                    c.startActivity(dialIntent);
                }else {
                    EasyPermissions.requestPermissions(activity, "没有电话权限,请授权！", 100,
                            Manifest.permission.CALL_PHONE);
                }

            }
        });
        return convertView;
    }

    class viewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_recharge;
        TextView tv_curriculum;
        TextView tv_consume;
        LinearLayout ll_phone;
    }

}
