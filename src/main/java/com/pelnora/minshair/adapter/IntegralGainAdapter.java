/*
 * Lists points records, building on SimpleBaseAdapter and reading its inherited layoutInflater and
 * datas. Each bind maps the status code and the type code to fixed labels. It then shows the
 * creation time, the old lock value after an original-points caption, and the add_lock value
 * behind a plus sign.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.IntegralGainEntity;

import java.util.List;

public class IntegralGainAdapter extends SimpleBaseAdapter<IntegralGainEntity.ResultBean> {
    public IntegralGainAdapter(Context context, List<IntegralGainEntity.ResultBean> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GViewHolder holder = null;
        if (convertView == null) {
            // The row layout is inflated once per new view, and its five text views are cached in
            // a GViewHolder on the tag for reuse.
            convertView = layoutInflater.inflate(R.layout.activity_integral_gain_item, parent, false);
            holder = new GViewHolder();
            holder.tv_n = convertView.findViewById(R.id.tv_n);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_kyjf = convertView.findViewById(R.id.tv_kyjf);
            holder.tv_change = convertView.findViewById(R.id.tv_change);
            convertView.setTag(holder);
        } else {
            holder = (GViewHolder) convertView.getTag();
        }

        IntegralGainEntity.ResultBean bean = datas.get(position);

        // Status "0" and "1" each pick a bracketed label; any other code sets no text on tv_name
        // here.
        if (bean.getStatus().equals("0")) {
            holder.tv_name.setText("【未激活】");
        } else if (bean.getStatus().equals("1")) {
            holder.tv_name.setText("【已激活】");
        }
        // Type codes "1", "2" and "3" each map to a label for tv_n; equals is called on the bean's
        // value, so it has to be a non-null string.
        if (bean.getType().equals("1")) {
            holder.tv_n.setText("获取");
        } else if (bean.getType().equals("2")) {
            holder.tv_n.setText("提现");
        } else if (bean.getType().equals("3")) {
            holder.tv_n.setText("分享获取");
        }
        holder.tv_time.setText(bean.getCreated_at());
        holder.tv_kyjf.setText("原积分 " + bean.getOld_lock());
        // The change is always shown with a plus sign, e.g. an add_lock of 20 renders as "+ 20".
        holder.tv_change.setText("+ " + bean.getAdd_lock());

        return convertView;
    }

    class GViewHolder {
        TextView tv_n;
        TextView tv_name;
        TextView tv_time;
        TextView tv_kyjf;
        TextView tv_change;
    }
}
