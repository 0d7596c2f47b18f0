/*
 * Lets the user change an existing shipping address. onCreate reads the address's id, recipient,
 * phone, city, detail and default flag from the launching intent into fields and the form, and
 * onClick routes taps to closing, picking a region, toggling the default flag or saving. Picking a
 * district in showCityDialog stores its area id in Cityid, and updateAddress validates the form,
 * then sends a GET to the modify-address endpoint with the id, user id and edited values. On a 200
 * code it posts an "updateaddress" event on EventBus so other screens can react, and closes.
 */
package com.pelnora.minshair.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.CityPicker.Interface.OnCityItemClickListener;
import com.pelnora.minshair.view.CityPicker.bean.CityBean;
import com.pelnora.minshair.view.CityPicker.bean.DistrictBean;
import com.pelnora.minshair.view.CityPicker.bean.ProvinceBean;
import com.pelnora.minshair.view.CityPicker.citywheel.CityConfig;
import com.pelnora.minshair.view.CityPicker.citywheel.CityPickerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends BaseActivity {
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
    @Bind(R.id.et_receiving_person)
    EditText mEtReceivingPerson;
    @Bind(R.id.ll_receiving_person)
    LinearLayout mLlReceivingPerson;
    @Bind(R.id.et_telephone)
    EditText mEtTelephone;
    @Bind(R.id.ll_telephone)
    LinearLayout mLlTelephone;
    @Bind(R.id.ll_zone)
    LinearLayout mLlZone;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.et_address_detial)
    EditText mEtAddressDetial;
    @Bind(R.id.ll_address_detial)
    LinearLayout mLlAddressDetial;
    @Bind(R.id.rl_switch_block_groupmsg)
    RelativeLayout mRlSwitchBlockGroupmsg;
    @Bind(R.id.iv_switch_groupmsg)
    CheckBox mIvSwitchGroupmsg;

    /**
     * Built once in onCreate and shared by every city picker this screen opens.
     */
    private CityConfig cityConfig;
    /**
     * Id of the signed-in user read from preferences, sent as the user_id parameter.
     */
    private String cUserID;
    /**
     * Id of the address being edited, taken from the intent and sent back so the server knows
     * which record to change.
     */
    private String id;
    private String name;
    private String address;
    private String city;
    private String mobile;
    /**
     * Default flag: "1" when the address is the default, "" after the switch is turned off; sent
     * as the default parameter.
     */
    private String isdefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shipping_address);
        ButterKnife.bind(this);
        cityConfig = new CityConfig.Builder(context).build();
        cUserID = SharedPutils.getPreferences(context).getUserID();
        getIntent();
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        city = getIntent().getStringExtra("city");
        mobile = getIntent().getStringExtra("mobile");
        isdefault = getIntent().getStringExtra("default");
        // The row holding the default switch is hidden; the checkbox is still set from the intent
        // flag below.
        mRlSwitchBlockGroupmsg.setVisibility(View.GONE);
        // Only the exact string "1" checks the box; any other value leaves it unchecked.
        if (isdefault.equals("1")) {
            mIvSwitchGroupmsg.setChecked(true);
        } else {
            mIvSwitchGroupmsg.setChecked(false);
        }
        mEtAddressDetial.setText(address);
        mTvCity.setText(city);
        mEtTelephone.setText(mobile);
        mEtReceivingPerson.setText(name);
        initView();
    }

    private void initView() {
        mRlRightText.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mTvTitle.setText("修改收货地址");
    }

    /**
     * Area id of the district picked on this screen; stays null until a district is chosen, and
     * while null updateAddress sends no city parameter.
     */
    String Cityid;

    @OnClick({R.id.rl_back, R.id.ll_zone, R.id.rl_right_text, R.id.iv_switch_groupmsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // The CheckBox has already toggled when this runs, so isChecked gives the state the
            // user just chose.
            case R.id.iv_switch_groupmsg:
                if (mIvSwitchGroupmsg.isChecked()) {
                    isdefault = "1";
                } else {
                    isdefault="";

                }
                break;
            case R.id.ll_zone:
                showCityDialog();
                break;
            case R.id.rl_right_text:
                updateAddress();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with one toast: recipient, then phone,
     * then region, then detail. The request is sent only when all four pass.
     */
    public void updateAddress() {
        String addressdetial = mEtAddressDetial.getText().toString();
        String Cityname = mTvCity.getText().toString();
        String Receivingperson = mEtReceivingPerson.getText().toString();
        String Telephone = mEtTelephone.getText().toString();
        if (StringUtils.isBlank(Receivingperson)) {
            ToastUtil.showToast(this, "请输入收货人", Toast.LENGTH_SHORT);
        } else if (!Telephone.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")) {
            ToastUtil.showToast(context, "输入的手机号有误", Toast.LENGTH_SHORT);
        } else if (StringUtils.isBlank(Cityname)) {
            ToastUtil.showToast(this, "请输入所在地区", Toast.LENGTH_SHORT);
        } else if (StringUtils.isBlank(addressdetial)) {
            ToastUtil.showToast(this, "请输入详细地址", Toast.LENGTH_SHORT);
        } else {
            // The wait dialog is dismissed in both onError and onResponse.
            showWaitDialog("", false, null);
            Map<String, String> params1 = new HashMap<String, String>();
            params1.put("id", id);
            params1.put("user_id", cUserID);
            params1.put("address", addressdetial);
            if (Cityid != null) {
                params1.put("city", Cityid);
            }
            params1.put("username", Receivingperson);
            params1.put("mobile", Telephone);
            params1.put("default", isdefault);
            // All parameters travel in the query string of a GET request.
            GetBuilder getBuilder = OkHttpUtils.get().url("http://www.appserver.example/apis/msmy/shopping/modify-address");
            getBuilder.params(params1).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                    dismissDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissDialog();
                    try {
                        // Unparsable JSON lands in the catch below. A response with no code makes
                        // code null, so code.equals throws and also lands there, showing the
                        // server-error toast.
                        String code = com.alibaba.fastjson.JSONObject.parseObject(response).getString("code");
                        String message = com.alibaba.fastjson.JSONObject.parseObject(response).getString("message");
                        if (code.equals("200")) {
                            // Posted before finish so subscribers on other screens see the change;
                            // the server's message is shown on success and on failure alike.
                            EventBus.getDefault().post("updateaddress");
                            ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            EditAddressActivity.this.finish();
                        } else {
                            ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT);
                    }
                }
            });

        }
    }

    /**
     * A new picker is built on each tap, always from the shared config.
     */
    private void showCityDialog() {
        CityPickerView cityPicker = new CityPickerView(cityConfig);
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Only a selection that includes a district updates the label and Cityid;
                // otherwise the previous text and id stay.
                if (district != null) {
                    mTvCity.setText(district.getName());
                    Cityid = district.getArea_id();
                }
            }

            @Override
            public void onCancel() {
            }
        });

    }
}
