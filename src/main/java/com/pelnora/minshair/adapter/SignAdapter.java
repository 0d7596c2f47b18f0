/*
 * Fills a RecyclerView with punch records from SignEntity. Each row shows the title and address,
 * coloured by the status and place-error codes, and an action label whose wording, background and
 * visibility depend on is_show_button. Tapping that label opens CreateAttendanceActivity with
 * today's date and the record's punch id. Holders look up their text views once at creation, and
 * binding only sets values on them.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.apply.CreateAttendanceActivity;
import com.pelnora.minshair.entity.SignEntity;
import com.pelnora.minshair.utils.CommonUtils;
import com.pelnora.minshair.view.picktime.DateUtil;

import java.util.List;

public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignViewHolder> {
    private final Context mContext;
    private final List<SignEntity> mList;

    public SignAdapter(Context context, List<SignEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public SignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign, null);
        return new SignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SignViewHolder holder, int position) {
        final SignEntity item = mList.get(position);
        holder.tv_time.setText(item.getTitle());
        holder.tv_addr.setText(item.getAddress());

        // Status codes 2, 3 and 6 colour the title with tv_theme_color. Every other status,
        // including null, uses tv_color_01. The else branch is needed because holders are reused
        // across records.
        if ("2".equals(item.getStatus()) || "3".equals(item.getStatus()) || "6".equals(item.getStatus())) {
            holder.tv_time.setTextColor(CommonUtils.getResources().getColor(R.color.tv_theme_color));
        } else {
            holder.tv_time.setTextColor(CommonUtils.getResources().getColor(R.color.tv_color_01));
        }

        // Only a place_error of "2" marks the address. Calling equals on the literal sends a null
        // code to the else branch.
        if ("2".equals(item.getPlace_error())) {
            holder.tv_addr.setTextColor(CommonUtils.getResources().getColor(R.color.tv_theme_color));
        } else {
            holder.tv_addr.setTextColor(CommonUtils.getResources().getColor(R.color.tv_color_01));
        }

        //打卡异常状态(0未异常，1异常，可点击申请，2异常，已申请)
        int is_show_button = item.getIs_show_button();
        // Every branch sets visibility, because a reused holder may still show the label state of
        // another record. Values outside 0 to 2 hide the label just as 0 does.
        if (is_show_button == 0) {
            holder.tv_state.setText("");
            holder.tv_state.setVisibility(View.GONE);
        } else if (1 == is_show_button) {
            holder.tv_state.setText("异常申请 >");
            holder.tv_state.setBackgroundResource(R.drawable.tv_report_def_shape);
            holder.tv_state.setVisibility(View.VISIBLE);
        } else if (2 == is_show_button) {
            holder.tv_state.setText("已申请");
            holder.tv_state.setBackgroundResource(R.color.white);
            holder.tv_state.setVisibility(View.VISIBLE);
        } else {
            holder.tv_state.setVisibility(View.GONE);
        }
        // The listener captures this binding's item, so a tap always refers to the record shown.
        // The date sent is the current day formatted as yyyy-MM-dd, not a date taken from the
        // record.
        holder.tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CreateAttendanceActivity.class);
                intent.putExtra("time", DateUtil.getDateNow("yyyy-MM-dd"));
                intent.putExtra("punch_id", item.getPunch_id());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SignViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private TextView tv_time;
        private TextView tv_state;
        private TextView tv_addr;

        public SignViewHolder(View itemView) {
            super(itemView);
            // tv_type is looked up here, but onBindViewHolder never sets it.
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_addr = itemView.findViewById(R.id.tv_addr);
        }
    }

}
