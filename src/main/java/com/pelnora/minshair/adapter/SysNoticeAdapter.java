package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.util.DateUtils;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.SysNoticeEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 系统通知列表适配器
 */

public class SysNoticeAdapter extends SimpleBaseAdapter<SysNoticeEntity.ResultBean> {
    /**
     * Binds system notice rows onto a recycled item view; each bind sets the title, body, time,
     * unread marker and type icon from the entity at that position.
     */
    public SysNoticeAdapter(Context c, List<SysNoticeEntity.ResultBean> data) {
        super(c, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder viewHolder = null;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row take its layout params from
            // the list without being added to it; the list attaches the row itself.
            convertView = layoutInflater.inflate(R.layout.msg_activity_sysnotice_item, parent, false);
            viewHolder = new viewHolder();
            viewHolder.iv_show_ornot = (ImageView) convertView
                    .findViewById(R.id.iv_show_ornot);
            viewHolder.iv_type = (ImageView) convertView
                    .findViewById(R.id.iv_type);
            viewHolder.tv_time = (TextView) convertView
                    .findViewById(R.id.tv_time);
            viewHolder.tv_msg_title = (TextView) convertView
                    .findViewById(R.id.tv_msg_title);
            viewHolder.tv_message = (TextView) convertView
                    .findViewById(R.id.tv_message);
            viewHolder.ll_view = (LinearLayout) convertView.findViewById(R.id.ll_view);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row keeps its earlier holder and widget state, so anything not set below
            // still shows the previous row's value.
            viewHolder = (viewHolder) convertView.getTag();
        }
        viewHolder.tv_msg_title.setText(datas.get(position).getMessage());
        // Each "#" in the content becomes a line break, so "a#b" shows as two lines.
        viewHolder.tv_message.setText(datas.get(position).getContent().replace("#", "\n"));

        try {
            // A new formatter on each bind keeps it unshared, since SimpleDateFormat is not
            // thread-safe. The stored time must match "yyyy-MM-dd hh:mm".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
            Date d = sdf.parse(datas.get(position).getTime());
            // The parsed date is turned into display text by the easemob DateUtils helper.
            String time = DateUtils.getTimestampString(d);

            viewHolder.tv_time.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Flag "0" shows the unread marker and "1" hides it; any other flag leaves its visibility
        // unchanged.
        if ("0".equals(datas.get(position).getFlag())) {
            viewHolder.iv_show_ornot.setVisibility(View.VISIBLE);
        } else if ("1".equals(datas.get(position).getFlag())) {
            viewHolder.iv_show_ornot.setVisibility(View.GONE);
        }


        // Type codes are compared as strings. Most codes come in pairs that share one icon, such
        // as "7" and "8". Some icons are reused across types: "51" uses icon 49, "52" to "54" use
        // icon 50, "55" uses icon 06, and "58" and "59" use icon 56. A type with no match leaves
        // the icon unchanged.
        if ("4".equals(datas.get(position).getType())) {//提取修改申请审批
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_04);
        } else if ("5".equals(datas.get(position).getType())) {//采购审核
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_05);
        } else if ("6".equals(datas.get(position).getType())) {//退库审核
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_06);
        } else if ("7".equals(datas.get(position).getType())
                || "8".equals(datas.get(position).getType())) {//出库申请审批
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_07);
        } else if ("9".equals(datas.get(position).getType())
                || "10".equals(datas.get(position).getType())) {//入库申请审批
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_09);
        } else if ("11".equals(datas.get(position).getType())
                || "12".equals(datas.get(position).getType())) {//提取申请
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_11);
        } else if ("13".equals(datas.get(position).getType())
                || "14".equals(datas.get(position).getType())) {//出库单审核
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_13);
        } else if ("15".equals(datas.get(position).getType())
                || "16".equals(datas.get(position).getType())) {//入库单审核
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_15);
        } else if ("17".equals(datas.get(position).getType())
                || "18".equals(datas.get(position).getType())) {//修改请求
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_17);
        } else if ("19".equals(datas.get(position).getType())
                || "20".equals(datas.get(position).getType())) {//修改申请
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_19);
        } else if ("21".equals(datas.get(position).getType())
                || "22".equals(datas.get(position).getType())) {//申请绑定
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_21);
        } else if ("23".equals(datas.get(position).getType())
                || "24".equals(datas.get(position).getType())) {//退货处理
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_23);
        } else if ("25".equals(datas.get(position).getType())
                || "26".equals(datas.get(position).getType())) {//退货申请
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_25);
        } else if ("27".equals(datas.get(position).getType())
                || "28".equals(datas.get(position).getType())) {//采购审核
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_27);
        } else if ("29".equals(datas.get(position).getType())
                || "30".equals(datas.get(position).getType())) {//采购申请
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_29);
        } else if ("31".equals(datas.get(position).getType())
                || "32".equals(datas.get(position).getType())) {//出库单审核
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_31);
        } else if ("33".equals(datas.get(position).getType())
                || "34".equals(datas.get(position).getType())) {//出库申请
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_33);
        } else if ("35".equals(datas.get(position).getType())
                || "36".equals(datas.get(position).getType())) {//入库单审核
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_35);
        } else if ("37".equals(datas.get(position).getType())
                || "38".equals(datas.get(position).getType())) {//入库申请
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_37);
        } else if ("39".equals(datas.get(position).getType())
                || "40".equals(datas.get(position).getType())) {//封存处理
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_39);
        } else if ("41".equals(datas.get(position).getType())
                || "42".equals(datas.get(position).getType())) {//封存申请
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_41);
        } else if ("43".equals(datas.get(position).getType())
                || "44".equals(datas.get(position).getType())) {//申请出库结束
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_43);
        } else if ("45".equals(datas.get(position).getType())
                || "46".equals(datas.get(position).getType())) {//申请出库审批
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_45);
        } else if ("47".equals(datas.get(position).getType())
                || "48".equals(datas.get(position).getType())) {//申请入库审批
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_47);
        } else if ("49".equals(datas.get(position).getType())) {//联系我们
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_49);
        } else if ("50".equals(datas.get(position).getType())) {//已取消
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_50);
        } else if ("51".equals(datas.get(position).getType())) {//联系我们2
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_49);
        } else if ("52".equals(datas.get(position).getType())) {//商城后台
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_50);
        } else if ("53".equals(datas.get(position).getType())) {//订单提取回单
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_50);
        } else if ("54".equals(datas.get(position).getType())) {//提取回单结束
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_50);
        } else if ("55".equals(datas.get(position).getType())) {//提取回单审核
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_06);
        } else if ("56".equals(datas.get(position).getType())) {//商城后台线上支付
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_56);
        } else if ("57".equals(datas.get(position).getType())) {//商城后台完全退货
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_57);
        } else if ("58".equals(datas.get(position).getType())) {//商城后台物流支付
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_56);
        } else if ("59".equals(datas.get(position).getType())) {//商城后台自提支付
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_56);
        } else if ("60".equals(datas.get(position).getType())) {//申请、编辑购物车提交
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_60);
        } else if ("61".equals(datas.get(position).getType())) {//购物车的无货时
            viewHolder.iv_type.setImageResource(R.drawable.sys_notice_61);
        }


        return convertView;
    }

    class viewHolder {
        ImageView iv_show_ornot;
        ImageView iv_type;//图标
        TextView tv_time, tv_msg_title, tv_message;
        LinearLayout ll_view;
    }
}
