/*
 * Backs a grid of group members from a list of member entities, inflating item_gv_four_number
 * cells and reusing them through a ViewHolder kept as the cell's tag. getCount reports every
 * entry, but getView fills only positions 0 to 3 with the avatar and the name. The avatar is
 * loaded by Glide from a fixed image host plus the member's head picture path, with a default
 * circle image on error. Later positions still get a cell, but both of its views are hidden.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.GroupDetialMemberEntity;

import java.util.List;

public class GroupNumberFourAdapter extends BaseAdapter {
    private Context mContext;
    private List<GroupDetialMemberEntity> mList;

    public GroupNumberFourAdapter(Context context, List<GroupDetialMemberEntity> list) {
        mContext = context;
        mList = list;


    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no cell is being recycled, so the layout is inflated once and
        // its views are cached in a ViewHolder on the tag. Otherwise the cached holder is read
        // back, which avoids findViewById on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_gv_four_number, null);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //绑定数据
        if (position <= 3) {
            GroupDetialMemberEntity groupDetialMemberEntity = mList.get(position);
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.img_circle_def);
            Glide.with(mContext).load("http://app.images.example/" + groupDetialMemberEntity.getHead_pic())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(requestOptions)
                    .into(holder.iv_img);

            holder.tv_name.setText(groupDetialMemberEntity.getName());
            // Both views are set back to VISIBLE because a recycled cell may have been hidden by
            // the else branch for a position past 3.
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.iv_img.setVisibility(View.VISIBLE);
        } else {
            // Positions 4 and up still take a cell because getCount counts them; only the content
            // is hidden, so 6 members give 4 filled cells and 2 blank ones.
            holder.tv_name.setVisibility(View.GONE);
            holder.iv_img.setVisibility(View.GONE);
        }


        return convertView;
    }

    class ViewHolder {

        private TextView tv_name;
        private ImageView iv_img;

    }

}
