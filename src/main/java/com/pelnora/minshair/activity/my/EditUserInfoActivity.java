/*
 * Lets a signed-in user view and edit shop name, region, name, gender, phone and ID number, with
 * an optional image upload. onCreate binds the views and reads the user id from shared
 * preferences; initView then loads the current profile by GET and fills the form, while
 * initPicture sets up the one-slot image grid. Gender and region choices are kept in the sex and
 * Cityid fields instead of being read back from the views. submit validates the form, then posts
 * those fields plus any selected image as a multipart form. selectList is shared by the grid
 * adapter, the picker launch, onActivityResult and the upload.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.GridImageAdapters;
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
import com.pelnora.minshair.view.FullyGridLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改个人信息
 */

public class EditUserInfoActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.ll_photo)
    LinearLayout mLlPhoto;
    @Bind(R.id.tv_comit)
    TextView mTvComit;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.ll_city)
    LinearLayout mLlCity;
    @Bind(R.id.rv_recycler)
    RecyclerView mRvRecycler;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone)
    TextView mEtPhone;
    @Bind(R.id.et_IDNumber)
    EditText mEtIDNumber;
    @Bind(R.id.et_dname)
    EditText mEtDname;
    @Bind(R.id.radiogroup_gender)
    RadioGroup mRadiogroupGender;
    @Bind(R.id.gender_man)
    RadioButton mGenderMan;
    @Bind(R.id.gender_woman)
    RadioButton mGenderWoman;
    /**
     * Built once in initView and reused by every picker that showCityDialog creates.
     */
    private CityConfig cityConfig;
    /**
     * Holds "1" for the man button and "2" for the woman button; it is set by the loaded profile
     * or by the radio listener and sent unchanged on submit.
     */
    private String sex;
    /**
     * Region id sent as user_region; it starts from the profile's user_region2 and is replaced by
     * a district area id when the picker returns a district.
     */
    private String Cityid;
    private String cUserID;
    private GridImageAdapters mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        // Binding must come before initView and initPicture, since both touch the bound views;
        // cUserID is read before initView because the profile request sends it.
        ButterKnife.bind(this);
        cUserID = SharedPutils.getPreferences(context).getUserID();
        initView();
        initPicture();
    }

    private void initView() {
        mTvTitle.setText("修改信息");
        cityConfig = new CityConfig.Builder(context).build();

        mRadiogroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                         public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                             int radioButtonId = group.getCheckedRadioButtonId();
                                                             //根据ID获取RadioButton的实例
                                                             RadioButton rb = (RadioButton) EditUserInfoActivity.this.findViewById(radioButtonId);
                                                             // Only the two known buttons change sex; any other
                                                             // checked id leaves the previous value in place.
                                                             if (checkedId == mGenderMan.getId()) {
                                                                 sex = "1";
                                                             } else if (checkedId == mGenderWoman.getId()) {
                                                                 sex = "2";
                                                             }
                                                         }
                                                     }
        );


        // The profile request runs asynchronously, so the form stays empty until onResponse fills
        // it.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);

        OkHttpUtils.get()
                .url("https://www.api-host.example/apis/msmy/user-info/user-info")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // A code other than "200", or any parse failure, shows the
                            // server-error toast and leaves the remaining fields unfilled.
                            String code = JSONObject.parseObject(response).getString("code");
                            if (code.equals("200")) {
                                JSONObject result = JSONObject.parseObject(JSONObject.parseObject(response).getString("result"));

                                mEtDname.setText(result.getString("trade_name"));
                                mTvCity.setText(result.getString("user_region"));
                                Cityid = result.getString("user_region2");
                                mEtName.setText(result.getString("name"));
                                mEtPhone.setText(result.getString("mobile"));
                                mEtIDNumber.setText(result.getString("id_card"));
                                // Any sex value other than "1" selects the woman button. A missing
                                // sex field throws here and falls into the catch, after the
                                // earlier fields have already been set.
                                if (result.getString("sex").equals("1")) {
                                    sex = "1";
                                    mGenderMan.setChecked(true);
                                    mGenderWoman.setChecked(false);
                                } else {
                                    sex = "2";
                                    mGenderMan.setChecked(false);
                                    mGenderWoman.setChecked(true);
                                }
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });


    }

    /**
     * Single handler for every click route set up by the view binder. rl_right matches no case, so
     * its click does nothing, and ll_photo only shows a toast.
     */
    @OnClick({R.id.rl_back, R.id.tv_comit, R.id.ll_city, R.id.ll_photo, R.id.rl_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_comit:
                submit();
                break;
            case R.id.ll_city:
                showCityDialog();
                break;
            case R.id.ll_photo:
                ToastUtil.showToast(context, "选择图片", 0);
                break;
        }
    }

    /**
     * Checks run in a fixed order; the first one that fails shows its toast and returns without
     * sending. The region check reads the visible text, while the request sends Cityid.
     */
    private void submit() {


        if (StringUtils.isBlank(mEtDname.getText().toString())) {
            ToastUtil.showToast(this, "请输入店名", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(mTvCity.getText().toString())) {
            ToastUtil.showToast(this, "请选择所在地区", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(mEtName.getText().toString())) {
            ToastUtil.showToast(this, "请输入姓名", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(sex)) {
            ToastUtil.showToast(this, "请选择性别", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(mEtPhone.getText().toString())) {
            ToastUtil.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
            return;
        }
        // The number must be exactly 11 digits starting with one of the listed three-digit
        // prefixes; for example, 13812345678 matches as prefix 138 followed by the eight digits
        // 12345678.
        if (!mEtPhone.getText().toString().matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")) {
            ToastUtil.showToast(this, "手机号格式不正确", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(mEtIDNumber.getText().toString())) {
            ToastUtil.showToast(this, "请输入身份证号", Toast.LENGTH_SHORT);
            return;

        }


        // An 18-character value splits into a six-digit prefix, an optional century 18, 19 or 20,
        // a two-digit year, a month 01 to 12, a day 01 to 31, three digits and a final digit or X;
        // for example, 000000199001151234 splits as 000000, 19, 90, 01, 15, 123, 4.
        if (!mEtIDNumber.getText().toString().matches("^\\d{6}(18|19|20)?\\d{2}(0[1-9]|1[012])(0[1-9]|[12]\\d|3[01])\\d{3}(\\d|[xX])$")){
            ToastUtil.showToast(this, "身份证格式不正确", Toast.LENGTH_SHORT);
            return;
        }


        // The wait dialog appears only after every check passes, and both request callbacks
        // dismiss it.
        showWaitDialog("", false, null);


        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        params.put("trade_name", mEtDname.getText().toString());
        params.put("user_region", Cityid);
        params.put("name", mEtName.getText().toString());
        params.put("sex", sex);
        params.put("mobile", mEtPhone.getText().toString());
        params.put("id_card", mEtIDNumber.getText().toString());

        PostFormBuilder builder = OkHttpUtils.post();
        // Each selected image is added as a file part under the same key id_card_pic; with an
        // empty list the request carries only the text parameters.
        if (selectList.size() > 0) {
            for (LocalMedia localMedia : selectList) {
                File file = new File(localMedia.getPath());
                builder.addFile("id_card_pic", "image", file);
            }
        }

        builder.url("https://www.api-host.example/apis/msmy/home/edit-user")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissDialog();
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        dismissDialog();
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            // Success is judged against the SUCCESS_CODE string resource. On
                            // success the new name is also saved to shared preferences before the
                            // screen closes; otherwise the server's own message is shown.
                            if (getString(R.string.SUCCESS_CODE).equals(code)) {
                                SharedPutils.getPreferences(context).setUserName(mEtName.getText().toString());
                                ToastUtil.showToast("成功");
                                finish();
                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            dismissDialog();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Holds the current picks. onActivityResult replaces the whole list object, so it hands the
     * new list to the adapter again instead of relying on the instance passed in initPicture.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the picker and the adapter's slot count at one image.
     */
    private int maxSelectNum = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early and keeps the previous selection.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                //图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
                break;
        }


    }


    /**
     * Opens the gallery with the current selection preselected; the result arrives in
     * onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapters.onAddPicClickListener onAddPicClickListener = new GridImageAdapters.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(EditUserInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .previewImage(false)// 是否可预览图片 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .selectionMedia(selectList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };


    /**
     * A new picker is made on each tap from the shared cityConfig. Only a selection that includes
     * a district updates the shown region and Cityid, and cancelling changes nothing.
     */
    private void showCityDialog() {
        CityPickerView pickerView = new CityPickerView(cityConfig);
        pickerView.show();
        pickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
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

    /**
     * Must run after the views are bound; the adapter receives the add-picture listener field,
     * which is already set when the activity is constructed. The layout manager is a single-column
     * vertical grid.
     */
    private void initPicture() {
        mAdapter = new GridImageAdapters(context, onAddPicClickListener);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mRvRecycler.setLayoutManager(manager);
        mRvRecycler.setAdapter(mAdapter);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only an item whose picture type maps to media type 1 opens the external preview,
                // starting at the tapped position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    if (mediaType == 1) {
                        // 预览图片
                        PictureSelector.create(EditUserInfoActivity.this).externalPicturePreview(position, selectList);
                    }
                }
            }
        });
    }
}
