/*
 * Lists training classes in a ListView with the class name, a status label, a date range and a
 * cover image sized to the screen. Tapping a row opens RowClassDetailActivity with the class id.
 * getView binds one SchoolRowClassEntity per row through a holder cached in the row tag. setStart
 * turns the status code into its label, and the image field is parsed from JSON before Glide loads
 * it.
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
import com.pelnora.minshair.activity.lesson.RowClassDetailActivity;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.SchoolRowClassEntity;

import java.util.List;

public class RowClassAdapter extends SimpleBaseAdapter<SchoolRowClassEntity> {

    /**
     * This is the same context the base class keeps as c, stored again and used only for the Glide
     * calls here.
     */
    private Context mContext;

    public RowClassAdapter(Context c, List<SchoolRowClassEntity> datas) {
        super(c, datas);
        mContext = c;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder vh = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.lesson_list_item, parent, false);
            vh = new viewHolder();
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.tv_start = (TextView) convertView.findViewById(R.id.tv_start);
            vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            vh.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            vh.rl_lesson = (RelativeLayout) convertView.findViewById(R.id.rl_lesson);
            convertView.setTag(vh);
        } else {
            vh = (viewHolder) convertView.getTag();
        }
        setStart(datas.get(position).getCurriculum_status(), vh.tv_start);
        vh.tv_title.setText(datas.get(position).getCurriculum_name());

        //开班时间
        if (datas.get(position).getDay_start() != null && datas.get(position).getDay_end() != null) {
            String[] s = datas.get(position).getDay_start().split(" ");
            String[] e = datas.get(position).getDay_end().split(" ");
            vh.tv_time.setText(s[0] + "至" + e[0]);
        } else {
            vh.tv_time.setText("");
        }

        // The cover size follows the screen width from the application's WindowManager. On a
        // 1080-pixel-wide display the image is 432 wide (1080*2/5) and 360 high (1080/3), with
        // integer division rounding down.
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams params = vh.iv_img.getLayoutParams();
            params.height = width / 3;
            params.width = width * 2 / 5;
            vh.iv_img.setLayoutParams(params);
        }

        // The image field is a JSON array of paths, and only the first one is loaded. An empty or
        // absent array clears the cover.
        List<String> list = JSON.parseArray(datas.get(position).getImage(), String.class);
        if (list != null && list.size() > 0) {
            String url = "http://img.example/" + list.get(0);
            Glide.with(mContext)
                    .load(url)
                    .transition(new DrawableTransitionOptions().crossFade()) //渐入动画
                    .apply(new RequestOptions().error(R.drawable.item_def_img)) //加载失败图
                    .into(vh.iv_img);
        } else {
            Glide.with(mContext).clear(vh.iv_img);
        }


        // The click uses the base class's context c and the final position captured for this bind.
        vh.rl_lesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", datas.get(position).getId());
                intent.setClass(c, RowClassDetailActivity.class);
                c.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Maps the status codes "1" to "5" to their labels. Any other code matches no case and leaves
     * the view's previous text. A null code makes the string switch throw a NullPointerException.
     */
    private void setStart(String curriculum_status, TextView tv_start) {
        switch (curriculum_status) { //1.立即购买，2待支付，3待预约，4已预约，5复训
            case "1":
                tv_start.setText("立即购买");
                break;
            case "2":
                tv_start.setText("待支付");
                break;
            case "3":
                tv_start.setText("待预约");
                break;
            case "4":
                tv_start.setText("已预约");
                break;
            case "5":
                tv_start.setText("复训");
                break;
        }
    }


    class viewHolder {
        TextView tv_title;
        TextView tv_start;//课程状态
        TextView tv_time;
        ImageView iv_img;
        RelativeLayout rl_lesson;

    }

}
