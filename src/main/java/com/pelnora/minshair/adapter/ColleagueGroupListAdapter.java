/*
 * Lists colleague groups with a per-row action button and supports filtering by group name.
 * getView chooses the button from the group's isIn flag and add_type, and a click reports the
 * group's data through the OnApplyClickListener set by the caller. getFilter builds one
 * PersonFilter over the list held at its first call. Each filter result replaces mList, and
 * notifyDataSetChanged then redraws the visible rows from the filtered list.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.ColleagueGroupListEntity;

import java.util.ArrayList;
import java.util.List;

public class ColleagueGroupListAdapter extends BaseAdapter
        implements Filterable {

    /**
     * Called directly from the button clicks, so it must be set before a visible button can be
     * tapped.
     */
    private OnApplyClickListener mOnApplyClickListener;
    private List<ColleagueGroupListEntity> mList;//数据源
    private Context mContext;
    private PersonFilter filter;

    class ViewHolder {
        private TextView mName;
        private TextView mType;
        private CharSequence mJoinText;
    }

    public void setOnApplyClickListener(OnApplyClickListener listener) {
        mOnApplyClickListener = listener;
    }

    /**
     * Both callbacks receive the group id as imGroupId; joinClickListener also receives the
     * group's admin user id as member_id.
     */
    public interface OnApplyClickListener {
        void joinClickListener(String imGroupId, String group_name, String addType, String group_num
                , int isIn, String member_id);

        void applyClickListener(String imGroupId, String group_name, String addType, String group_num
                , int isIn);
    }

    public ColleagueGroupListAdapter(Context context, List<ColleagueGroupListEntity> list) {
        this.mContext = context;
        this.mList = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_list,
                    null);
            holder = new ViewHolder();

            holder.mName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mType = (TextView) convertView.findViewById(R.id.tv_send);
            // The button's text from the layout is kept once, when the view is inflated, so member
            // rows can restore it after a recycled view showed the "apply to join" text.
            holder.mJoinText = holder.mType.getText();

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ColleagueGroupListEntity groupListBean = mList.get(position);
        holder.mName.setText(groupListBean.getGroup_name());

        final int isIn = groupListBean.getIsIn();

        final String add_type = groupListBean.getAdd_type();
        holder.mName.setText(groupListBean.getGroup_name());

        // isIn 1 means the user is in the group: the button shows the layout's text, and a click
        // calls joinClickListener with the row's group id, name, add type, number, isIn and admin
        // user id.
        if (isIn == 1) {
            holder.mType.setText(holder.mJoinText);
            holder.mType.setVisibility(View.VISIBLE);
            holder.mType.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mOnApplyClickListener.joinClickListener(groupListBean.getGroup_id()
                            ,groupListBean.getGroup_name(),groupListBean.getAdd_type()
                            ,groupListBean.getGroup_num(),groupListBean.getIsIn(),groupListBean.getAdmin_user_id());
                }
            });
        } else if (isIn == 0) {
            // A group the user is not in shows a button only when add_type is "3", which applies
            // through applyClickListener; types "1" and "2" hide it. add_type must be non-null
            // here because equals is called on it.
            if (add_type.equals("1")) {
                holder.mType.setText("");
                holder.mType.setVisibility(View.GONE);
            } else if (add_type.equals("2")) {
                holder.mType.setText("");
                holder.mType.setVisibility(View.GONE);
            } else if (add_type.equals("3")) {
                holder.mType.setText("申请加入");
                holder.mType.setVisibility(View.VISIBLE);
                holder.mType.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mOnApplyClickListener.applyClickListener(groupListBean.getGroup_id()
                                ,groupListBean.getGroup_name(),groupListBean.getAdd_type()
                                ,groupListBean.getGroup_num(),groupListBean.getIsIn());
                    }
                });
            }
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // The filter is created once and keeps the list held at that moment, so every later query
        // searches that full list rather than the last filtered result.
        if (filter == null){
            filter = new PersonFilter(mList);
        }
        return filter;
    }

    class PersonFilter extends Filter{

        private List<ColleagueGroupListEntity> original;

        public PersonFilter(List<ColleagueGroupListEntity> list) {
            this.original = list;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty or null query returns the full list. Otherwise the match is a
            // case-insensitive substring test on the group name, so the query "sal" keeps a group
            // named "Sales".
            if (constraint==null || constraint.length() == 0){
                results.values = original;
                results.count = original.size();

            }else {
                List<ColleagueGroupListEntity> mlist = new ArrayList<ColleagueGroupListEntity>();
                for (ColleagueGroupListEntity mPerson : original){
                    if (mPerson.getGroup_name().toLowerCase().contains(constraint.toString().toLowerCase())){
                        mlist.add(mPerson);
                    }
                }
                results.values = mlist;
                results.count = mlist.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Replacing mList makes getCount, getItem and getView work on the filtered rows until
            // the next query.
            mList = (List<ColleagueGroupListEntity>) results.values;
            notifyDataSetChanged();
        }
    }

}
