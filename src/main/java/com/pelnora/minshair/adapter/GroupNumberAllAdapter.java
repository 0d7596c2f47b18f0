/*
 * Shows group members as grid cells of avatar and name, per the class comment a people list. Each
 * entry's head_pic is appended to the server base path and loaded by Glide with a cross-fade,
 * falling back to a default circle image on error. The adapter counts and binds every entry of the
 * list passed in, and reuses cells through a holder kept in the view tag.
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

/**
 * 功能：人员列表
 */

public class GroupNumberAllAdapter extends BaseAdapter {

    private Context mContext;
    private List<GroupDetialMemberEntity> mList;

    public  GroupNumberAllAdapter(Context context, List<GroupDetialMemberEntity> groupDetialMemberEntity) {
        this.mContext = context;
        this.mList = groupDetialMemberEntity;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than members.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // View.inflate with a null root leaves out the cell root's layout_* attributes.
            itemView = View.inflate(mContext, R.layout.item_gv_four_number, null);
            holder.iv_img = itemView.findViewById(R.id.iv_img);
            holder.tv_name = itemView.findViewById(R.id.tv_name);
            itemView.setTag(holder);
        } else {
            itemView = view;
            holder = (ViewHolder) view.getTag();
        }
        GroupDetialMemberEntity bean = mList.get(i);
        Glide.with(mContext)
                .load("http://app.server.example/" + bean.getHead_pic())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.iv_img);
        holder.tv_name.setText(bean.getName());
        return itemView;
    }




    /**
     * Caches the avatar and name views found when a cell is first inflated, so recycled cells skip
     * findViewById.
     */
    class ViewHolder {
        private ImageView iv_img;
        private TextView tv_name;

    }


}
