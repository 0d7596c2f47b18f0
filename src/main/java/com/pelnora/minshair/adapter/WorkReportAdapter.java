/*
 * Renders work report rows on top of SimpleBaseAdapter, using its inherited inflater, context and
 * data list. Each row shows the author, department, head picture, comment count and date. It then
 * picks an icon and heading from the report type, shows a shortened summary, sets a source icon
 * and text, and shows or hides an unread marker according to the flag. Views are found once per
 * inflated row and reused through a holder kept in the view's tag.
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
import com.pelnora.minshair.entity.WorkReportEntity;

import java.util.List;

public class WorkReportAdapter extends SimpleBaseAdapter<WorkReportEntity.ResultBean> {

    public WorkReportAdapter(Context c, List<WorkReportEntity.ResultBean> datas) {
        super(c, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.fragment_workreport_item, parent, false);
            holder = new viewHolder();

            holder.img_notread = (ImageView) convertView.findViewById(R.id.img_notread);
            holder.img_type = (ImageView) convertView.findViewById(R.id.img_type);
            holder.iv_from = (ImageView) convertView.findViewById(R.id.iv_from);
            holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_depart = (TextView) convertView.findViewById(R.id.tv_depart);
            holder.tv_msg_num = (TextView) convertView.findViewById(R.id.tv_msg_num);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_report_type = (TextView) convertView.findViewById(R.id.tv_report_type);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_from = (TextView) convertView.findViewById(R.id.tv_from);


            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // Types "1", "2" and "3" select the day, week and month icon and heading below.
        String type = datas.get(position).getReport_type();
        holder.tv_name.setText(datas.get(position).getUsername());
        // The department is wrapped in parentheses; for example, Sales becomes "(Sales)".
        holder.tv_depart.setText("(" + datas.get(position).getDepartmentname() + ")");

        // The head picture path is appended to a fixed host prefix. Glide cross-fades the image in
        // and shows the default circle image if the load fails.
        String head_url = "http://app.crm.example/" + datas.get(position).getHead_pic();
        Glide.with(c).load(head_url)
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.img_head);
        // Appending "" turns the comment count into text.
        holder.tv_msg_num.setText(datas.get(position).getCommentnum() + "");
        holder.tv_date.setText(datas.get(position).getCreated_at());

        if ("1".equals(type)) {
            holder.img_type.setImageResource(R.drawable.icon_day);
            holder.tv_report_type.setText("今日工作总结:");
        } else if ("2".equals(type)) {
            holder.img_type.setImageResource(R.drawable.icon_week);
            holder.tv_report_type.setText("本周工作总结:");
        } else if ("3".equals(type)) {
            holder.img_type.setImageResource(R.drawable.icon_month);
            holder.tv_report_type.setText("本月工作总结:");
        }
        // Summaries longer than 50 characters are cut to their first 49 plus an ellipsis. A
        // 60-character summary shows characters 0 to 48 followed by "...", while one of exactly 50
        // is shown whole. getSummary() must not return null, since length() is called on it.
        if (datas.get(position).getSummary().length() > 50) {
            holder.tv_content.setText(datas.get(position).getSummary().substring(0, 49) + "...");
        } else {
            holder.tv_content.setText(datas.get(position).getSummary());
        }

        // The source is compared with two fixed strings, which select the mobile or the PC icon
        // and text.
        if ("手机".equals(datas.get(position).getSource())) {
            holder.iv_from.setImageResource(R.drawable.icon_mobile);
            holder.tv_from.setText("来自手机端");
        } else if ("电脑".equals(datas.get(position).getSource())) {
            holder.iv_from.setImageResource(R.drawable.icon_pc);
            holder.tv_from.setText("来自PC端");
        }

        // Flag "1" hides the unread marker and "0" shows it.
        if ("1".equals(datas.get(position).getFlag())) {
            holder.img_notread.setVisibility(View.GONE);
        } else if ("0".equals(datas.get(position).getFlag())) {
            holder.img_notread.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    class viewHolder {
        ImageView img_notread;
        ImageView img_type;
        ImageView img_head;
        ImageView iv_from;
        TextView tv_name;
        TextView tv_depart;
        TextView tv_msg_num;
        TextView tv_date;
        TextView tv_report_type;
        TextView tv_content;
        TextView tv_from;

    }
}
