/*
 * Lists customers from SignOutCustomBean in a ListView, showing the company name, an optional
 * address line and the last visit time. getView recycles rows through a tag holder. It alternates
 * the row background between two colour resources by position parity, so the colour depends on
 * position, not on the item.
 */
package com.pelnora.minshair.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.SignOutCustomBean;

import java.util.List;

public class SignOutCustomAdapter extends BaseAdapter {
    private Context mContext ;
    private List<SignOutCustomBean> mList;

    public SignOutCustomAdapter(Context context, List<SignOutCustomBean> list) {
        this.mContext = context ;
        this.mList = list ;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_out_custom, null);
            holder = new ViewHolder() ;
            holder.item_v = convertView.findViewById(R.id.item_v);
            holder.tv_company_name = convertView.findViewById(R.id.tv_company_name);
            holder.tv_adr = convertView.findViewById(R.id.tv_adr);
            holder.tv_record = convertView.findViewById(R.id.tv_record);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag() ;
        }

        // Even positions (0, 2, 4, …) get tv_theme_blue and odd ones get tv_theme_color. Both
        // branches set a colour, so a recycled row always shows the colour of its new position.
        if (position % 2 == 0) {
            holder.item_v.setBackgroundColor(mContext.getResources().getColor(R.color.tv_theme_blue));
        } else {
            holder.item_v.setBackgroundColor(mContext.getResources().getColor(R.color.tv_theme_color));
        }
        SignOutCustomBean item = mList.get(position);
        holder.tv_company_name.setText(item.getCompany_name());

        String address = item.getAddress();
        // An empty or null address hides the line. The other branch sets VISIBLE again, so a
        // recycled row that was hidden before shows the address.
        if (TextUtils.isEmpty(address)) {
            holder.tv_adr.setVisibility(View.GONE);
        } else {
            holder.tv_adr.setVisibility(View.VISIBLE);
            holder.tv_adr.setText("地址：" + address);
        }

        String follow_time = item.getFollow_time();
        // An empty value, a null value and the literal 无拜访记录 all show the same fallback text. Any
        // other value is shown after the last-visit prefix.
        if (TextUtils.isEmpty(follow_time) || follow_time == null || "无拜访记录".equals(follow_time)) {
            holder.tv_record.setText("暂无拜访记录");
        } else {
            holder.tv_record.setText("上次拜访时间：" + follow_time);
        }
        return convertView;
    }

    class ViewHolder {
        private View item_v;
        private TextView tv_company_name;
        private TextView tv_adr;
        private TextView tv_record;
    }
}
