/*
 * Binds group notices into rows with time and message text, using the datas list and inflater held
 * by SimpleBaseAdapter. When a notice's is_show_check_detail is 1, the row shows its look area and
 * divider, and the iv_show_ornot image follows is_view: "1" shows it and "2" hides it. Otherwise
 * the look area, divider and image are all hidden.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.GroupNoticeEntity;

import java.util.List;

public class GroupNoticeAdapter extends SimpleBaseAdapter<GroupNoticeEntity.ResultBean>{

    public GroupNoticeAdapter(Context context, List<GroupNoticeEntity.ResultBean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        viewHolder holder;
        if (view==null) {
            // Inflated against the parent without attaching, so the row's layout params are
            // honored.
            view = layoutInflater.inflate(R.layout.msg_activity_groupnotice_item,viewGroup,false);

            holder = new viewHolder();
            holder.iv_show_ornot = (ImageView) view.findViewById(R.id.iv_show_ornot);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_message = (TextView) view.findViewById(R.id.tv_message);
            holder.rl_look = (RelativeLayout) view.findViewById(R.id.rl_look);
            holder.line = view.findViewById(R.id.line);
            holder.ll_view = (LinearLayout) view.findViewById(R.id.ll_view);


            view.setTag(holder);
        }else {
            holder= (viewHolder) view.getTag();
        }

        holder.tv_time.setText(datas.get(i).getTime());
        holder.tv_message.setText(datas.get(i).getContent());


        // is_show_check_detail is compared as an int, while is_view below is compared as a string.
        if (datas.get(i).getIs_show_check_detail()==1){

            holder.rl_look.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.ll_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            if (datas.get(i).getIs_view().equals("1")){
                holder.iv_show_ornot.setVisibility(View.VISIBLE);
            }else if (datas.get(i).getIs_view().equals("2")){
                holder.iv_show_ornot.setVisibility(View.GONE);
            }
        }else {
            // All three views are hidden together so a recycled row that showed details does not
            // carry them into this one.
            holder.rl_look.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            holder.iv_show_ornot.setVisibility(View.GONE);
        }

        return view;
    }



    class viewHolder{
        TextView tv_time,tv_message;
        RelativeLayout rl_look;
        ImageView iv_show_ornot;
        View line;
        LinearLayout ll_view;
    }
}
