/*
 * Binds a RecyclerView of meeting-room bookings, each showing the time range, date, booker and
 * theme plus up to three attendee avatars in a nested grid. Attendees come from the booking's
 * users JSON string and are handed to a fresh HeadImageAdapter on every bind. Row taps are
 * forwarded by position to the listener registered through setOnItemClickListener, which must be
 * set before any row is tapped.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.HeadImageEntity;
import com.pelnora.minshair.entity.MettingRoomTimeEntity;
import com.pelnora.minshair.view.mGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议时间报名适配器
 */
public class MettingRoomTimeAdapter extends RecyclerView.Adapter<MettingRoomTimeAdapter.MettingRoomTimeViewHodler> {

    private final Context mContext;
    private final List<MettingRoomTimeEntity> mList;
    private RecylerViewItemClikcListener mListener;

    public MettingRoomTimeAdapter(Context context, List<MettingRoomTimeEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MettingRoomTimeViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_detial, parent, false);
        return new MettingRoomTimeViewHodler(view);
    }

    @Override
    public void onBindViewHolder(MettingRoomTimeViewHodler hodler, final int position) {
        MettingRoomTimeEntity entity = mList.get(position);

        // Begin and end are joined with a tilde, e.g. 09:00 and 10:00 show as 09:00~10:00.
        hodler.mTv_time.setText(entity.getBegin_time() + "~" + entity.getEnd_time());
        hodler.mTv_date.setText(entity.getDate());
        hodler.mTv_person.setText(entity.getName() + "预订");
        hodler.mTv_theme.setText(entity.getTheme());

        //会议报名成员适配器
        List<HeadImageEntity> headlist = new ArrayList<>();
        HeadImageAdapter memberAdapter = new HeadImageAdapter(mContext, headlist);
        hodler.mGv_member.setAdapter(memberAdapter);
        // A null parse result is replaced by an empty list so the size checks below can run.
        List<HeadImageEntity> entities = JSON.parseArray(entity.getUsers(),HeadImageEntity.class);
        if (entities == null) {
            entities = new ArrayList<>();
        }
        // At most three attendees are shown: with five parsed entries, indices 0 to 2 are copied
        // and the rest are dropped.
        if(entities.size() <= 3){
            headlist.addAll(entities);
            memberAdapter.notifyDataSetChanged();
        } else if (entities.size() > 3){
            for(int i = 0; i <3; i++){
                headlist.add(entities.get(i));
            }
            memberAdapter.notifyDataSetChanged();
        }

        //可以接口回调
        hodler.mLl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.inItemClikcListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    class MettingRoomTimeViewHodler extends RecyclerView.ViewHolder {
        private TextView mTv_time;
        private TextView mTv_date;
        private TextView mTv_person;
        private TextView mTv_theme;
        private mGridView mGv_member;
        private LinearLayout mLl_main;

        public MettingRoomTimeViewHodler(View itemView) {
            super(itemView);
            mTv_time = (TextView) itemView.findViewById(R.id.tv_time);
            mTv_date = (TextView) itemView.findViewById(R.id.tv_date);
            mTv_person = (TextView) itemView.findViewById(R.id.tv_person);
            mTv_theme = (TextView) itemView.findViewById(R.id.tv_theme);
            mGv_member = (mGridView) itemView.findViewById(R.id.gv_member);
            mLl_main = (LinearLayout) itemView.findViewById(R.id.ll_main);
        }
    }

    /**
     * 接口回调
     */
    public void setOnItemClickListener(RecylerViewItemClikcListener listener) {
        this.mListener = listener;
    }
}
