/*
 * Edits a list of reimbursement detail entries for CreateFinancialReimbursementActivity. Each row
 * has a date field filled by a picker and text fields for name, amount, bill count and notes. Each
 * field is tagged with position times 100 plus a field code from 1 to 5, and a TextSwitcher
 * attached once per inflated row reads that tag on every change and passes it with the text to the
 * activity's saveEditData, so writes follow whatever position the recycled row now shows. Amount
 * changes also call the onAllMoneyListener, and delete taps go to the onDeleteItemListener, so
 * both listeners must be set before the user edits or deletes. The context must be that activity,
 * since the watcher casts it.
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
import com.pelnora.minshair.activity.work.office.apply.CreateFinancialReimbursementActivity;
import com.pelnora.minshair.constants.DataViewClickListener;
import com.pelnora.minshair.entity.FinancialReimbursementEntity;
import com.pelnora.minshair.utils.TimeUtil;
import com.pelnora.minshair.view.picktime.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FinancialReimbursementAdapter extends BaseAdapter {

    private Context mContext;
    private List<FinancialReimbursementEntity> mList;
    private onDeleteItemListener mOnDeleteItemListener;
    private onAllMoneyListener mOnAllMoneyListener;
    protected Calendar mSDate = Calendar.getInstance();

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
        return i;
    }

    public FinancialReimbursementAdapter(Context context, List<FinancialReimbursementEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row gets its holder, which also attaches the five watchers, and a recycled row
        // reuses the holder and watchers from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_financia_reimbursement, null);
            holder = new ViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the first row hides its delete control, so the first entry cannot be removed from
        // this screen.
        if (position == 0) {
            holder.tv_delete.setVisibility(View.GONE);
        } else {
            holder.tv_delete.setVisibility(View.VISIBLE);

        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position captured at this bind and is expected to remove
                // that entry and refresh the list.
                mOnDeleteItemListener.deleteItemListener(position);
            }
        });

        if (position == 0) {
            holder.tv_delete.setVisibility(View.GONE);
        } else {
            holder.tv_delete.setVisibility(View.VISIBLE);
        }
        // The header shows the one-based row number, so position 2 is labeled with (3).
        holder.tv_num.setText("报销明细(" + (position + 1) + ")");

        // The anonymous click listener can only capture an effectively final local, hence this
        // copy of the holder.
        final ViewHolder finalHolder = holder;
        holder.et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date is written into et_date, whose watcher then saves it like typed
                // text.
                showStartDate(finalHolder.et_date);
            }
        });

        // The tags are reassigned before the setText calls below, because setText fires the
        // watchers and they must save under this row's current position rather than the one the
        // view last showed. For example, the amount field at position 3 gets tag 303.
        holder.et_date.setTag(position * 100 + 1);
        holder.et_name.setTag(position * 100 + 2);
        holder.et_money.setTag(position * 100 + 3);
        holder.et_bill_cont.setTag(position * 100 + 4);
        holder.et_info.setTag(position * 100 + 5);

        FinancialReimbursementEntity entity = mList.get(position);
        // Each setText here fires that field's watcher, which writes the same value back through
        // saveEditData.
        holder.et_date.setText(entity.getDate());
        holder.et_name.setText(entity.getName());

        // A null amount gives an empty field instead of the text "null".
        if (entity.getMoney() != null) {
            holder.et_money.setText(entity.getMoney() + "");
        } else {
            holder.et_money.setText("");
        }
        holder.et_bill_cont.setText(entity.getBill_count());
        holder.et_info.setText(entity.getInfo());
        return convertView;
    }

    private void showStartDate(final TextView et_date) {
        TimeUtil.timeDialog(mContext, DateType.TYPE_YMD, new DataViewClickListener() {
            @Override
            public void setDataViewClickListener(Date date) {
                // The single d leaves the day unpadded, so the ninth is written as 9, while the
                // month keeps two digits.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d");
                String time = sdf.format(date);
                et_date.setText(time);
            }
        });
    }

    public void setOnDeleteItemListener(onDeleteItemListener listener) {
        this.mOnDeleteItemListener = listener;
    }

    public void setAllMoneyListenerListener(onAllMoneyListener listener) {
        this.mOnAllMoneyListener = listener;
    }

    public interface onDeleteItemListener {
        void deleteItemListener(int index);
    }

    public interface onAllMoneyListener {
        void setAllMoney();
    }

    private class ViewHolder {
        private RelativeLayout rl_delete;
        private TextView tv_num;
        private TextView tv_delete;
        private TextView et_date;
        private EditText et_name;
        private EditText et_money;
        private EditText et_bill_cont;
        private EditText et_info;

        /**
         * Each field gets its own watcher, created once per inflated view and kept while the row
         * is recycled. The watcher codes 1 to 5 match the last digit of the tags set in getView.
         */
        public ViewHolder(View view, int position) {
            rl_delete = view.findViewById(R.id.rl_delete);
            tv_num = view.findViewById(R.id.tv_num);
            tv_delete = view.findViewById(R.id.tv_delete);
            et_date = view.findViewById(R.id.et_date);
            et_name = view.findViewById(R.id.et_name);
            et_money = view.findViewById(R.id.et_money);
            et_bill_cont = view.findViewById(R.id.et_bill_cont);
            et_info = view.findViewById(R.id.et_info);

            et_date.addTextChangedListener(new TextSwitcher(this, "1"));
            et_name.addTextChangedListener(new TextSwitcher(this, "2"));
            et_money.addTextChangedListener(new TextSwitcher(this, "3"));
            et_bill_cont.addTextChangedListener(new TextSwitcher(this, "4"));
            et_info.addTextChangedListener(new TextSwitcher(this, "5"));
        }

    }

    /**
     * Forwards each change of one field to the activity, using the field's current tag to name the
     * row position and field.
     */
    class TextSwitcher implements TextWatcher {
        private ViewHolder mHolder;
        private String mType;

        public TextSwitcher(ViewHolder holder, String type) {
            this.mHolder = holder;
            this.mType = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if ("1".equals(mType)) {
                // The tag is read at the time of the change, so the text is saved for the position
                // the row shows now.
                int viewId = (int) mHolder.et_date.getTag();
                ((CreateFinancialReimbursementActivity) mContext).saveEditData(viewId, mType, s.toString());
            } else if ("2".equals(mType)) {
                int viewId = (int) mHolder.et_name.getTag();
                ((CreateFinancialReimbursementActivity) mContext).saveEditData(viewId, mType, s.toString());
            } else if ("3".equals(mType)) {
                int viewId = (int) mHolder.et_money.getTag();
                ((CreateFinancialReimbursementActivity) mContext).saveEditData(viewId, mType, s.toString());
                // The total is recalculated only for amount edits, and only after the new amount
                // has been saved, so the recalculation sees the new value.
                mOnAllMoneyListener.setAllMoney();
            } else if ("4".equals(mType)) {
                int viewId = (int) mHolder.et_bill_cont.getTag();
                ((CreateFinancialReimbursementActivity) mContext).saveEditData(viewId, mType, s.toString());

            } else if ("5".equals(mType)) {
                int viewId = (int) mHolder.et_info.getTag();
                ((CreateFinancialReimbursementActivity) mContext).saveEditData(viewId, mType, s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
