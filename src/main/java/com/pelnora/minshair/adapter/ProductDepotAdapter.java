/*
 * Shows store names in a RecyclerView. It uses the shared note/product item layout through
 * MyViewHolder, with the note section hidden and the product section shown. A click on a row's
 * edit icon is passed to the Callback along with the clicked view. The row position is stored as
 * that view's tag, so the callback can recover the position from the view's tag. removeItem
 * deletes from the caller's list and redraws every row.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.ProductTypeEntity;
import com.pelnora.minshair.view.SlideView.MyViewHolder;

import java.util.List;

public class ProductDepotAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ProductTypeEntity.ResultBean> mdatas;
    private Callback mcallback;

    public ProductDepotAdapter(Context context, List<ProductTypeEntity.ResultBean> datas,Callback callback) {
        this.mContext = context;
        this.mdatas = datas;
        this.mcallback=callback;
    }

    public void removeItem(int position) {
        // List.remove throws if position is out of range. The full refresh rebinds every row,
        // which resets the position tags after the shift.
        mdatas.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.work_activity_audionote_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder itemHolder = (MyViewHolder) holder;
        // Both sections are set on every bind because the shared layout contains both.
        itemHolder.rl_note.setVisibility(View.GONE);
        itemHolder.rl_product.setVisibility(View.VISIBLE);
        itemHolder.tv_pro_name.setText(mdatas.get(position).getStore_name());
        itemHolder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mcallback.click(view);
            }
        });

        // The tag is the bind-time position. The callback has to read it from the clicked view's
        // tag to know which store was chosen.
        itemHolder.iv_edit.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return mdatas != null ? mdatas.size() : 0;
    }
    public interface Callback {
         void click(View view);
    }

}
