/*
 * Lists flow setting nodes by name, and a tap on a row reports its position to the
 * RecylerViewItemClikcListener set through setOnItemClikcListener. The context and list references
 * are final, and the list is shared with the caller, so changes need a notify call to appear. The
 * click handler calls the listener without a check, so it must be set before rows can be tapped.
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
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.FlowSettingEntity;

import java.util.List;

public class FlowSettingAdapter extends RecyclerView.Adapter<FlowSettingAdapter.FlowSettingViewHolder> {

    private final Context mContext;
    private final List<FlowSettingEntity> mList;
    private RecylerViewItemClikcListener mListener;


    public FlowSettingAdapter(Context context, List<FlowSettingEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public FlowSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_setting, parent, false);
        FlowSettingViewHolder                       holder = new FlowSettingViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FlowSettingViewHolder holder, final int position) {
        // Only the node name is shown, and the caller looks up any other node data by position.
        holder.mTv_name.setText(mList.get(position).getNode_name());

        holder.mLl_mian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position captured at this bind.
                mListener.inItemClikcListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read directly, so the list must not be null.
        return mList.size();
    }

    /**
     * Keeps the clickable row layout and the name view found once per inflated row.
     */
    class FlowSettingViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mLl_mian;
        private final TextView mTv_name;

        public FlowSettingViewHolder(View itemView) {
            super(itemView);
            mLl_mian = itemView.findViewById(R.id.ll_mian);
            mTv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClikcListener(RecylerViewItemClikcListener listener) {
        this.mListener = listener;
    }
}
