/*
 * Shows a logistics tracking list, one LogisticsEntity per row, with its text and time. Position 0
 * differs from the other rows: it shows the first_show section and the point_record_one marker,
 * while every later row hides that section and uses point_record_two. Rows are inflated through
 * the application context rather than an activity.
 */
package com.pelnora.minshair.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.entity.LogisticsEntity;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {
    /**
     * Read directly by getItemCount, so the list must be non-null before the RecyclerView asks for
     * a count.
     */
    private List<LogisticsEntity> logisticsEntities;

    public LogisticsAdapter(List<LogisticsEntity> logisticsEntities) {
        this.logisticsEntities = logisticsEntities;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView time;
        LinearLayout firstShow;
        View view_one;

        public ViewHolder(View itemView) {
            super(itemView);
            firstShow = (LinearLayout) itemView.findViewById(R.id.first_show);
            view_one = itemView.findViewById(R.id.view_one);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }

    @Override
    public LogisticsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through the application instance lets the constructor take no Context. Passing
        // parent with false keeps the root's layout params.
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.logistics_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LogisticsAdapter.ViewHolder holder, int position) {
        // Both branches set visibility and background, because a recycled row may come from a
        // different position.
        if (position == 0) {
            //第一条数据的位置
            holder.firstShow.setVisibility(View.VISIBLE);
            holder.view_one.setBackgroundResource(R.drawable.point_record_one);
        } else {
            holder.firstShow.setVisibility(View.GONE);
            holder.view_one.setBackgroundResource(R.drawable.point_record_two);
        }
        //设置数据
        holder.tvContent.setText(logisticsEntities.get(position).getContext());
        holder.time.setText(logisticsEntities.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        // The row count always equals the list size, so an empty list shows no rows.
        return logisticsEntities.size();
    }
}
