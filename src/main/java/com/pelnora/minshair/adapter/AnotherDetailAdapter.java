/*
 * Fills the course rows nested inside each order row. Each row shows the course name, a quantity
 * prefixed with "x", a price and the first picture. It also shows one order time that the parent
 * sets through setTime and that every row shares. getView inflates a new another_detail_item row
 * on each call and sizes the image box from the screen width.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.AnotherEntity;

import java.util.List;

public class AnotherDetailAdapter extends SimpleBaseAdapter<AnotherEntity.ResultBean.ResultBeanDetail> {

    public AnotherDetailAdapter(Context context, List<AnotherEntity.ResultBean.ResultBeanDetail> objects) {
        super(context, objects);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is built on each call, so no earlier item's text or image can remain on it.
        View view = layoutInflater.inflate(R.layout.another_detail_item, parent, false);
        viewHolder holder = new viewHolder();
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
        holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
        holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
        holder.iv_img = (ImageView) view.findViewById(R.id.iv_img);
        view.setTag(holder);
        holder.tv_title.setText(datas.get(position).getCurriculumName());
        // getTime returns the value last passed to setTime, or null if it was never called, which
        // shows as "null" after the label.
        holder.tv_time.setText("下单时间：" + getTime());
        holder.tv_num.setText("x" + datas.get(position).getNum());
        holder.tv_price.setText("￥" + datas.get(position).getPrice());

        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();
            // A 1080-pixel-wide display gives an image box 360 high and 432 wide.
            params.height = width / 3;
            params.width = width * 2 / 5;
            holder.iv_img.setLayoutParams(params);
        }

        // A picture loads only if curriculumPic is non-null, non-blank and parses to a non-empty
        // JSON array. Otherwise the fresh view keeps the layout's default image.
        if (datas.get(position).getCurriculumPic() != null && !datas.get(position).getCurriculumPic().trim().equals("")) {
            List<String> list = JSONObject.parseArray(datas.get(position).getCurriculumPic(), String.class);
            if (list.size() > 0) {
                Glide.with(c)
                        .load("http://img.example/" + list.get(0))
                        .transition(new DrawableTransitionOptions().crossFade())
                        .apply(new RequestOptions().error(R.drawable.item_def_img))
                        .into(holder.iv_img);
            }
        }
        return view;
    }

    /**
     * One value for the whole adapter rather than one per item. AnotherAdapter sets it from the
     * order's create_time.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    class viewHolder {
        ImageView iv_img;
        TextView tv_title;
        TextView tv_time;
        TextView tv_price;
        TextView tv_num;

    }
}
