/*
 * Shows a care and gift message list, binding each CareListEntity.ResultBean row to a recycled
 * item view. getView fills the shared time, picture and remark fields, then chooses visible views,
 * title text and buttons from the row's type string ("1", "2" or "3"). Click listeners on the
 * send-gift and left buttons compare the row's mobile number with the phone stored in SharedPutils
 * preferences. For a type "2" row, the left button opens ChatActivity with that sender. Rows come
 * from the base class's datas list, indexed by the position ListView passes in.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.hx.chatui.activity.ChatActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.CareListEntity;
import com.pelnora.minshair.utils.CommonUtils;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.List;

public class CareListAdapter extends SimpleBaseAdapter<CareListEntity.ResultBean> {

    public CareListAdapter(Context c, List<CareListEntity.ResultBean> datas) {
        super(c, datas);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder viewHolder;
        // A new view is inflated only when ListView has none to recycle; its child views are
        // looked up once and kept in the holder set as the tag, so later binds read the holder
        // back instead of calling findViewById again.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.msg_activity_carelist_item, parent, false);
            viewHolder = new viewHolder();
            viewHolder.item_iv = (ImageView) convertView.findViewById(R.id.item_iv);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_coin_count = (TextView) convertView.findViewById(R.id.tv_coin_count);
            viewHolder.item_send_gift = (TextView) convertView.findViewById(R.id.item_send_gift);
            viewHolder.item_tv_left = (TextView) convertView.findViewById(R.id.item_tv_left);
            viewHolder.item_tv_right = (TextView) convertView.findViewById(R.id.item_tv_right);
            viewHolder.line = convertView.findViewById(R.id.line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (viewHolder) convertView.getTag();
        }
        viewHolder.tv_time.setText(datas.get(position).getCreated_at());
        //图片加载
       Glide.with(c).load("http://images.example/" + datas.get(position).getGift_pic()).into(viewHolder.item_iv);

        String username = datas.get(position).getSend_name();
        //文字逻辑操作
        if ("1".equals(datas.get(position).getType())) {
            viewHolder.tv_title.setVisibility(View.VISIBLE);
            viewHolder.item_tv_left.setVisibility(View.VISIBLE);
            viewHolder.item_tv_right.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.item_send_gift.setVisibility(View.GONE);
            viewHolder.item_tv_left.setText("查看礼单");
            viewHolder.tv_coin_count.setVisibility(View.GONE);
            SpannableString spannableString = new SpannableString(username + "送你一份礼物");
            // Only the fixed suffix is coloured: for a 4-character sender name the title is 4 + 6
            // = 10 characters long, so the span runs from index 4 to 10 and the name keeps the
            // default text colour.
            spannableString.setSpan(new ForegroundColorSpan(CommonUtils.getResources().getColor(R.color.tv_color_dialog)), username.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tv_title.setText(spannableString);
        } else if ("2".equals(datas.get(position).getType())) {//关心
            viewHolder.tv_title.setVisibility(View.VISIBLE);
            viewHolder.item_tv_left.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.item_tv_right.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.item_send_gift.setVisibility(View.GONE);
            // Type "2" is the only branch that shows the coin count; its text comes from the row's
            // score, and its title suffix is coloured the same way as type "1".
            viewHolder.tv_coin_count.setVisibility(View.VISIBLE);
            viewHolder.item_tv_left.setText("答谢");
            SpannableString spannableString = new SpannableString(username + "给你打赏点币：");
            spannableString.setSpan(new ForegroundColorSpan(CommonUtils.getResources().getColor(R.color.tv_color_dialog)), username.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tv_title.setText(spannableString);
            Glide.with(c).load(R.drawable.msg_care_icon).into(viewHolder.item_iv);
            viewHolder.tv_coin_count.setText(datas.get(position).getScore());
        } else if ("3".equals(datas.get(position).getType())) {//送礼物
            // Type "3" reduces the row to the send-gift button, picture, time and remark, hiding
            // the title, both text buttons, the divider and the coin count.
            viewHolder.item_send_gift.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.item_tv_right.setVisibility(View.GONE);
            viewHolder.item_tv_left.setVisibility(View.GONE);
            viewHolder.tv_title.setVisibility(View.GONE);
            viewHolder.tv_coin_count.setVisibility(View.GONE);
        }
        // The remark is bound for every type, outside the branches, so it is refreshed on every
        // recycled view.
        viewHolder.tv_content.setText(datas.get(position).getRemark());
        //点击事件
        viewHolder.item_send_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's mobile number is compared with the phone saved in preferences, so a
                // user gets a toast instead of sending a gift to their own number.
                if (datas.get(position).getMobile().equals(SharedPutils.getPreferences(c).getPhone())) {
                    ToastUtil.showToast(c, "不能送给自己礼物", 0);
                }
            }
        });
        // Listeners are replaced on every bind, so a recycled view never keeps a listener that
        // captured an earlier row's position.
        viewHolder.item_tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(datas.get(position).getType())) {
                } else if ("2".equals(datas.get(position).getType())) {//关心
                    // A type "2" row opens a chat with its sender, passing the sender's mobile as
                    // the "userId" extra; a row whose mobile matches the stored phone only shows a
                    // toast.
                    if (datas.get(position).getMobile().equals(SharedPutils.getPreferences(c).getPhone())) {
                        ToastUtil.showToast(c, "不能和自己聊天", 0);
                    } else {
                        Intent intent = new Intent(c, ChatActivity.class);
                        intent.putExtra("userId", datas.get(position).getMobile());
                        c.startActivity(intent);
                    }
                }
            }
        });
        viewHolder.item_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(datas.get(position).getType())) {
                } else if ("2".equals(datas.get(position).getType())) {//关心
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the item's child views and is stored as the item view's tag.
     */
    class viewHolder {
        ImageView item_iv;
        TextView tv_time;
        TextView tv_title;
        TextView tv_content;
        TextView tv_coin_count;
        View line;
        TextView item_send_gift;
        TextView item_tv_left;
        TextView item_tv_right;
    }
}
