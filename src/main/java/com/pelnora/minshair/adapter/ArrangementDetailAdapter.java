/*
 * Binds booking entries into RecyclerView rows that show the user name and the booked time. An
 * evaluate button appears only when the adapter-wide state set through setState is "1". Its label
 * and its tap action depend on each item's own status. Status "0" opens the appraise screen with
 * the student's ids. Status "1" opens a detail screen filled from the item's evaluation. Status
 * "2" makes the button stop reacting. setState must run before the RecyclerView binds any row.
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
import com.pelnora.minshair.activity.my.StudentAppraiseActivity;
import com.pelnora.minshair.activity.my.StudentAppraiseDeatailActivity;
import com.pelnora.minshair.entity.ArrangementDetailEntity;

import java.util.List;

public class ArrangementDetailAdapter extends RecyclerView.Adapter<ArrangementDetailAdapter.MyContentHolder> {


    private Context mContext;
    private List<ArrangementDetailEntity.ResultBean.BespeakBean> mDatas;
    /**
     * state is the adapter-wide mode from setState. aappraise is scratch space that is refilled on
     * each detail tap.
     */
    private String state, aappraise;

    public ArrangementDetailAdapter(Context mContext, List<ArrangementDetailEntity.ResultBean.BespeakBean> bespeak) {
        this.mContext = mContext;
        mDatas = bespeak;
    }

    @Override
    public ArrangementDetailAdapter.MyContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_booking_detail_item, parent, false);
        return new ArrangementDetailAdapter.MyContentHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyContentHolder holder, int position) {
        final ArrangementDetailEntity.ResultBean.BespeakBean item = mDatas.get(position);
        item.getBespeak_time();
        holder.tv_name.setText(item.getUser_name());
        holder.tv_time.setText(item.getBespeak_time());
        // state must have been set through setState before the first bind, since equals is called
        // on it directly. Only "1" shows the button, and every other value hides it.
        if (state.equals("1")) {
            holder.tv_evaluate.setVisibility(View.VISIBLE);
            // Status "0", "1" and "2" choose the button label. Any other status clears it.
            if (item.getStatus().equals("0")) {
                holder.tv_evaluate.setText("立即评价");
            } else if (item.getStatus().equals("1")) {
                holder.tv_evaluate.setText("查看详情");
            } else if (item.getStatus().equals("2")) {
                holder.tv_evaluate.setText("未上课");
            } else {
                holder.tv_evaluate.setText("");
            }
        } else {
            holder.tv_evaluate.setVisibility(View.GONE);
        }
        // The listener is set on every bind, including rows where the button is hidden, and it
        // reads the item's status at tap time. item.getStatus() must be non-null here and above.
        holder.tv_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getStatus().equals("0")) {
                    holder.tv_evaluate.setClickable(true);
                    Intent intent = new Intent(mContext, StudentAppraiseActivity.class);
                    // Prefixing "" turns the id into its string form for the extra.
                    intent.putExtra("user_id", "" + item.getId());
                    intent.putExtra("class_id", item.getClass_work_id());
                    intent.putExtra("student_name", item.getUser_name());
                    mContext.startActivity(intent);


                } else if (item.getStatus().equals("1")) {
                    holder.tv_evaluate.setClickable(true);
                    item.getEvaluate();
                    List<String> student_evaluations = item.getEvaluate().getStudent_evaluation();
                    // The second student_evaluation entry, when present, becomes the kefu extra,
                    // and otherwise kefu is empty. For example, a list of one entry gives kefu "".
                    // The get(0) below needs at least one entry.
                    if (student_evaluations.size() > 1) {
                        aappraise = student_evaluations.get(1);
                    } else {
                        aappraise = "";
                    }
                    Intent intent = new Intent(mContext, StudentAppraiseDeatailActivity.class);

                    // The extras keep their keys as named: student carries teacher_evaluation, and
                    // teacher carries the first student_evaluation entry.
                    intent.putExtra("student", item.getEvaluate().getTeacher_evaluation());
                    intent.putExtra("teacher", student_evaluations.get(0));
                    intent.putExtra("kefu", aappraise);
                    intent.putExtra("fenshu", item.getEvaluate().getAchievement());
                    mContext.startActivity(intent);
                } else if (item.getStatus().equals("2")) {
                    // Stops taps for status 2. setOnClickListener makes the view clickable again
                    // when the row is next bound.
                    holder.tv_evaluate.setClickable(false);
                }


            }
        });

    }

    /**
     * Must be called before rows are bound. A later change shows only once the adapter rebinds its
     * rows.
     */
    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyContentHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_time, tv_evaluate;

        public MyContentHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_evaluate = (TextView) itemView.findViewById(R.id.tv_evaluate);
        }

    }

}
