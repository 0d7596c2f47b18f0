/*
 * Renders punch records as a timeline list. Each row shows the type, time, address, an optional
 * customer company, an out marker and the exception-request label, with colours taken from status
 * and place_error. A date header appears on the first row of a day, and three connector views link
 * a row to the next when both share a day. These checks compare neighbouring items in datas, so
 * records of one day must sit next to each other. Tapping the label opens
 * CreateAttendanceActivity, and tapping the row opens SignDetialActivity.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.sign.SignDetialActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateAttendanceActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.SignRecordEntity;
import com.pelnora.minshair.utils.CommonUtils;
import com.pelnora.minshair.utils.StringUtils;

import java.util.List;

public class SignRecordAdapter extends SimpleBaseAdapter<SignRecordEntity> {

    public SignRecordAdapter(Context context, List<SignRecordEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SignRecordViewHolder holder;
        if (convertView == null) {
            holder = new SignRecordViewHolder();
            convertView = LayoutInflater.from(c).inflate(R.layout.item_sign_record, parent,
                    false);
            holder.ll_date = convertView.findViewById(R.id.ll_date);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.rl = convertView.findViewById(R.id.rl);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.im_out = convertView.findViewById(R.id.im_out);
            holder.tv_state = convertView.findViewById(R.id.tv_state);
            holder.ll_company = convertView.findViewById(R.id.ll_company);
            holder.tv_company = convertView.findViewById(R.id.tv_company);
            holder.tv_addr = convertView.findViewById(R.id.tv_addr);
            holder.img_state = convertView.findViewById(R.id.img_state);
            holder.v_01 = convertView.findViewById(R.id.v_01);
            holder.v_02 = convertView.findViewById(R.id.v_02);
            holder.v_03 = convertView.findViewById(R.id.v_03);
            convertView.setTag(holder);
        } else {
            holder = (SignRecordViewHolder) convertView.getTag();
        }
        final SignRecordEntity item = datas.get(position);

        // Type "3" shows the im_out marker. Every other type hides it, so a recycled row does not
        // keep the marker.
        if ("3".equals(item.getType())) {
            holder.im_out.setVisibility(View.VISIBLE);
        } else {
            holder.im_out.setVisibility(View.GONE);
        }

        //打卡异常状态(0未异常，1异常，可点击申请，2异常，已申请)
        int is_show_button = item.getIs_show_button();
        // All branches set visibility because the holder is reused. Values other than 0, 1 and 2
        // hide the label.
        if (is_show_button == 0) {
            holder.tv_state.setText("");
            holder.tv_state.setVisibility(View.GONE);
        } else if (1 == is_show_button) {
            holder.tv_state.setText("异常申请 >");
            holder.tv_state.setBackgroundResource(R.drawable.tv_report_def_shape);
            holder.tv_state.setVisibility(View.VISIBLE);
        } else if (2 == is_show_button) {
            holder.tv_state.setText("已申请");
            holder.tv_state.setBackgroundResource(R.color.white);
            holder.tv_state.setVisibility(View.VISIBLE);
        } else {
            holder.tv_state.setVisibility(View.GONE);
        }
        // This passes the record's created_at as the time together with its punch id. The row
        // click below sends the record id instead.
        holder.tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(c, CreateAttendanceActivity.class);
                intent.putExtra("time", item.getCreated_at());
                intent.putExtra("punch_id", item.getPunch_id());
                c.startActivity(intent);
            }
        });
        //打卡信息
        String company_name = item.getCompany_name();
        // A null or empty company name hides the whole company line. Otherwise the line is shown
        // again with the prefixed name.
        if (TextUtils.isEmpty(company_name) || company_name == null) {
            holder.ll_company.setVisibility(View.GONE);
        } else {
            holder.ll_company.setVisibility(View.VISIBLE);
            holder.tv_company.setText("客户公司：" + company_name);
        }
        holder.tv_date.setText(item.getDay());
        holder.tv_time.setText("(" + item.getTime() + ")");
        holder.tv_addr.setText("打卡地址：" + item.getPunch_address());
        holder.tv_type.setText(item.getTypename());
        // The status dot is always circle_green; only the text colours reflect exceptions.
        holder.img_state.setImageResource(R.drawable.circle_green);

        String status = item.getStatus();
        String place_error = item.getPlace_error();
        // Status 2, 3 or 6 colours the time and type with tv_theme_color; other statuses use
        // tv_color_green. In both branches a place_error of "2" colours the address with
        // tv_theme_color, and otherwise with tv_color_03.
        if ("2".equals(status) || "3".equals(status) || "6".equals(status)) {
            //有异常信息
            holder.tv_time.setTextColor(CommonUtils.getResources().getColor(R.color.tv_theme_color));
            holder.tv_type.setTextColor(CommonUtils.getResources().getColor(R.color.tv_theme_color));
            if ("2".equals(place_error)) {
                holder.tv_addr.setTextColor(CommonUtils.getResources().getColor(R.color.tv_theme_color));
            } else {
                holder.tv_addr.setTextColor(CommonUtils.getResources().getColor(R.color.tv_color_03));
            }
        } else {
            holder.tv_time.setTextColor(CommonUtils.getResources().getColor(R.color.tv_color_green));
            holder.tv_type.setTextColor(CommonUtils.getResources().getColor(R.color.tv_color_green));
            if ("2".equals(place_error)) {
                holder.tv_addr.setTextColor(CommonUtils.getResources().getColor(R.color.tv_theme_color));
            } else {
                holder.tv_addr.setTextColor(CommonUtils.getResources().getColor(R.color.tv_color_03));
            }
        }


        //时间
        String day = item.getDay();
        // For a day that is neither null nor the string "null", position 0 always shows the
        // header. Later rows show it only when the previous row's day differs. For example, days
        // A, A, B give visible, gone, visible.
        if (!"null".equals(day) && day != null) {
            if (position == 0) {
                holder.ll_date.setVisibility(View.VISIBLE);
            } else {
                if (!"null".equals(datas.get(position - 1))) {
                    if (day.equals(datas.get(position - 1).getDay())) {
                        holder.ll_date.setVisibility(View.GONE);
                    } else {
                        holder.ll_date.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        //时间线
        if (position == (datas.size() - 1)) {
            holder.v_01.setVisibility(View.INVISIBLE);
            holder.v_02.setVisibility(View.INVISIBLE);
            holder.v_03.setVisibility(View.INVISIBLE);
        } else {
            if (datas.size() - position < 2) {
                holder.v_01.setVisibility(View.VISIBLE);
                holder.v_02.setVisibility(View.INVISIBLE);
                holder.v_03.setVisibility(View.INVISIBLE);
            } else {
                // A null day counts as a different day. If the next row has the
                // same day, all segments show; otherwise only v_01.
                if (day != null && day.equals(datas.get(position + 1).getDay())) {
                    holder.v_01.setVisibility(View.VISIBLE);
                    holder.v_02.setVisibility(View.VISIBLE);
                    holder.v_03.setVisibility(View.VISIBLE);
                } else {
                    holder.v_01.setVisibility(View.VISIBLE);
                    holder.v_02.setVisibility(View.INVISIBLE);
                    holder.v_03.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The row listener is replaced on each bind and captures this binding's item and company
        // name.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A blank company name leaves the extra absent rather than empty. flag carries the
                // type and punchID carries the record id.
                if (!StringUtils.isBlank(company_name))
                    intent.putExtra("company_name", company_name);
                intent.putExtra("flag", item.getType());
                intent.putExtra("punchID", item.getId());

                intent.setClass(c, SignDetialActivity.class);
                c.startActivity(intent);

            }
        });
        return convertView;
    }

    /**
     * Views of one record row. rl is looked up but getView never sets anything on it.
     */
    class SignRecordViewHolder {
        private LinearLayout ll_date;
        private TextView tv_date;
        private RelativeLayout rl;
        private TextView tv_type;
        private TextView tv_time;
        private ImageView im_out;
        private TextView tv_state;
        private LinearLayout ll_company;
        private TextView tv_company;
        private TextView tv_addr;
        private ImageView img_state;
        private View v_01;
        private View v_02;
        private View v_03;
    }
}
