/*
 * Shows and edits the company's name, scale and industry, and offers dissolving the team. onCreate
 * binds the views and calls loadData, which fills the name field, both labels and the scale and
 * industry ids from one server reply. Tapping scale or industry runs pickFrom, which fetches a
 * list and shows a picker; industry runs it twice, parent then child. save sends the trimmed name
 * with the current ids, then stores the name and closes. dissolve clears the stored company data
 * and starts MainActivity.
 */
package com.pelnora.minshair.activity.work.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.ActivityStack;
import com.pelnora.minshair.utils.DialogMaker;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;

/**
 * 公司信息：名称、规模、行业，保存；解散团队
 */
public class CompanyInfoActivity extends OfficeBaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.ll_scale)
    LinearLayout llScale;
    @Bind(R.id.tv_scale)
    TextView tvScale;
    @Bind(R.id.ll_industry)
    LinearLayout llIndustry;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.tv_dissolve)
    TextView tvDissolve;

    /**
     * Set in onCreate before loadData, so the result callbacks can write to it.
     */
    private SharedPutils sp;
    /**
     * These ids are what save sends. They stay empty until loadData or a pick replaces them, while
     * the text views hold only the display names.
     */
    private String scale = "", industry = "";

    /**
     * Receives the chosen item, or null as described on pickFrom.
     */
    private interface OnPicked {
        void picked(JSONObject item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        // Must run before the setText lines below, since it is what assigns tvTitle and tvRight.
        ButterKnife.bind(this);
        tvTitle.setText("公司信息");
        tvRight.setText("保存");
        sp = SharedPutils.getPreferences(context);
        loadData();
    }

    private void loadData() {
        request(false, CommonConstants.GET_COMP_DATE, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                JSONObject info = JSONObject.parseObject(result);
                etName.setText(info.getString("company_name"));
                tvScale.setText(info.getString("scale_name"));
                tvIndustry.setText(info.getString("industry_name"));
                // When isBlank reports the server's id blank, the field is set to an empty string,
                // so save then sends "" rather than that value.
                scale = StringUtils.isBlank(info.getString("scale")) ? "" : info.getString("scale");
                industry = StringUtils.isBlank(info.getString("industry")) ? "" : info.getString("industry");
            }
        });
    }

    /**
     * 加载列表 result[]{id, name}，选一项；列表为空时以null回调
     */
    private void pickFrom(String url, String id, final OnPicked onPicked) {
        request(false, url, params("id", id), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                final JSONArray array = JSONArray.parseArray(result);
                if (array == null || array.isEmpty()) {
                    onPicked.picked(null);
                    return;
                }
                // names[i] comes from array item i, so the index the picker reports reads the same
                // object back from array.
                String[] names = new String[array.size()];
                for (int i = 0; i < array.size(); i++) {
                    names[i] = array.getJSONObject(i).getString("name");
                }
                pick(null, names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPicked.picked(array.getJSONObject(which));
                    }
                });
            }
        });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        // Because the text is trimmed first, a name made only of spaces also stops here with the
        // prompt.
        if (name.length() == 0) {
            ToastUtil.showToast(context, "请输入公司名称", Toast.LENGTH_SHORT);
            return;
        }
        action(CommonConstants.UPDATA_COMP_DATE, params("company_name", name, "scale", scale, "industry", industry),
                new Runnable() {
                    @Override
                    public void run() {
                        // Reads and trims the field again when the success callback runs, rather
                        // than reusing name.
                        sp.setCompanyname(etName.getText().toString().trim());
                        finish();
                    }
                });
    }

    /**
     * 解散团队
     */
    private void dissolve() {
        request(false, CommonConstants.DISSOLUTION_TEAM, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                // Clears the stored company id and name and sets the admin flag to "0" before
                // leaving the screen.
                sp.setCompany_id("");
                sp.setCompanyname("");
                sp.setIs_admin("0");
                // MainActivity is started first, and only then is ActivityStack.finishAllActivity
                // called.
                startActivity(new Intent(context, MainActivity.class));
                ActivityStack.getInstance().finishAllActivity();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_right, R.id.ll_scale, R.id.ll_industry, R.id.tv_dissolve})
    public void onClick(View view) {
        // Each case matches one of the ids listed in the @OnClick annotation and in the binder.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                save();
                break;
            case R.id.ll_scale:
                pickFrom(CommonConstants.GET_COMP_SCALE, "", new OnPicked() {
                    @Override
                    public void picked(JSONObject item) {
                        // An empty scale list gives null, and then the current scale id and label
                        // are kept.
                        if (item != null) {
                            scale = item.getString("id");
                            tvScale.setText(item.getString("name"));
                        }
                    }
                });
                break;
            case R.id.ll_industry:
                //先选行业，再选子行业
                pickFrom(CommonConstants.COMP_INFO_F, "", new OnPicked() {
                    // parent is the chosen top-level industry; an empty top-level list ends here
                    // with no change.
                    @Override
                    public void picked(final JSONObject parent) {
                        if (parent == null) {
                            return;
                        }
                        // The child list is requested with the parent's id as the id parameter.
                        pickFrom(CommonConstants.COMP_INFO_S, parent.getString("id"), new OnPicked() {
                            @Override
                            public void picked(JSONObject son) {
                                // With no child list, the parent itself becomes the industry. For
                                // example, parent {id "3", name "A"} with child {id "31", name
                                // "B"} sets industry to "31" and shows "A B"; an empty child list
                                // sets "3" and shows "A".
                                JSONObject item = son == null ? parent : son;
                                industry = item.getString("id");
                                tvIndustry.setText(son == null ? parent.getString("name")
                                        : parent.getString("name") + " " + son.getString("name"));
                            }
                        });
                    }
                });
                break;
            case R.id.tv_dissolve:
                showAlertDialog("", "确定要解散团队吗?", new String[]{"取消", "确定"}, new DialogMaker.DialogCallBack() {
                    @Override
                    public void onButtonClicked(Dialog dialog, int whichButton, Object entity) {
                        dialog.dismiss();
                        // Only whichButton 1 dissolves; any other button, or cancelling, just
                        // dismisses the dialog.
                        if (whichButton == 1) {
                            dissolve();
                        }
                    }

                    @Override
                    public void onCancelDialog(Dialog dialog, Object entity) {
                        dialog.dismiss();
                    }
                }, true, true, null);
                break;
        }
    }
}
