/*
 * Hosts a two-page contact screen: a pager with the colleague list at page 0 and the client list
 * at page 1, and two tab labels above it. Labels and pager are kept in step from both directions.
 * A tap on a label moves the pager, and a swipe fires onPageSelected, which restyles the labels.
 * Views must be bound before initFragment runs, since it sets up the bound pager.
 */
package com.pelnora.minshair.activity.work.office.contact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc    : 添加顶部标签页
 */

public class ContactActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_ts)
    TextView tvTs;
    @Bind(R.id.tv_kh)
    TextView tvKh;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.vp)
    ViewPager vp;
    private FragmentPagerAdapter mAdapter;
    /**
     * ARGB color given to the selected tab's text; Black holds the color given to the unselected
     * tab's text.
     */
    private int White = 0xFFFF4500;
    private int Black = 0xffffffff;
    /**
     * Pages in pager order; the adapter reads count and items from this list, so indexes 0 and 1
     * line up with the tab handling below.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        //开始就加载fg1
        tvTs.setBackgroundResource(R.drawable.address_sel_shape);
        // ViewPager shows page 0 after setAdapter without calling onPageSelected, which is why the
        // first tab's background is set by hand just above.
        initFragment();
    }

    private void initFragment() {
        ContactColleagueFragment tiFragment = new ContactColleagueFragment();
        ContactClientFragment myFragment = new ContactClientFragment();
        fragments.add(tiFragment);
        fragments.add(myFragment);
        // getItem hands back the stored instances; FragmentPagerAdapter reuses fragments it
        // already holds, so this is read only when a page is first built.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        vp.setAdapter(mAdapter);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Position 0 highlights the colleague tab and 1 the client tab; the other tab gets
                // the unselected text color and background resource 0, which removes its
                // background.
                switch (i) {
                    case 0:
                        tvTs.setTextColor(White);
                        tvTs.setBackgroundResource(R.drawable.address_sel_shape);
                        tvKh.setTextColor(Black);
                        tvKh.setBackgroundResource(0);
                        break;
                    case 1:
                        tvKh.setTextColor(White);
                        tvKh.setBackgroundResource(R.drawable.address_sel_shape);
                        tvTs.setTextColor(Black);
                        tvTs.setBackgroundResource(0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_ts, R.id.tv_kh, R.id.rl_right})
    public void onClick(View view) {
        // A tab tap moves the pager and restyles the labels itself; when the page really changes,
        // onPageSelected then applies the same styling again, leaving the same end state.
        switch (view.getId()) {
            case 0:
            case R.id.tv_ts:
                vp.setCurrentItem(0);
                tvTs.setTextColor(White);
                tvTs.setBackgroundResource(R.drawable.address_sel_shape);
                tvKh.setTextColor(Black);
                tvKh.setBackgroundResource(0);
                break;
            case 1:
            case R.id.tv_kh:
                vp.setCurrentItem(1);
                tvKh.setTextColor(White);
                tvKh.setBackgroundResource(R.drawable.address_sel_shape);
                tvTs.setTextColor(Black);
                tvTs.setBackgroundResource(0);
                break;
            // The back area closes this activity.
            case R.id.rl_back:
                finish();
                break;
        }
    }

}
