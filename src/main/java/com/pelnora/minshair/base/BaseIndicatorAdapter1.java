/*
 * Pages and titles come from the parent, and each page that is fetched has its "arg" argument
 * overwritten with the value below.
 */
package com.pelnora.minshair.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pelnora.minshair.entity.ShopTypeEntity;

import java.util.List;

/**
 * 商品分类分页适配器：第0页为"全部"（arg "0"），其后每页的 arg 为对应分类的id
 */
public class BaseIndicatorAdapter1 extends BaseIndicatorAdapter {

    private List<ShopTypeEntity> types;

    public BaseIndicatorAdapter1(FragmentManager fm, List<Fragment> fragments, String[] titles,
                                 List<ShopTypeEntity> types) {
        super(fm, fragments, titles);
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = super.getItem(position);
        // Page 3 gets types.get(2).getId(). types needs one entry for each page after the first,
        // and the fragment must already hold an arguments Bundle.
        fragment.getArguments().putString("arg", position == 0 ? "0" : types.get(position - 1).getId());
        return fragment;
    }
}
