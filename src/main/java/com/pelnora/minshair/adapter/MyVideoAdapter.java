/*
 * Lists video entries, showing the title, creation time and a thumbnail for each
 * MyVideoEntity.ResultBean. Each bind reuses the tagged holder, resizes the thumbnail from the
 * screen width, and loads the first path of the image JSON array with Glide, falling back to a
 * default drawable. The Context c and datas come from SimpleBaseAdapter.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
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
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MyVideoEntity;

import java.util.List;

public class MyVideoAdapter extends SimpleBaseAdapter<MyVideoEntity.ResultBean> {
    public MyVideoAdapter(Context c, List<MyVideoEntity.ResultBean> d) {
        super(c, d);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_my_video, parent, false);
            holder = new viewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.rl_main = (RelativeLayout) convertView.findViewById(R.id.rl_main);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_imgview);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        holder.tv_title.setText(datas.get(position).getTitle());

        //获取屏幕宽度
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // If the window service isn't available, the size set in the layout is kept.
        if (wm != null) {
            int screenWidth = wm.getDefaultDisplay().getWidth();
            //获取布局LAyoutParams
            ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();
            params.height = screenWidth / 5;
            params.width = screenWidth * 1 / 4;

            holder.iv_img.setLayoutParams(params);
        }

        // image is parsed as a JSON array of paths, and only the first one is loaded under the
        // base URL. A null or empty array shows the default image.
        List<String> pic_list = JSON.parseArray(datas.get(position).getImage(), String.class);
        if (pic_list != null && pic_list.size() > 0) {
            Glide.with(c)
                    .load("http://app.example/" + pic_list.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions().error(R.drawable.item_def_img))
                    .into(holder.iv_img);
        } else {
            // Cancels any pending load on this reused ImageView before setting the default, so a
            // previous row's thumbnail can't replace it later.
            Glide.with(c).clear(holder.iv_img);
            holder.iv_img.setImageResource(R.drawable.item_def_img);
        }

        // The creation time is shown exactly as the bean gives it, with no formatting.
        holder.tv_time.setText(datas.get(position).getCreate_time());
        return convertView;
    }

    class viewHolder {
        RelativeLayout rl_main;
        TextView tv_title;
        TextView tv_time;
        ImageView iv_img;
    }
}
