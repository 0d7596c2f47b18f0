/*
 * Shows a titled screen of three tabs, each an AnotherFragment held in a ViewPager and labelled
 * from titles through a TabPageIndicator. Leaving by the back row or the back key starts
 * MainActivity. An EventBus string equal to "AnotherListActivity" finishes the screen. The bus
 * registration made in initView during onCreate is undone in onDestroy.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.base.BaseIndicatorAdapter;
import com.pelnora.minshair.fragment.AnotherFragment;
import com.pelnora.minshair.view.TabPageIndicator;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnotherListActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.indicator)
    TabPageIndicator mIndicator;
    @Bind(R.id.vp)
    ViewPager mVp;
    /**
     * There is one tab label per fragment, in the same order as the fragments added in initView.
     */
    private String[] titles = {"全部", "待付款", "已付款"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_another_list);
        // Binding must come before initView, which reads mTvTitle, mVp and mIndicator; without it
        // those fields would still be null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        EventBus.getDefault().register(this);
        mTvTitle.setText("我的代付");
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        AnotherFragment allFragment = new AnotherFragment();
        AnotherFragment unPayFragment = new AnotherFragment();
        AnotherFragment payFragment = new AnotherFragment();
        list.add(allFragment);
        list.add(unPayFragment);
        list.add(payFragment);
        BaseIndicatorAdapter mAdapter = new BaseIndicatorAdapter(getSupportFragmentManager(), list, titles);
        mVp.setAdapter(mAdapter);
        mIndicator.setViewPager(mVp);
        mIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        startActivity(new Intent(AnotherListActivity.this, MainActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, and then MainActivity is started.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Subscribe
    public void updateUi(String s) {
        // Only a string naming this activity closes it; any other posted string is ignored.
        if (s.equals("AnotherListActivity")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in initView, so the default bus stops
        // delivering strings to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
