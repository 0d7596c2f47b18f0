/*
 * Shows an editable list of goods entries (name, quantity, units) and writes every text change
 * back to the hosting ModifyGoodsUseActivity. Each ViewHolder attaches its watchers once, at
 * inflation. getView tags each field with position*10 plus a field number, so a later edit reaches
 * the right row. Name edits go through TextSwitcher to saveEditData, while quantity and units go
 * through TextSwitcher1 to saveEditData1 with a type code. Delete taps are passed to
 * onDeleteItemListener, and the context must be that activity because the watchers cast it.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.approve.ModifyGoodsUseActivity;
import com.pelnora.minshair.entity.GoodsUseEntity;

import java.util.List;

public class ModifyGoodsUseAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodsUseEntity> mList;
    private onDeleteItemListener mOnDeleteItemListener;

    public ModifyGoodsUseAdapter(Context context, List<GoodsUseEntity> list){
        this.mContext = context;
        this.mList = list;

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
        // The position serves as the id, so ids shift after a deletion.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_use,null);
            holder = new ViewHolder(view, position);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        GoodsUseEntity entity = mList.get(position);

        // The first row hides its whole delete area, so only entries after the first can be
        // removed here.
        if (position == 0){
            holder.rl_delete.setVisibility(View.GONE);
        }else {
            holder.rl_delete.setVisibility(View.VISIBLE);
        }
        // The tap only forwards the position. Removing the entity and refreshing the list are left
        // to the listener.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnDeleteItemListener.deleteItemListener(position);
            }
        });

        // Tags are set before the texts because setText fires the watchers. For example, row 3
        // gets tags 31, 32 and 33, so its units text is saved with 33 and type "3".
        holder.et_name.setTag(position*10 +1 );
        holder.et_num.setTag(position*10 +2 );
        holder.et_units.setTag(position*10 +3 );

        holder.et_name.setText(entity.getName());
        holder.et_num.setText(entity.getNum());
        holder.et_units.setText(entity.getUnits());

        return view;
    }
    public void setOnDeleteItemListener(onDeleteItemListener listener){
        this.mOnDeleteItemListener = listener;
    }

    public interface onDeleteItemListener{
        void deleteItemListener(int position);
    }

    class TextSwitcher implements TextWatcher {


        private ViewHolder mHolder;

        public TextSwitcher(ViewHolder holder) {
            this.mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Reads the name field's tag (position*10+1) and hands it, with the full new text, to
            // saveEditData.
            int position = (int) mHolder.et_name.getTag();
            ((ModifyGoodsUseActivity) mContext).saveEditData(position,s.toString());

        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class TextSwitcher1 implements TextWatcher {


        private ViewHolder mHolder;
        private String mType;

        public TextSwitcher1(ViewHolder holder, String type) {
            this.mHolder = holder;
            this.mType = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // mType selects the field, "2" for quantity and "3" for units, and matches the tag
            // offset. Any other code saves nothing.
            if ("2".equals(mType)) {
                int position = (int) mHolder.et_num.getTag();
                ((ModifyGoodsUseActivity) mContext).saveEditData1(position,mType, s.toString());

            } else if ("3".equals(mType)) {
                int position = (int) mHolder.et_units.getTag();

                ((ModifyGoodsUseActivity) mContext).saveEditData1(position,mType,s.toString());


            }

        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class ViewHolder {
        private TextView tv_delete;
        private RelativeLayout rl_delete;
        private EditText et_name;
        private EditText et_num;
        private EditText et_units;

        public ViewHolder(View view, final int position) {

            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            rl_delete = (RelativeLayout) view.findViewById(R.id.rl_delete);
            et_name = (EditText) view.findViewById(R.id.et_name);
            et_num = (EditText) view.findViewById(R.id.et_num);
            et_units = (EditText) view.findViewById(R.id.et_units);

            // Watchers are bound once per inflated row. Recycled rows keep them and follow the
            // tags refreshed in getView.
            et_name.addTextChangedListener(new TextSwitcher(this));
            et_num.addTextChangedListener(new TextSwitcher1(this, "2"));
            et_units.addTextChangedListener(new TextSwitcher1(this, "3"));
        }
    }
}
