/*
 * Shows the work settings menu and opens a separate screen for each option row. onCreate inflates
 * the layout, binds the annotated fields through ButterKnife and sets the title. onClick then
 * dispatches by view id.
 */
package com.pelnora.minshair.activity.work.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    @Bind(R.id.ll_company_info)
    LinearLayout mLlManger;
    @Bind(R.id.ll_zzjg)
    LinearLayout mLlZzjg;
    @Bind(R.id.ll_kqsz)
    LinearLayout mLlKqsz;
    @Bind(R.id.ll_qxsz)
    LinearLayout mLlQxsz;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView so the ids can be found, and doTitle must run after
        // binding because it writes to mTvTitle.
        ButterKnife.bind(this);
        doTitle();
    }

    /**
     * 顶部标题设置
     */
    private void doTitle() {
        // 标题
        mTvTitle.setText("设置");
    }


    @OnClick({R.id.rl_back, R.id.ll_company_info, R.id.ll_zzjg, R.id.ll_kqsz, R.id.ll_qxsz})
    public void onClick(View view) {
        // Each option row starts its screen without waiting for a result, so this menu stays
        // underneath it; the back row closes the menu. context is not declared here and comes from
        // BaseActivity.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_company_info:
                //公司信息
                startActivity(new Intent(context, CompanyInfoActivity.class));
                break;
            case R.id.ll_zzjg:
                //组织架构
                startActivity(new Intent(context, OrganizationFrameworkActivity.class));
                break;
            case R.id.ll_kqsz:
                //考勤设置

                startActivity(new Intent(context, AttendanceSettingActivity.class));
                break;
            case R.id.ll_qxsz:
                //员工权限设置
                startActivity(new Intent(context, AuthorityManagementActivity.class));
                break;
            // Only ids listed in @OnClick reach this switch, and each of them has a case, so this
            // branch is not reached.
            default:
                break;
        }
    }
}
