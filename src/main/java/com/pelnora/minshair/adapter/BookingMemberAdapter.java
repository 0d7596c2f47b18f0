/*
 * Shows the goods of an order, one row per item with its name, its score shown as a price, its
 * quantity and its first picture. Rows come from SimpleBaseAdapter's inflater and context, and
 * they are recycled through a tagged holder. On each bind the image is resized from the screen
 * width, and then goods_pic is parsed as a JSON array whose first entry is loaded.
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
import com.pelnora.minshair.entity.OrderDetailEntity;

import java.util.List;

public class BookingMemberAdapter extends SimpleBaseAdapter<OrderDetailEntity.ResultBean.OrdergoodsBean> {

    public BookingMemberAdapter(Context c, List<OrderDetailEntity.ResultBean.OrdergoodsBean> datas) {
        super(c, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        viewHolder vh = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_shopping_car, parent, false);
            vh = new viewHolder();
            vh.mIv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            vh.mTv_lesson = (TextView) convertView.findViewById(R.id.tv_lesson);
            vh.mTv_price = (TextView) convertView.findViewById(R.id.tv_price);
            vh.order_count = (TextView) convertView.findViewById(R.id.order_count);
            convertView.setTag(vh);
        } else {
            vh = (viewHolder) convertView.getTag();
        }
        vh.mTv_lesson.setText(datas.get(position).getGoods().getName());
        // The score field is shown as the price, prefixed with a yen sign, so 30 reads "¥30".
        vh.mTv_price.setText("¥"+datas.get(position).getScore());
        // The quantity reads as "X 2" for two items.
        vh.order_count.setText("X " + datas.get(position).getGoods_num());
        // The size is set again on every bind from the default display width. On a 1080-pixel
        // screen the image becomes 420 wide and 360 high, since 1080*7/18 = 420 and 1080/3 = 360
        // with integer division.
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams lp = vh.mIv_img.getLayoutParams();
            lp.height = width / 3;
            lp.width = width * 7 / 18;
            vh.mIv_img.setLayoutParams(lp);
        }
        // goods_pic holds a JSON array of image paths as a string, and fastjson turns it into a
        // list of strings.
        List<String> img_urls = JSON.parseArray(datas.get(position).getGoods().getGoods_pic(), String.class);
        // When the array is null or empty, the row's image is cleared.
        if (img_urls != null && img_urls.size() > 0) {
            Glide.with(c).load("http://images.example/"+img_urls.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions()
                            .error(R.drawable.item_def_img))
                    .into(vh.mIv_img);
        } else {
            // Clearing cancels any load still running for the view's previous row, so a recycled
            // row cannot end up showing another item's picture.
            Glide.with(c).clear(vh.mIv_img);
        }
        return convertView;
    }

    class viewHolder {
        TextView mTv_lesson,mTv_price,order_count;
        ImageView mIv_img;
    }
}
