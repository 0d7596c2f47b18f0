/*
 * Lists schools as image tiles with a title; tapping a tile opens SchoolMonthActivity for that
 * school's id. Rows come from the inherited data list and are inflated with the inherited
 * inflater. Each bind sets the image height to a third of the screen width. It then shows the
 * first path from the entry's JSON image array, taken from the media host, or a default lesson
 * picture when the array is empty.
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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.SchoolMonthActivity;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.SchoolListEntity;

import java.util.List;

public class SchoolListAdapter extends SimpleBaseAdapter<SchoolListEntity> {
    /**
     * Kept for Glide requests and for starting SchoolMonthActivity from the click handler.
     */
    private Context mContext;

    public SchoolListAdapter(Context context, List<SchoolListEntity> datas) {
        super(context, datas);
        mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder viewHolder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.school_list_item, parent, false);
            viewHolder = new viewHolder();
            viewHolder.rl_lesson = (RelativeLayout) convertView.findViewById(R.id.rl_lesson);
            viewHolder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (viewHolder) convertView.getTag();
        }
        viewHolder.tv_title.setText(datas.get(position).getName());
        // The screen width is read on every bind and the height is derived from it. For example, a
        // 1080 px wide screen gives tiles 360 px tall.
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams lp = viewHolder.iv_img.getLayoutParams();
            lp.height = width / 3;
            viewHolder.iv_img.setLayoutParams(lp);
        }
        // The image field holds a JSON array of relative paths. Only the first path is used,
        // appended to the media host prefix.
        List<String> list = JSONObject.parseArray(datas.get(position).getImage(), String.class);
        if (list != null && list.size() > 0) {
            Glide.with(mContext).load("http://media.example/" + list.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions().error(R.drawable.img_lesson))
                    .into(viewHolder.iv_img);
        } else {
            // Clearing cancels any Glide load still aimed at this recycled view, so an image from
            // an earlier row can't arrive after the default is set.
            Glide.with(mContext).clear(viewHolder.iv_img);
            viewHolder.iv_img.setImageResource(R.drawable.img_lesson);
        }
        // The listener is set again on each bind, so the captured position always matches the row
        // now shown.
        viewHolder.rl_lesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The school id goes under the "id" extra.
                intent.putExtra("id", datas.get(position).getId());
                intent.setClass(mContext, SchoolMonthActivity.class);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class viewHolder {
        RelativeLayout rl_lesson;
        ImageView iv_img;
        TextView tv_title;
    }
}
