/*
 * Shows the task members who have not completed, each with name, position and a head picture
 * loaded by Glide. When mClick is "0", each row also shows a clock icon whose tap hands the
 * member's user id to toColckListener. The mode string is fixed at construction, so every row
 * makes the same choice.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.TaskMemBerEntity;

import java.util.List;

public class TaskUnCompleteAdapter extends BaseAdapter {

    private Context mContext;
    private List<TaskMemBerEntity> mList;
    private toColckListener toColckListener;
    private String mClick;

    public TaskUnCompleteAdapter(Context context, List<TaskMemBerEntity> list, String click) {
        mContext = context;
        mList = list;
        mClick = click;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Final so the click handler reports the member this row was bound to.
        final TaskMemBerEntity item = (TaskMemBerEntity) getItem(position);

        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_task_uncomplete, null);

            holder = new ViewHolder();
            holder.ll = view.findViewById(R.id.ll);
            holder.img = view.findViewById(R.id.item_img);
            holder.iv_clock = view.findViewById(R.id.iv_clock);
            holder.tv_title = view.findViewById(R.id.item_tv_title);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A name X and a position Y give the title "X (Y)".
        holder.tv_title.setText(item.getName() + " (" + item.getPosition_name() + ")");
        // The picture path is appended to a fixed host prefix, and a failed load shows the default
        // circle image.
        Glide.with(mContext).load("http://app.crm.example/" + item.getHead_pic())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.img);

        // Any other value, including null, hides the icon; calling equals on the literal avoids
        // calling a method on mClick.
        if ("0".equals(mClick)) {

            holder.iv_clock.setVisibility(View.VISIBLE);
            holder.iv_clock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toColckListener must be set through setToColckListener before the icon is
                    // tapped.
                    toColckListener.colckListener(item.getUser_id());
                }
            });
        } else {
            holder.iv_clock.setVisibility(View.GONE);
        }

        return view;
    }

    public void setToColckListener(toColckListener listener){
        toColckListener = listener;
    }

    private static class ViewHolder {
        ImageView img, iv_clock;
        RelativeLayout ll;
        TextView tv_title;
    }

    /**
     * Receives the user id of the member whose clock icon was tapped.
     */
    public interface toColckListener{
        void colckListener(String user_id);
    }
}
