/*
 * Hosts two attendance lists in a ViewPager: the user's own records on page 0 and the department's
 * on page 1. The tab colours and the filter button follow the shown page. The filter fetches punch
 * types, puts an "全部" entry with id "0" first, and on a pick sets the own-records fragment's type
 * and asks it to reload through getEvent("sign_edit"). mMyFragment is kept pointing at the
 * instance the pager really shows, so the filter reaches the visible list.
 */
package com.pelnora.minshair.activity.sign;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 考勤记录：我的考勤 / 部门考勤 两个标签页，我的考勤可按打卡类型筛选
 */
public class SignRecordActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_my)
    TextView tvMy;
    @Bind(R.id.tv_dept)
    TextView tvDept;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.vp)
    ViewPager vp;

    private MySignListFragment mMyFragment = new MySignListFragment();
    /**
     * Page order is fixed: index 0 is the own-records list and index 1 the department list, which
     * select and onClick rely on.
     */
    private final Fragment[] mFragments = {mMyFragment, new DeptSignListFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_record);
        ButterKnife.bind(this);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated, the FragmentManager can return an already
                // restored fragment here without calling getItem. The instance returned, not the
                // one built in the field initializer, is then the live one, and capturing it keeps
                // the filter aimed at the shown list.
                Object item = super.instantiateItem(container, position);
                if (position == 0 && item instanceof MySignListFragment) {
                    mMyFragment = (MySignListFragment) item;
                }
                return item;
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The listener fires only when the page changes, so the first page's colours and filter
        // visibility are set by hand.
        select(0);
    }

    private void select(int position) {
        tvMy.setTextColor(getResources().getColor(position == 0 ? R.color.tv_theme_color : R.color.tv_color_02));
        tvDept.setTextColor(getResources().getColor(position == 1 ? R.color.tv_theme_color : R.color.tv_color_02));
        // The type filter applies only to the own-records list, so its button is hidden on the
        // department page.
        rlRight.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    /** 打卡类型来自字典表，"全部" 为 0 */
    private void loadTypes() {
        showWaitDialog("", false, null);
        OkHttpUtils.get().url(CommonConstants.SIGN_LIST_TYPE)
                .addParams("userid", SharedPutils.getPreferences(context).getUserID())
                .addParams("companyid", SharedPutils.getPreferences(context).getCompany_id())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    if (getString(R.string.SUCCESS_CODE).equals(json.getString("code"))) {
                        JSONArray result = json.getJSONArray("result");
                        // Both arrays are one longer than the result to make room for the fixed
                        // first entry; for 3 types, indices 1 to 3 hold them and index 0 holds "0"
                        // and "全部".
                        final String[] ids = new String[result.size() + 1];
                        String[] names = new String[result.size() + 1];
                        ids[0] = "0";
                        names[0] = "全部";
                        for (int i = 0; i < result.size(); i++) {
                            ids[i + 1] = result.getJSONObject(i).getString("id");
                            names[i + 1] = result.getJSONObject(i).getString("name");
                        }
                        new AlertDialog.Builder(context).setTitle("打卡类型").setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which indexes ids in the same order as names, so picking "全部"
                                // sets type "0".
                                mMyFragment.type = ids[which];
                                mMyFragment.getEvent("sign_edit");
                            }
                        }).show();
                    } else {
                        ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // Any exception, including a reply without a result array, ends in the
                    // server-error toast.
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_my, R.id.tv_dept, R.id.rl_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_my:
                vp.setCurrentItem(0);
                break;
            case R.id.tv_dept:
                vp.setCurrentItem(1);
                break;
            case R.id.rl_right:
                loadTypes();
                break;
        }
    }
}
