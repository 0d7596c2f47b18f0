/*
 * Lists bank cards, one row per card with its type and number, and opens BankCardDetailActivity
 * for the tapped card. The context c, the list datas and layoutInflater come from
 * SimpleBaseAdapter. Rows are recycled through a holder kept in the view tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.BankCardDetailActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.BankCardListEntity;

import java.util.List;

public class BankCardListAdapter extends SimpleBaseAdapter<BankCardListEntity.ResultBean> {

    public BankCardListAdapter(Context c, List<BankCardListEntity.ResultBean> datas) {
        super(c, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder vh = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_bank_card, parent, false);
            vh = new viewHolder();
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh.rl_main = (RelativeLayout)convertView.findViewById(R.id.rl_main);
            convertView.setTag(vh);
        } else {
            vh = (viewHolder) convertView.getTag();
        }

        // The type and number are joined by two spaces, so "Visa" and "1234" show as "Visa  1234".
        vh.tv_name.setText(datas.get(position).getCard_type()+"  "+datas.get(position).getCard_number());
        // A new listener replaces the old one on every bind, so a recycled row opens the card for
        // its current position and not for its last one.
        vh.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(c, BankCardDetailActivity.class);
                // Concatenating with "" makes the extra a String whatever type getId returns, so
                // 42 goes into the Intent as "42".
                intent.putExtra("id",""+datas.get(position).getId());
                c.startActivity(intent);
            }
        });
        return convertView;
    }

    class viewHolder {
        TextView tv_name;
        RelativeLayout rl_main;
    }

}
