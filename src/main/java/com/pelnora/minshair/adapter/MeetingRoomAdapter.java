/*
 * Shows meeting rooms as rows with a photo, name, capacity, a shortened address and a status icon,
 * reading each item from the list given to the constructor. The same list reference is also handed
 * to the base class.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MeetingRoomEntity;

import java.util.List;

/**
 * 会议列表适配器
 */
public class MeetingRoomAdapter extends SimpleBaseAdapter<MeetingRoomEntity> {

    /**
     * Kept for inflation and item lookup; the list is the caller's object, so changes the caller
     * makes to it show up here.
     */
    private final Context mContext;
    private final List<MeetingRoomEntity> mList;

    public MeetingRoomAdapter(Context context, List<MeetingRoomEntity> list) {
        super(context, list);
        mContext = context;
        mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MeetingRoomViewHolder holder = null;
        if (convertView == null) {
            // Inflating without a parent drops the layout params set on the item's root in XML, so
            // the list applies its default row params instead.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_metting_room, null);
            holder = new MeetingRoomViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.img_status = (ImageView) convertView.findViewById(R.id.img_status);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_pos = (TextView) convertView.findViewById(R.id.tv_pos);
            convertView.setTag(holder);
        } else {
            holder = (MeetingRoomViewHolder) convertView.getTag();
        }

        MeetingRoomEntity item = mList.get(position);

        // room_image is a relative path joined to the fixed image host.
        Glide.with(mContext).load("http://app.lessons.example/" + item.getRoom_image()).into(holder.img);

        holder.tv_name.setText(item.getRoom_name());
        holder.tv_num.setText(item.getHold_number() + "人");
        // Addresses longer than four characters are cut to four plus an ellipsis. Example: a
        // six-character address shows its first four characters followed by "...".
        if(item.getRoom_address().length() > 4){
            holder.tv_pos.setText(item.getRoom_address().substring(0,4) + "...");
        } else {
            holder.tv_pos.setText(item.getRoom_address());
        }

        //根据ItemEntity里面的status判断状态
        if ("1".equals(item.getStatus())) {
            holder.img_status.setImageResource(R.drawable.meeting_state_02);
        } else {
            holder.img_status.setImageResource(R.drawable.meeting_state_01);
        }
        return convertView;
    }

    class MeetingRoomViewHolder {
        ImageView img;
        ImageView img_status;
        TextView tv_name;
        TextView tv_num;
        TextView tv_pos;
    }
}
