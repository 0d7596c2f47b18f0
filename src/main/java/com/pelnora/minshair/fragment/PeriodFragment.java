/*
 * Shows a list of WriteoffBean records that are handed in through setvDatas rather than loaded
 * here; onCreateView only inflates the layout and binds the list, the empty container and the
 * message text. A non-empty list gets a fresh adapter and hides the empty container, and a null or
 * empty list shows the message instead.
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
import com.pelnora.minshair.adapter.PeriodAdapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.MyLessonDetailEntity;

import java.util.List;

public class PeriodFragment extends BaseFragment {
    private View view;
    List<MyLessonDetailEntity.ResultBean.OrdergoodsBean.WriteoffBean> vDatas;
    @Bind(R.id.lv)
    ListView lv;
    private PeriodAdapter mAdapter;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //1.设置显示界面
        view = inflater.inflate(R.layout.fragment_my_period, container, false);

        //2.绑定注解
        ButterKnife.bind(this, view);
        initView();
        return view;

    }

    /**
     * Both branches use the bound views without null checks, so this must be called only between
     * onCreateView and onDestroyView. The list is stored in the field in every case.
     */
    public void setvDatas(List<MyLessonDetailEntity.ResultBean.OrdergoodsBean.WriteoffBean> vDatas) {
        this.vDatas = vDatas;
        if (vDatas != null && vDatas.size() > 0) {
            mLlEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            mAdapter = new PeriodAdapter(context, vDatas);
            lv.setAdapter(mAdapter);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            mTvDesc.setText("暂无上课明细");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initView() {
    }
}
