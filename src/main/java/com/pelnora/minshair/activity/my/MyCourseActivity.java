/*
 * Shows either a school list or a tabbed course list, depending on the launching intent's state
 * extra. State "1" fetches schools into a ListView and hides the pager and tabs; any other value,
 * or no value, builds four MyLessonFragment pages under a TabPageIndicator. The public static TYPE
 * flag, when it equals TYPE_VALUE at onResume, switches to the school list and is then reset to
 * null. The activity is registered on EventBus from onCreate until onDestroy, and a matching
 * String event moves the pager to its third tab. The system back key and the header back view both
 * start MainActivity.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.SchoolListAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.base.BaseIndicatorAdapter;
import com.pelnora.minshair.entity.SchoolListEntity;
import com.pelnora.minshair.fragment.MyLessonFragment;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.TabPageIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseActivity {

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
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.lv)
    ListView lv;
    private SchoolListAdapter madapter;
    /**
     * Four titles, matching the four MyLessonFragment pages added in initView.
     */
    private String[] titles = new String[]{"全部", "待预约", "未上课", "已上课"};
    private List<SchoolListEntity> mdatas = new ArrayList<>();

    private String state;
    /**
     * Checked and cleared in onResume; null means no switch to the school list is pending.
     */
    public static String TYPE;
    public static String TYPE_VALUE="yuyue";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        // Registered here and unregistered in onDestroy, so coursere receives String events for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);
        state = this.getIntent().getStringExtra("state");
        ButterKnife.bind(this);
        // Example: state "1" shows the school list, while null, "0" or any other value shows the
        // four course tabs.
        if (state != null && state.equals("1")) {
            initView1();
            mVp.setVisibility(View.GONE);
            mIndicator.setVisibility(View.GONE);
        } else {
            initView();
            mVp.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a TYPE that already equals TYPE_VALUE at
        // launch switches to the school list even when state chose the tabs.
        if (TYPE!=null&&TYPE.equals(TYPE_VALUE)) {
            initView1();
            mVp.setVisibility(View.GONE);
            mIndicator.setVisibility(View.GONE);
            // Reset so that later resumes do not fetch the school list again.
            TYPE=null;
        }
    }

    private void initView1() {
        mTvTitle.setText("校区列表");
        showWaitDialog("",false,null);
        OkHttpUtils.get().url("http://www.api-host.example/apis/msmy/erweimas/get-school").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.showToast(context, getString(R.string.net_error), 0);
                dismissDialog();
            }

            @Override
            public void onResponse(String s, int i) {
                dismissDialog();
                showLog(s);
                try {
                    String code = JSONObject.parseObject(s).getString("code");
                    if (code.equals("200")) {
                        String result = JSONObject.parseObject(s).getString("result");
                        mdatas = JSONObject.parseArray(result, SchoolListEntity.class);
                        // A null or empty parsed list shows the empty-state layout with its
                        // message and hides the ListView, instead of setting an adapter.
                        if (mdatas != null && mdatas.size() > 0) {
                            lv.setVisibility(View.VISIBLE);
                            madapter = new SchoolListAdapter(context, mdatas);
                            lv.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                        } else {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            mTvDesc.setText("暂无校区信息");
                        }
                    } else {
                        ToastUtil.showToast(context, getString(R.string.server_error), 0);
                    }
                } catch (Exception e) {
                    // Parse failures, including a missing code field, show the same toast as a
                    // non-200 code.
                    ToastUtil.showToast(context, getString(R.string.server_error), 0);
                }
            }
        });
    }

    private void initView() {
        mTvTitle.setText("课程列表");
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

        // Four MyLessonFragment instances are created with no arguments, one for each entry in
        // titles.
        fragmentList.add(new MyLessonFragment());
        fragmentList.add(new MyLessonFragment());
        fragmentList.add(new MyLessonFragment());
        fragmentList.add(new MyLessonFragment());
        BaseIndicatorAdapter baseIndicatorAdapter = new BaseIndicatorAdapter(getSupportFragmentManager(), fragmentList, titles);
        mVp.setAdapter(baseIndicatorAdapter);
        mIndicator.setViewPager(mVp);
        mIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        // Starts MainActivity without finishing this activity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The inherited back handling runs first, and then MainActivity is started as well.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Only the string "inform_fuxun" has an effect: it selects pager index 2, the third tab, and
     * any other String event is ignored. The call is made even when school-list mode has hidden
     * the pager.
     */
    @Subscribe
    public void coursere(String str){
        if(str.equals("inform_fuxun")){
            mVp.setCurrentItem(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MyCourseActivity.this);
    }
}
