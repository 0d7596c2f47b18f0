package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;

import com.pelnora.minshair.entity.Contactfg2Entity;

import java.util.List;

/**
 * Client contacts in the address book: avatar, name and company. getFilter narrows the rows
 * to the names containing the search text. A tap reports the index of the row in the list given
 * to the constructor, so the caller can read its own list with it while a search is on.
 */
public class Contact2Adapter extends ContactAdapter<Contactfg2Entity> {

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public Contact2Adapter(Context context, List<Contactfg2Entity> list) {
        super(context, list);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    protected String getName(Contactfg2Entity bean) {
        return bean.getContacts_name();
    }

    @Override
    protected String getDesc(Contactfg2Entity bean) {
        return bean.getCompany_name();
    }

    @Override
    protected String getHeadPic(Contactfg2Entity bean) {
        return bean.getHead_pic();
    }

    @Override
    protected void onItemClick(View view, int position) {
        if (mOnItemClickLitener != null) {
            mOnItemClickLitener.onItemClick(view, position);
        }
    }
}
