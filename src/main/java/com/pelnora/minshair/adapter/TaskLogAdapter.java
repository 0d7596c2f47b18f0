/*
 * Shows task log entries as rows with an avatar, multi-line text and a creation time, reading
 * entries straight from the list passed to the constructor. getView fetches each entry through
 * getItem and reuses inflated rows through a holder stored in the view tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.TaskLogEntity;

import java.util.List;

public class TaskLogAdapter extends BaseAdapter {

    Context mContext;
    List<TaskLogEntity> data;

    public TaskLogAdapter(Context mContext, List<TaskLogEntity> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cast back from getItem, which returns the list element typed as Object.
        final TaskLogEntity item = (TaskLogEntity) getItem(position);
        viewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_task_log, null);
            viewHolder = new viewHolder();

            viewHolder.item_imgHead = (ImageView) convertView.findViewById(R.id.item_imgHead);
            viewHolder.item_name = (TextView) convertView.findViewById(R.id.item_tvName);
            viewHolder.item_time = (TextView) convertView.findViewById(R.id.item_tvTime);
            viewHolder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (TaskLogAdapter.viewHolder) convertView.getTag();
        }
        // A null entry returns the row untouched, so a recycled row keeps the text and avatar of
        // the entry it last showed.
        if (item == null) {
            return convertView;
        }

        // Each '#' in the content becomes a line break; for example, "Created#Assigned" displays
        // as two lines. The result is written into the name view.
        String s = item.getContent().replace("#", "\n");
        viewHolder.item_name.setText(s);
        viewHolder.item_time.setText(item.getCreated_at());

        // The avatar path is appended to a fixed server prefix and crossfaded in, and
        // img_circle_def replaces it on error.
        Glide.with(mContext).load("http://app.demo-server.example/"+item.getHead_pic())
                .transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(viewHolder.item_imgHead);

        return convertView;
    }


    class viewHolder {
        ImageView item_imgHead;
        TextView item_name;
        TextView item_time;
        LinearLayout ll_content;
    }
}
