/*
 * Lists shipping addresses with name, phone, full region plus street address, and a checkbox
 * marking the default address. The checkbox, delete and modify controls each do one thing. The
 * checkbox reports the row position to setAddress, delete reports the address id to oncli, and
 * modify opens EditAddressActivity with the address fields as extras. Both callbacks come from the
 * constructor and are checked for null before use, so passing null turns that action off.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.shop.EditAddressActivity;
import com.pelnora.minshair.entity.ShopAddressEntity;

import java.util.List;

public class ShippingAddressAdapter extends BaseAdapter {

    private List<ShopAddressEntity> mList;
    private Context mContext;
    /**
     * These are public, so callers can swap the delete callback after construction.
     */
    public oncli myoncli;
    /**
     * The default-address callback is public for the same reason.
     */
    public setAddress myadd;

    public ShippingAddressAdapter(Context mContext, List<ShopAddressEntity> list, oncli myoncli, setAddress myadd) {
        this.mContext = mContext;
        this.mList = list;
        this.myoncli = myoncli;
        this.myadd = myadd;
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
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShippingAddressViewHolder holder = null;
        if (convertView == null) {
            holder = new ShippingAddressViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shoping_address, parent, false);
            holder.ll_main = (LinearLayout) convertView.findViewById(R.id.ll_main);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.item_cb = (CheckBox) convertView.findViewById(R.id.item_cb);
            holder.tv_modity = (TextView) convertView.findViewById(R.id.tv_modity);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ShippingAddressViewHolder) convertView.getTag();
        }

        ShopAddressEntity  shoppingaddress  = mList.get(position);
        // Only the exact string "1" checks the box. Any other value leaves it unchecked, and a
        // null value throws here.
        if(shoppingaddress.getIs_default().equals("1")){
            holder.item_cb.setChecked(true);
        }else{
            holder.item_cb.setChecked(false);
        }
        holder.tv_name.setText(shoppingaddress.getUsername());
        // The region string and the street address are joined with one space.
        holder.tv_address.setText(shoppingaddress.getFulladdr_str() + " " + shoppingaddress.getAddress());
        holder.tv_number.setText(shoppingaddress.getUser_mobile());

        // Tapping toggles the CheckBox on its own. The box is only set from is_default again on
        // the next bind, once the list data reflects the change.
        holder.item_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myadd!=null){
                    myadd.setAddress(position);
                }
            }
        });

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myoncli!=null){
                    // The id is read from mList when the tap happens, using the position captured
                    // at bind time.
                    myoncli.del(mList.get(position).getId());
                }
            }
        });

        holder.tv_modity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                // The extras are id, name, address, city (holding the full region string), mobile
                // and default.
                intent.putExtra("id", mList.get(position).getId());
                intent.putExtra("name", mList.get(position).getUsername());
                intent.putExtra("address", mList.get(position).getAddress());
                intent.putExtra("city", mList.get(position).getFulladdr_str());
                intent.putExtra("mobile", mList.get(position).getUser_mobile());
                intent.putExtra("default", mList.get(position).getIs_default());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ShippingAddressViewHolder {
        private LinearLayout ll_main;
        private TextView tv_name;
        private TextView tv_number;
        private TextView tv_address;
        private CheckBox item_cb;
        private TextView tv_modity;
        private TextView tv_delete;
    }

    /**
     * 删除
     */
    public interface oncli {
        /**
         * Receives the id of the address to delete.
         */
        void del(String id);
    }

    /**
     * 设置默认地址
     */
    public interface setAddress {
        /**
         * Receives the row position, not the address id, so the implementer looks up the entry
         * itself.
         */
        void setAddress(int pos);
    }
}
