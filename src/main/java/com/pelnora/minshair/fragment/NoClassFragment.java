/*
 * Shows a list of order class-info items that another component passes in through setvDatas; the
 * fragment loads nothing itself. A non-empty list gets a new adapter and hides the empty
 * container, while a null or empty list shows the empty container with its message.
 */
package com.pelnora.minshair.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.LessonDescribeAdapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.MyLessonDetailEntity;

import java.util.List;

public class NoClassFragment extends BaseFragment {
    private View view;
    List<MyLessonDetailEntity.ResultBean.OrderclassinfoBean> vDatas;

    @Bind(R.id.lv_class)
    ListView mLvClass;
    private LessonDescribeAdapter mAdapter;
    @Bind(R.id.tv_desc)
    TextView cTvDesc;
    @Bind(R.id.ll_empty)
    LinearLayout cLlEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_noclass, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * The non-empty branch uses the bound views directly, so onCreateView must have run and the
     * view must not be destroyed yet. The empty branch checks each view and skips any that are
     * unbound. The data is stored in both cases.
     */
    public void setvDatas(List<MyLessonDetailEntity.ResultBean.OrderclassinfoBean> vDatas) {
        this.vDatas = vDatas;
        if (vDatas != null && vDatas.size() > 0) {
           mLvClass.setVisibility(View.VISIBLE);
            cLlEmpty.setVisibility(View.GONE);
            mAdapter = new LessonDescribeAdapter(context, vDatas);
            mLvClass.setAdapter(mAdapter);
        } else {
            if (null != cLlEmpty) {
                cLlEmpty.setVisibility(View.VISIBLE);
            }
            if (null != mLvClass) {
                mLvClass.setVisibility(View.GONE);
            }
            if (null != cTvDesc) {
                cTvDesc.setText("暂无未上课明细");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
