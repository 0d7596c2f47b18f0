/*
 * Lists customers for selection, each row showing the username and an avatar. The avatar URL is
 * built from the media host and the customer's head picture path. The inherited context and
 * inflater are used for Glide and for building rows.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.CustomerEntity;

import java.util.List;

public class SelectCustomerAdapter extends SimpleBaseAdapter<CustomerEntity.ResultBean> {

    public SelectCustomerAdapter(Context context, List<CustomerEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        viewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_selectcustomer_item, viewGroup, false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
      holder.tv_name.setText(datas.get(i).getUsername());
        // The path is always appended to the media host, even when the customer has no picture,
        // and a failed load falls back to the error image.
        String url = "http://media.example/" + datas.get(i).getHead_pic();
        // Glide replaces any earlier request on the same ImageView, so a recycled row shows only
        // this customer's avatar. A crossfade runs when the image arrives.
        Glide.with(c).load(url)
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.iv_avatar);
        // The row's click handling is left to the ListView.
        return convertView;
    }

    class viewHolder {
        TextView tv_name;
        ImageView iv_avatar;
    }
}
