/*
 * One tab page of an office screen: newPage stores the page number in the arguments, and
 * onCreateView asks the host activity's createPage for that page's view.
 */
package com.pelnora.minshair.activity.work.office;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 办公页面的一个标签页：参数 "arg" 是页码，内容由宿主 OfficeBaseActivity.createPage 建出
 */
public class PageFragment extends Fragment {

    public static PageFragment newPage(int page) {
        PageFragment fragment = new PageFragment();
        Bundle bundle = new Bundle();
        // Stored as a string and parsed back to an int in onCreateView.
        bundle.putString("arg", page + "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be an OfficeBaseActivity, otherwise this cast throws.
        return ((OfficeBaseActivity) getActivity()).createPage(inflater, container,
                Integer.parseInt(getArguments().getString("arg")));
    }
}
