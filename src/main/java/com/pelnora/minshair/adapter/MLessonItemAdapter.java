/*
 * Renders the course entries nested inside one lesson-order row, each with a picture, name, price,
 * an optional state label and a button to the course list. The parent adapter supplies nianId and
 * approve_type through the setters before attaching this adapter, and both decide whether and how
 * the state label appears. Tapping an entry opens MyLessonDetailActivity with a "start" code
 * derived from the same state values, while the extra button opens CourseListActivity for the
 * order.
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
import com.pelnora.minshair.activity.my.CourseListActivity;
import com.pelnora.minshair.activity.my.MyLessonDetailActivity;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MyLessonEntity;

import java.util.List;

public class MLessonItemAdapter extends SimpleBaseAdapter<MyLessonEntity.ResultBean> {
    /**
     * The parent row's nianka id; null or "0" means the row has no card, and then no state label
     * is shown.
     */
    private String nianId;
    /**
     * Same status filter as in the parent adapter; it is read on every bind and on every tap.
     */
    private String approve_type;

    public MLessonItemAdapter(Context context, List<MyLessonEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.mynlessonitem, parent, false);
            holder = new viewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_starte = (TextView) convertView.findViewById(R.id.tv_starte);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_fu = (TextView) convertView.findViewById(R.id.tv_fu);
            holder.lesson_ll = (RelativeLayout) convertView.findViewById(R.id.lesson_ll);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // Image size follows the screen width, not the layout: width is half the display width and
        // height a third of it. Example: a 1080 px wide display gives 540 by 360 px.
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
            int displayWidth = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();
            params.height = displayWidth / 3;
            params.width = displayWidth * 1 / 2;
            holder.iv_img.setLayoutParams(params);
        }

        // The price is shown after a yuan sign, appended as returned.
        holder.tv_price.setText("￥" +datas.get(position).getPrice());
        holder.tv_title.setText(datas.get(position).getGoods_name());

        // goods_pic is a JSON array of image paths; only the first is loaded, prefixed with the
        // fixed image host, and item_def_img is shown if loading fails.
        List<String> list = JSON.parseArray(datas.get(position).getGoods_pic(), String.class);
        if (list != null && list.size() > 0) {
            Glide.with(c)
                    .load("http://app.lessons.example/" + list.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions()
                            .error(R.drawable.item_def_img))
                    .into(holder.iv_img);
        } else {
            // Clearing matters because views are recycled; without it an entry with no pictures
            // would keep the previous entry's image.
            Glide.with(c).clear(holder.iv_img);
        }
        // No card: both the state label and the course-list button are hidden regardless of
        // approve_type.
        if (getNianId()==null||getNianId().equals("0")){
            holder.tv_starte.setVisibility(View.GONE);
            holder.tv_fu.setVisibility(View.GONE);
        }else {
            holder.tv_starte.setVisibility(View.VISIBLE);
            if (getApprove_type().equals("1")){
                holder.tv_starte.setText("待预约");
                holder.tv_fu.setVisibility(View.GONE);
            }else if (getApprove_type().equals("2")){
                holder.tv_starte.setText("未上课");
                holder.tv_fu.setVisibility(View.GONE);
            }else if (getApprove_type().equals("3")){
                holder.tv_starte.setText("已上课");
                holder.tv_fu.setVisibility(View.VISIBLE);
            }else if (getApprove_type().equals("0")){
                // With approve_type "0" the entry's own status chooses the label; status "0" hides
                // the label, and of these cases only status "3" shows the course-list button.
                if (datas.get(position).getStatus().equals("0")){
                    holder.tv_starte.setVisibility(View.GONE);
                    holder.tv_fu.setVisibility(View.GONE);
                }else if (datas.get(position).getStatus().equals("1")){
                    holder.tv_starte.setText("待预约");
                    holder.tv_fu.setVisibility(View.GONE);
                }else if (datas.get(position).getStatus().equals("2")){
                    holder.tv_starte.setText("未上课");
                    holder.tv_fu.setVisibility(View.GONE);
                }else if (datas.get(position).getStatus().equals("3")) {
                    holder.tv_starte.setText("已上课");
                    holder.tv_fu.setVisibility(View.VISIBLE);
                }
            }
        }
        // Maps the state to a "start" code without regard to nianId: "1" for state "2", "2" for
        // state "3", "0" otherwise. Example: approve_type "0" with entry status "3" sends "2", and
        // approve_type "1" sends "0". The entry's id and order code go along.
        holder.lesson_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mintent = new Intent();
                if (getApprove_type().equals("2")){
                    mintent.putExtra("start","1");
                }else if (getApprove_type().equals("3")){
                    mintent.putExtra("start","2");
                }else if (getApprove_type().equals("0")){
                    if (datas.get(position).getStatus().equals("2")){
                        mintent.putExtra("start","1");
                    }else if (datas.get(position).getStatus().equals("3")){
                        mintent.putExtra("start","2");
                    }else {
                        mintent.putExtra("start","0");
                    }
                }else {
                    mintent.putExtra("start","0");
                }
                mintent.putExtra("lesson_id", datas.get(position).getId());
                mintent.putExtra("lesson_order", datas.get(position).getOrder_code());
                mintent.setClass(c, MyLessonDetailActivity.class);
                c.startActivity(mintent);
            }
        });
        // Same course-list launch as the parent's button: class_id as the id, the order code, and
        // courseState fixed at "2".
        holder.tv_fu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("id",datas.get(position).getClass_id());
                    intent.putExtra("ordercode",datas.get(position).getOrder_code());
                    intent.putExtra("courseState", "2");
                    intent.setClass(c, CourseListActivity.class);
                    c.startActivity(intent);
                }
            });
        return convertView;
    }

    /**
     * Holds the entry's child views so lookups happen only on inflation.
     */
    class viewHolder {
        TextView tv_title;
        TextView tv_starte;
        TextView tv_price;
        TextView tv_fu;
        ImageView iv_img;
        RelativeLayout lesson_ll;


    }

    public String getNianId() {
        return nianId;
    }

    /**
     * The parent calls this on each new instance; nothing is redrawn here, so it must be set
     * before the adapter is attached.
     */
    public void setNianId(String nianId) {
        this.nianId = nianId;
    }

    public String getApprove_type() {
        return approve_type;
    }

    public void setApprove_type(String approve_type) {
        this.approve_type = approve_type;
    }
}
