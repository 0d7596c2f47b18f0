/*
 * Shows a lead's activity log: each row has a time, a content line, an avatar and a day header.
 * The header is shown only on the first row of each run of equal days. This relies on the list
 * being ordered so that entries for one day sit next to each other.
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
import com.pelnora.minshair.entity.ClueLogEntity;

import java.util.List;

public class ClueLogAdapter extends SimpleBaseAdapter<ClueLogEntity.ResultBean> {

    public ClueLogAdapter(Context c, List<ClueLogEntity.ResultBean> datas) {
        super(c, datas);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        viewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.work_activity_cluelog_item, viewGroup, false);
            viewHolder = new viewHolder();
            viewHolder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            viewHolder.tv_log = (TextView) view.findViewById(R.id.tv_log);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.iv_head = (ImageView) view.findViewById(R.id.iv_head);
            view.setTag(viewHolder);
        } else {
            viewHolder = (viewHolder) view.getTag();
        }
        viewHolder.tv_time.setText(datas.get(i).getTime());
        viewHolder.tv_log.setText(datas.get(i).getContent());
        // The day text is always set, even on rows where the header is hidden just below.
        viewHolder.tv_date.setText(datas.get(i).getDay());
        Glide.with(c).load("http://images.example/" + datas.get(i).getHead_pic())
                .transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(viewHolder.iv_head);
        //日期显示布局
        if (i == 0) {
            // Position 0 always shows its header; every other row compares its day with the row
            // above it. Days A, A, B give headers shown, hidden and shown.
            viewHolder.tv_date.setVisibility(View.VISIBLE);
        } else if (datas.get(i).getDay().equals(datas.get(i - 1).getDay())) {
            viewHolder.tv_date.setVisibility(View.GONE);
        } else {
            viewHolder.tv_date.setVisibility(View.VISIBLE);
        }
        return view;
    }

    class viewHolder {
        TextView tv_date;
        TextView tv_log;
        TextView tv_time;
        ImageView iv_head;
    }
}
