/*
 * Lists join requests from datas and hands agree and refuse taps to the Callback given at
 * construction. For each row, getView chooses between a status label and the two buttons. It then
 * tags both buttons with the position, so the callback, which receives only the view, can find the
 * row. update swaps in a new list and redraws.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.CompyApplyEntity;

import java.util.List;

/**
 * Requests to join the company. A request not yet handled shows agree and refuse buttons; each
 * carries its row position as tag and is reported to the Callback. A handled one shows its result.
 */
public class CompyApplyAdapter extends SimpleBaseAdapter<CompyApplyEntity.ResultBean> {

    /**
     * Receives only the tapped view; the row position is available from that view's tag.
     */
    private Callback mCallback;

    public interface Callback {
        void click(View v);
    }

    public CompyApplyAdapter(Context context, List<CompyApplyEntity.ResultBean> datas, Callback callback) {
        super(context, datas);
        this.mCallback = callback;
    }

    /**
     * From here on the adapter reads the list passed in; the earlier list is no longer used.
     */
    public void update(List<CompyApplyEntity.ResultBean> list) {
        datas = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_compy_apply, parent, false);
            holder = new viewHolder();
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.tv_agree = (TextView) convertView.findViewById(R.id.tv_agree);
            holder.tv_disagree = (TextView) convertView.findViewById(R.id.tv_disagree);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        CompyApplyEntity.ResultBean bean = datas.get(position);
        holder.tv_content.setText(bean.getMessage());
        holder.tv_time.setText(bean.getCreated_at());
        // "1" agreed, "2" refused, anything else still waits for the buttons.
        if ("1".equals(bean.getManage_status()) || "2".equals(bean.getManage_status())) {
            // Visibility is set in both branches because a recycled row may still carry the
            // settings of the other state.
            holder.tv_state.setText("1".equals(bean.getManage_status()) ? "已同意" : "已拒绝");
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.tv_agree.setVisibility(View.GONE);
            holder.tv_disagree.setVisibility(View.GONE);
        } else {
            holder.tv_state.setVisibility(View.GONE);
            holder.tv_agree.setVisibility(View.VISIBLE);
            holder.tv_disagree.setVisibility(View.VISIBLE);
        }
        // Tags are set on every bind, even when the buttons are hidden, so a recycled row never
        // keeps a stale position.
        holder.tv_agree.setTag(position);
        holder.tv_disagree.setTag(position);
        // A fresh listener is made for each bind and set on both buttons. Since it only forwards
        // the view, the position comes from the tag set above.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.click(v);
            }
        };
        holder.tv_agree.setOnClickListener(listener);
        holder.tv_disagree.setOnClickListener(listener);
        return convertView;
    }

    class viewHolder {
        TextView tv_content;
        TextView tv_time;
        TextView tv_state;
        TextView tv_agree;
        TextView tv_disagree;
    }
}
