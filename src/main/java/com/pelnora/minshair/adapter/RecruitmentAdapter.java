/*
 * Lists recruitment postings in a RecyclerView, showing each posting's pay, creation time and
 * position title. The adapter holds the caller's list directly, so removeItem changes that same
 * list. getItemCount treats a null list as empty.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.RecruitmentEntity;

import java.util.List;

/**
 * 招聘适配器
 */
public class RecruitmentAdapter extends RecyclerView.Adapter<RecruitmentAdapter.MyHolder> {

    private Context mContext;
    private List<RecruitmentEntity.ResultBean> mdatas;

    public RecruitmentAdapter(Context mContext, List<RecruitmentEntity.ResultBean> mdatas) {
        this.mContext = mContext;
        this.mdatas = mdatas;
    }

    /**
     * Removes the item from the shared list and then redraws every row. position must lie within 0
     * to size-1, or List.remove throws.
     */
    public void removeItem(int position) {
        mdatas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the item the parent's layout
        // params without adding it to the parent, which RecyclerView does itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_recruitment_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.tv_wage.setText(mdatas.get(position).getPay());
        holder.tv_time.setText(mdatas.get(position).getCreated_at());
        holder.tv_name.setText(mdatas.get(position).getPosition());
    }

    @Override
    public int getItemCount() {

        // A null list reports zero items, so the RecyclerView shows nothing instead of failing.
        return mdatas !=null? mdatas.size():0;
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        public final TextView tv_wage;
        public final TextView tv_time;
        public final LinearLayout mLl_layout;
        public final TextView tv_name;

        public MyHolder(View view) {
            super(view);
            mLl_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_wage = (TextView) view.findViewById(R.id.tv_wage);
        }
    }
}
