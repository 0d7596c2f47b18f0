/*
 * Shows one avatar per entry of the given member list, loaded by Glide from the server path with a
 * default circle image on failure. Every entry is counted and bound, but only positions 0 to 7 are
 * visible. From position 8 on, the image is set GONE, so at most eight avatars appear.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.ColleagueGroupEntity;

import java.util.List;

public class GroupHalfZanMemberAdapter1 extends BaseAdapter {
    private Context mContext;
    private List<ColleagueGroupEntity.ResultBean.AllShuoFabulousBean> mZanMemberBeanList;

    public GroupHalfZanMemberAdapter1(Context mContext, List<ColleagueGroupEntity.ResultBean.AllShuoFabulousBean> zanMemberBeanList) {
        this.mContext = mContext;
        this.mZanMemberBeanList = zanMemberBeanList;
    }

    @Override
    public int getCount() {
        return mZanMemberBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return mZanMemberBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating against the parent with attachToRoot false applies the layout's own size
            // attributes without adding the view twice.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_half_zan, viewGroup, false);
            holder = new ViewHolder();
            holder.iv_head = view.findViewById(R.id.iv_head);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ColleagueGroupEntity.ResultBean.AllShuoFabulousBean zanMemberBean = mZanMemberBeanList.get(i);
        Glide.with(mContext)
                .load("http://app.server.example/" + zanMemberBean.getHead_pic())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.iv_head);
        // Both branches set visibility because a view recycled from a hidden position could land
        // at a visible one. With 10 entries, positions 8 and 9 are bound but hidden.
        if (i>=8){
            holder.iv_head.setVisibility(View.GONE);
        } else {
            holder.iv_head.setVisibility(View.VISIBLE);
        }


        return view;
    }

    class ViewHolder {
        private ImageView iv_head;
    }
}
