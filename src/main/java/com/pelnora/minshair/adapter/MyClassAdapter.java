/*
 * Lists a user's lessons, each with a picture, a name and a remaining count, and sizes each
 * picture from the screen width. Rows are recycled through a holder kept in the view tag. On every
 * bind the image size is reset, the lesson's first picture is loaded or the image is cleared, and
 * the two texts are replaced.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MyClassEntitiy;

import java.util.List;

public class MyClassAdapter extends SimpleBaseAdapter<MyClassEntitiy.ResultBean> {

    public MyClassAdapter(Context context, List<MyClassEntitiy.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        viewHolder holder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.lesson_list_item, viewGroup, false);
            holder = new viewHolder();
            holder.tv_title = view.findViewById(R.id.tv_title);
            holder.tv_start = view.findViewById(R.id.tv_start);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.iv_img = view.findViewById(R.id.iv_img);
            holder.rl_lesson = view.findViewById(R.id.rl_lesson);
            view.setTag(holder);
        } else {
            holder = (viewHolder) view.getTag();
        }
        // The window service is taken from the application object rather than the row's context.
        // If it is absent, the image keeps its layout size.
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams para;
            para = holder.iv_img.getLayoutParams();
            // The size comes from the display width using integer division, so a 1080-pixel-wide
            // screen gives a 432 by 360 pixel image.
            para.height = width / 3;
            para.width = width * 2 / 5;
            holder.iv_img.setLayoutParams(para);
        }

        // Only the lesson's first picture is shown. An empty list clears the image, so a recycled
        // row drops its previous picture.
        if (datas.get(i).getCurriculum().getPic().size() > 0) {
            Glide.with(c).load("http://images.example/" + datas.get(i).getCurriculum().getPic().get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions().error(R.drawable.item_def_img))
                    .into(holder.iv_img);
        } else {
            Glide.with(c).clear(holder.iv_img);
        }
        holder.tv_title.setText(datas.get(i).getCurriculum().getName());
        // The label reads "remaining quantity" followed by the current number.
        holder.tv_time.setText("剩余数量:" + datas.get(i).getCurrnum());

        return view;
    }

    class viewHolder {
        TextView tv_title;
        TextView tv_start;
        TextView tv_time;
        ImageView iv_img;
        RelativeLayout rl_lesson;
    }
}
