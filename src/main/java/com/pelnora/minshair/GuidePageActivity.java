/*
 * Shows three full-screen guide pages in a ViewPager and leads from the last page into the app.
 * Each page is inflated from the same tab layout and given a different background. The views are
 * built once into tabViews, and the adapter then reuses those same objects, adding and removing
 * them from the pager as pages scroll. On the last page a hidden text view is made visible.
 * Tapping it opens the main screen if a stored user ID is not blank, otherwise the login screen,
 * and closes the guide.
 */
package com.pelnora.minshair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.activity.login.LoginActivity;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {

    private ViewPager view_page;
    /**
     * Pages in display order. The adapter's count and positions index straight into this list, so
     * it must be filled before the adapter is set.
     */
    private List<View> tabViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);

        // The list must exist before initData adds to it.
        tabViews = new ArrayList<>();

        // initData runs first because the adapter set in initView reads tabViews.size() as its
        // page count.
        initData();
        initView();

    }

    private void initData() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null root means the page is not attached here; instantiateItem attaches it to the
        // pager later.
        View one = inflater.inflate(R.layout.guide_page_tab, null);
        one.setBackgroundResource(R.drawable.guide_one);

        View two = inflater.inflate(R.layout.guide_page_tab, null);
        two.setBackgroundResource(R.drawable.guide_two);

        View three = inflater.inflate(R.layout.guide_page_tab, null);
        three.setBackgroundResource(R.drawable.guide_three);

        tabViews.add(one);
        tabViews.add(two);
        tabViews.add(three);
    }

    private void initView() {

        view_page = (ViewPager) findViewById(R.id.view_page);
        // No new views are made per position: each call hands back the matching view already held
        // in tabViews.
        view_page.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return tabViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // check is enough to match them.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                //给item添加布局
                container.addView(tabViews.get(position));

                //在最后一页添加点击事件
                if (position == tabViews.size() - 1) {
                    // With three pages this is position 2. The listener is set again each time the
                    // page is re-instantiated, and setOnClickListener replaces the previous one
                    // instead of stacking.
                    TextView tv = (TextView) tabViews.get(position).findViewById(R.id.tv_guide);
                    tv.setVisibility(View.VISIBLE);

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //判断用户ID是否为空
                            if (StringUtils.notBlank(SharedPutils.getPreferences(context).getUserID())){
                                Intent intent = new Intent(context, MainActivity.class);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                startActivity(intent);
                            }

                            // Finishing removes the guide from the back stack, so Back from the
                            // next screen does not return here.
                            finish();
                        }
                    });
                }

                return tabViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // A View can have only one parent, so the page must be removed here before a later
                // instantiateItem can add it again.
                container.removeView(tabViews.get(position));
            }

        });
    }
}
