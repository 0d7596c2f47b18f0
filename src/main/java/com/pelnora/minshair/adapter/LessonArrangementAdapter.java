/*
 * Shows each scheduled class as a card with getCurriculum_id as the title, a start-to-end time
 * line and a picture sized from the screen width. removeItem deletes one entry from the same list
 * the adapter was built with and redraws every row. The picture is loaded by Glide from getNumber
 * appended to a fixed host prefix, with item_def_img as the fallback.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.entity.LessonArrangementEntity;

import java.util.List;

public class LessonArrangementAdapter extends RecyclerView.Adapter<LessonArrangementAdapter.MyHolder> {
    /**
     * Shared with the caller, so removeItem changes the caller's list too.
     */
    private List<LessonArrangementEntity.ResultBean> mdatas;
    private Context mContext;

    public LessonArrangementAdapter(Context context, List<LessonArrangementEntity.ResultBean> datas) {
        mContext = context;
        mdatas = datas;
    }

    /**
     * The position must be within the list, or List.remove throws. notifyDataSetChanged rebinds
     * every row instead of animating just the one that was removed.
     */
    public void removeItem(int position) {
        mdatas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public LessonArrangementAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false keeps the root's layout params and leaves the parent
        // adding the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.arrangement_list_item, parent, false);
        MyHolder holder = new MyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(LessonArrangementAdapter.MyHolder holder, int position) {
        holder.tv_title.setText(mdatas.get(position).getCurriculum_id());
        String end = mdatas.get(position).getDay_end();
        // getDay_end must be non-null. Each pass overwrites tv_time, so only the last
        // space-separated piece stays. For example, an end value "A B" shows start + " 至 " + "B",
        // and a value with no space shows whole.
        String[] ends = end.split(" ");
        int lei = ends.length;
        for (int i = 0; i < lei; i++) {
            holder.tv_time.setText(mdatas.get(position).getDay_start() + " 至 " + ends[i].toString());
        }

        // The screen width comes from the application's WindowManager rather than mContext. When
        // no WindowManager is returned, the layout's own size is kept.
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams pms = holder.iv_img.getLayoutParams();
            // Height is a third of the screen width and width is two fifths, in integer division.
            // For example, 1080 px gives 360 high by 432 wide.
            pms.height = width / 3;
            pms.width = width * 2 / 5;
            holder.iv_img.setLayoutParams(pms);
        }

        // getNumber is used as the image path after the host prefix. A failed load shows
        // item_def_img.
        Glide.with(mContext).load("http://app.example/" + mdatas.get(position).getNumber())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.item_def_img))
                .into(holder.iv_img);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mdatas != null ? mdatas.size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rl_lesson;
        public final LinearLayout ll_layout;
        public final ImageView iv_img;
        public final TextView tv_title;
        public final TextView tv_time;

        public MyHolder(View itemView) {
            super(itemView);
            ll_layout = itemView.findViewById(R.id.ll_layout);
            rl_lesson = itemView.findViewById(R.id.rl_lesson);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
