/*
 * Collects booking details for a lesson (store name, region, name, ID number and one photo) and
 * posts them as a multipart form, then either opens the course list or closes the screen. Intent
 * extras and the stored user id fill the read-only fields when the activity is created. The city
 * picker sets both the region text and Cityid. The photo picker's result replaces selectList,
 * which the grid adapter displays and submit uploads. submit checks the fields in a fixed order
 * and posts only when every check passes. The "make" extra decides what happens after a successful
 * response.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.CourseListActivity;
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
 * 资料填写
 */
public class LessonInformationActivity extends BaseActivity {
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
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.et_IDNumber)
    EditText mEtIDNumber;
    @Bind(R.id.tv_depart)
    TextView mTvDepart;
    @Bind(R.id.tv_dcode)
    TextView mTvDcode;
    @Bind(R.id.et_dname)
    EditText mEtDname;
    /**
     * Displays selectList in the photo grid and receives the add-picture callback; it is created
     * in initPicture.
     */
    private GridImageAdapters mAdapter;
    /**
     * Caps both the adapter and the gallery picker, so at most this many photos can be chosen.
     */
    private int maxSelectNum = 1;
    /**
     * Shared by the picker result, the adapter and submit. onActivityResult replaces it with a new
     * list, and submit refuses to post while it is empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Built in initView, which onCreate calls before any tap can open the city dialog.
     */
    private CityConfig cityConfig;
    /**
     * Cityid stays null until a district is picked. It is set together with the region text, so a
     * non-blank region text means Cityid has a value.
     */
    String Cityid, invitecode, mobile, rolename;
    private String cUserID;
    String lid = "";
    /**
     * Read from the "code_id" extra and passed to the course list as "ordercode".
     */
    String position;
    private String class_id;
    private String courseState;
    /**
     * Only the exact value "make" makes a successful submit finish this screen; null or any other
     * value opens the course list.
     */
    private String make;
    /**
     * ButterKnife.bind must run after setContentView and before the extras are written into the
     * views. initPicture runs last because it needs mRvRecycler bound. It also relies on
     * onAddPicClickListener, which is a field initializer and so is already set during
     * construction.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_information);
        ButterKnife.bind(this);
        class_id = getIntent().getStringExtra("class_id");
        courseState=getIntent().getStringExtra("courseState");
        // This one user id is shown in mTvDcode and sent as user_id on submit.
        cUserID = SharedPutils.getPreferences(context).getUserID();
        position = getIntent().getStringExtra("code_id");
        invitecode = getIntent().getStringExtra("invitecode");
        mobile = getIntent().getStringExtra("mobile");
        rolename = getIntent().getStringExtra("rolename");
        lid = getIntent().getStringExtra("order_gooods_id");
        make = getIntent().getStringExtra("make");
        // A missing extra gives null here, and TextView shows null as empty text.
        mTvPhone.setText(mobile);
        mTvDcode.setText(cUserID);
        mTvDepart.setText(rolename);

        initView();
        initPicture();
    }

    private void initView() {
        mTvTitle.setText("课程预约");
        cityConfig = new CityConfig.Builder(context).build();
    }


    /**
     * Tapping the photo row only shows a toast. Photos are actually picked through the adapter's
     * add-picture callback.
     */
    @OnClick({R.id.ll_city, R.id.ll_photo, R.id.rl_back, R.id.tv_comit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                showCityDialog();
                break;
            case R.id.ll_photo:    //选择图片
                ToastUtil.showToast(context, "选择图片", 0);
                break;
            case R.id.tv_comit:
                submit();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        //填写预约信息
        if (StringUtils.isBlank(mEtDname.getText().toString())) {
            ToastUtil.showToast(this, "请输入店名", 0);
            return;
        }
        if (StringUtils.isBlank(mTvCity.getText().toString())) {
            ToastUtil.showToast(this, "请选择所在地区", 0);
            return;
        }
        if (StringUtils.isBlank(mEtName.getText().toString())) {
            ToastUtil.showToast(this, "请输入姓名", 0);
            return;
        }
        if (StringUtils.isBlank(mEtIDNumber.getText().toString())) {
            ToastUtil.showToast(this, "请输入身份证号", 0);
            return;
        }
        // Pattern: six digits, an optional century 18/19/20, a two-digit year, month 01–12, day
        // 01–31, three digits, then a digit or X/x. For example, "123456" + "19900315" + "001" +
        // "X" is 18 characters and matches. Without the century part, 16 characters are accepted.
        String regx = "^\\d{6}(18|19|20)?\\d{2}(0[1-9]|1[012])(0[1-9]|[12]\\d|3[01])\\d{3}(\\d|[xX])$";
        String idNumber = mEtIDNumber.getText().toString();
        if (!idNumber.matches(regx)) {
            ToastUtil.showToast(this, "身份证格式不正确", 0);
            return;
        }
        if (selectList.size() <= 0) {
            ToastUtil.showToast(this, "请提交持卡人照片", 0);
            return;
        }

        // The wait dialog is dismissed in both callbacks, so a failed request does not leave it on
        // screen.
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", cUserID);
        map.put("trade_name", mEtDname.getText().toString());
        // Non-null at this point because the region-text check above passed, and the city listener
        // sets both values together.
        map.put("user_region", Cityid);
        map.put("name", mEtName.getText().toString());
        map.put("id_card", mEtIDNumber.getText().toString());
        PostFormBuilder builder = OkHttpUtils.post();
        // Every selected photo becomes a file part under the same name "id_card_pic". With
        // maxSelectNum at 1, the picker offers one photo.
        for (LocalMedia localMedia : selectList) {
            builder.addFile("id_card_pic", "image", new File(localMedia.getPath()));
        }

        builder.url("https://www.lesson-api.example/apis/msmy/user-info/perfect-information")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), 0);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    JSONObject object = JSONObject.parseObject(response);
                    String code = object.getString("code");
                    String message = object.getString("message");

                    if (getString(R.string.SUCCESS_CODE).equals(code)) {
                        ToastUtil.showToast(context, message, 0);
                        // On the normal purchase path the course list opens with class_id as "id",
                        // the code_id extra as "ordercode" and courseState. This screen does not
                        // finish, so it stays on the back stack.
                        if (make == null||!make.equals("make")) {  //正常购买
                            Intent intent = new Intent();
                            intent.putExtra("id", class_id);
                            intent.putExtra("ordercode", position);
                            intent.putExtra("courseState", courseState);
                            intent.setClass(context, CourseListActivity.class);
                            context.startActivity(intent);
                        }else{   //制作
                            finish();

                        }
                    } else {
                        // This runs only for a parsed response that is not a success.
                        ToastUtil.showToast(context, message, 0);
                    }
                } catch (Exception e) {
                    dismissDialog();
                    ToastUtil.showToast(context, getString(R.string.server_error), 0);
                }
            }
        });
    }

    /**
     * Only acts on a successful result for CHOOSE_REQUEST. A cancelled picker leaves the previous
     * selection and grid unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片、视频选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        mAdapter.setList(selectList);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    /**
     * The adapter gets the list before its maximum so the grid starts with the current selection.
     * Taps on existing items go to the preview listener below.
     */
    private void initPicture() {
        //照片选择
        mAdapter = new GridImageAdapters(context, onAddPicClickListener);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1,
                1, false);
        mRvRecycler.setLayoutManager(fullyGridLayoutManager);
        mRvRecycler.setAdapter(mAdapter);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check guards the index into selectList. Preview opens only when the
                // mime-type helper returns 1 for the item's picture type.
                if (selectList.size() > 0) {
                    int type = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                    if (type == 1) {
                        // 预览图片
                        PictureSelector.create(LessonInformationActivity.this).externalPicturePreview(position, selectList);
                    }
                }
            }
        });
        
    }


    /**
     * 添加图片
     */
    private GridImageAdapters.onAddPicClickListener onAddPicClickListener = new GridImageAdapters.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(LessonInformationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE) // 多选
                    .isCamera(true)
                    .previewImage(false)
                    .isGif(true)
                    .selectionMedia(selectList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * A new picker is built from cityConfig on every tap. Only a pick that includes a district
     * updates the region text and Cityid. A pick without a district, or a cancel, keeps the
     * earlier values.
     */
    private void showCityDialog() {
        CityPickerView mPicker = new CityPickerView(cityConfig);
        mPicker.show();
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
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


}
