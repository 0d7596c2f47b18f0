/*
 * Binds tag entries to rows of the audionote_dialog_item layout. Each row shows the tag's label,
 * an icon chosen from its colour code, and an indicator when the item's numeric id matches the
 * stored selection. setSelectedPosition only stores the value, so callers must refresh the list
 * themselves before the indicator moves. Rows are recycled through a holder kept in the view tag,
 * so each bind overwrites only what it sets.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.TagEntity;

import java.util.List;

public class TagAdapter extends SimpleBaseAdapter<TagEntity.ResultBean> {
    public TagAdapter(Context c, List<TagEntity.ResultBean> data) {
        super(c, data);
    }

    /**
     * Holds a tag id, not a list index. getView compares it with each item's parsed id, so any
     * value set here must use the same numbering as the TagEntity ids.
     */
    private int selectedPositionId = 8;

    public int getSelectedPosition() {
        return selectedPositionId;
    }

    public void setSelectedPosition(int position) {
        selectedPositionId = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder viewHolder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.audionote_dialog_item, parent, false);
            viewHolder = new viewHolder();

            viewHolder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            viewHolder.iv_tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            viewHolder.iv_dh = (ImageView) convertView.findViewById(R.id.iv_dh);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (viewHolder) convertView.getTag();
        }

        viewHolder.tv_tag.setText(datas.get(position).getLabel());
        // Colour codes "0" to "7" each pick one drawable. Any other code loads nothing, so a
        // recycled row keeps the icon it showed before.
        if (datas.get(position).getColour().equals("0")) {//全部

            Glide.with(c).load(R.drawable.icon_note_tag_01).into(viewHolder.iv_tag);

        } else if (datas.get(position).getColour().equals("1")) {
            Glide.with(c).load(R.drawable.icon_note_tag_02).into(viewHolder.iv_tag);

        } else if (datas.get(position).getColour().equals("2")) {
            Glide.with(c).load(R.drawable.icon_note_tag_03).into(viewHolder.iv_tag);

        } else if (datas.get(position).getColour().equals("3")) {
            Glide.with(c).load(R.drawable.icon_note_tag_04).into(viewHolder.iv_tag);

        } else if (datas.get(position).getColour().equals("4")) {
            Glide.with(c).load(R.drawable.icon_note_tag_05).into(viewHolder.iv_tag);

        } else if (datas.get(position).getColour().equals("5")) {
            Glide.with(c).load(R.drawable.icon_note_tag_06).into(viewHolder.iv_tag);

        } else if (datas.get(position).getColour().equals("6")) {
            Glide.with(c).load(R.drawable.icon_note_tag_07).into(viewHolder.iv_tag);

        } else if (datas.get(position).getColour().equals("7")) {//其他
            Glide.with(c).load(R.drawable.icon_note_tag_no).into(viewHolder.iv_tag);
        }

        // Integer.parseInt throws NumberFormatException for an id that is not a decimal integer.
        // Example: after setSelectedPosition(3), only the row whose id is "3" shows iv_dh, and
        // every other row hides it with GONE.
        if(selectedPositionId==Integer.parseInt(datas.get(position).getId())){
            viewHolder.iv_dh.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_dh.setVisibility(View.GONE);
        }

        return convertView;
    }

    class viewHolder {
        TextView tv_tag;
        ImageView iv_tag, iv_dh;
    }
}
