/*
 * Binds one order's goods as rows showing price, quantity, name and first picture. Each row shows
 * either a +/- counter or a plain quantity label, depending on the approval type and order status
 * supplied by the parent. The parent must call setType, setStatus and setid before attaching the
 * adapter, since binding calls equals on type and status and the row click sends orderid.
 * Quantities are never changed here. Counter taps go through ModifyCountInterface with the row
 * index and the count view, and the owner updates the data and rebinds.
 */
package com.pelnora.minshair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.GoodsOrderDetailsActivity;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.AllOrderEntity;

import java.util.List;

public class AllOrderInfoAdapter extends RecyclerView.Adapter<AllOrderInfoAdapter.AllOrderInfoViewHolder>
{
    private final Context mContext;
    private final List<AllOrderEntity.ResultBean.GoodsBean> mDatas;
    private RecylerViewItemClikcListener mListener;
    private String orderid;
    private String status;
    private ModifyCountInterface modifyCountInterface;
    private String type;

    public AllOrderInfoAdapter(Context mContext, List<AllOrderEntity.ResultBean.GoodsBean> mDatas)
    {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface){
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override public AllOrderInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_all_order_info, parent,false);
        AllOrderInfoViewHolder holder = new AllOrderInfoViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override public void onBindViewHolder(final AllOrderInfoViewHolder holder, final int position)
    {

        holder.tv_price.setText("¥"+mDatas.get(position)
                .getPrice());
        holder.tv_count.setText(mDatas.get(position).getGoods_num()+"");

        holder.tv_lesson.setText(mDatas.get(position)
                .getName());

        // The image slot is resized from the display width on every bind. On a 1080-pixel-wide
        // display it becomes 432 wide (width*2/5) and 360 high (width/3), using integer division.
        WindowManager wm = (WindowManager)
                MyApplication.getInstance()
                        .getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
        {
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();
            params
                .height = width / 3;

            params
                .width = width  * 2/5;
                holder.iv_img.setLayoutParams(params);
        }


        // goods_pic holds a JSON array of paths. Only the first is loaded, prefixed with the media
        // host. An empty or null array clears the image.
        List<String> list =
                JSON.parseArray(mDatas.get(position)
                        .getGoods_pic(),String.class
                );


        if (list != null && list.size() > 0)
        {
            Glide.with(mContext)
                    .load("http://media.example/" + list.get(0))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().error(R.drawable.item_def_img))
                    .into(holder.iv_img);
        }
        else
        {
            // Clearing cancels any pending load left on a recycled holder, so an earlier row's
            // picture cannot land here. Nothing is loaded in its place.
            Glide.with(mContext).clear(holder.iv_img);
        }

        /*加减器是否显示*/

        if (type.equals("3")){

            // Types "1" to "3" all show the plain quantity label and hide both buttons. Only type
            // "0" together with status "0" shows the buttons instead.
            holder.tv_n.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.GONE);
            holder.iv_jian.setVisibility(View.GONE);
        }else if (type.equals("1")){

            holder.tv_n.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.GONE);
            holder.iv_jian.setVisibility(View.GONE);
        }else if (type.equals("2")){

            holder.tv_n.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.GONE);
            holder.iv_jian.setVisibility(View.GONE);
        }else if (type.equals("0")){

            // Under type "0", status "0" is the only editable state. "8", "1" and any other status
            // fall back to the read-only label.
            if (status.equals("0")){
                holder.tv_n.setVisibility(View.GONE);
                holder.iv_add.setVisibility(View.VISIBLE);
                holder.iv_jian.setVisibility(View.VISIBLE);
            }else if (status.equals("8")){

                holder.tv_n.setVisibility(View.VISIBLE);
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_jian.setVisibility(View.GONE);
            }else if (status.equals("1")){

                holder.tv_n.setVisibility(View.VISIBLE);
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_jian.setVisibility(View.GONE);
            }else {

                holder.tv_n.setVisibility(View.VISIBLE);
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_jian.setVisibility(View.GONE);
            }

        }


/*加减设置*/

        holder.iv_add.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Without a registered interface the buttons do nothing. position is the index in
                // this nested list captured at bind time.
                if(modifyCountInterface != null)
                {
                    modifyCountInterface.doIncrease(position, holder.tv_count);
                }
            }
        });

        holder.iv_jian.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                if(modifyCountInterface != null)
                {
                    modifyCountInterface.doDecrease(position, holder.tv_count);
                }
            }
        });


        // The tap opens the order's detail screen using the id supplied through setid, not
        // anything on the goods item.
        holder.rl.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                Intent intent = new Intent(mContext,GoodsOrderDetailsActivity.class);
                intent.putExtra("order_id",orderid);
                mContext.startActivity(intent);
            }
        });

    }



    @Override public int getItemCount()
    {
        return mDatas.size();
    }

    /**
     * setid, setStatus and setType hold values shared by every row of this list. They take effect
     * on the next bind.
     */
    public void setid(String id)
    {
        orderid = id;
    }
    public void setStatus(String s)
    {
        status = s;
    }
    public void setType(String t){
        type = t;
    }

    /**
     * iv_jian holds the view with id iv_minus, the decrease button.
     */
    class AllOrderInfoViewHolder extends RecyclerView.ViewHolder
    {

        private final ImageView iv_img;
        private final TextView tv_price;
        private  LinearLayout iv_jian;
        private  TextView tv_count;
        private  LinearLayout iv_add;
        private final TextView tv_lesson;
        private TextView tv_n;
        private RelativeLayout rl;

        public AllOrderInfoViewHolder(View finView)
        {
            super(finView);
            iv_img = finView.findViewById(R.id.iv_img);
            tv_price = finView.findViewById(R.id.tv_price);
            iv_jian = finView.findViewById(R.id.iv_minus);
            tv_count = finView.findViewById(R.id.tv_count);
            iv_add = finView.findViewById(R.id.iv_add);
            tv_lesson = finView.findViewById(R.id.tv_lesson);
            tv_n = finView.findViewById(R.id.tv_n);
            rl = finView.findViewById(R.id.rl);
        }
    }
    /**
     * Implemented by the owner of the data. AllOrderAdapter's implementation changes the
     * GoodsBean, writes the new number into the passed view and rebinds the list.
     */
    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView);
        void doDecrease(int position, View showCountView);
    }
}
