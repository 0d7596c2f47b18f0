/*
 * Binds each contract record from the inherited datas list to a reused list row. Each row shows
 * the creation time, contract code, customer, amount and apply time as given, plus a status label
 * and an approval icon chosen from string codes. getView inflates a row and caches its views in a
 * viewHolder stored as the view's tag only when no recycled view is passed. It then rewrites every
 * field on every call, so a reused row never keeps the previous item's values.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ContractListEntity;

import java.util.List;

public class ContractlistAdapter extends SimpleBaseAdapter<ContractListEntity.ResultBean> {

    public ContractlistAdapter(Context context, List<ContractListEntity.ResultBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // Only a fresh row pays for inflation and findViewById; a recycled row comes back with its
        // holder already in the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.fragment_contract_item, parent, false);
            holder = new viewHolder();
            holder.iv_status = convertView.findViewById(R.id.iv_status);

            holder.tv_time = convertView.findViewById(R.id.tv_time);//时间
            holder.tv_con_code = convertView.findViewById(R.id.tv_con_code);//合同编号
            holder.tv_custorm = convertView.findViewById(R.id.tv_custorm);//客户
            holder.tv_con_money = convertView.findViewById(R.id.tv_con_money);//合同金额
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv_time.setText(datas.get(position).getCreated_at());
        holder.tv_con_code.setText(datas.get(position).getContract_code());
        holder.tv_custorm.setText(datas.get(position).getCustorm_name());
        holder.tv_con_money.setText(datas.get(position).getPrice());
        holder.tv_date.setText(datas.get(position).getApply_time());
        // Codes "1" to "4" map to not invoiced, invoiced, paid back and voided. Any other code
        // clears the label, including null, because the literal is the receiver of equals, so a
        // recycled row shows nothing stale.
        if ("1".equals(datas.get(position).getStatus())) {
            holder.tv_status.setText("未开票");
        } else if ("2".equals(datas.get(position).getStatus())) {
            holder.tv_status.setText("已开票");
        } else if ("3".equals(datas.get(position).getStatus())) {
            holder.tv_status.setText("已回款");
        } else if ("4".equals(datas.get(position).getStatus())) {
            holder.tv_status.setText("已作废");
        } else {
            holder.tv_status.setText("");
        }
        // Approval code "0" shows the waiting icon, "1" agreed and "2" not agreed; every other
        // value, null included, falls back to the agreed icon, so the icon is always set.
        if ("0".equals(datas.get(position).getExamine_status())) {
            holder.iv_status.setImageResource(R.drawable.img_waitapproval);//待审批
        } else if ("1".equals(datas.get(position).getExamine_status())) {
            holder.iv_status.setImageResource(R.drawable.img_agree);//同意
        } else if ("2".equals(datas.get(position).getExamine_status())) {
            holder.iv_status.setImageResource(R.drawable.img_unagree);//未同意
        } else {
            holder.iv_status.setImageResource(R.drawable.img_agree);//默认同意
        }
        return convertView;
    }


    /**
     * Holds the row's views, found once at inflation, so later binds skip findViewById.
     */
    class viewHolder {
        ImageView iv_status;
        TextView tv_time, tv_con_code, tv_custorm, tv_con_money, tv_date, tv_status;

    }
}
