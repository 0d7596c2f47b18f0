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
import com.pelnora.minshair.entity.Contactfg1Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Colleagues in the address book: avatar, name and position. A long press is reported too.
 * getFilter narrows the rows to the names containing the search text. A tap reports the index
 * of the row in the list given to the constructor, so the caller can read its own list with it
 * while a search is on.
 */
public class Contact1Adapter extends RecyclerView.Adapter<Contact1Adapter.ContactViewHolder> implements Filterable {

    private Context mContext;
    private List<Contactfg1Entity> mList;
    private List<Contactfg1Entity> mShowList;
    private PersonFilter filter;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public Contact1Adapter(Context context, List<Contactfg1Entity> list) {
        this.mContext = context;
        this.mList = list;
        this.mShowList = list;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        final Contactfg1Entity bean = mShowList.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_desc.setText(bean.getJobname());
        Glide.with(mContext).load(CommonConstants.IMG_URL + bean.getHead_pic())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.iv_head);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, mList.indexOf(bean));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(v, mList.indexOf(bean));
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShowList == null ? 0 : mShowList.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PersonFilter();
        }
        return filter;
    }

    class PersonFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint == null || constraint.length() == 0) {
                results.values = mList;
                results.count = mList.size();
            } else {
                List<Contactfg1Entity> list = new ArrayList<>();
                for (Contactfg1Entity value : mList) {
                    if (String.valueOf(value.getName()).toLowerCase().contains(constraint.toString().toLowerCase())) {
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
            mShowList = (List<Contactfg1Entity>) results.values;
            notifyDataSetChanged();
        }
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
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
