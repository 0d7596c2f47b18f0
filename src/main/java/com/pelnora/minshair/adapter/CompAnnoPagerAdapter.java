/*
 * Serves a fixed list of fragments to a ViewPager and hands each fragment a Bundle with its
 * position and a task id when the pager asks for it.
 */
package com.pelnora.minshair.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CompAnnoPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragmentsList;
	private String mTask_id;

	public CompAnnoPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public CompAnnoPagerAdapter(FragmentManager fm,
			ArrayList<Fragment> fragmentsList) {
		super(fm);
		this.fragmentsList = fragmentsList;
	}

	@Override
	public int getCount() {
		return fragmentsList.size();
	}

	@Override
	public Fragment getItem(int position) {

		Fragment fragment = fragmentsList.get(position);
		// A new Bundle is attached on every call: position 2 gives "arg" = "2", and "task_id"
		// takes the current mTask_id.
		Bundle bundle = new Bundle();
		bundle.putString("arg", position + "");
		bundle.putString("task_id", mTask_id);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// The inherited result keeps existing fragments in place when notifyDataSetChanged is
		// called.
		return super.getItemPosition(object);
		
	}
}
