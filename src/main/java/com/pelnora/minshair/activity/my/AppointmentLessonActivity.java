/*
 * Screen for booking a class: the user picks a course type, a location and a schedule entry, then
 * confirms. Intent extras set the order code, an optional preset course type and an optional
 * order-goods id. The type and location choices gate the schedule screen, whose result fills
 * lesson_id, the price and the labels. Confirming sends one of three booking requests depending on
 * the "type" extra and the price. The dialogs, the network callbacks and onActivityResult share
 * these fields, so their order matters: location before schedule, schedule before confirm.
 */
package com.pelnora.minshair.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.OrderPayActivity;
import com.pelnora.minshair.activity.lesson.SelectLessonActivity;
import com.pelnora.minshair.adapter.ClassTypeAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.ClassTypeEntity;
import com.pelnora.minshair.entity.LessonAreaEntity;
import com.pelnora.minshair.entity.LessonCityEntity;
import com.pelnora.minshair.utils.DeviceUtil;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.CityPicker.Interface.OnAreaItemClickListener;
import com.pelnora.minshair.view.CityPicker.citywheel.AreaPickerView;
import com.pelnora.minshair.view.CityPicker.citywheel.CityConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AppointmentLessonActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_sure)
    TextView mTvSure;
    @Bind(R.id.ll_table)
    LinearLayout mLlTable;
    @Bind(R.id.ll_class)
    LinearLayout mLlClass;
    @Bind(R.id.tv_class)
    TextView mTvClass;
    @Bind(R.id.ll_lx)
    LinearLayout mLlLx;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_service)
    TextView mTvService;
    @Bind(R.id.ll_service)
    LinearLayout mLlService;
    @Bind(R.id.tv_table)
    TextView mTvTable;

    private ListView lv;
    private ClassTypeAdapter mAdapter;
    private List<ClassTypeEntity.ResultBean> mDatas = new ArrayList<>();
    //传过来的订单id
    private String position = "";
    private String cUserID;//用户Id
    private CityConfig cityConfig;

    /**
     * Course-type id and name. They come from the class_id and class_name extras or from the type
     * dialog, and 0 means none chosen yet.
     */
    int id_area;
    String name_area;
    /**
     * Schedule entry id, stays null until the schedule screen returns; each booking request
     * refuses to run while it is blank.
     */
    String lesson_id;
    String Lesson_name;
    Double Lesson_price;
    /**
     * Location id and name from the city picker; 0 means no location chosen.
     */
    int areaid;
    String areaname;
    /**
     * Sent as order_gooods_id in every booking request; empty when the extra is missing.
     */
    String lid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_lesson);
        ButterKnife.bind(this);
        mTvTitle.setText("课程预约");
        // May be null if the caller sent no code_id, and it is sent as order_code in every
        // request.
        position = getIntent().getStringExtra("code_id");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        // A preset course type hides the service row and fills the type label, so the type dialog
        // is not needed to reach the schedule screen.
        if (getIntent().getStringExtra("class_name") != null) {
            mLlService.setVisibility(View.GONE);
            name_area = getIntent().getStringExtra("class_name");
            mTvType.setText(getIntent().getStringExtra("class_name"));

        }

        if (getIntent().getStringExtra("order_gooods_id") == null) {
            lid = "";
        } else {
            lid = getIntent().getStringExtra("order_gooods_id");
        }

        // Missing class_id leaves id_area at 0, which makes the schedule row ask for a course type
        // first.
        if (getIntent().getStringExtra("class_id") == null) {
            id_area = 0;
        } else {
            id_area = Integer.parseInt(getIntent().getStringExtra("class_id"));
        }


        // Built once here and reused each time the location picker opens; PRO_CITY makes the
        // picker offer two levels of choice.
        cityConfig = new CityConfig.Builder(context)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .build();

    }

    @OnClick({R.id.ll_class, R.id.ll_table, R.id.rl_back , R.id.ll_lx, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_sure:
                // With no "type" extra the choice rests on the returned price: a price of 35.0
                // goes to the paid booking, 0.0 or no price yet goes to the free booking. With a
                // "type" extra the third booking call is used whatever the price.
                if (getIntent().getStringExtra("type") == null) {
                    if (Lesson_price != null && Lesson_price > 0) {
                        initview3();
                    } else {
                        initview();
                    }
                } else {
                    initview1();
                }

                break;
            case R.id.ll_lx:
                // When a "type" extra is present the row is made unclickable on the first tap, so
                // the course type cannot be changed.
                if (getIntent().getStringExtra("type") == null) {
                    mLlLx.setClickable(true);
                    showRoleDialog();
                } else {
                    mLlLx.setClickable(false);
                }
                break;

            case R.id.ll_class:
                showCityDialog();
                break;
            case R.id.ll_table:
                // Both a course type and a location must be set first. With a preset class_id of 3
                // and no location chosen, the second toast is shown and nothing starts.
                if (id_area == 0) {
                    ToastUtil.showToast(this, "请选择课程类型", Toast.LENGTH_SHORT);
                    return;
                } else if (areaid == 0) {
                    ToastUtil.showToast(this, "请选择上课地点", Toast.LENGTH_SHORT);
                    return;
                } else {
                    Intent intent = new Intent();
                    // Current selections are passed on under the keys the schedule screen reads;
                    // lesson_id goes under both "lesson_id" and "id".
                    intent.putExtra("lesson_id", lesson_id);
                    intent.putExtra("Lesson_name", Lesson_name);
                    intent.putExtra("Lesson_price", Lesson_price + "");
                    intent.putExtra("calssid", id_area + "");
                    intent.putExtra("areaid", areaid + "");
                    intent.putExtra("calssname", name_area);
                    intent.putExtra("areaname", areaname);
                    // 传递id
                    intent.putExtra("id", lesson_id);
                    intent.setClass(context, SelectLessonActivity.class);
                    // Request code 0 is the one onActivityResult checks before reading the chosen
                    // schedule.
                    startActivityForResult(intent, 0);
                }
        }

    }

    //付费订单预约
    private void initview3() {
        // lesson_id is only set by onActivityResult, so this stops a booking before a schedule has
        // been picked.
        if (StringUtils.isBlank(lesson_id)) {
            ToastUtil.showToast(this, "请选择课程表", Toast.LENGTH_SHORT);
            return;
        }

        // Blocking wait dialog; both callbacks dismiss it, so it closes on success and on failure.
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("order_code", position);
        params.put("schedule_id", lesson_id);
        params.put("order_gooods_id", lid);
        // Only the paid booking sends the user id.
        params.put("user_id", cUserID);
        OkHttpUtils.get().params(params).url("http://api.lessons.example/apis/msmy/curriculum/curriculum-bespeak-buy").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                try {
                    // The body is parsed again for each field. A missing code, or a body that is
                    // not JSON, throws and ends in the catch below.
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");
                    if (code.equals("200")) {

                        // The result field holds a nested JSON string, which is parsed again to
                        // read the payment fields.
                        String result = JSONObject.parseObject(response).getString("result");
                        JSONObject json = JSONObject.parseObject(result);
                        Intent intent = new Intent(context, OrderPayActivity.class);
                        // The payment screen is started with the order code, the payment code and
                        // the amount from the server, in that order of extras.
                        intent.putExtra("ordercode", json.getString("order_code"));
                        intent.putExtra("ordercodepay", json.getString("order_code_pay"));
                        intent.putExtra("pay", json.getString("pay"));
                        startActivity(intent);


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

    //免费订单预约
    private void initview() {
        if (StringUtils.isBlank(lesson_id)) {
            ToastUtil.showToast(this, "请选择课程表", Toast.LENGTH_SHORT);
            return;
        }

        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("order_code", position);
        params.put("schedule_id", lesson_id);
        params.put("order_gooods_id", lid);
        OkHttpUtils.get().params(params).url("http://api.lessons.example/apis/msmy/curriculum/curriculum-bespeak").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();

            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");
                    // On success the server's message is shown and the user moves to their course
                    // list, while this screen stays open under it.
                    if (code.equals("200")) {
                        ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                        Intent intent = new Intent(context, MyCourseActivity.class);
                        startActivity(intent);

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

    //带类型的订单预约
    private void initview1() {
        if (StringUtils.isBlank(lesson_id)) {
            ToastUtil.showToast(this, "请选择课程表", Toast.LENGTH_SHORT);
            return;
        }

        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("order_code", position);
        params.put("schedule_id", lesson_id);
        params.put("order_gooods_id", lid);
        // Same parameters and reply handling as the free booking, but sent to a separate endpoint.
        OkHttpUtils.get().params(params).url("http://api.lessons.example/apis/msmy/role/training").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");
                    if (code.equals("200")) {
                        ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                        Intent intent = new Intent(context, MyCourseActivity.class);
                        startActivity(intent);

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the schedule screen's OK result is handled; a cancelled pick leaves the earlier
        // choices unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            lesson_id = data.getExtras().getString("lessonid");
            Lesson_name = data.getExtras().getString("lessonname");
            // The price comes back as text, and this value then steers the paid-or-free choice in
            // onClick.
            Lesson_price = Double.parseDouble(data.getExtras().getString("lessonprice"));
            // The returned type and location names replace the ones chosen here, but id_area and
            // areaid keep their values.
            name_area = data.getExtras().getString("class_name");
            areaname = data.getExtras().getString("area_name");


            mTvTable.setText(Lesson_name);
            // A price of 35.0 is shown as "￥ 35.0".
            mTvService.setText("￥ " + Lesson_price);
            mTvClass.setText(areaname);
            mTvType.setText(name_area);
        }

    }

    /**
     * 选择课程类型弹窗
     */
    private void showRoleDialog() {
        // The dialog sits at the bottom of the screen at full device width, with its content
        // replaced by the shared list layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_style);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = DeviceUtil.getdeviceWidth(context);
        window.setAttributes(p);
        window.setContentView(R.layout.dialog_common);
        lv = (ListView) window.findViewById(R.id.lv);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setText("选择课程类型");
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The list is empty while this request runs, and on failure the picker dialog stays open
        // with no rows.
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("order_code", position);
        OkHttpUtils.get().params(params).url("http://api.lessons.example/apis/msmy/curriculum/curriculum-class").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                Log.i("ccc", response);
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    if (code.equals("200")) {
                        //课程结果集
                        String result = JSONObject.parseObject(response).getString("result");
                        // mDatas is replaced by the server's list so the item listener below reads
                        // from the same list the adapter shows.
                        mDatas = JSON.parseArray(result, ClassTypeEntity.ResultBean.class);
                        mAdapter = new ClassTypeAdapter(context,mDatas);
                        lv.setAdapter(mAdapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            // Here position is the tapped row index, which hides the order-code
                            // field of the same name.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                dialog.dismiss();
                                // Choosing a type sets id_area to a non-zero id, which unlocks the
                                // schedule row in onClick.
                                id_area = mDatas.get(position).getId();
                                name_area = mDatas.get(position).getName();
                                mTvType.setText(name_area);
                            }
                        });
                    } else {
                        ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 地址
     */
    private void showCityDialog() {

        // A new picker is made on every tap but shares one config.
        AreaPickerView pickerView = new AreaPickerView(cityConfig);
        pickerView.show();

        pickerView.setOnareaItemClickListener(new OnAreaItemClickListener() {

            @Override
            public void onSelected(LessonAreaEntity.ResultBean resultBean, LessonCityEntity.ResultBean result) {
                // Only the second selection, the city, is used; if none is given, the previous
                // location stays as it was.
                if (result != null) {
                    areaid = result.getId();
                    areaname = result.getName();
                    mTvClass.setText(areaname);
                }

            }
        });
    }
}
