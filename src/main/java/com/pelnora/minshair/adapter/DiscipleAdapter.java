package com.pelnora.minshair.adapter;

import android.content.Context;

import com.pelnora.minshair.entity.DiscipleEntity;

import java.util.List;

/**
 * My disciples, one name per row. update shows the rows the search box kept.
 */
public class DiscipleAdapter extends NameRowAdapter<DiscipleEntity.ResultBean> {

    public DiscipleAdapter(Context context, List<DiscipleEntity.ResultBean> datas) {
        super(context, datas);
    }

    /**
     * Shows the given rows in place of the current ones.
     */
    public void update(List<DiscipleEntity.ResultBean> list) {
        datas = list;
        notifyDataSetChanged();
    }

    @Override
    protected String getName(DiscipleEntity.ResultBean item) {
        return item.getName();
    }
}
