/*
 * Shows four swipeable AllOrderFragment pages under a tab strip. onCreate inflates the layout and
 * binds the views before building the pager, because initView writes to the bound title, pager and
 * indicator fields. Each page is a separate fragment instance, and each tab label comes from the
 * titles array at the same position.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.base.BaseIndicatorAdapter;
import com.pelnora.minshair.view.TabPageIndicator;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout mRlRightImg;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right_text)
    RelativeLayout mRlRightText;
    @Bind(R.id.indicator)
    TabPageIndicator mIndicator;
    @Bind(R.id.vp)
    ViewPager mVp;
    /**
     * Four tab labels, one for each fragment added in initView. Keep this array and the fragment
     * list the same length and in the same order, since the adapter receives both.
     */
    private String[] titles = {"全部", "进行中", "已完成", "已作废"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("我的订单");

        ArrayList<Fragment> list = new ArrayList<>();
        AllOrderFragment allOrderFragment = new AllOrderFragment();
        AllOrderFragment inProcessFragment = new AllOrderFragment();
        AllOrderFragment alreadyFragment = new AllOrderFragment();
        AllOrderFragment shelveFragment = new AllOrderFragment();
        list.add(allOrderFragment);
        list.add(inProcessFragment);
        list.add(alreadyFragment);
        list.add(shelveFragment);
        // The list order (all, then the three others) is the page order the pager shows, and it
        // lines up index for index with titles.
        BaseIndicatorAdapter myTabAdapter = new BaseIndicatorAdapter(getSupportFragmentManager(), list, titles);
        mVp.setAdapter(myTabAdapter);
        mIndicator.setViewPager(mVp);
        mIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
    }

    /**
     * The back button opens MainActivity instead of calling finish, so this activity is not closed
     * here.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
