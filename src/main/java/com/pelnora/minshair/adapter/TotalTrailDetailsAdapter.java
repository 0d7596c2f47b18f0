/*
 * Lists each person's follow-up counts, one row per entry. Each row shows the person's name and
 * one column each for the phone, qq, weixin, shangmen, youjian and duanxin counts held in the
 * entry's nested list object. Views are inflated once per row and reused through a holder kept in
 * the view's tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.TotalTrailDetailsEntity;

import java.util.List;

public class TotalTrailDetailsAdapter extends BaseAdapter {

    private Context mcontext;
    private List<TotalTrailDetailsEntity.ResultBean> mdatas;

    class viewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_qq;
        TextView tv_wx;
        TextView tv_smbf;
        TextView tv_email;
        TextView tv_msg;
    }

    public TotalTrailDetailsAdapter(Context mcontext, List<TotalTrailDetailsEntity.ResultBean> mdatas) {
        this.mcontext = mcontext;
        this.mdatas = mdatas;
    }

    @Override
    public int getCount() {
        return mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        if (convertView == null) {
            holder = new viewHolder();
            // Inflated against the list parent without attaching it, so the row's layout params
            // apply.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.work_totaltraildetails_activity_item, parent, false);
            holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            holder.tv_phone = (TextView)convertView.findViewById(R.id.tv_phone);
            holder.tv_qq = (TextView)convertView.findViewById(R.id.tv_qq);
            holder.tv_wx = (TextView)convertView.findViewById(R.id.tv_wx);
            holder.tv_smbf = (TextView)convertView.findViewById(R.id.tv_smbf);
            holder.tv_email = (TextView)convertView.findViewById(R.id.tv_email);
            holder.tv_msg = (TextView)convertView.findViewById(R.id.tv_msg);

            convertView.setTag(holder);
        }else{
            holder = (viewHolder) convertView.getTag();
        }
        // getList() must be non-null for every entry, since each count line below dereferences it.
        holder.tv_name.setText(mdatas.get(position).getName());
        holder.tv_phone.setText(mdatas.get(position).getList().getPhone_count());
        // Concatenating with "" turns each count into its decimal text; for example, 3 becomes
        // "3".
        holder.tv_qq.setText("" + mdatas.get(position).getList().getQq_count());
        holder.tv_wx.setText("" + mdatas.get(position).getList().getWeixin_count());
        holder.tv_smbf.setText("" + mdatas.get(position).getList().getShangmen_count());
        holder.tv_email.setText("" + mdatas.get(position).getList().getYoujian_count());
        holder.tv_msg.setText("" + mdatas.get(position).getList().getDuanxin_count());

        return convertView;
    }
}
