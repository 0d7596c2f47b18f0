/*
 * Shows approval records for goods requests as list rows: avatar, applicant name with a
 * request-kind suffix, application time, and a colored status label. Type "23" appends 物品领用 and
 * type "24" appends 物品采购. Status "1", "2" and "0" map to 已同意, 被驳回 and 待审批, colored green, the
 * theme color and tv_color_03. The row layout's state label and extra image are hidden on every
 * bind, so this list never shows them.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.GoodsUseRecordEntity;

import java.util.List;

public class GoodsUseRecordAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsUseRecordEntity> mList;


    public GoodsUseRecordAdapter(Context mContext, List<GoodsUseRecordEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoler holer;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_approval_new01, null);
            holer = new ViewHoler();
            holer.item_v = view.findViewById(R.id.item_v);
            holer.item_imgHead = view.findViewById(R.id.item_imgHead);
            holer.item_tvName = view.findViewById(R.id.item_tvName);
            holer.item_tvTime = view.findViewById(R.id.item_tvTime);

            holer.item_tvType = view.findViewById(R.id.item_tvType);
            holer.item_tvState = view.findViewById(R.id.item_tvState);
            holer.item_img = view.findViewById(R.id.item_img);
            view.setTag(holer);
        } else {
            holer = (ViewHoler) view.getTag();
        }

        GoodsUseRecordEntity goodsUseRecordEntity = mList.get(i);
        // These views are hidden on each bind, not only at inflation, so recycled rows match new
        // ones.
        holer.item_tvState.setVisibility(View.GONE);
        holer.item_img.setVisibility(View.GONE);
        // The avatar is the server base plus head_pic, cross-faded in, with the default circle
        // image on failure.
        Glide.with(mContext)
                .load("http://app.server.example/" + goodsUseRecordEntity.getHead_pic())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holer.item_imgHead);
        // The divider color is reapplied each bind from the approval_hr resource.
        holer.item_v.setBackgroundColor(mContext.getResources().getColor(R.color.approval_hr));
        if ("23".equals(goodsUseRecordEntity.getType())) {
            holer.item_tvName.setText(goodsUseRecordEntity.getUser_name() + "物品领用");
        } else if ("24".equals(goodsUseRecordEntity.getType())) {
            holer.item_tvName.setText(goodsUseRecordEntity.getUser_name() + "物品采购");
        }
        String apply_time = goodsUseRecordEntity.getApply_time();
        // Every dash is replaced, not just the first, so a year-month-day value shows all its
        // separators as slashes.
        holer.item_tvTime.setText(apply_time.replace("-", "/"));
        if ("1".equals(goodsUseRecordEntity.getStatus())) {
            holer.item_tvType.setText("已同意");
            holer.item_tvType.setTextColor(mContext.getResources().getColor(R.color.tv_color_green));
        } else if ("2".equals(goodsUseRecordEntity.getStatus())) {
            holer.item_tvType.setText("被驳回");
            holer.item_tvType.setTextColor(mContext.getResources().getColor(R.color.tv_theme_color));
        } else if ("0".equals(goodsUseRecordEntity.getStatus())) {
            holer.item_tvType.setText("待审批");
            holer.item_tvType.setTextColor(mContext.getResources().getColor(R.color.tv_color_03));
        } else {
            holer.item_tvType.setText("");
        }

        return view;
    }

    /**
     * Holds the seven child views of the shared approval row layout, found once per inflated view.
     */
    class ViewHoler {
        private View item_v;
        private ImageView item_imgHead;
        private TextView item_tvName;
        private TextView item_tvTime;
        private TextView item_tvType;
        private TextView item_tvState;
        private ImageView item_img;


    }
}
