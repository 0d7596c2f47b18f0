/*
 * Binds a RecyclerView of curriculum entries, each showing its name, start and end time, and a
 * checkbox that mirrors the entry's chosen flag. Taps on the row container are passed, as the
 * row's position, to a RecylerViewItemClikcListener. The adapter never changes the flag itself, so
 * a caller has to update the entry and refresh the list before the checkbox changes.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.VerificationSheetEntity;

import java.util.List;

public class VerificationSheetAdapter extends RecyclerView.Adapter<VerificationSheetAdapter.MyContentHolder>{

    private Context mContext;
    private List<VerificationSheetEntity.ResultBean.UserCurriculumListBean> mDatas;
    private RecylerViewItemClikcListener mListener;

    public VerificationSheetAdapter(Context context, List<VerificationSheetEntity.ResultBean.UserCurriculumListBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public MyContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.verification_sheet_item, parent, false);
        return new MyContentHolder(view);
    }

    @Override
    public void onBindViewHolder(MyContentHolder holder, final int position) {
        VerificationSheetEntity.ResultBean.UserCurriculumListBean userCurriculumListBean = mDatas.get(position);
        holder.tv_lesson.setText(userCurriculumListBean.getName());
        holder.tv_time_01.setText("开始时间："+userCurriculumListBean.getDay_start());
        // tv_price receives the end-time line.
        holder.tv_price.setText("结束时间: "+userCurriculumListBean.getDay_end());

        // The checkbox is set in both branches so a recycled holder does not keep the state of its
        // previous entry.
        if(userCurriculumListBean.isChoosed()){
            holder.iv_check.setChecked(true);
        }else{
            holder.iv_check.setChecked(false);
        }
        holder.rl_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, and mListener must be set through
                // setOnItemClikcListener before any row is tapped.
                mListener.inItemClikcListener(position);
            }
        });
    }

    class MyContentHolder extends RecyclerView.ViewHolder{
        TextView tv_lesson;
        TextView tv_time_01;
        TextView tv_price;
        CheckBox iv_check;
        RelativeLayout rl_sheet;
        public MyContentHolder(View view){
            super(view);
            tv_lesson = (TextView)view.findViewById(R.id.tv_lesson);
            tv_time_01 = (TextView)view.findViewById(R.id.tv_time_01);
            tv_price = (TextView)view.findViewById(R.id.tv_price);
            iv_check = (CheckBox) view.findViewById(R.id.iv_check);
            rl_sheet = (RelativeLayout) view.findViewById(R.id.rl_sheet);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClikcListener(RecylerViewItemClikcListener mItemClikcListener){
        mListener = mItemClikcListener;
    }
}
