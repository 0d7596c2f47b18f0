/*
 * Hands the fragment pages to CompAnnoPagerAdapter and answers page titles from a parallel array
 * in which titles[i] names page i.
 */
package com.pelnora.minshair.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pelnora.minshair.adapter.CompAnnoPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的Fragment分页适配器（供TabPageIndicator使用）。
 * 每页的参数 "arg" 为页码，见CompAnnoPagerAdapter。
 */
public class BaseIndicatorAdapter extends CompAnnoPagerAdapter {

    private String[] titles;

    public BaseIndicatorAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // The parent takes an ArrayList, so any other List is copied into a new one, while an
        // ArrayList is passed through as the same object.
        super(fm, fragments instanceof ArrayList ? (ArrayList<Fragment>) fragments : new ArrayList<Fragment>(fragments));
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
