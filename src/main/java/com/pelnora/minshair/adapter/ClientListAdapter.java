/*
 * Shows a customer list: each row gets an avatar loaded with Glide, the name, the company in
 * parentheses, the last contact time and a status icon. Rows come from the base class's datas list
 * and reuse their child views through a holder stored as the item view's tag. Every field is set
 * on every bind, including the status icon, which is cleared when no code matches.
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
import com.pelnora.minshair.entity.ClientListEntity;
import com.pelnora.minshair.utils.StringUtils;

import java.util.List;

public class ClientListAdapter extends SimpleBaseAdapter<ClientListEntity.ResultBean> {

    public ClientListAdapter(Context c, List<ClientListEntity.ResultBean> datas) {
        super(c, datas);

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        viewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.work_activity_client_item, viewGroup, false);
            viewHolder = new viewHolder();
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.tv_company = (TextView) view.findViewById(R.id.tv_company);
            viewHolder.iv_state = (ImageView) view.findViewById(R.id.iv_state);
            viewHolder.iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            view.setTag(viewHolder);
        } else {
            viewHolder = (viewHolder) view.getTag();
        }
        // The avatar path is appended to a fixed base URL and fades in; if the load fails, the
        // default circle image is shown.
        Glide.with(c).load("http://images.example/"+datas.get(i).getHead_pic())
                .transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(viewHolder.iv_avatar);
        viewHolder.tv_name.setText(datas.get(i).getUsername());
        // The company name is wrapped in parentheses, so a null value shows as the text "(null)".
        viewHolder.tv_company.setText("("+datas.get(i).getCompany_name()+")");
        // A blank last time or the value "0" both count as never contacted and show a fixed label;
        // any other value is shown as it arrives.
        if (StringUtils.isBlank(datas.get(i).getLast_time())||"0".equals(datas.get(i).getLast_time())){
            viewHolder.tv_time.setText("未联系");
        }else {
            viewHolder.tv_time.setText(datas.get(i).getLast_time());
        }
        //客户状态显示
        String custorm_status = datas.get(i).getCustorm_status();
        // Status codes "1" to "6" each pick one icon; any other value shows no icon.
        if ("1".equals(custorm_status)){//新客户
            viewHolder.iv_state.setImageResource(R.drawable.custromer_new);
        }else if ("2".equals(custorm_status)){//潜在客户
            viewHolder.iv_state.setImageResource(R.drawable.custromer_source);
        }else if ("3".equals(custorm_status)){//意向客户
            viewHolder.iv_state.setImageResource(R.drawable.custromer_cummuication);
        }else if ("4".equals(custorm_status)){//合同客户
            viewHolder.iv_state.setImageResource(R.drawable.custromer_contract);
        }else if ("5".equals(custorm_status)){//赢单客户
            viewHolder.iv_state.setImageResource(R.drawable.custromer_win);
        }else if ("6".equals(custorm_status)){//输单客户
            viewHolder.iv_state.setImageResource(R.drawable.custromer_defeated);
        }else {
            // Clearing the icon matters because recycled views keep the last image set, so an
            // unknown status would otherwise show another customer's icon.
            viewHolder.iv_state.setImageDrawable(null);
        }
        return view;
    }

    class viewHolder {
        TextView tv_name;
        ImageView iv_avatar;
        ImageView iv_state;
        TextView tv_time;
        TextView tv_company;
    }
}
