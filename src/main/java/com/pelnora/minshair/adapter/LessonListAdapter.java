/*
 * Shows each lesson as a ListView row with a name, an intro line, a picture and a tappable area.
 * The row views are reused through a tagged viewHolder. The picture is sized from the screen
 * width, and Glide loads the first path in the item's getPic JSON array after a fixed host prefix.
 * Tapping the row opens LessonDetailsActivity with the lesson's id. datas and layoutInflater are
 * inherited from SimpleBaseAdapter.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.LessonDetailsActivity;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.LessonListEntity;

import java.util.List;

public class LessonListAdapter extends SimpleBaseAdapter<LessonListEntity.ResultBean> {
    /**
     * Used both for Glide requests and for starting LessonDetailsActivity, so it must be able to
     * start an activity.
     */
    private Context mContext;

    public LessonListAdapter(Context context, List<LessonListEntity.ResultBean> infoDatas) {
        super(context, infoDatas);
        mContext = context;
    }


    /**
     * Position is final so the click listener reads the item this row is bound with.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;

        // Views are looked up once per inflated row. Recycled rows get their holder back through
        // getTag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.lesson_list_item, parent, false);

            holder = new viewHolder();

            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_jianjie = (TextView) convertView.findViewById(R.id.tv_jianjie);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.rl_lesson = (RelativeLayout) convertView.findViewById(R.id.rl_lesson);
            convertView.setTag(holder);

        } else {
            holder = (viewHolder) convertView.getTag();
        }

        holder.tv_title.setText(datas.get(position).getName());
        // The intro text is shown after a fixed "简介：" label.
        holder.tv_jianjie.setText("简介：" + datas.get(position).getJiesao());

        // The screen width comes from the application's WindowManager. When none is returned, the
        // picture keeps the layout's own size.
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);

        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams pms = holder.iv_img.getLayoutParams();
            // Height is a third of the screen width and width is two fifths, in integer division.
            // For example, 720 px gives 240 high by 288 wide.
            pms.height = width / 3;
            pms.width = width * 2 / 5;
            holder.iv_img.setLayoutParams(pms);
        }

        // getPic is a JSON array of paths, and only the first is shown. A null or empty array
        // skips the load and clears iv_img.
        List<String> listDatas = JSON.parseArray(datas.get(position).getPic(), String.class);
        if (listDatas != null && listDatas.size() > 0) {
            // A failed load shows item_def_img, while a successful one cross-fades in.
            Glide.with(mContext).load("http://app.example/" + listDatas.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions().error(R.drawable.item_def_img))
                    .into(holder.iv_img);
        } else {
            // clear cancels any request still pending from the item this recycled row showed
            // before, so an old picture cannot land on this row.
            Glide.with(mContext).clear(holder.iv_img);
        }

        // Each call replaces the listener, so a tap opens the item bound most recently.
        holder.rl_lesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Adding the id to "" turns it into a string, because the extra is read under the
                // lesson_id key as a String.
                intent.putExtra("lesson_id", "" + datas.get(position).getId());
                intent.setClass(mContext, LessonDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    class viewHolder {
        TextView tv_title;
        TextView tv_jianjie;
        TextView tv_time;
        ImageView iv_img;
        RelativeLayout rl_lesson;
    }
}
