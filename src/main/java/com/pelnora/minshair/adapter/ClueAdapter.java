/*
 * Lists sales leads with each lead's name and a "to contact" line built from its next contact
 * date. The line's text and colour both depend on whether that date is blank, and both are set on
 * every bind.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ClueEntity;
import com.pelnora.minshair.utils.StringUtils;

import java.util.List;

public class ClueAdapter extends SimpleBaseAdapter<ClueEntity.ResultBean> {

    public ClueAdapter(Context c, List<ClueEntity.ResultBean> datas) {
        super(c, datas);

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        viewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.work_activity_clue_item, viewGroup, false);
            viewHolder = new viewHolder();
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(viewHolder);
        } else {
            viewHolder = (viewHolder) view.getTag();
        }
        viewHolder.tv_name.setText(datas.get(i).getName());
        // A blank next date shows the fixed "today" label in the theme colour; otherwise the date
        // plus a suffix is shown in a second colour. Setting the colour in both branches keeps a
        // recycled view from carrying over the other branch's colour.
        if (StringUtils.isBlank(datas.get(i).getNext_date())){
            viewHolder.tv_time.setText("今日待联系");
            viewHolder.tv_time.setTextColor(c.getResources().getColor(R.color.tv_theme_color));
        }else {
            viewHolder.tv_time.setText(datas.get(i).getNext_date()+"待联系");
            viewHolder.tv_time.setTextColor(c.getResources().getColor(R.color.tv_color_03));
        }
        return view;
    }

    class viewHolder {
        TextView tv_name;
        TextView tv_time;
    }
}
