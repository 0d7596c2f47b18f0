/*
 * Lists share earnings, one row per result. Each row shows the item name, the order code, a label
 * for the kind of item and the price with a leading plus sign. Rows are built with the inherited
 * inflater and cached through a holder stored as the view's tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ShareDetailEntity;

import java.util.List;

public class ShareDetailAdapter extends SimpleBaseAdapter<ShareDetailEntity.ResultBean> {

    public ShareDetailAdapter(Context c, List<ShareDetailEntity.ResultBean> datas) {
        super(c, datas);
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        ShareViewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_share_detail, viewGroup, false);
            holder = new ShareViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_yj = (TextView) convertView.findViewById(R.id.tv_yj);
            holder.tv_change = (TextView) convertView.findViewById(R.id.tv_change);
            convertView.setTag(holder);
        } else {
            holder = (ShareViewHolder) convertView.getTag();
        }
        // Name, order code and price are read through this reference, while the type checks below
        // read the same element again by index.
        ShareDetailEntity.ResultBean data = datas.get(i);

        // Type 1 is labelled course, 2 annual card, 3 role and 4 goods. Any other type shows no
        // label.
        if (datas.get(i).getType()==1){
            holder.tv_yj.setText("课程");
        }else if(datas.get(i).getType()==2){
            holder.tv_yj.setText("年卡");
        }  else if(datas.get(i).getType()==3){
            holder.tv_yj.setText("角色");
        }  else if(datas.get(i).getType()==4){
            holder.tv_yj.setText("商品");
        }  else {
            // Clearing the label stops a recycled row from keeping the previous row's label.
            holder.tv_yj.setText("");
        }
        holder.tv_name.setText(data.getName());
        // The order code is shown in the field named for time.
        holder.tv_time.setText(data.getOrder_code());
        // The price gets a plus prefix, so 12.5 shows as "+ 12.5".
        holder.tv_change.setText("+ " + data.getPrice());
        return convertView;
    }

    class ShareViewHolder {
        TextView tv_name, tv_time, tv_change, tv_yj;
    }
}
