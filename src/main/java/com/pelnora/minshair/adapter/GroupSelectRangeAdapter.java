/*
 * Lists groups by name as tappable rows and reports a tap to the listener registered through
 * setOnRangeClickListener. update swaps the backing list and calls notifyDataSetChanged, so the
 * list view asks getCount and getView again. Each row's click handler captures that position's
 * entity and passes on its group id parsed to an int, its name, its admin flag and its add type.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.MyGroupListEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectRangeAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyGroupListEntity> mItemList;

    public GroupSelectRangeAdapter(List<MyGroupListEntity> mList, Context context) {
        mItemList = mList;
        mContext = context;
    }

    /**
     * Keeps the passed list itself rather than copying entries, so later changes to that list show
     * up at the next redraw.
     */
    public void update(ArrayList<MyGroupListEntity> list) {
        mItemList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of calling size on null.
        if (mItemList != null) {
            return mItemList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        if (mItemList != null) {
            return mItemList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private static class ViewHolder {
        LinearLayout ll_item;
        TextView tv_name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyGroupListEntity groupListBean = mItemList.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_pos_per_01, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.item_tv_name);
            holder.ll_item = (LinearLayout) convertView.findViewById(R.id.item_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(groupListBean.getGroup_name());
        // The listener is set again on every bind so that a recycled row reports the entity at its
        // current position, not the one it was first created for.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOnRangeClickListener is read at click time, so setOnRangeClickListener has to
                // be called before the first tap, and getGroup_id has to hold a decimal integer
                // string for parseInt.
                mOnRangeClickListener.rangeClickListener(Integer.parseInt(groupListBean.getGroup_id()),
                        groupListBean.getGroup_name(),
                        groupListBean.getIs_admin(),
                        groupListBean.getAdd_type());
            }
        });

        return convertView;
    }

    private OnRangeClickListener mOnRangeClickListener;

    /**
     * Callback for a row tap; isAdmin and addType are handed on as the entity's raw strings.
     */
    public interface OnRangeClickListener {
        void rangeClickListener(int groupId, String groupName, String isAdmin, String addType);
    }

    public void setOnRangeClickListener(OnRangeClickListener onRangeClickListener) {
        mOnRangeClickListener = onRangeClickListener;
    }

}
