/*
 * Lists the months of a school as image tiles with titles such as "3月". It reuses the school list
 * row layout and sizes the image to a third of the screen width. The image is the first path in
 * the entry's JSON image array. A tile tap passes the row position to the listener set through
 * setOnItemClickListener. That setter must be called before any row is tapped, because the click
 * handler calls the listener without a null check.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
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
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.constants.ListViewItemClikcListener;
import com.pelnora.minshair.entity.SchoolMonthEntity;

import java.util.List;

public class SchoolMonthAdapter extends SimpleBaseAdapter<SchoolMonthEntity> {
    private Context mContext;
    /**
     * Set only through setOnItemClickListener; it receives row positions, not month values.
     */
    private ListViewItemClikcListener mOnItemClickListener;

    public SchoolMonthAdapter(Context context, List<SchoolMonthEntity> datas) {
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
        // The month number gets the month character appended, so a value of 3 shows as "3月".
        viewHolder.tv_title.setText(datas.get(position).getMouth() + "月");
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams lp = viewHolder.iv_img.getLayoutParams();
            // The height is a third of the screen width, the same rule as the school list, so
            // tiles keep the same proportions.
            lp.height = width / 3;
            viewHolder.iv_img.setLayoutParams(lp);
        }
        // The image field is a JSON array of relative paths, and only the first one is loaded,
        // from the media host.
        List<String> list = JSONObject.parseArray(datas.get(position).getImage(), String.class);
        if (list != null && list.size() != 0) {
            Glide.with(mContext).load("http://media.example/" + list.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions().error(R.drawable.img_lesson))
                    .into(viewHolder.iv_img);
        } else {
            // When there is no image, the pending load is cleared and no default picture is set,
            // so the tile is left without an image.
            Glide.with(mContext).clear(viewHolder.iv_img);
        }
        viewHolder.rl_lesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed on. The listener has to look up the entry itself in
                // the list it gave this adapter.
                mOnItemClickListener.inItemClikcListener(position);
            }
        });
        return convertView;
    }

    class viewHolder {
        RelativeLayout rl_lesson;
        ImageView iv_img;
        TextView tv_title;
    }

    public void setOnItemClickListener(ListViewItemClikcListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
