/*
 * Shows cart items from ShoppingCarBean as list rows with the name, the score after ¥, the goods
 * count after "X " and the first picture. Rows are recycled through a tag holder. Each bind
 * resizes the image view from the screen width, then either loads the picture with Glide or clears
 * the view when the bean lists no pictures.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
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
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ShoppingCarBean;

import java.util.List;

public class ShoppingOrderAdapter extends SimpleBaseAdapter<ShoppingCarBean> {


    public ShoppingOrderAdapter(Context context, List<ShoppingCarBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_shopping_car, parent, false);
            holder = new viewHolder();
            holder.mIv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.mTv_lesson = (TextView) convertView.findViewById(R.id.tv_lesson);
            holder.mTv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.order_count = (TextView) convertView.findViewById(R.id.order_count);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // Text is set on every bind, so a recycled row never shows the previous item's values.
        holder.mTv_lesson.setText(datas.get(position).getName());
        holder.mTv_price.setText("¥" + datas.get(position).getScore());
        holder.order_count.setText("X " + datas.get(position).getGoods_num());

        // Image size follows the default display width using integer math. A width of 1080 px
        // gives a height of 1080/3 = 360 and a width of 1080*7/18 = 420.
        WindowManager wm1 = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (null != wm1) {
            int width = wm1.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams params = holder.mIv_img.getLayoutParams();
            params.height = width / 3;
            params.width = width * 7 / 18;
            holder.mIv_img.setLayoutParams(params);
        }
        // getGoods_pic holds a JSON array of path strings; only the first entry is appended to the
        // base address. A null or empty parse result takes the clear branch.
        List<String> list = JSON.parseArray(datas.get(position).getGoods_pic(), String.class);
        if (list != null && list.size() > 0) {
            Glide.with(c)
                    .load("http://app.shop-server.example/" + list.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions().error(R.drawable.item_def_img))
                    .into(holder.mIv_img);
        } else {
            // Clearing cancels any load still pending on a recycled row and empties the view, so
            // another item's picture does not stay.
            Glide.with(c).clear(holder.mIv_img);
        }
        return convertView;
    }

    class viewHolder {
        ImageView mIv_img;
        TextView mTv_lesson, mTv_price, order_count;
    }
}
