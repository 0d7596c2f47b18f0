/*
 * Fills order list rows with an entry's name and its first picture. getView recycles rows through
 * a viewHolder tag, resizes the image box on every bind and attaches a click listener that does
 * nothing.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.LessonListEntity;

import java.util.List;

public class AnnualOrderAdapter extends SimpleBaseAdapter<LessonListEntity.ResultBean> {
	
	/**
	 * Passed to Glide so image loads follow this context's lifecycle.
	 */
	private Context mContext;

	public AnnualOrderAdapter(Context context, List<LessonListEntity.ResultBean> objects) {
		super(context, objects);
		mContext=context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		
		// Views are looked up only when a new annual_order_list_item row is inflated. Recycled
		// rows take the holder from their tag.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.annual_order_list_item, parent, false);
			
			holder = new viewHolder();
			
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			
			holder.rl_lesson = (RelativeLayout) convertView.findViewById(R.id.rl_lesson);
			
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		
		holder.tv_title.setText(datas.get(position).getName());
		
		WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
		    int width = wm.getDefaultDisplay().getWidth();
		    ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();
		    // The height is width/3 and the width is width*2/5 in integer arithmetic, e.g. 360 by
		    // 432 for a 1080-pixel display.
		    params.height = width/3;
		    params.width = width * 2/5;
		    holder.iv_img.setLayoutParams(params);
		}
		
		// pic is parsed as a JSON array of path strings, and only the first element is loaded,
		// under a fixed host prefix.
		List<String> objs=JSON.parseArray(datas.get(position).getPic(),String.class);
		if(null!=objs && objs.size()>0)
		{
			Glide.with(mContext)
			.load("http://img.example/"+objs.get(0))
			.transition(new DrawableTransitionOptions().crossFade())
			.apply(new RequestOptions().error(R.drawable.item_def_img))
			.into(holder.iv_img);
		}
		else
		{
			// The load is cleared when there are no paths, so a recycled row does not keep another
			// entry's image.
			Glide.with(mContext).clear(holder.iv_img);
		}
		
		holder.rl_lesson.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		
		return convertView;
	}

	class viewHolder {
		TextView tv_title;
		ImageView iv_img;
		RelativeLayout rl_lesson;
	}
}
