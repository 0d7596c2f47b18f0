/*
 * Feeds a RecyclerView with at most four goods, each showing its name, its price and the first
 * picture from its picture field. That field holds a JSON array of path strings, parsed with
 * fastjson. The first path is appended to a fixed image host and loaded by Glide, while a missing
 * or empty array clears the image instead. Tapping a row opens ShoppingGoodsDetialsActivity with
 * the goods id passed as the string extra shop_id.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.shop.ShoppingGoodsDetialsActivity;
import com.pelnora.minshair.entity.HomeEntity;

import java.util.List;

public class HomeRvAdapter extends RecyclerView.Adapter<HomeRvAdapter.MyContentHolder> {

    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 数据源
     */
    private List<HomeEntity.GoodsBean> mDatas;

    // 创建构造函数
    public HomeRvAdapter(Context context, List<HomeEntity.GoodsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }


    //创建ViewHolder，返回每一项的布局
    @Override
    public MyContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row keeps its XML layout params;
        // RecyclerView attaches it later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_item, parent, false);
        return new MyContentHolder(view);
    }

    //将数据显示在每一项上
    @Override
    public void onBindViewHolder(MyContentHolder holder, int position) {
        final HomeEntity.GoodsBean item = mDatas.get(position);
        holder.tv_name.setText(mDatas.get(position).getName());
        holder.tv_price.setText(mDatas.get(position).getPrice());

        String goods_pic = mDatas.get(position).getGoods_pic();
        // For a value like ["a.jpg","b.jpg"] only a.jpg is used; the null and size checks below
        // route a missing or empty array to the clearing branch.
        List<String> strings = JSON.parseArray(goods_pic, String.class);
        if (strings != null && strings.size() > 0) {
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.item_def_img);
            Glide.with(mContext).load("http://app.images.example/" + strings.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(requestOptions)
                    .into(holder.iv);
        } else {
            // Clearing matters for recycled holders: otherwise the image from the previous
            // position would stay on screen.
            Glide.with(mContext).clear(holder.iv);
        }

        // The listener closes over the final item, so each bind replaces it with one for the
        // current position.
        holder.ll_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初始化Intent跳转
                Intent intent = new Intent();
                // The "" + prefix stores the extra as a String whatever type getGoods_id returns.
                intent.putExtra("shop_id", "" + item.getGoods_id());
                intent.setClass(mContext, ShoppingGoodsDetialsActivity.class);
                mContext.startActivity(intent);
            }
        });


    }

    //返回列表项总个数
    @Override
    public int getItemCount() {
        // Caps the count at four: 6 goods give 4 and 3 goods give 3, so every bound position is
        // below both the cap and the list size.
        return mDatas.size() >= 4 ? mDatas != null ? 4 : 0 : mDatas != null ? mDatas.size() : 0;
    }

    //创建ViewHolder
    class MyContentHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_price;
        ImageView iv;
        LinearLayout ll_list;

        public MyContentHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            ll_list = (LinearLayout) itemView.findViewById(R.id.ll_list);
        }
    }
}
