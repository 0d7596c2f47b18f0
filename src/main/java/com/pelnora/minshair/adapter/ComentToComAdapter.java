/*
 * Binds each reply entity to a two-text row of item_half_comment, reusing recycled rows through
 * the viewHolder stored in their tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ColleagueGroupAllReplayEntity;
import com.pelnora.minshair.utils.colleagueGroup.SmileUtil;

import java.util.List;

/**
 * Replies under one comment: the replier's name, then the reply text.
 */
public class ComentToComAdapter extends SimpleBaseAdapter<ColleagueGroupAllReplayEntity> {

    public ComentToComAdapter(Context context, List<ColleagueGroupAllReplayEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // The view lookups run once per inflated row; later calls only read the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_half_comment, parent, false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_comment_name);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_comment_content);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        ColleagueGroupAllReplayEntity bean = datas.get(position);
        // A full-width colon follows the name, so a reply by "A" starts with "A：".
        holder.tv_name.setText(bean.getName() + "：");
        // The content is passed through SmileUtil.getSmiledText with the context before it is
        // shown, rather than being set as plain text.
        holder.tv_content.setText(SmileUtil.getSmiledText(c, bean.getContent()));
        return convertView;
    }

    class viewHolder {
        TextView tv_name;
        TextView tv_content;
    }
}
