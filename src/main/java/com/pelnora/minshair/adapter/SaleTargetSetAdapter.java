/*
 * Shows sales targets being set, one row per person with the name, the amount and an avatar, using
 * the same item layout as the read-only target list. update swaps in a new list and redraws it.
 * getView adds the 元 suffix only when StringUtils reports an amount.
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
import com.pelnora.minshair.entity.SaleTargetSetEntity;
import com.pelnora.minshair.utils.StringUtils;

import java.util.List;

public class SaleTargetSetAdapter extends SimpleBaseAdapter<SaleTargetSetEntity.ResultBean> {

    public SaleTargetSetAdapter(Context c, List<SaleTargetSetEntity.ResultBean> datas) {
        super(c, datas);
    }

    /**
     * Replaces the base class's datas reference rather than copying it, so later changes to the
     * passed list appear on the next redraw.
     */
    public void update(List<SaleTargetSetEntity.ResultBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder vh = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.work_activity_saletarget_item, parent, false);
            vh = new viewHolder();
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            vh.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            convertView.setTag(vh);
        } else {
            vh = (viewHolder) convertView.getTag();
        }

        vh.tv_name.setText(datas.get(position).getName());
        // A blank amount is shown as it is, without 元, so an unset target never reads as a lone
        // "元". An amount of "800" shows as "800元".
        if (StringUtils.isBlank(datas.get(position).getTargert_money())){
            vh.tv_price.setText(datas.get(position).getTargert_money());
        }else {
            vh.tv_price.setText(datas.get(position).getTargert_money() + "元");
        }

        // The avatar URL is the image host prefix joined with head_pic, falling back to
        // img_circle_def when loading fails.
        String url = "http://img.example/" + datas.get(position).getHead_pic();
        Glide.with(c)
                .load(url)
                .transition(new DrawableTransitionOptions().crossFade()) //渐入动画
                .apply(new RequestOptions().error(R.drawable.img_circle_def)) //加载失败图
                .into(vh.iv_avatar);

        return convertView;
    }


    class viewHolder {
        TextView tv_name;
        TextView tv_price;
        ImageView iv_avatar;
    }

}
