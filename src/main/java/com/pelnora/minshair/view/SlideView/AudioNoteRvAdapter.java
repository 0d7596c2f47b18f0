/*
 * Binds a list of note entries to rows inflated from work_activity_audionote_item, showing each
 * note's update time, memorandum text and a colour tag icon. The list is held by reference, so
 * removeItem changes the caller's own list before refreshing the view. onCreateViewHolder builds
 * MyViewHolder and onBindViewHolder casts back to it, so the two must agree on the holder type.
 */
package com.pelnora.minshair.view.SlideView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pelnora.minshair.R;
import com.pelnora.minshair.utils.StringUtils;

import java.util.List;

/**
 * 笔记音频
 */
public class AudioNoteRvAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Shared with the caller; a null list yields zero items in getItemCount, but removeItem and
     * binding would then fail.
     */
    private List<NoteListEntity.ResultBean> mdatas;


    /**
     * AudioNoteRvAdapter的构造函数
     *
     * @param mContext      Context类对象
     * @param mdatas        笔记数据
     */
    public AudioNoteRvAdapter(Context mContext, List<NoteListEntity.ResultBean> mdatas) {
        this.mContext = mContext;

        this.mdatas=mdatas;
    }




    /**
     * 通过position来移除第position项内容
     * @param position 要移除内容（item）的位置 从0索引开始
     */
    public void removeItem(int position) {
        // List.remove throws for an index outside 0..size-1; notifyDataSetChanged then rebinds
        // every visible row instead of animating a single removal.
        mdatas.remove(position);
        notifyDataSetChanged();
    }
    // 寻找，渲染(inflate)item布局,然后返回ViewHolder给onBindViewHolder使用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 将item layout转换为View,然后被下面作为参数放到ViewHolder构造函数中；
        View layout = LayoutInflater.from(mContext).inflate(R.layout.work_activity_audionote_item, parent, false);
        return new MyViewHolder(layout);
    }

    //  根据position取出相应的数据，设置到ViewHolder上
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Visibility is reset on every bind because holders are recycled, so a row's note layout
        // could otherwise keep the state of an earlier row.
        myHolder.rl_note.setVisibility(View.VISIBLE);

        myHolder.rl_product.setVisibility(View.GONE);
        myHolder.tv_time.setText(mdatas.get(position).getUpdated_at());//更新时间
        myHolder.tv_content.setText(mdatas.get(position).getMemorandum());


        //标签颜色
        if (StringUtils.notBlank(mdatas.get(position).getColour())){
            // 复用的ViewHolder可能之前被隐藏过
            myHolder.iv_state.setVisibility(View.VISIBLE);
            // Colours "0" to "6" map to tags 01 to 07; "7" or any other value hides the icon.
            if (mdatas.get(position).getColour().equals("0")){
                // Glide loads the drawable into the icon asynchronously; a recycled holder gets
                // its new request on rebind.
                Glide.with(mContext).load(R.drawable.icon_note_tag_01).into(myHolder.iv_state);

            }else if(mdatas.get(position).getColour().equals("1")){
                Glide.with(mContext).load(R.drawable.icon_note_tag_02).into(myHolder.iv_state);

            } else if(mdatas.get(position).getColour().equals("2")){
                Glide.with(mContext).load(R.drawable.icon_note_tag_03).into(myHolder.iv_state);


            }else if(mdatas.get(position).getColour().equals("3")){
                Glide.with(mContext).load(R.drawable.icon_note_tag_04).into(myHolder.iv_state);


            }else if(mdatas.get(position).getColour().equals("4")){
                Glide.with(mContext).load(R.drawable.icon_note_tag_05).into(myHolder.iv_state);


            }else if(mdatas.get(position).getColour().equals("5")){
                Glide.with(mContext).load(R.drawable.icon_note_tag_06).into(myHolder.iv_state);


            }else if(mdatas.get(position).getColour().equals("6")){
                Glide.with(mContext).load(R.drawable.icon_note_tag_07).into(myHolder.iv_state);



            }else{

                // Unknown colour codes such as "7" hide the icon instead of keeping the recycled
                // row's earlier tag.
                myHolder.iv_state.setVisibility(View.GONE);

            }
        }else{//标签无颜色的时候
            myHolder.iv_state.setVisibility(View.GONE);

        }



    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows nothing rather than crashing
        // on size().
        return mdatas != null ? mdatas.size() : 0;
    }


}
