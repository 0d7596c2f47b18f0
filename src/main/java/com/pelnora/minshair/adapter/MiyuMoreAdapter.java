/*
 * Binds each result to a row showing its title, its raw creation time and the first picture named
 * in a JSON array string, and opens the shared detail screen for the item's id on tap. Rows are
 * recycled through a holder kept in the view tag. Each bind resets the texts, the image and the
 * click listener, so nothing carries over from the row's earlier item.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.miyu.MiyuDetialActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MiyuMoreEntity;

import java.util.List;

public class MiyuMoreAdapter extends SimpleBaseAdapter<MiyuMoreEntity.ResultBean> {

    public MiyuMoreAdapter(Context context, List<MiyuMoreEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_miyu_more_item, parent, false);
            holder = new viewHolder();
            holder.tv_desc = convertView.findViewById(R.id.tv_desc);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.iv_add_01 = convertView.findViewById(R.id.iv_add_01);
            holder.ll_miyu = convertView.findViewById(R.id.ll_miyu);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv_desc.setText(datas.get(position).getTitle());
        // The creation time is shown exactly as stored, with no formatting.
        holder.tv_time.setText(datas.get(position).getCreated_at());
        // The pic field holds a JSON array of strings, parsed with fastjson. Only the first entry
        // is loaded, so a value of ["a.jpg","b.jpg"] requests the base address plus a.jpg.
        List res = JSON.parseArray(datas.get(position).getPic(), String.class);
        // A null parse result or an empty array makes no image request, so the ImageView is
        // cleared instead.
        if (res != null && res.size() > 0) {
            Glide.with(c).load("http://images.example/" + (String) res.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions().error(R.drawable.img_circle_def))
                    .into(holder.iv_add_01);
        } else {
            // Clearing also cancels a load still pending for the row's previous item, which could
            // otherwise land in this recycled view.
            Glide.with(c).clear(holder.iv_add_01);
        }
        // The listener is reassigned on every bind so the tap uses this row's current position. As
        // in the other detail-opening rows, the id is sent as a String extra.
        holder.ll_miyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.setClass(c, MiyuDetialActivity.class);
                c.startActivity(intent);
            }
        });
        return convertView;
    }

    class viewHolder {
        TextView tv_desc;
        TextView tv_time;
        ImageView iv_add_01;
        LinearLayout ll_miyu;
    }
}
