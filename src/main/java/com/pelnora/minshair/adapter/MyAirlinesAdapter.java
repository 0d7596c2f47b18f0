/*
 * Lists people, each with a name and an avatar image, and lets the user start a phone call to each
 * person's mobile number. Rows are recycled via a holder stored in the view tag. The image and the
 * dial listener are rebound on every call, so a reused row matches its new entry.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MyAirlinesEntity;

import java.util.List;

public class MyAirlinesAdapter extends SimpleBaseAdapter<MyAirlinesEntity.ResultBean> {
    public MyAirlinesAdapter(Context context, List<MyAirlinesEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_my_lesson, parent, false);
            holder = new viewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_job = convertView.findViewById(R.id.tv_job);
            holder.rl_phone = convertView.findViewById(R.id.rl_phone);
            holder.rl_main = convertView.findViewById(R.id.rl_main);
            holder.iv_img = convertView.findViewById(R.id.iv_img);

            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv_name.setText(datas.get(position).getName());
        // The avatar address is the fixed base plus the user id. If the load fails, the default
        // avatar drawable is shown.
        Glide.with(c).load("http://images.example/" + datas.get(position).getUser_id())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_def_via))
                .into(holder.iv_img);
        // The listener reads the list at tap time using the captured position, so it dials the
        // number of the entry currently bound to this row.
        holder.rl_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 打电话
                 */
                Uri uri = Uri.parse("tel:" + datas.get(position).getMobile());
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                c.startActivity(intent);
            }
        });
        holder.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    class viewHolder {
        RelativeLayout rl_phone;
        RelativeLayout rl_main;
        TextView tv_name;
        TextView tv_job;
        ImageView iv_img;
    }
}
