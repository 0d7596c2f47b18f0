/*
 * Lets the user enter a new shipping address and submit it to the shop server. Clicks from the
 * back, save, zone and default-switch views all reach onClick, which then finishes the screen,
 * validates and sends, opens a city picker, or sets the is_default value. The picker stores the
 * chosen district's name in mTvCity and its area id in Cityid. add() later reads both, together
 * with the text fields and the user id loaded in onCreate. A successful reply posts the string
 * "address" on the default EventBus and closes the screen.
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

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.CityEntity1;
import com.pelnora.minshair.entity.ProEntity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddShippingAddressActivity extends BaseActivity {

    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout mRlRightImg;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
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
    @Bind(R.id.rl_right_text)
    RelativeLayout mRlRightText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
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
    private List<ProEntity.ResultBean> mDatas = new ArrayList<>();
    private List<CityEntity1.ResultBean> cDatas = new ArrayList<>();
    /**
     * is_default value sent to the server: "1" when the switch is checked and "0" otherwise. It
     * starts at "0", so an untouched switch submits a non-default address.
     */
    private String position ="0";
    private String state;
    /**
     * Built once in onCreate and reused by every picker that showCityDialog creates.
     */
    private CityConfig cityConfig;
    /**
     * User id read from shared preferences in onCreate and sent as user_id with the address.
     */
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shipping_address);
        // Binding has to follow setContentView, because the binder looks up each view in the
        // inflated layout and throws for any that is missing. initView depends on the fields it
        // sets.
        ButterKnife.bind(this);
        cityConfig = new CityConfig.Builder(context).build();
        cUserID = SharedPutils.getPreferences(context).getUserID();
        initView();
    }

    private void initView() {
        // Reveals the right-hand text slot of the title bar and labels it as the save action. Its
        // click calls add().
        mRlRightText.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mTvTitle.setText("新增收货地址");
    }

    @OnClick({R.id.rl_back, R.id.rl_right_text, R.id.ll_zone,R.id.iv_switch_groupmsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_text:
                add();
                break;
            case R.id.ll_zone:
                showCityDialog();
                break;
            case R.id.iv_switch_groupmsg:
                // A CheckBox has already toggled by the time its click listener runs, so isChecked
                // is the state the user just chose.
                if(mIvSwitchGroupmsg.isChecked()){
                    position="1";
                }else{
                    position="0";
                }
                break;
        }
    }

    //新增地址
    public void add() {
        // The checks run in the order name, phone, area, detail. The first failure shows its toast
        // and returns without sending anything.
        String detialAddress = mEtAddressDetial.getText().toString();
        String city = mTvCity.getText().toString();
        String name = mEtReceivingPerson.getText().toString();
        String mobile = mEtTelephone.getText().toString();
        if (StringUtils.isBlank(name)) {
            ToastUtil.showToast(this, "请输入收货人", Toast.LENGTH_SHORT);
            return;
        }
        // matches() needs the whole string to fit: a 3-digit prefix from the listed ranges
        // followed by exactly 8 digits, 11 digits in all. For example, 13812345678 passes, while
        // 12812345678, a 10-digit number, or one with spaces or a leading +86 is rejected.
        if (!mobile.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")) {
            ToastUtil.showToast(context, "输入的手机号有误", Toast.LENGTH_SHORT);
            return;
        }
        // The area check reads the text the picker wrote, while the request itself sends Cityid,
        // the id stored alongside that text.
        if (StringUtils.isBlank(city)) {
            ToastUtil.showToast(this, "请输入所在地区", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(detialAddress)) {
            ToastUtil.showToast(this, "请输入详细地址", Toast.LENGTH_SHORT);
            return;
        }
        // Both onError and onResponse dismiss this dialog, so it closes however the request ends.
        showWaitDialog("", false, null);

        Map<String, String> map = new HashMap<>();
        map.put("user_id",cUserID);
        map.put("address", detialAddress);
        map.put("city", Cityid);
        map.put("username", name);
        map.put("mobile", mobile);
        map.put("is_default",position);
        // The map goes out as query parameters of a GET request.
        GetBuilder builder = OkHttpUtils.get().url("http://www.shop-api.example/apis/msmy/shopping/create-address");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                try {
                    // fastjson's getString converts a numeric code to text, so code 200 matches
                    // whether it is sent as a number or a string. A missing code makes equals
                    // throw, and the catch turns that into the server-error toast.
                    String code =  JSONObject.parseObject(response).getString("code");
                    String msg =JSONObject.parseObject(response).getString("message");
                    if (code.equals("200")){
                        ToastUtil.showToast(context,msg, Toast.LENGTH_SHORT);
                        // Subscribers on the default EventBus that accept a String receive
                        // "address"; finish then returns to the previous screen.
                        EventBus.getDefault().post("address");
                        finish();
                    }else{
                        ToastUtil.showToast(context,msg, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Area id of the last district chosen in the picker. It is null until a district has been
     * selected.
     */
    String Cityid;
    private void showCityDialog() {
        // A new picker is created on every tap, reusing the config built in onCreate.
        CityPickerView cityPickerView = new CityPickerView(cityConfig);
        cityPickerView.show();
        //监听选择点击事件及返回结果
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //返回结果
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
