/*
 * Shows shop goods as rows with first picture, name and price, and opens the goods detail screen
 * on tap. Name search is supported through Filterable. The filter keeps the list that was current
 * when getFilter was first called and always searches that list. publishResults swaps mDatas for
 * the result, so each new query narrows from the full list rather than the previous result, and an
 * empty query restores the full list.
 */
package com.pelnora.minshair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.shop.ShoppingGoodsDetialsActivity;
import com.pelnora.minshair.entity.ShopListEntity;

import java.util.ArrayList;
import java.util.List;

public class AllShopingGoodsAdapter extends RecyclerView.Adapter<AllShopingGoodsAdapter.AllShopingGoodsViewHolder>implements Filterable
{

    private Context mContext;
    private List<ShopListEntity> mDatas;
        private PersonFilter filter;

    public AllShopingGoodsAdapter(Context finContext, List<ShopListEntity> finDatas)
    {
        mContext = finContext;
        mDatas = finDatas;
    }
    @Override
    public Filter getFilter(){

        // Created lazily once. Later calls return the same filter, which still holds the first
        // list even after mDatas has been replaced.
        if(filter == null){
            filter = new PersonFilter(mDatas);
        }
        return filter;
    }

    @Override public AllShopingGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_shoping_goods, parent,false);
        AllShopingGoodsViewHolder holder = new AllShopingGoodsViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override public void onBindViewHolder(AllShopingGoodsViewHolder holder, int position)
    {
        final ShopListEntity item = mDatas.get(position);
        List<String> list =  JSON.parseArray(mDatas.get(position).getGoods_pic(),String.class
                );
        if (list != null && list.size() > 0)
        {
            Glide.with(mContext)
                    .load("http://media.example/" + list.get(0))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().error(R.drawable.item_def_img))
                    .into(holder.mIv_shop_img);
        }
        else
        {
            // A failed load shows the error drawable through Glide. An empty or missing picture
            // list instead clears any pending load on the recycled holder and sets the default
            // image directly.
            Glide.with(mContext).clear(holder.mIv_shop_img);
            holder.mIv_shop_img.setImageResource(R.drawable.item_def_img);
        }
        holder.mTv_shop_name.setText(item.getName());
        holder.mTv_shop_price.setText("¥"+item.getPrice());
        holder.mLl_shop.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                Intent intent = new Intent();
                // The id is turned into a string first, so the detail screen reads "shop_id" as a
                // String extra.
                intent.putExtra("shop_id",item.getId()+"");
                intent.setClass(mContext,ShoppingGoodsDetialsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override public int getItemCount()
    {
        return mDatas.size();
    }

    class AllShopingGoodsViewHolder extends RecyclerView.ViewHolder
    {

        private final LinearLayout mLl_shop;
        private final ImageView mIv_shop_img;
        private final TextView mTv_shop_name;
        private final TextView mTv_shop_price;

        public AllShopingGoodsViewHolder(View physicalEntity)
        {
            super(physicalEntity);
            mLl_shop = physicalEntity.findViewById(R.id.ll_shop);
            mIv_shop_img = physicalEntity.findViewById(R.id.iv_shop_img);
            mTv_shop_name = physicalEntity.findViewById(R.id.tv_shop_name);
            mTv_shop_price = physicalEntity.findViewById(R.id.tv_shop_price);
        }
    }
    /**
     * 自定义过滤器
     */
    class PersonFilter extends Filter {

        /**
         * Never replaced after construction. Every query scans this list, not the one currently
         * shown.
         */
        private List<ShopListEntity> original;//原始数据

        public PersonFilter(List<ShopListEntity> myList ) {
            this.original = myList;
        }

        /**
         * 该方法在子线程中执行
         * 自定义过滤规则
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // 没有过滤的内容，则使用原始数据
            if (charSequence == null||charSequence.length()==0){
                results.values = original;
                results.count = original.size();
            }else {//执行过滤操作
                    List<ShopListEntity> filterList = new ArrayList<>();
                    for (ShopListEntity p:original){
                        // The match is a case-insensitive substring test on the name, so a query
                        // of "OIL" keeps an item named "Hair oil". Matches keep their original
                        // order.
                        if (p.getName().toLowerCase().contains(charSequence.toString().
                                toLowerCase())){//名称中存在该字符  转为小写
                            filterList.add(p);
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();

            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // values is always a List<ShopListEntity>, because performFiltering stores only
            // original or filterList. After an empty query, mDatas becomes the original list
            // object itself.
            mDatas = (List<ShopListEntity>) filterResults.values;
            notifyDataSetChanged();//更新UI
        }
    }
}
