/*
 * Lists selectable lessons, each row showing the class name, goods name, paid amount and start
 * day, with a checkbox. The checkbox mirrors each bean's chosen flag. Separately, refresh swaps in
 * a new list and rebuilds a static map from position to a selected flag. That map starts with
 * every entry false, and all instances share it through the static getter and setter.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.SelectLessonEntity;

import java.util.HashMap;
import java.util.List;

public class SelectLessonAdapter extends SimpleBaseAdapter<SelectLessonEntity.ResultBean> {

    public SelectLessonAdapter(Context c, List<SelectLessonEntity.ResultBean> datas) {
        super(c, datas);
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        viewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_selectlesson_item, viewGroup, false);
            holder = new viewHolder();
            holder.scard = (TextView) convertView.findViewById(R.id.tv_card);
            holder.smoney = (TextView) convertView.findViewById(R.id.tv_money);
            holder.sname = (TextView) convertView.findViewById(R.id.tv_name);
            holder.sday = (TextView) convertView.findViewById(R.id.tv_day);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.iv_check = (CheckBox) convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        holder.scard.setText(datas.get(i).getClass_name());
        holder.sname.setText(datas.get(i).getGoods_name());
        holder.smoney.setText(datas.get(i).getField_pay());
        holder.tv_date.setText(datas.get(i).getDay_start());

        // The checkbox follows the bean's flag, not the isSelected map, and both cases are set so
        // a recycled row doesn't keep another row's check.
        if (datas.get(i).isChoosed()) {
            holder.iv_check.setChecked(true);
        } else {
            holder.iv_check.setChecked(false);
        }

        return convertView;
    }

    class viewHolder {
        private CheckBox iv_check;
        private TextView scard;
        private TextView smoney;
        private TextView sname;
        private TextView sday;
        private TextView tv_date;
    }

    private CheckInterface checkInterface;

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public interface CheckInterface {
        /**
         * Reports a row position and its new checked state.
         */
        void checkGroup(int position, boolean isChecked);
    }

    /**
     * Because it is static, one map is shared by every instance. It stays null until refresh or
     * setIsSelected assigns it.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private boolean state;

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        SelectLessonAdapter.isSelected = isSelected;
    }

    /**
     * The order matters: the new list and a fresh map must be in place before initDate fills the
     * map, and only then is the view told to rebind.
     */
    public void refresh(List<SelectLessonEntity.ResultBean> newDatas, boolean isDelete) {
        this.state = isDelete;
        this.datas = newDatas;
        isSelected = new HashMap<>();
        initDate();
        notifyDataSetChanged();
    }

    private void initDate(){
        // Keys are positions in the new list. Three items give {0=false, 1=false, 2=false}.
        for(int i=0;i<datas.size();i++) {
            getIsSelected().put(i,false);
        }
    }
}
