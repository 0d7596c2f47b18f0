/*
 * Backs the editable detail list of a new goods purchase order. Each row has fields for type,
 * name, spec, quantity, unit and unit price, plus a computed total. Every field carries a tag
 * encoding its row and field. A TextSwitcher watcher on each field sends every text change, with
 * that tag, to GoodsPurchaseParticularsActivity.saveEditData, so the adapter's Context must be
 * that activity. Quantity and unit price edits also recompute the total, whose own watcher then
 * saves it. The first row cannot be deleted; other rows report their position to an
 * onDeleteItemListener the host must set.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.apply.GoodsPurchaseParticularsActivity;
import com.pelnora.minshair.entity.GoodsPurchaseEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 新建商品采购单 商品适配器
 */

public class CreateGoodsPurChaseAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsPurchaseEntity> mList;
    private onDeleteItemListener mOnDeleteItemListener;
    /**
     * The pattern "##.##" prints at most two decimals and no trailing zeros, so 7.50 shows as
     * "7.5" and 3.0 as "3".
     */
    private final DecimalFormat mFormat;

    public CreateGoodsPurChaseAdapter(Context context, List<GoodsPurchaseEntity> list) {
        mContext = context;
        mList = list;
        mFormat = new DecimalFormat("##.##");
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
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_purchase, null);
            // Watchers are attached once, here, with this holder. They read the field tags at
            // change time, so they follow whichever row the recycled view is currently bound to.
            holder = new ViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Row 0 hides its delete label and gets a null click listener below, so the first detail
        // always stays.
        if (position == 0) {
            holder.tv_delete.setVisibility(View.GONE);
        } else {
            holder.tv_delete.setVisibility(View.VISIBLE);
        }
        // The heading counts from 1: position 2 shows "采购明细(3)".
        int num = position + 1;
        holder.tv_num.setText("采购明细" + "(" + num + ")");
        // The click handler captures this bind's position and replaces any earlier handler on a
        // recycled view.
        holder.rl_delete.setOnClickListener(position == 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDeleteItemListener.deleteItemListener(position);
            }
        });
        // Tags must be set before the setText calls below. Each setText fires the watchers, which
        // save under the current tag, so tagging first writes this row's values back to this row's
        // slot. A tag is position*100 plus the field number, so row 2's unit price is 206; field
        // numbers 1 to 7 keep rows apart.
        holder.et_type.setTag(position * 100 + 1);
        holder.et_name.setTag(position * 100 + 2);
        holder.et_norms.setTag(position * 100 + 3);
        holder.et_num.setTag(position * 100 + 4);
        holder.et_units.setTag(position * 100 + 5);
        holder.et_unit_price.setTag(position * 100 + 6);
        holder.tv_all_price.setTag(position * 100 + 7);

        // The total is set last, so the stored all_price is what stays on screen, replacing any
        // totals the quantity and price watchers compute during the earlier calls.
        GoodsPurchaseEntity goodsPurchaseEntity = mList.get(position);
        holder.et_type.setText(goodsPurchaseEntity.getType());
        holder.et_name.setText(goodsPurchaseEntity.getName());
        holder.et_norms.setText(goodsPurchaseEntity.getNorms());
        holder.et_num.setText(goodsPurchaseEntity.getNum());
        holder.et_units.setText(goodsPurchaseEntity.getUnits());
        holder.et_unit_price.setText(goodsPurchaseEntity.getUnit_price());
        holder.tv_all_price.setText(goodsPurchaseEntity.getAll_price());
        return convertView;
    }

    /**
     * The host registers here the callback that removes a row; it is called with the adapter
     * position.
     */
    public void setOnDeleteItemListener(onDeleteItemListener listener) {
        mOnDeleteItemListener = listener;
    }

    class ViewHolder {
        private TextView tv_delete;
        private TextView tv_num;
        private TextView tv_all_price;
        private RelativeLayout rl_delete;
        private EditText et_type;
        private EditText et_name;
        private EditText et_norms;
        private EditText et_num;
        private EditText et_units;
        private EditText et_unit_price;

        public ViewHolder(View view, int position) {
            tv_delete = view.findViewById(R.id.tv_delete);
            tv_num = view.findViewById(R.id.tv_num);
            tv_all_price = view.findViewById(R.id.tv_all_price);
            rl_delete = view.findViewById(R.id.rl_delete);
            et_type = view.findViewById(R.id.et_type);
            et_name = view.findViewById(R.id.et_name);
            et_norms = view.findViewById(R.id.et_norms);
            et_num = view.findViewById(R.id.et_num);
            et_units = view.findViewById(R.id.et_units);
            et_unit_price = view.findViewById(R.id.et_unit_price);
            et_type.addTextChangedListener(new TextSwitcher(this, "1"));
            et_name.addTextChangedListener(new TextSwitcher(this, "2"));
            et_norms.addTextChangedListener(new TextSwitcher(this, "3"));
            et_num.addTextChangedListener(new TextSwitcher(this, "4"));
            et_units.addTextChangedListener(new TextSwitcher(this, "5"));
            et_unit_price.addTextChangedListener(new TextSwitcher(this, "6"));
            tv_all_price.addTextChangedListener(new TextSwitcher(this, "7"));
        }
    }

    /**
     * Callback the host implements to remove the detail at the given position.
     */
    public interface onDeleteItemListener {
        void deleteItemListener(int position);
    }

    /**
     * 文字输入监听
     */
    class TextSwitcher implements TextWatcher {
        /**
         * Field code "1" to "7", in the order type, name, spec, quantity, unit, unit price, total,
         * matching the last digit of the tags.
         */
        private ViewHolder mHolder;
        private String mType;

        public TextSwitcher(ViewHolder holder, String type) {
            mHolder = holder;
            mType = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each branch reads its own field's tag from the same holder and passes tag, field
            // code and new text to the activity; a Context of any other class makes the cast throw
            // ClassCastException.
            if ("1".equals(mType)) {
                int tag = (int) mHolder.et_type.getTag();
                ((GoodsPurchaseParticularsActivity) mContext).saveEditData(tag, mType, s.toString());
            } else if ("2".equals(mType)) {
                int tag = (int) mHolder.et_name.getTag();
                ((GoodsPurchaseParticularsActivity) mContext).saveEditData(tag, mType, s.toString());
            } else if ("3".equals(mType)) {
                int tag = (int) mHolder.et_norms.getTag();
                ((GoodsPurchaseParticularsActivity) mContext).saveEditData(tag, mType, s.toString());
            } else if ("4".equals(mType)) {
                int tag = (int) mHolder.et_num.getTag();
                ((GoodsPurchaseParticularsActivity) mContext).saveEditData(tag, mType, s.toString());
                // Quantity and unit price both recompute the total. If either is empty or not a
                // number, the total is "0"; otherwise it is their product, formatted by mFormat.
                String num = mHolder.et_num.getText().toString();
                String price = mHolder.et_unit_price.getText().toString();
                if (TextUtils.isEmpty(num)||TextUtils.isEmpty(price)){
                    mHolder.tv_all_price.setText("0");
                }else {
                    double allPrice;
                    try {
                        allPrice = Double.parseDouble(num) * Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                        allPrice = 0;
                    }
                    // Rounding happens only in formatting: 3 × 1.333 = 3.999 is shown as "4".
                    String format = mFormat.format(allPrice);
                    mHolder.tv_all_price.setText(""+format);
                }
            } else if ("5".equals(mType)) {
                int tag = (int) mHolder.et_units.getTag();
                ((GoodsPurchaseParticularsActivity) mContext).saveEditData(tag, mType, s.toString());
            } else if ("6".equals(mType)) {
                int tag = (int) mHolder.et_unit_price.getTag();
                ((GoodsPurchaseParticularsActivity) mContext).saveEditData(tag, mType, s.toString());
                // The unit price branch repeats the quantity recompute: quantity "3" with price
                // "2.5" gives "7.5", and quantity "abc" gives "0". Setting tv_all_price fires the
                // field "7" watcher, which saves the new total under this row's tag ending in 7.
                String num = mHolder.et_num.getText().toString();
                String price = mHolder.et_unit_price.getText().toString();
                if (TextUtils.isEmpty(num)||TextUtils.isEmpty(price)){
                    mHolder.tv_all_price.setText("0");
                }else {
                    double allPrice;
                    try {
                        allPrice = Double.parseDouble(num) * Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                        allPrice = 0;
                    }
                    String format = mFormat.format(allPrice);
                    mHolder.tv_all_price.setText(""+format);
                }
            } else if ("7".equals(mType)) {
                // A change can reach the total before getView has tagged this row, as when it is
                // first attached; saving is then skipped.
                if(mHolder.tv_all_price.getTag()==null){
                    return;
                }
                int tag = (int) mHolder.tv_all_price.getTag();
                ((GoodsPurchaseParticularsActivity) mContext).saveEditData(tag, mType, s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
