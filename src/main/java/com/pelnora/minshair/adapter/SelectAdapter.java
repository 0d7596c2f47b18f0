/*
 * A RecyclerView adapter for picking a month: each item shows a month number, and the item at
 * selectedPosition is drawn highlighted. A tap only reports its position to the listener. The
 * highlight moves only when the caller then calls changeSelected, which redraws every item.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.SelectmonthEntity;

import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.LessonHolder> {
    private Context mContext;
    private List<SelectmonthEntity> mDatas;
    private RecylerViewItemClikcListener mListener;
    /**
     * This is an index into mDatas. A value outside the list, such as -1, leaves every item
     * unhighlighted.
     */
    private int selectedPosition;//选中的位置

    public SelectAdapter(Context context, List<SelectmonthEntity> datas, int pos) {
        mContext = context;
        mDatas = datas;
        this.selectedPosition = pos;
    }

    class LessonHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public LessonHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_select_item, null);
        LessonHolder holder = new LessonHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LessonHolder holder, final int position) {
        // Concatenating turns the month value into a String, so setText shows it as text.
        holder.tv_name.setText("" + mDatas.get(position).getMouth());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClikcListener must be
                // called before items can be tapped.
                mListener.inItemClikcListener(position);
            }
        });
        //选中更改状态背景
        if (selectedPosition == holder.getAdapterPosition()) {
            // Both branches set the background and the text color, so a recycled holder never
            // keeps the highlight from another position.
            holder.tv_name.setBackgroundResource(R.drawable.shape_text);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tv_name.setBackground(null);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.tv_color_04));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClikcListener(RecylerViewItemClikcListener listener) {
        mListener = listener;
    }

    public void changeSelected(int positon) {
        // Choosing the same position again does nothing. Otherwise every item is rebound, so both
        // the old and the new highlight are redrawn.
        if (positon != selectedPosition) {
            selectedPosition = positon;
            notifyDataSetChanged();
        }
    }
}
