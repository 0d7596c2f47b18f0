/*
 * Feeds a RecyclerView with at most two courses, each showing a recommend image and a name. On
 * each bind the image height is set to a third of the default display width, read through the
 * window service of MyApplication's instance. The first path in the course's JSON array of image
 * paths is loaded by Glide from a fixed image host, and the image is cleared when no path exists.
 * Tapping the image opens LessonDetailsActivity with the course id as the string extra lesson_id.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.LessonDetailsActivity;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.entity.HomeEntity;

import java.util.List;

public class HomeVipAdapter extends RecyclerView.Adapter<HomeVipAdapter.MyContentHolder> {

    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 数据源
     */
    private List<HomeEntity.CurriculumBean> mDatas;

    // 创建构造函数
    public HomeVipAdapter(Context context, List<HomeEntity.CurriculumBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }


    //创建ViewHolder，返回每一项的布局
    @Override
    public MyContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_item_vip, parent, false);
        return new MyContentHolder(view);
    }

    //将数据显示在每一项上
    @Override
    public void onBindViewHolder(MyContentHolder holder, int position) {
        final HomeEntity.CurriculumBean item = mDatas.get(position);
        // Asks the application's instance for the window service rather than mContext; if the
        // service is null, the image keeps its layout height.
        WindowManager windowManager = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // A 1080 pixel wide display gives a 360 pixel tall image; only the height is changed,
            // and the width stays as the layout sets it.
            int w = windowManager.getDefaultDisplay().getWidth();//获取屏幕的宽带
            ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
            layoutParams.height = w / 3;
            // Reassigning the params makes the view request a new layout with the changed height.
            holder.iv.setLayoutParams(layoutParams);
        }


        String goods_pic = mDatas.get(position).getRecommend_image();
        List<String> strings = JSON.parseArray(goods_pic, String.class);
        // Only the first entry is shown, e.g. ["x.png","y.png"] loads x.png; the error drawable is
        // the default lesson image.
        if (strings != null && strings.size() > 0 ) {
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.img_lesson);
            Glide.with(mContext).load("http://app.images.example/" + strings.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(requestOptions)
                    .into(holder.iv);
        } else {
            // Clears any image left on a recycled holder when the course has no picture path.
            Glide.with(mContext).clear(holder.iv);
        }

        holder.tv_name.setText(item.getName());

        // The listener is set on the image only; no listener is set on the name here.
        holder.iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //初始化Intent跳转
                Intent intent = new Intent();
                // The "" + prefix stores the extra as a String whatever type getCurriculum_id
                // returns.
                intent.putExtra("lesson_id", "" + item.getCurriculum_id());
                intent.setClass(mContext, LessonDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });



    }

    //返回列表项总个数
    @Override
    public int getItemCount() {

        // Caps the count at two: 5 courses give 2 and 1 course gives 1.
        return mDatas.size() >= 2  ? mDatas != null ? 2 : 0 : mDatas != null ? mDatas.size() : 0;
    }

    //创建ViewHolder
    class MyContentHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv_name;
        public MyContentHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }
}
