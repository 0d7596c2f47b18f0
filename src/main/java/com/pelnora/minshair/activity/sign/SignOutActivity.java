/*
 * Builds and sends an out-of-office punch. The address comes from LocationProvider once a fix
 * exists, or from a nearby place the user picks, and the user may choose one visited client from
 * their customer list. A remark and photos are collected through SelectImageUtils. Commit re-reads
 * the location, refuses to send without an address, and posts every selected image with the user,
 * company, address, coordinates, client id and remark as one multipart form. On a success code it
 * toasts the server message, posts "sign_edit" on EventBus and closes.
 */
package com.pelnora.minshair.activity.sign;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.PoiInfo;
import com.luck.picture.lib.config.PictureConfig;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.CityPoiAdapter;
import com.pelnora.minshair.adapter.SelectCustomerAdapter;
import com.pelnora.minshair.adapter.SignOutCustomAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.CustomerEntity;
import com.pelnora.minshair.entity.SignOutCustomBean;
import com.pelnora.minshair.utils.LocationProvider;
import com.pelnora.minshair.utils.SelectImageUtils;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.picktime.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 外出打卡：当前位置（可改选附近地点）、拜访客户、备注、照片
 */
public class SignOutActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.tv_custom)
    TextView tvCustom;
    @Bind(R.id.lv_custom)
    ListView lvCustom;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.rv_img)
    RecyclerView rvImg;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    private String mUserID;
    private String mCompany_id;
    /**
     * Stays null until a location fix or a picked place supplies it; null is the signal, checked
     * by commit and by the address tap, that no punch may be sent.
     */
    private String mAddress;
    /**
     * Null until a client is picked; commit sends an empty string in that case.
     */
    private String mCustomId;
    /**
     * Holds at most one bean, because picking a client clears it first; the list under the client
     * row therefore shows only the latest choice.
     */
    private List<SignOutCustomBean> mCustoms = new ArrayList<>();
    private SignOutCustomAdapter mCustomAdapter;
    private SelectImageUtils mImageUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_out);
        ButterKnife.bind(this);
        tvTitle.setText("外出打卡");
        tvTime.setText(DateUtil.getDateNow("yyyy-MM-dd HH:mm"));
        mUserID = SharedPutils.getPreferences(context).getUserID();
        mCompany_id = SharedPutils.getPreferences(context).getCompany_id();
        mCustomAdapter = new SignOutCustomAdapter(context, mCustoms);
        lvCustom.setAdapter(mCustomAdapter);
        // The helper shows selections in rvImg and only receives picker results through the
        // onActivityResult forwarding below.
        mImageUtils = new SelectImageUtils(this, rvImg, 3, 3, PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, so a fix obtained while the screen was hidden, for instance
        // behind the photo picker, shows up on return.
        refreshAddress();
    }

    private void refreshAddress() {
        // Fills only a null address, so a place the user picked from the nearby list is never
        // overwritten by the fix's own address.
        if (mAddress == null && LocationProvider.hasFix()) {
            mAddress = LocationProvider.getAddress();
        }
        tvAddr.setText(mAddress == null ? "正在定位..." : mAddress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding is what delivers photos chosen in the picker back to the image list that
        // commit later reads.
        mImageUtils.bindActivityResult(requestCode, resultCode, data);
    }

    /** 附近地点里选一个作为打卡地址 */
    private void pickPlace() {
        final List<PoiInfo> pois = LocationProvider.getNearby();
        if (pois.isEmpty()) {
            ToastUtil.showToast(context, "附近暂无可选地点", Toast.LENGTH_SHORT);
            return;
        }
        new AlertDialog.Builder(context).setTitle("选择地点").setAdapter(new CityPoiAdapter(context, pois),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index in pois, so CityPoiAdapter must list
                        // pois in the same order for the right address to be taken.
                        mAddress = pois.get(which).address;
                        tvAddr.setText(mAddress);
                    }
                }).show();
    }

    /** 从我的客户里选拜访的客户，选中的客户显示在下面 */
    private void pickCustom() {
        showWaitDialog("", false, null);
        OkHttpUtils.get().url(CommonConstants.GET_CUSTOMER_LIST).addParams("user_id", mUserID)
                .addParams("company_id", mCompany_id).build().execute(new SignCallback(this, true) {
            @Override
            protected void onSuccess(JSONObject json) {
                final JSONArray rows = json.getJSONArray("result");
                // A missing or empty result only toasts; the current client choice and list stay
                // as they were.
                if (rows == null || rows.isEmpty()) {
                    ToastUtil.showToast(context, "暂无客户", Toast.LENGTH_SHORT);
                    return;
                }
                new AlertDialog.Builder(context).setTitle("选择拜访客户").setAdapter(
                        new SelectCustomerAdapter(context, rows.toJavaList(CustomerEntity.ResultBean.class)),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The raw row is read from rows at the same index the adapter
                                // displays, so its id and username belong to the tapped entry.
                                JSONObject row = rows.getJSONObject(which);
                                mCustomId = row.getString("id");
                                tvCustom.setText(row.getString("username"));
                                mCustoms.clear();
                                mCustoms.add(row.toJavaObject(SignOutCustomBean.class));
                                mCustomAdapter.notifyDataSetChanged();
                            }
                        }).show();
            }
        });
    }

    private void commit() {
        // 没有定位结果时不能打卡
        refreshAddress();
        // The refresh just above lets a fix that arrived after onResume count; with no address the
        // method returns before any dialog opens or request is sent.
        if (mAddress == null) {
            ToastUtil.showToast(context, "定位失败，请稍后再试", Toast.LENGTH_SHORT);
            return;
        }
        showWaitDialog("", false, null);
        PostFormBuilder builder = OkHttpUtils.post();
        // Each selected path is attached under the repeated field img[] with its file name, so
        // three photos become three parts of that one field; with none the form carries no file
        // parts.
        for (String path : mImageUtils.getAdapter()) {
            builder.addFile("img[]", new File(path).getName(), new File(path));
        }
        // Coordinates are read from LocationProvider at send time; picking a nearby place changes
        // only the address text.
        builder.url(CommonConstants.PUNCH_OUT)
                .addParams("userid", mUserID)
                .addParams("companyid", mCompany_id)
                .addParams("address", mAddress)
                .addParams("lng", String.valueOf(LocationProvider.getLongitude()))
                .addParams("lat", String.valueOf(LocationProvider.getLatitude()))
                .addParams("custom_id", mCustomId == null ? "" : mCustomId)
                .addParams("remark", etRemark.getText().toString().trim())
                .build().execute(new SignCallback(this, true) {
            @Override
            protected void onSuccess(JSONObject json) {
                toastMessage(json);
                // "sign_edit" is the same key SignRecordActivity passes to its own-records
                // fragment's getEvent when it reloads that list.
                EventBus.getDefault().post("sign_edit");
                finish();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_addr, R.id.tv_custom, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_addr:
                // Tapping the address re-checks the fix first; the nearby-place picker opens only
                // once some address exists.
                refreshAddress();
                if (mAddress == null) {
                    ToastUtil.showToast(context, "定位失败，请稍后再试", Toast.LENGTH_SHORT);
                } else {
                    pickPlace();
                }
                break;
            case R.id.tv_custom:
                pickCustom();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }
}
