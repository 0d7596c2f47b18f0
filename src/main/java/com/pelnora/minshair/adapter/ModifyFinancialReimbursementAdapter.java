/*
 * Shows an editable list of reimbursement details, each with date, name, amount, bill count and
 * notes, and pushes every text edit back to the hosting ModifyFinancialReimbursementActivity. Each
 * row's ViewHolder attaches five TextSwitcher watchers once. getView then tags each field with
 * position*100 plus a field number, so a watcher that fires later knows which row and field
 * changed. Deletions go to onDeleteItemListener, and amount edits also trigger onAllMoneyListener.
 * The context must be that activity, because the watchers cast it to call saveEditData.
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
import com.pelnora.minshair.activity.work.approve.ModifyFinancialReimbursementActivity;
import com.pelnora.minshair.constants.DataViewClickListener;
import com.pelnora.minshair.entity.FinancialReimbursementEntity;
import com.pelnora.minshair.utils.TimeUtil;
import com.pelnora.minshair.view.picktime.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ModifyFinancialReimbursementAdapter extends BaseAdapter {
    private Context mContext;
    private List<FinancialReimbursementEntity> mList;
    private onDeleteItemListener mOnDeleteItemListener;
    private onAllMoneyListener mOnAllMoneyListener;

    public ModifyFinancialReimbursementAdapter(Context context, List<FinancialReimbursementEntity> list){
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
        // The row position serves as the id, so an id shifts when an earlier entry is deleted.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_financia_reimbursement,null);
            // Watchers are attached only here, when a row is first inflated. A recycled row keeps
            // them and relies on the tags refreshed below to route edits to its new position.
            holder = new ViewHolder(view, position);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The first entry gets no delete button, so the first detail row cannot be removed from
        // this screen.
        if (position == 0){
            holder.tv_delete.setVisibility(View.GONE);
        }else {
            holder.tv_delete.setVisibility(View.VISIBLE);
        }
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The owner is told of the deletion first, and then the five fields are cleared.
                // Each setText("") fires its watcher, which passes an empty string to saveEditData
                // using the tags this row still carries.
                mOnDeleteItemListener.deleteItemListener(position);
                holder.et_date.setText("");
                holder.et_name.setText("");
                holder.et_money.setText("");
                holder.et_bill_cont.setText("");
                holder.et_info.setText("");
            }
        });
        if (position == 0){
            holder.tv_delete.setVisibility(View.GONE);
        }else {
            holder.tv_delete.setVisibility(View.VISIBLE);
        }
        // The header numbers rows from one, so position 0 reads as detail (1).
        holder.tv_num.setText("报销明细(" + (position+1) +")");

        // The date is not typed. A tap opens a year-month-day picker, and the chosen date is
        // written into the field, which fires the date watcher.
        holder.et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDate(holder.et_date);
            }
        });

        FinancialReimbursementEntity entity = mList.get(position);

        // Tags are set before the texts below because setText fires the watchers, and those must
        // read this row's tags. For example, position 2 gets tags 201 to 205, so binding its
        // amount sends 203 with type "3".
        holder.et_date.setTag(position*100 + 1);
        holder.et_name.setTag(position*100 + 2);
        holder.et_money.setTag(position*100 + 3);
        holder.et_bill_cont.setTag(position*100 + 4);
        holder.et_info.setTag(position*100 + 5);

        holder.et_date.setText(entity.getDate());
        holder.et_name.setText(entity.getName());
        // A null amount shows as an empty field. The amount watcher then reports that empty string
        // and follows it with the total-money callback.
        if (entity.getMoney() != null){
            holder.et_money.setText(entity.getMoney() + "");
        }else {
            holder.et_money.setText("");
        }

        holder.et_bill_cont.setText(entity.getBill_count());
        holder.et_info.setText(entity.getInfo());

        return view;
    }


    private void showStartDate(final TextView et_date) {
        TimeUtil.timeDialog(mContext,DateType.TYPE_YMD, new DataViewClickListener() {
            @Override
            public void setDataViewClickListener(Date date) {

                // The pattern pads the month to two digits but not the day, so day five is written
                // as 5.
                SimpleDateFormat myFmt2=new SimpleDateFormat("yyyy-MM-d");
                et_date.setText(myFmt2.format(date));
            }
        });
    }

    public void setOnDeleteItemListener(onDeleteItemListener listener){
        this.mOnDeleteItemListener = listener;
    }

    public void setAllMoneyListenerListener(onAllMoneyListener listener){
        this.mOnAllMoneyListener = listener;
    }

    public interface onDeleteItemListener{
        void deleteItemListener(int position);
    }

    public interface onAllMoneyListener{
        void setAllMoney();
    }

    /**
     * Watches one field, chosen by mType "1" to "5" (date, name, amount, bill count, notes), and
     * forwards the full new text together with that field's current tag.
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
                // The tag holds position*100 plus the field number, not the plain position, and
                // the activity receives this encoded value.
                int position = (int) mHolder.et_date.getTag();
                ((ModifyFinancialReimbursementActivity) mContext).saveEditData(position, mType, s.toString());

            } else if ("2".equals(mType)) {
                int position = (int) mHolder.et_name.getTag();
                ((ModifyFinancialReimbursementActivity) mContext).saveEditData(position, mType, s.toString());

            } else if ("3".equals(mType)) {
                int position = (int) mHolder.et_money.getTag();

                ((ModifyFinancialReimbursementActivity) mContext).saveEditData(position, mType, s.toString());

                // Only amount edits trigger the total callback, and only after the amount has been
                // saved.
                mOnAllMoneyListener.setAllMoney();

            }else if ("4".equals(mType)) {
                int position = (int) mHolder.et_bill_cont.getTag();

                ((ModifyFinancialReimbursementActivity) mContext).saveEditData(position, mType, s.toString());

            }else if ("5".equals(mType)) {
                int position = (int) mHolder.et_info.getTag();

                ((ModifyFinancialReimbursementActivity) mContext).saveEditData(position, mType, s.toString());
            }

        }


        @Override
        public void afterTextChanged(Editable s) {

        }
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

        public ViewHolder(View view, final int position) {
            rl_delete = (RelativeLayout) view.findViewById(R.id.rl_delete);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            et_date = (TextView) view.findViewById(R.id.et_date);
            et_name = (EditText) view.findViewById(R.id.et_name);
            et_money = (EditText) view.findViewById(R.id.et_money);
            et_bill_cont = (EditText) view.findViewById(R.id.et_bill_cont);
            et_info = (EditText) view.findViewById(R.id.et_info);


            // Each type code matches the tag offset set in getView, so watcher "3" always reads
            // the tag ending in 3.
            et_date.addTextChangedListener(new TextSwitcher(this, "1"));
            et_name.addTextChangedListener(new TextSwitcher(this, "2"));
            et_money.addTextChangedListener(new TextSwitcher(this, "3"));
            et_bill_cont.addTextChangedListener(new TextSwitcher(this, "4"));
            et_info.addTextChangedListener(new TextSwitcher(this, "5"));

        }
    }
}
