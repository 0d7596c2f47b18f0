/*
 * Binds a list of orders into rows. Each row shows the order code, a nested list of the order's
 * goods, and actions to cancel the order, open its details or go to payment. Every bind builds a
 * fresh AllOrderInfoAdapter over that order's goods and hands it the order id, the status and the
 * approval type. setApprove_type must therefore be called before the first bind, because
 * getApprove_type().equals is called on the stored value. Quantity taps in the nested list write
 * straight into the GoodsBean objects held in mDatas and rerun statistics, which rewrites the
 * adapter-wide totals. The pay button recomputes those totals for its own order before packing
 * that order's goods into the payment screen's intent.
 */
package com.pelnora.minshair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.CancelOrderActivity;
import com.pelnora.minshair.activity.my.GoodsOrderDetailsActivity;
import com.pelnora.minshair.activity.shop.ShoppingOrderActivity;
import com.pelnora.minshair.entity.AllOrderEntity;
import com.pelnora.minshair.entity.ShopOEntity;
import com.pelnora.minshair.entity.ShoppingCarBean;
import com.pelnora.minshair.utils.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.AllOrderViewHolder>
{
    private final Context mContext;
    private final List<AllOrderEntity.ResultBean> mDatas;
        private List<String> mList = new ArrayList<>();
        /**
         * Adapter-wide totals written only by statistics. They describe whichever goods list was
         * counted last, not any particular row.
         */
        private double totalPrice = 0.00;
        private int totalCount = 0;
        /**
         * sList and elist are rebuilt on every pay click and carry only that click's order to
         * ShoppingOrderActivity.
         */
        private  List<ShoppingCarBean> sList = new ArrayList<>();
        private List<ShopOEntity> elist = new ArrayList<>();

    public AllOrderAdapter(Context mContext, List<AllOrderEntity.ResultBean> mDatas)
    {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }
    /**
     * Read on every bind of this adapter and passed into each nested adapter, where it is compared
     * against "0" to "3".
     */
    String approve_type;
    @Override public AllOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_all_order, parent, false);
        return new AllOrderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override public void onBindViewHolder(AllOrderViewHolder holder, final int position)
    {
        holder.mTv_order_number.setText("订单编号："+mDatas.get(position)
                .getOrder_code());


        mDatas.get(position)
                .getStatus();


        // The action area rl and the state label are shown only when the approval type is "0" and
        // the order status is "0". Every other listed combination hides both, and a type outside
        // "0" to "3" leaves them as the recycled holder had them.
        if (getApprove_type().equals("3")){

            holder.rl.setVisibility(View.GONE);
            holder.mTv_state.setVisibility(View.GONE);

        }else if (getApprove_type().equals("1")){

            holder.rl.setVisibility(View.GONE);
            holder.mTv_state.setVisibility(View.GONE);

        }else if (getApprove_type().equals("2")){

            holder.rl.setVisibility(View.GONE);
            holder.mTv_state.setVisibility(View.GONE);

        }else if (getApprove_type().equals("0")){


            if (mDatas.get(position)
                    .getStatus().equals("0")){
                holder.rl.setVisibility(View.VISIBLE);
                holder.mTv_state.setVisibility(View.VISIBLE);
                //可修改可取消
            }else if (mDatas.get(position)
                    .getStatus().equals("8")){
                holder.rl.setVisibility(View.GONE);
                holder.mTv_state.setVisibility(View.GONE);
            }else if (mDatas.get(position)
                    .getStatus().equals("1")){
                holder.rl.setVisibility(View.GONE);
                holder.mTv_state.setVisibility(View.GONE);
            }else if (mDatas.get(position)
                    .getStatus().equals("4")){
                holder.rl.setVisibility(View.GONE);
                holder.mTv_state.setVisibility(View.GONE);
            }else {
                holder.rl.setVisibility(View.GONE);
                holder.mTv_state.setVisibility(View.GONE);
            }

        }

      // The list is the order's own list from mDatas. remove(null) takes out at most one null
      // entry, and that change stays in the data.
      final List<AllOrderEntity.ResultBean.GoodsBean> content =
              mDatas.get(position).getGoods();
                if (content != null) content.remove(null);
              LoggerUtil.show("测试"+(content == null ? 0 : content.size()));


                // An order with no goods, or a null goods list, hides the nested list instead of
                // binding an adapter.
                if (content==null||content.size()==0){
                    holder.mRv.setVisibility(View.GONE);
                }else {
                    holder.mRv.setVisibility(View.VISIBLE);
                    // The three setters run before setAdapter because the nested onBindViewHolder
                    // calls equals on type and status.
                    final AllOrderInfoAdapter adapter = new AllOrderInfoAdapter(mContext,content);
                    adapter.setid(mDatas.get(position)
                            .getId());
                    adapter.setStatus(mDatas.get(position)
                            .getStatus());

                    adapter.setType(getApprove_type());
                    // The callbacks receive the index inside the nested list, which shadows the
                    // outer position, and the count TextView, so the shown number can be updated
                    // directly before the nested list rebinds.
                    adapter.setModifyCountInterface(new AllOrderInfoAdapter.ModifyCountInterface()
                    {
                        @Override public void doIncrease(int position,View showCountView)
                        {
                            AllOrderEntity.ResultBean.GoodsBean goodsBean = content.get(position);
                            int count = goodsBean.getGoods_num();

                            // The new count is written into the GoodsBean inside mDatas, so it
                            // survives rebinds and is the quantity the pay button later sends.
                            count++;
                            goodsBean.setGoods_num(count);
                            ((TextView) showCountView).setText(count+"");
                            adapter.notifyDataSetChanged();
                            statistics(content);
                        }

                        @Override public void doDecrease(int position,View showCountView)
                        {


                            AllOrderEntity.ResultBean.GoodsBean goodsBean = content.get(position);
                            int count = goodsBean.getGoods_num();
                            // Decreasing stops at 1. A count of 1 returns unchanged, so this path
                            // never takes a quantity to 0.
                            if (count == 1)
                            {
                                return;
                            }
                            count--;
                            goodsBean.setGoods_num(count);
                            ((TextView) showCountView).setText(count+"");
                            adapter.notifyDataSetChanged();
                            statistics(content);
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    holder.mRv.setLayoutManager(linearLayoutManager);
                    holder.mRv.setAdapter(adapter);
                }



        // Each listener reads mDatas with the position captured when the row was bound.
        holder.mTv_cancel_order.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                Intent intent = new Intent(mContext,CancelOrderActivity.class);
                intent.putExtra("order_code",mDatas.get(position)
                        .getOrder_code());
                mContext.startActivity(intent);
            }
        });

        holder.ll.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                Intent intent = new Intent(mContext,GoodsOrderDetailsActivity.class);
                intent.putExtra("order_id",mDatas.get(position)
                        .getId());
                mContext.startActivity(intent);
            }
        });

        holder.mTv_go_charge.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Clearing first keeps goods from an earlier click, possibly on another order, out
                // of what is sent.
                sList.clear();
                elist.clear();
                // statistics runs before the loop, so totalPrice is this order's sum when it is
                // copied into each bean's Zprice and into the "zprice" extra.
                statistics(content);

                for (AllOrderEntity.ResultBean.GoodsBean goodsBean:content){
                    ShoppingCarBean shoppingCarBean =
                            new ShoppingCarBean();
                    shoppingCarBean.setGoods_num(goodsBean.getGoods_num()+"");
                    shoppingCarBean.setId(goodsBean.getId());
                    shoppingCarBean.setName(goodsBean.getName());
                    shoppingCarBean.setScore(goodsBean.getPrice()+"");
                    shoppingCarBean.setZprice(totalPrice+"");
                    shoppingCarBean.setGoods_pic(goodsBean
                            .getGoods_pic());
                    sList.add(shoppingCarBean);
                    // ShopOEntity carries only id, quantity and price as strings. The list is sent
                    // as a JSON string under "result", next to the parcelable list under "list".
                    elist.add(new ShopOEntity(goodsBean.getId(),
                            goodsBean.getGoods_num()+"",
                            goodsBean.getPrice()+""));


                }
                Intent intent = new Intent(mContext,ShoppingOrderActivity.class);
                // The cast succeeds because sList is created as an ArrayList.
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) sList);
                intent.putExtra("result",
                        JSON.toJSONString(elist));
                intent.putExtra("order_code",mDatas.get(position)
                        .getOrder_code());
                intent.putExtra("zprice",totalPrice+"");
                mContext.startActivity(intent);
            }
        });


    }
    @Override public int getItemCount()
    {
        return mDatas.size();
    }

        /**
         * Recounts from zero on each call. totalCount is the number of goods entries, not the sum
         * of quantities, and totalPrice is the sum of price times quantity. For goods at 10.0 x 3
         * and 5.5 x 2, the result is totalCount 2 and totalPrice 41.0.
         */
        public void statistics(List<AllOrderEntity.ResultBean.GoodsBean> content)
        {
            totalCount = 0;
            totalPrice = 0.00;
            for (int c = 0; c < content.size(); c++)
            {
                AllOrderEntity.ResultBean.GoodsBean bean =content.get(c);

                    totalCount++;
                    totalPrice += bean.getPrice() * bean.getGoods_num();

            }
        }



    /**
     * Looks up the row's views once per inflated layout. mTv_cancel_order and tv_cancel_order both
     * resolve R.id.tv_cancel_order, so they refer to the same view.
     */
    class AllOrderViewHolder extends RecyclerView.ViewHolder
    {

        private final RecyclerView mRv;
        private final TextView mTv_order_number;
        private final TextView mTv_state;
        private final TextView mTv_go_charge;
        private final TextView mTv_cancel_order;
        private final LinearLayout ll;
        private final TextView tv_cancel_order;
        private final RelativeLayout rl;

        public AllOrderViewHolder(View finView)
        {
            super(finView);
            mTv_order_number = finView.findViewById(R.id.tv_order_number);
            mTv_state = finView.findViewById(R.id.tv_state);
            mTv_go_charge = finView.findViewById(R.id.tv_go_charge);
            mTv_cancel_order = finView.findViewById(R.id.tv_cancel_order);
            mRv = finView.findViewById(R.id.rv);
            ll = finView.findViewById(R.id.ll);
            tv_cancel_order = finView.findViewById(R.id.tv_cancel_order);
            rl = finView.findViewById(R.id.rl);
        }
    }
    public String getApprove_type()
    {
        return approve_type;
    }
    /**
     * Has to be set before the adapter binds any row.
     */
    public void setApprove_type(String type)
    {
        approve_type = type;
    }
}
