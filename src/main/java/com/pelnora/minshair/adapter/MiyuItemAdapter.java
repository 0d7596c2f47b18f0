/*
 * Binds each content item to a list row that shows its title and a remote picture, and opens the
 * detail screen for that item when the row's notice area is tapped. getView reuses recycled rows
 * through a holder stored in the view's tag, so the findViewById lookups run once per inflated
 * row.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.miyu.MiyuDetialActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MiyuEntity;

import java.util.List;

public class MiyuItemAdapter extends SimpleBaseAdapter<MiyuEntity.ContentBean> {

    public MiyuItemAdapter(Context context, List<MiyuEntity.ContentBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // child views are cached in a holder kept as the view's tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_miyu_1, parent, false);
            holder = new viewHolder();
            holder.tv_text = convertView.findViewById(R.id.tv_text);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.ll_notice = convertView.findViewById(R.id.ll_notice);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        datas.get(position).getTitle();
        holder.tv_text.setText(datas.get(position).getTitle());
        // The image address is a fixed base plus the item's pic value. If the load fails, the
        // default item image is shown instead.
        Glide.with(c).load("http://images.example/" + datas.get(position).getPic())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.item_def_img))
                .into(holder.iv_icon);

        // The listener is replaced on every bind, so a recycled row opens the item now at this
        // position rather than the one it showed before.
        holder.ll_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Concatenating with an empty string makes the id extra a String whatever type
                // getId returns, so the detail screen has to read it as a string.
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.setClass(c, MiyuDetialActivity.class);
                c.startActivity(intent);
            }
        });
        return convertView;
    }

    class viewHolder {
        LinearLayout ll_notice;
        TextView tv_text;
        ImageView iv_icon;

    }
}
