/*
 * Serves a fixed list of pager fragments. When the pager asks for one, it stamps that fragment
 * with its page index and the current task id as arguments. The id is held in a field, so setID
 * only affects fragments the pager requests after the call.
 */
package com.pelnora.minshair.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TaskPartocopantPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentsList;

    private String mTask_id;

    public TaskPartocopantPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    public TaskPartocopantPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragmentsList, String id) {
        super(fragmentManager);
        this.fragmentsList = fragmentsList;
        this.mTask_id = id;
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentsList.get(position);
        Bundle bundle = new Bundle();
        // The index travels as text; for example, position 2 becomes "2".
        bundle.putString("arg", position + "");
        bundle.putString("task_id", mTask_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public void setID(String id) {
        this.mTask_id = id;
    }

}
