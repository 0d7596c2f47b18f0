/*
 * Lists car models in a RecyclerView, reusing a shared slide-item layout in which only the product
 * section is shown. Each bind sets the model name and stores the item's position in the edit
 * icon's tag. A tap on the icon hands the icon's view to the Callback. removeItem deletes from the
 * list and rebinds every row, which keeps those tags current.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.CarTrademarkEntity;
import com.pelnora.minshair.view.SlideView.MyViewHolder;

import java.util.List;

public class CarTradeMarkAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final List<CarTrademarkEntity> mList;
    private Callback mCallback;
    
    public CarTradeMarkAdapter(Context context, List<CarTrademarkEntity> list, Callback callback) {
        this.mContext = context;
        this.mList = list;
        this.mCallback = callback;
    }

    public void removeItem(int position)
    {
    	// notifyDataSetChanged rebinds all rows, so each edit icon's position tag is rewritten
    	// after the removal and the callback never reads a position that has shifted.
    	mList.remove(position);
    	notifyDataSetChanged();
    }
    

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mItem = LayoutInflater.from(mContext).inflate(
                R.layout.work_activity_audionote_item, parent, false);
        MyViewHolder mMyViewHolder = new MyViewHolder(mItem);
        return mMyViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder mh= (MyViewHolder) holder;
        // The shared layout has a note section and a product section, and a recycled view could
        // hold either state, so both are set on each bind.
        mh.rl_note.setVisibility(View.GONE);
        mh.rl_product.setVisibility(View.VISIBLE);

        mh.tv_pro_name.setText(mList.get(position).getXinghao());
        
        mh.iv_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCallback.click(v);
			}
		});
        
        // the callback reads the item position from this tag
        mh.iv_edit.setTag(position);
        
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null!=mList?mList.size():0;
    }
    public interface Callback{
    	 /**
    	  * The argument is the tapped edit icon itself, and the item position has to be read from
    	  * its tag.
    	  */
    	 public void click(View position);
    }
}
