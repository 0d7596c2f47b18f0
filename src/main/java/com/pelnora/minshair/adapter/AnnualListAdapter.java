/*
 * Fills list rows with lesson summaries (title, a prefixed intro text and the first picture from a
 * JSON array of paths) and opens the detail screen when a row is tapped. Rows are recycled through
 * a viewHolder tag. Each bind resizes the image box from the screen width and replaces the row's
 * click listener, so the listener always refers to the row's current position.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.AnnualCardDetailActivity;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.LessonListEntity;

import java.util.List;

public class AnnualListAdapter extends SimpleBaseAdapter<LessonListEntity.ResultBean> {
	
	/**
	 * Used both for Glide requests and to start the detail activity.
	 */
	private Context mContext;

	public AnnualListAdapter(Context context, List<LessonListEntity.ResultBean> objects) {
		super(context, objects);
		mContext=context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		
		// The views are inflated and looked up only for a new row, and later binds read them back
		// from the tag.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.lesson_list_item, parent, false);
			
			holder = new viewHolder();
			
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_jianjie = (TextView) convertView.findViewById(R.id.tv_jianjie);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			
			holder.rl_lesson = (RelativeLayout) convertView.findViewById(R.id.rl_lesson);
			
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		
		holder.tv_title.setText(datas.get(position).getTitle());
		// The getJiesao value is appended as it is after the label, so a null value shows as the
		// text "null".
		holder.tv_jianjie.setText("简介："+datas.get(position).getJiesao());

		WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
		    int width = wm.getDefaultDisplay().getWidth();
		    ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();
		    // The box is a third of the display width high and two fifths of it wide, e.g. 360 by
		    // 432 on a 1080-pixel display.
		    params.height = width/3;
		    params.width = width * 2/5;
		    holder.iv_img.setLayoutParams(params);
		}
		
		// image holds a JSON array of image paths; a null or empty result clears the image,
		// otherwise only the first path is used.
		List<String> objs= JSONObject.parseArray(datas.get(position).getImage(),String.class);
		
		if(null!=objs && objs.size()!=0)
		{
			Glide.with(mContext)
			.load("http://img.example/"+objs.get(0))
			.transition(new DrawableTransitionOptions().crossFade())
			.apply(new RequestOptions().error(R.drawable.item_def_img))
			.into(holder.iv_img);
		}
		else
		{
			Glide.with(mContext).clear(holder.iv_img);
			// After the request is cleared, the drawable is also set to null so that a recycled
			// row shows nothing.
			holder.iv_img.setImageDrawable(null);
		}
		
		holder.rl_lesson.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item is read from datas when the tap happens, not when the row is bound.
				Intent intent = new Intent();
				// The id is sent as a String extra under lesson_id by concatenating it with an
				// empty string.
				intent.putExtra("lesson_id", ""+datas.get(position).getId());
				intent.setClass(mContext, AnnualCardDetailActivity.class);
				mContext.startActivity(intent);
			}
		});
		
		return convertView;
	}

	class viewHolder {
		TextView tv_title;
		TextView tv_jianjie;
		TextView tv_time;
		ImageView iv_img;
		RelativeLayout rl_lesson;
	}
}
