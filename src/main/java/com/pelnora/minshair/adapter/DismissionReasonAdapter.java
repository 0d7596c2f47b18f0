/*
 * Shows a list of reason strings, each with a check box whose checked state comes from a map
 * supplied by the caller and keyed by position. The adapter only reads that map. A tap on a row
 * passes the row's check box, its position and its text to the listener set through
 * setOnItemClickListener, so the caller toggles the box and records the change. The click handler
 * calls that listener without a check, so it must be set before any row is tapped.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;

import java.util.HashMap;
import java.util.List;

public class DismissionReasonAdapter extends RecyclerView.Adapter<DismissionReasonAdapter.DismissionReasonHolder> {

    private Context mContext;
    private List<String> mList;
    /**
     * A key with any value, true or false, counts as checked, and only a missing key counts as
     * unchecked.
     */
    private HashMap<Integer, Boolean> mState;
    private onItemClickListener mOnItemClickListener;

    public DismissionReasonAdapter(Context context, List<String> list, HashMap<Integer, Boolean> state) {
        this.mContext = context;
        this.mList = list;
        this.mState = state;
    }

    @Override
    public DismissionReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dismission_reason, parent, false);
        DismissionReasonHolder mHolder = new DismissionReasonHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final DismissionReasonHolder holder, final int position) {
        final String str = mList.get(position);
        holder.mItem_tv_pos.setText(str);

        // With a null map the check box is left untouched on every bind.
        if (mState != null) {
            if (mState.get(position) != null) {//判断该条目是否被点击过
                holder.mItem_cb.setChecked(true);
            } else {
                holder.mItem_cb.setChecked(false);
            }
        }

        holder.mItem_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at this bind, and passing the check box lets
                // the listener flip it directly.
                mOnItemClickListener.onItemClickListener(holder.mItem_cb, position, str);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class DismissionReasonHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mItem_ll;
        private final TextView mItem_tv_pos;
        private final CheckBox mItem_cb;

        public DismissionReasonHolder(View itemView) {
            super(itemView);

            mItem_ll = itemView.findViewById(R.id.item_ll);
            mItem_tv_pos = itemView.findViewById(R.id.item_tv_pos);
            mItem_cb = itemView.findViewById(R.id.item_cb);
        }
    }

    public interface onItemClickListener {
        /**
         * Receives the row's check box, its adapter position and the reason text.
         */
        void onItemClickListener(CheckBox checkbox, int position, String reason);
    }

    public void setOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
