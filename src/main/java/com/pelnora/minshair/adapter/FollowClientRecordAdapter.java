/*
 * Shows client follow-up records in a ListView, visually grouped by month. Each row has a name,
 * weekday and time, and an avatar, plus a month header shown only where the month differs from the
 * row above. A tap on a row opens RecordDetailsActivity with the record's client id under the
 * extra key "custorm_id". Row views are reused through a holder kept in the tag, and the list and
 * context come from SimpleBaseAdapter.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.sell.follow.RecordDetailsActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ClientRecordEntity;

import java.util.List;

public class FollowClientRecordAdapter extends SimpleBaseAdapter<ClientRecordEntity.ResultBean> {
    public FollowClientRecordAdapter(Context context, List<ClientRecordEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.fragment_record_item, parent, false);
            holder = new viewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.rl_item = convertView.findViewById(R.id.rl_item);
            holder.iv = convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv_name.setText(datas.get(position).getName());
        // The month value is shown with the 月 suffix as the group header text.
        holder.tv_date.setText(datas.get(position).getMonth() + "月");
        // The weekday and time are joined by a single space.
        holder.tv_time.setText(datas.get(position).getWeek_time() + " " + datas.get(position).getTime());
        // The avatar path is appended to a fixed host prefix, with the default circle drawable if
        // loading fails.
        Glide.with(c)
                .load("http://app.example/" + datas.get(position).getHead_pic())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.iv);

        // The header shows for the first row and wherever the month changes, so months 5, 5, 4
        // give shown, hidden, shown. This assumes records of the same month are adjacent in the
        // list. For rows after the first, getMonth must not be null, because equals is called on
        // it.
        if (position == 0) {
            holder.tv_date.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in every branch because a recycled row would otherwise keep the
            // header state of its previous binding.
            if (datas.get(position).getMonth().equals(datas.get(position - 1).getMonth())) {
                holder.tv_date.setVisibility(View.GONE);
            } else {
                holder.tv_date.setVisibility(View.VISIBLE);
            }
        }

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(c, RecordDetailsActivity.class);
                // Only the client id is passed, so the details screen loads the rest itself.
                intent.putExtra("custorm_id", datas.get(position).getCustorm_id());
                c.startActivity(intent);
            }
        });

        return convertView;
    }

    class viewHolder {
        TextView tv_name, tv_time, tv_date;
        RelativeLayout rl_item;
        ImageView iv;

    }
}
