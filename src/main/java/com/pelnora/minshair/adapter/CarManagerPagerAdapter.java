/*
 * Serves the pages of the car management tabs from a list of fragments, with titles from the
 * car_manager_titles string array. The page count comes from the title array and not from the
 * fragment list.
 */
package com.pelnora.minshair.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelnora.minshair.R;
import com.pelnora.minshair.utils.CommonUtils;

import java.util.ArrayList;

public class CarManagerPagerAdapter extends FragmentPagerAdapter {
	
	private ArrayList<Fragment> fragmentsList;
    String[] titles;
    
    /**
     * This constructor leaves fragmentsList null, and getItem reads that list, so pages need the
     * two-argument constructor.
     */
    public CarManagerPagerAdapter(FragmentManager fm){
        super(fm);
        titles = CommonUtils.getStringArray(R.array.car_manager_titles);
    }
    
    public CarManagerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragmentsList = fragments;
        titles = CommonUtils.getStringArray(R.array.car_manager_titles);
    }

    @Override
    public int getCount() {
        // The count follows the titles, so the fragment list must hold at least one fragment per
        // title, or getItem runs past its end.
        return titles.length;
    }
    
    @Override
    public Fragment getItem(int position) {
		return fragmentsList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // The default result keeps each page where it is, so replacing fragments in the list does
        // not refresh pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
