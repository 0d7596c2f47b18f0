package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;

import com.pelnora.minshair.entity.Contactfg1Entity;

import java.util.List;

/**
 * Colleagues in the address book: avatar, name and position. A long press is reported too.
 * getFilter narrows the rows to the names containing the search text. A tap reports the index
 * of the row in the list given to the constructor, so the caller can read its own list with it
 * while a search is on.
 */
public class Contact1Adapter extends ContactAdapter<Contactfg1Entity> {

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public Contact1Adapter(Context context, List<Contactfg1Entity> list) {
        super(context, list);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    protected String getName(Contactfg1Entity bean) {
        return bean.getName();
    }

    @Override
    protected String getDesc(Contactfg1Entity bean) {
        return bean.getJobname();
    }

    @Override
    protected String getHeadPic(Contactfg1Entity bean) {
        return bean.getHead_pic();
    }

    @Override
    protected void onItemClick(View view, int position) {
        if (mOnItemClickLitener != null) {
            mOnItemClickLitener.onItemClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Contactfg1Entity bean = mShowList.get(position);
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
}
