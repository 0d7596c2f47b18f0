/*
 * Lists contacts with a checkbox, name, job, department header and avatar, supports name search,
 * and hides people whose ids are in a supplied list. Selection state lives in a static map from a
 * contact's index in the full list to its checked flag. The constructor resets that map to all
 * false, and getIsSelected lets other code read and change it. PersonFilter keeps the list present
 * at the first getFilter call and replaces datas with each result. getView maps a filtered row
 * back to its full-list index before reading the map.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.Contactfg1Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddPermissionsPostionAdapter extends SimpleBaseAdapter<Contactfg1Entity> implements Filterable {

    private PersonFilter filter;
    private OnItemCbClickListener mListener;

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    private ArrayList mList;
    /**
     * Static, so one map is shared by every instance, and constructing a new adapter discards
     * earlier selections.
     */
    private static HashMap<Integer, Boolean> isSelected;

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // original is captured on the first call, before any search narrows datas, so it is
            // the full list that the selection indexes refer to.
            filter = new PersonFilter(datas);
        }
        return filter;
    }

    class PersonFilter extends Filter {
        private List<Contactfg1Entity> original;

        public PersonFilter(List<Contactfg1Entity> original) {
            this.original = original;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint == null || constraint.length() == 0) {
                results.values = original;
                results.count = original.size();
            } else {
                ArrayList<Contactfg1Entity> mList = new ArrayList<>();
                for (Contactfg1Entity value : original) {
                    // Case-insensitive substring match on the name, e.g. "bc" matches "ABCD".
                    if (value.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        mList.add(value);

                    }
                }
                results.values = mList;
                results.count = mList.size();

            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the result into datas and redraws; an empty query restores the source list.
            datas = (ArrayList<Contactfg1Entity>) results.values;
            notifyDataSetChanged();
        }
    }


    public AddPermissionsPostionAdapter(Context context, List<Contactfg1Entity> list) {
        super(context, list);

        // Must exist before initDate runs, since initDate fills it.
        isSelected = new HashMap<>();

        initDate();

    }

    private void initDate() {
        // One false entry per index of the initial list, e.g. three contacts give keys 0, 1 and 2.
        for (int i = 0; i < datas.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    public static class ViewHolder {
        public LinearLayout ll;
        public TextView tv_dept;
        public TextView tv_name;
        public TextView tv_pos;
        public CheckBox cb;
        public ImageView img_head;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(c).inflate(R.layout.item_add_pos_person, viewGroup, false);
            holder = new ViewHolder();
            holder.ll = (LinearLayout) convertView.findViewById(R.id.item_ll);
            holder.tv_dept = (TextView) convertView.findViewById(R.id.item_tv_dept);
            holder.cb = (CheckBox) convertView.findViewById(R.id.item_cb);
            holder.tv_name = (TextView) convertView.findViewById(R.id.item_tv_name);
            holder.tv_pos = (TextView) convertView.findViewById(R.id.item_tv_pos);
            holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Contactfg1Entity bean = datas.get(position);

        holder.tv_name.setText(bean.getName());
        holder.tv_dept.setText(bean.getDepartmentame());
        holder.tv_pos.setText(bean.getJobname());
        Glide.with(c).load("http://app.company.example/" + bean.getHead_pic()).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().error(R.drawable.img_circle_def)).into(holder.img_head);

        // The selection is keyed by the index in the full list, which a search does not change.
        Boolean isOn = getIsSelected().get(filter == null ? position : filter.original.indexOf(bean));

        // A missing key leaves the checkbox as it is, e.g. the -1 that indexOf returns for a
        // contact not in the full list.
        if (isOn != null) {
            holder.cb.setChecked(isOn);
        }

        // The row is made visible first because a recycled view may have been hidden by the id
        // check below.
        holder.ll.setVisibility(View.VISIBLE);
        String dept = bean.getDepartmentame();
        // The header shows on the first row and whenever the department differs from the previous
        // row's or the previous one is empty, e.g. Sales, Sales, HR gives shown, hidden, shown.
        if (position == 0) {
            holder.tv_dept.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(datas.get(position - 1).getDepartmentame())) {
                if (TextUtils.equals(dept, datas.get(position - 1).getDepartmentame())) {
                    holder.tv_dept.setVisibility(View.GONE);
                } else {
                    holder.tv_dept.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_dept.setVisibility(View.VISIBLE);
            }
        }
        // A contact whose user_id equals any entry of the sample list has its row and header
        // hidden, yet it still occupies a position in the list.
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (bean.getUser_id().equals(mList.get(i))) {
                    holder.tv_dept.setVisibility(View.GONE);
                    holder.ll.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Raw list of ids compared with each contact's user_id; it is read on every getView, so a new
     * list shows on the next redraw.
     */
    public void setSampleList(ArrayList mList) {
        this.mList = mList;
    }

    public void setItemCbClickListener(OnItemCbClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemCbClickListener {
        public void ItemCbClickListener(CheckBox cbChecked, int position);
    }
}
