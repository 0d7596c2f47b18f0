/*
 * Shows a list of posts, each with a title, creation time, first picture and a nested list of
 * content entries, and opens MiyuDetialActivity for the tapped post. Each bind builds a new
 * MiyuItemAdapter from the post's content list. It then passes the nested ListView to
 * GlobalUtils.setListViewHeightBasedOnChildren, whether the list was filled or hidden.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.miyu.MiyuDetialActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MiyuEntity;
import com.pelnora.minshair.utils.GlobalUtils;

import java.util.List;

/**
 * 秘语适配器
 */
public class MiyuAdapter1 extends SimpleBaseAdapter<MiyuEntity> {

    public MiyuAdapter1(Context context, List<MiyuEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_miyu, parent, false);
            holder = new viewHolder();
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_add_01 = (ImageView) convertView.findViewById(R.id.iv_add_01);
            holder.lv = (ListView) convertView.findViewById(R.id.lv_miyu);
            holder.ll_miyu = (LinearLayout) convertView.findViewById(R.id.ll_miyu);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        holder.tv_desc.setText(this.datas.get(position).getTitle());
        holder.tv_time.setText(this.datas.get(position).getCreated_at());

        // pic is a JSON array string of image paths; only the first is loaded with the fixed host
        // prefix, and item_def_img is shown on error.
        List<String> list = JSON.parseArray(datas.get(position).getPic(), String.class);
        if (list != null && list.size() > 0) {
            Glide.with(c)
                    .load("http://app.lessons.example/" + list.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions()
                            .error(R.drawable.item_def_img))
                    .into(holder.iv_add_01);
        } else {
            // Clearing keeps a recycled row from showing the previous post's picture when this
            // post has none.
            Glide.with(c).clear(holder.iv_add_01);
        }

        List<MiyuEntity.ContentBean> content = datas.get(position).getContent();
        if (content != null) {
            // List.remove(Object) drops only the first null entry; any further null entries stay
            // in the list.
            content.remove(null);
        }

        // A missing or empty content list hides the nested ListView; its earlier adapter stays set
        // but is not shown.
        if (content != null && content.size() != 0) {
            holder.lv.setVisibility(View.VISIBLE);
            MiyuItemAdapter adapter = new MiyuItemAdapter(c, content);
            holder.lv.setAdapter(adapter);
        } else {
            holder.lv.setVisibility(View.GONE);
        }
        // Runs after the adapter is set or the list is hidden, so it sees this post's state.
        GlobalUtils.setListViewHeightBasedOnChildren(holder.lv);

        holder.ll_miyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The id is turned into a String before going into the intent, so the detail
                // screen must read it as a string extra.
                intent.putExtra("id", datas.get(position).getId() + "");
                intent.setClass(c, MiyuDetialActivity.class);
                c.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views so recycled rows skip the lookups.
     */
    class viewHolder {
        TextView tv_desc;
        TextView tv_time;
        ImageView iv_add_01;
        ListView lv;
        LinearLayout ll_miyu;
    }
}
