/*
 * Shows two tabs: onCreate binds the views and sets the title, then initVpager puts an
 * IntegralGainFragment and an IntegralWithdrawFragment into a ViewPager through
 * BaseIndicatorAdapter. It also links a TabPageIndicator to that pager. The back row finishes the
 * activity.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.base.BaseIndicatorAdapter;
import com.pelnora.minshair.fragment.IntegralGainFragment;
import com.pelnora.minshair.fragment.IntegralWithdrawFragment;
import com.pelnora.minshair.view.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private TabPageIndicator mIndicator;
    @Bind(R.id.vp)
    ViewPager vp;
    private List<Fragment> list;
    private IntegralGainFragment mFragment1;
    private IntegralWithdrawFragment mFragment2;
    private BaseIndicatorAdapter mAdapter;
    /**
     * Tab labels match fragments by position, so titles and list must keep the same order and
     * length.
     */
    private String[] titles = {"获取", "提现"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        ButterKnife.bind(this);
        tvTitle.setText("获取积分明细");
        initVpager();
    }

    private void initVpager() {
        // The indicator has no @Bind field, so it is looked up here, after setContentView has
        // inflated the layout.
        mIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        list = new ArrayList<>();
        mFragment1 = new IntegralGainFragment();
        mFragment2 = new IntegralWithdrawFragment();
        list.add(mFragment1);
        list.add(mFragment2);
        // With only two pages, a limit of one keeps both fragments alive while the user switches
        // tabs.
        vp.setOffscreenPageLimit(1);
        mAdapter = new BaseIndicatorAdapter(getSupportFragmentManager(), list, titles);
        vp.setAdapter(mAdapter);
        mIndicator.setViewPager(vp);
        mIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);

    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
