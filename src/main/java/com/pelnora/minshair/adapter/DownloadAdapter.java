/*
 * Fills a ListView with download entries, each showing a title, a creation time and a thumbnail,
 * and reuses row views through a holder kept in the view's tag. The inflater, the data list and
 * the context used by Glide all come from SimpleBaseAdapter. On every bind the thumbnail is sized
 * from the screen width and loaded from the first path in the entry's JSON image list.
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
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.DownloadEntity;

import java.util.List;

public class DownloadAdapter extends SimpleBaseAdapter<DownloadEntity.ResultBean> {
    public DownloadAdapter(Context context, List<DownloadEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        // Views are inflated and looked up only when no recycled row is given, and otherwise the
        // holder stored in the recycled row's tag is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_my_download, parent, false);
            holder = new viewHolder();
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.rl_main = convertView.findViewById(R.id.rl_main);
            holder.iv_imgview = convertView.findViewById(R.id.iv_imgview);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv_title.setText(datas.get(position).getTitle());
        holder.tv_time.setText(datas.get(position).getCreate_time());
        // The thumbnail is sized from the screen width: a quarter of the width wide and a fifth of
        // it high. On a 1080-pixel-wide display that is 270 by 216 pixels.
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams params = holder.iv_imgview.getLayoutParams();
            params.height = width / 5;
            params.width = width * 1 / 4;
            holder.iv_imgview.setLayoutParams(params);
        }
        // getImage holds a JSON array of path strings, and only the first is loaded. A null or
        // empty array clears the image.
        List<String> list = JSON.parseArray(datas.get(position).getImage(), String.class);
        if (list != null && list.size() > 0) {
            Glide.with(c)
                    .load("http://app.example/" + list.get(0))
                    .apply(new RequestOptions().error(R.drawable.item_def_img))
                    .into(holder.iv_imgview);
        } else {
            // Clearing keeps a recycled row from still showing the image of the entry it was last
            // bound to.
            Glide.with(c).clear(holder.iv_imgview);
        }
        return convertView;
    }

    /**
     * Holds the looked-up views in the row's tag so that recycled rows skip findViewById.
     */
    class viewHolder {
        TextView tv_title, tv_time;
        RelativeLayout rl_main;
        ImageView iv_imgview;
    }
}
