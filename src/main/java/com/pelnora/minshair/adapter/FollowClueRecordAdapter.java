/*
 * Binds follow-up clue records into ListView rows, each showing a name, a month label, a weekday
 * plus time, and an avatar that Glide loads from a server path. Rows are grouped by month: the
 * month label shows only when a record's month differs from the previous record's. This only reads
 * correctly if records of the same month sit next to each other in the list. Tapping a row opens
 * RecordDetailsActivity with the record's leads id under the extra key "clueID".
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
import com.pelnora.minshair.entity.ClueRecordEntity;

import java.util.List;

public class FollowClueRecordAdapter extends SimpleBaseAdapter<ClueRecordEntity.ResultBean>{


    public FollowClueRecordAdapter(Context context, List<ClueRecordEntity.ResultBean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // A row layout is inflated only when no recycled view is passed in; the looked-up children
        // go into a holder stored as the view's tag, so reused rows skip findViewById.
        if (convertView==null){
            convertView = layoutInflater.inflate(R.layout.fragment_record_item,parent,false);

            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);

        }else{
            holder= (viewHolder) convertView.getTag();
        }

        holder.tv_name.setText(datas.get(position).getName());
        holder.tv_date.setText(datas.get(position).getMonth()+"月");
        holder.tv_time.setText(datas.get(position).getWeek_time()+" "+datas.get(position).getTime());
        // The avatar URL is the server base plus head_pic, and the default circle image is shown
        // if loading fails.
        Glide.with(c)
                .load("http://app.server.example/"+ datas.get(position).getHead_pic())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.iv);

        // The first row always shows its month. Later rows hide it when the month equals the
        // previous row's: months "3","3","4" show labels on rows 0 and 2 only. Both branches set
        // visibility because a recycled view keeps its last state.
        if (position==0){
            holder.tv_date.setVisibility(View.VISIBLE);
        }else {
            if (datas.get(position).getMonth().equals(datas.get(position - 1).getMonth())) {
                holder.tv_date.setVisibility(View.GONE);
            } else {
                holder.tv_date.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is attached on every bind and captures the final position, so a tap reads
        // the item at that index.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(c, RecordDetailsActivity.class);
                intent.putExtra("clueID",datas.get(position).getLeads_id());
                c.startActivity(intent);
            }
        });


        return convertView;
    }

    class viewHolder{
        TextView tv_name,tv_time,tv_date;
        RelativeLayout rl_item;
        ImageView iv;
    }
}
