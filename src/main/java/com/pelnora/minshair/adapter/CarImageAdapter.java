/*
 * Shows a row of images from a list of URLs in a RecyclerView and reports taps by position.
 * onBindViewHolder loads each URL with Glide and attaches a click handler that forwards the bound
 * position to the onItemClick listener. The listener is called without a null check, so set it
 * before the user can tap.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelnora.minshair.R;

import java.util.ArrayList;

public class CarImageAdapter extends RecyclerView.Adapter<CarImageAdapter.CarImageViewHolder>{
	
	private Context mContext;
	private ArrayList<String> mList;
	private onItemClick mOnItemClick;
	
	public CarImageAdapter(Context mContext, ArrayList<String> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}

	@Override
	public CarImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with a null parent means the item's XML layout params are not applied.
		View  v = LayoutInflater.from(mContext).inflate(R.layout.item_car_img, null);
		CarImageViewHolder holder = new CarImageViewHolder(v);
		return holder;
	}

	@Override
	public void onBindViewHolder(CarImageViewHolder holder, final int position) {
		String url = mList.get(position);
		// Each URL is loaded as given, with no host prefix added.
		Glide.with(mContext).load(url).into(holder.img);

		holder.img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is captured at bind time, so it is only current until the list
				// changes and the item is bound again.
				mOnItemClick.onItemClickListener(position);
			}
		});
		
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}
	class CarImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        
        public CarImageViewHolder(View v) {
			super(v);
			img = (ImageView)v.findViewById(R.id.iv_car_image);
			
		}
        
	}
	public void setOnItemClickListener(onItemClick mOnItemClick) {
		this.mOnItemClick = mOnItemClick;
	}
	public interface onItemClick {
		void onItemClickListener(int position);
	} 
}
