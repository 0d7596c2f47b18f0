/*
 * Renders each comment on a client follow-up record as a row showing the commenter's name, the
 * comment text and an avatar, using rows from SimpleBaseAdapter's datas list. getView inflates
 * work_activity_recorddetails_item_item only for a fresh row. It keeps the three child views in a
 * holder stored as the row's tag, so recycled rows skip the findViewById lookups.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.RecordClentDetailsEntity;

import java.util.List;

public class RecordDetailsClientItemAdapter extends SimpleBaseAdapter<RecordClentDetailsEntity.ResultBean.CommentsBean> {

    public RecordDetailsClientItemAdapter(Context c, List<RecordClentDetailsEntity.ResultBean.CommentsBean> datas) {
        super(c, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its holder in the tag, so only a fresh view needs
        // inflating and lookup. Both branches must leave vh set before binding.
        viewHolder vh = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.work_activity_recorddetails_item_item, parent, false);
            vh = new viewHolder();
            vh.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            vh.tv_item_comment = (TextView) convertView.findViewById(R.id.tv_item_comment);
            vh.iv_item_avatar = (ImageView) convertView.findViewById(R.id.iv_item_avatar);
            convertView.setTag(vh);
        } else {
            vh = (viewHolder) convertView.getTag();
        }

        vh.tv_item_name.setText(datas.get(position).getName());
        vh.tv_item_comment.setText(datas.get(position).getContent());

        // The avatar URL is the image host prefix joined as is with the entity's head_pic path.
        // Glide fades the image in and falls back to img_circle_def if the load fails.
        String url = "http://img.example/" + datas.get(position).getHead_pic();
        Glide.with(c)
                .load(url)
                .transition(new DrawableTransitionOptions().crossFade()) //渐入动画
                .apply(new RequestOptions().error(R.drawable.img_circle_def)) //加载失败图
                .into(vh.iv_item_avatar);

        return convertView;
    }

    class viewHolder {
        ImageView iv_item_avatar;
        TextView tv_item_name;
        TextView tv_item_comment;
    }

}
