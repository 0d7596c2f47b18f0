/*
 * Binds beans from one list into item_contact rows and narrows them with a name search. mList
 * holds every bean and mShowList holds the ones on screen. Both point at the constructor's list
 * until a filter result replaces mShowList. Binding, counting and clicks read from mShowList by
 * row position. Searching always scans mList, so a new search starts from all rows rather than
 * from the last result.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.constants.CommonConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Address book rows: avatar, name and a second line; a subclass says which fields of its bean
 * they show. getFilter narrows the rows to the names containing the search text. A tap calls
 * onItemClick with the index of the row in the list given to the constructor, so the caller can
 * read its own list with it while a search is on.
 */
public abstract class ContactAdapter<T> extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> implements Filterable {

    protected Context mContext;
    protected List<T> mList;
    /**
     * Rows actually displayed; getItemCount and onBindViewHolder index into it, and publishResults
     * replaces it.
     */
    protected List<T> mShowList;
    private PersonFilter filter;

    public ContactAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
        this.mShowList = list;
    }

    protected abstract String getName(T bean);

    protected abstract String getDesc(T bean);

    protected abstract String getHeadPic(T bean);

    protected abstract void onItemClick(View view, int position);

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        final T bean = mShowList.get(position);
        holder.tv_name.setText(getName(bean));
        holder.tv_desc.setText(getDesc(bean));
        // The avatar URL is CommonConstants.IMG_URL followed by the bean's picture path, and a
        // failed load shows img_circle_def instead.
        Glide.with(mContext).load(CommonConstants.IMG_URL + getHeadPic(bean))
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.iv_head);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf finds the bean by equals in the full list, which maps a filtered row
                // back to its full-list index; with two equal beans the first one's index is
                // reported.
                onItemClick(v, mList.indexOf(bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShowList == null ? 0 : mShowList.size();
    }

    @Override
    public Filter getFilter() {
        // One filter per adapter, created on the first call and returned on every later call.
        if (filter == null) {
            filter = new PersonFilter();
        }
        return filter;
    }

    class PersonFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty or null search returns mList itself, which restores every row.
            if (constraint == null || constraint.length() == 0) {
                results.values = mList;
                results.count = mList.size();
            } else {
                List<T> list = new ArrayList<>();
                for (T value : mList) {
                    // This is a case-insensitive substring test, so a search of "an" keeps "Anna"
                    // and "Dan". String.valueOf turns a null name into the text "null" rather than
                    // throwing.
                    if (String.valueOf(getName(value)).toLowerCase().contains(constraint.toString().toLowerCase())) {
                        list.add(value);
                    }
                }
                results.values = list;
                results.count = list.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering has finished on a worker thread; the
            // unchecked cast holds because both branches store a List<T>.
            mShowList = (List<T>) results.values;
            notifyDataSetChanged();
        }
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_desc;

        public ContactViewHolder(View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
