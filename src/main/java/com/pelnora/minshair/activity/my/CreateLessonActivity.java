/*
 * Screen for creating a lesson. The user picks a course name, a course type, a teacher, start and
 * end dates and one or more campus cities, and types a member count and a site fee. Picking the
 * name, type and teacher each opens a bottom dialog whose list is filled from a GET request. The
 * chosen ids are kept in fields that add() later sends to the server. A name must be chosen before
 * types can be loaded, because the type request is keyed by the chosen name id. A successful save
 * posts "addlesson" on the default EventBus and closes the screen.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pelnora.minshair.adapter.CreateLessonNameAdapter;
import com.pelnora.minshair.adapter.CreateLessonTeacherAdapter;
import com.pelnora.minshair.adapter.CreateLessonTypeAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.DataViewClickListener;
import com.pelnora.minshair.entity.CreateLessonNameEntity;
import com.pelnora.minshair.entity.CreateLessonTeacherEntity;
import com.pelnora.minshair.entity.CreateLessonTypeEntity;
import com.pelnora.minshair.entity.LessonAreaEntity;
import com.pelnora.minshair.entity.LessonCityEntity;
import com.pelnora.minshair.utils.DeviceUtil;
import com.pelnora.minshair.utils.LoggerUtil;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.TimeUtil;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.CityPicker.Interface.OnAreaItemClickListener;
import com.pelnora.minshair.view.CityPicker.citywheel.AreaPickerView;
import com.pelnora.minshair.view.CityPicker.citywheel.CityConfig;
import com.pelnora.minshair.view.picktime.bean.DateType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are injected by ButterKnife in onCreate, and clicks from the bound rows arrive in
 * onClick(View).
 */
public class CreateLessonActivity extends BaseActivity {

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
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.ll_name)
    LinearLayout mLlName;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.ll_date)
    LinearLayout mLlDate;
    @Bind(R.id.tv_school)
    TextView mTvSchool;
    @Bind(R.id.ll_school)
    LinearLayout mLlSchool;
    @Bind(R.id.et_teacher_name)
    TextView mEtTeacherName;
    @Bind(R.id.ll_teacher_name)
    LinearLayout mLlTeacherName;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.ll_price)
    LinearLayout mLlPrice;
    @Bind(R.id.et_lesson_member)
    EditText mEtLessonMember;
    @Bind(R.id.ll_lesson_member)
    LinearLayout mLlLessonMember;
    @Bind(R.id.tv_end_date)
    TextView mTvEndDate;
    @Bind(R.id.ll_end_date)
    LinearLayout mLlEndDate;
    @Bind(R.id.et_service_price)
    EditText mEtServicePrice;
    @Bind(R.id.ll_service_price)
    LinearLayout mLlServicePrice;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.ll_type)
    LinearLayout mLlType;
    /**
     * Logged-in user id read from preferences in onCreate; sent as user_id on save.
     */
    private String cUserID;
    /**
     * lv, tLv and yLv hold the list view of the most recently opened name, teacher and type
     * dialog. The network callbacks fill whichever view the field points to when the response
     * arrives.
     */
    private ListView lv;
    /**
     * Replaced by the parsed course-name list on each successful load; the item click reads from
     * the same list that was given to the adapter.
     */
    private List<CreateLessonNameEntity.ResultBean> mDatas = new ArrayList<>();
    private CreateLessonNameAdapter mAdapter;
    private ListView tLv;
    private ListView yLv;
    private List<CreateLessonTeacherEntity.ResultBean> tDatas = new ArrayList<>();
    private CreateLessonTeacherAdapter tAdapter;
    private CreateLessonTypeAdapter yAdapter;
    private List<CreateLessonTypeEntity.ResultBean> yDatas = new ArrayList<>();
    private CityConfig cityConfig;
    /**
     * Comma-joined ids of every city picked so far, sent as campus_id. Nothing in this class
     * clears it, so picks accumulate for the life of the screen.
     */
    String idList;
    String areaname;
    /**
     * Chosen course id, left at 0 until a name is picked. onClick treats 0 as "no name yet" and
     * refuses to open the type dialog.
     */
    int id_name;
    /**
     * Ids of the chosen teacher and course type, set only from the dialogs' item clicks and null
     * until then.
     */
    String teacherid,typeid;
    /**
     * Optional start date passed in by the caller under the extra "time"; it pre-fills the start
     * date field.
     */
    String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks the ids up in
        // that layout.
        setContentView(R.layout.activity_create_lesson);
        ButterKnife.bind(this);
        cUserID = SharedPutils.getPreferences(context).getUserID();
        // Area picker configuration built once and reused for every campus picker opened from this
        // screen.
        cityConfig = new CityConfig.Builder(context).setCityWheelType(CityConfig.WheelType.PRO_CITY).build();
        time = getIntent().getStringExtra("time");
        // A missing or empty extra leaves the start date blank, which add() then rejects until a
        // date is picked.
        mTvDate.setText(TextUtils.isEmpty(time) ? "" : time);
        initView();
    }

    private void initView() {
        // Sets the title and the right-hand label, and shows the right text area that acts as the
        // save button.
        mTvTitle.setText("创建课程");
        mTvRight.setText("保存");
        mRlRightText.setVisibility(View.VISIBLE);
    }

    /**
     * One handler for all eight clickable rows bound by the view binder, dispatched on the view
     * id.
     */
    @OnClick({R.id.ll_name, R.id.ll_date, R.id.ll_teacher_name, R.id.ll_school, R.id.ll_end_date, R.id.rl_back,R.id.rl_right_text,R.id.ll_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                showRoleDialog();
                break;
            case R.id.ll_date:
                // Both date rows use the same year-month-day picker. The chosen Date is written
                // back as text in yyyy-MM-dd form, and that text is what add() sends as day_start
                // or day_end.
                TimeUtil.timeDialog(context, DateType.TYPE_YMD, new DataViewClickListener() {

                    @Override
                    public void setDataViewClickListener(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        mTvDate.setText(format.format(date));
                    }
                });
                break;
            case R.id.ll_school:
                showCityDialog();
                break;
            case R.id.ll_teacher_name:
                teacher();
                break;
            case R.id.ll_end_date:
                TimeUtil.timeDialog(context, DateType.TYPE_YMD, new DataViewClickListener() {

                    @Override
                    public void setDataViewClickListener(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        mTvEndDate.setText(format.format(date));
                    }
                });
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_text:
                add();
                break;
            case R.id.ll_type:
                // The type list is requested per course id, so without a chosen name a toast asks
                // for one instead of opening the dialog.
                if(id_name==0){
                    ToastUtil.showToast(this,"请选择课程名称",Toast.LENGTH_SHORT);
                }else{
                    type();
                }
                break;
        }
    }

    /**
     * Checks each required field in a fixed order and stops at the first blank one with a toast
     * naming it. The checks cover teacher, name, type, start date, end date, campus, member count
     * and site fee. Only then does it send everything as GET parameters. Blankness is judged from
     * the displayed text, while the ids sent come from the fields set by the dialogs. No check
     * compares the two dates or parses the numbers.
     */
    public void add() {
        if (StringUtils.isBlank(mEtTeacherName.getText().toString())) {
            ToastUtil.showToast(this, "请选择教师名称", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(mTvName.getText().toString())) {
            ToastUtil.showToast(context, "请选择课程名称", Toast.LENGTH_SHORT);
            return;
        }
        // The type text is cleared whenever a new name is picked, so this check forces the user to
        // choose a type again after changing the name, even though typeid still holds the old
        // value.
        if(StringUtils.isBlank(mTvType.getText().toString())){
            ToastUtil.showToast(this, "请选择课程类型", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(mTvDate.getText().toString())) {
            ToastUtil.showToast(this, "请选择上课日期", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(mTvEndDate.getText().toString())) {
            ToastUtil.showToast(this, "请选择上课结束日期", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(mTvSchool.getText().toString())) {
            ToastUtil.showToast(this, "请选择院校", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(mEtLessonMember.getText().toString())) {
            ToastUtil.showToast(this, "请输入课程人数", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(mEtServicePrice.getText().toString())) {
            ToastUtil.showToast(this, "请输入场地费", Toast.LENGTH_SHORT);
            return;
        }
        // The wait indicator is dismissed in both callbacks, so it never outlives the request.
        showWaitDialog("",false,null);
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", cUserID);
        map.put("teacher_id", teacherid);
        // The teacher is sent twice: as the selected id and as the displayed name under speaker.
        map.put("speaker", mEtTeacherName.getText().toString());
        map.put("curriculum_id", id_name+"");
        map.put("curriculum_class_id", typeid);
        map.put("day_start", mTvDate.getText().toString());
        map.put("day_end", mTvEndDate.getText().toString());
        // campus_id is the comma-joined list built up by the city picker, for example "12,34"
        // after picking cities with ids 12 and 34.
        map.put("campus_id", idList);
        map.put("number", mEtLessonMember.getText().toString());
        map.put("field_pay", mEtServicePrice.getText().toString());
        GetBuilder getBuilder = OkHttpUtils.get().url("http://www.lessons.example/apis/msmy/curriculum/curriculum-subdata");
        getBuilder.params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context,getString(R.string.net_error),Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            // A response without a code makes code null, so code.equals throws and
                            // the catch shows the server-error toast. Malformed JSON takes the
                            // same path.
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            if(code.equals("200")){
                                ToastUtil.showToast(context,message,Toast.LENGTH_SHORT);
                                // Other screens can subscribe to this string event to refresh
                                // their lesson lists before this screen finishes.
                                EventBus.getDefault().post("addlesson");
                                finish();
                            }else{
                                ToastUtil.showToast(context,message,Toast.LENGTH_SHORT);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtil.showToast(context,context.getString(R.string.server_error),Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Opens a bottom dialog titled for course types and loads the types for the chosen course id
     * into it. Picking a row sets the type text and typeid. The dialog stays open and empty if the
     * request fails.
     */
    private void type() {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style).create();
        // The dialog is shown before its window gets the custom layout, so the layout replaces the
        // content AlertDialog installs when shown. The width is set to the device width so the
        // dialog spans the screen at the bottom.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = DeviceUtil.getdeviceWidth(context);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_common);
        yLv = (ListView) window.findViewById(R.id.lv);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        tv_title.setText("选择课程类型");
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        showWaitDialog("",false,null);
        Map<String,String> map = new HashMap<>();
        // The chosen course id is sent as goods_id; onClick only calls this when it is non-zero.
        map.put("goods_id",id_name+"");
        GetBuilder getBuilder = OkHttpUtils.get().url("http://www.lessons.example/apis/msmy/curriculum/curriculum-type");
        getBuilder.params(map)
                .build()
                .execute(new StringCallback() {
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
                                String result = JSONObject.parseObject(response).getString("result");
                                // Parses the result array into type beans and rebinds the list.
                                // yDatas is reassigned before the click listener reads from it, so
                                // positions match the adapter's rows.
                                yDatas = JSON.parseArray(result, CreateLessonTypeEntity.ResultBean.class);
                                yAdapter = new CreateLessonTypeAdapter(context, yDatas);
                                yLv.setAdapter(yAdapter);

                                yLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        dialog.dismiss();
                                        mTvType.setText(yDatas.get(position).getName());
                                        // Only the id is kept for saving; the shown name is what
                                        // the blank check in add() looks at.
                                        typeid = yDatas.get(position).getId();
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
     * Same dialog pattern as the type picker. The teacher list is requested without parameters,
     * and picking a row fills the teacher name text and teacherid.
     */
    private void teacher() {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style).create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = DeviceUtil.getdeviceWidth(context);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_common);
        tLv = (ListView) window.findViewById(R.id.lv);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        tv_title.setText("选择老师名称");
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        showWaitDialog("",false,null);
        // No parameters are sent, so every open of this dialog requests the same teacher list.
        OkHttpUtils.get().url("http://www.lessons.example/apis/msmy/curriculum/curriculum-zjlist")
                .build()
                .execute(new StringCallback() {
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
                                String result = JSONObject.parseObject(response).getString("result");
                                tDatas = JSON.parseArray(result, CreateLessonTeacherEntity.ResultBean.class);
                                tAdapter = new CreateLessonTeacherAdapter(context, tDatas);
                                tLv.setAdapter(tAdapter);

                                tLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        dialog.dismiss();
                                        mEtTeacherName.setText(tDatas.get(position).getName());
                                        teacherid = tDatas.get(position).getId();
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
     * Course name picker using the same dialog pattern, the only one limited to a third of the
     * screen height. Picking a row sets the name, the displayed price and id_name, which the type
     * picker and the save request depend on.
     */
    private void showRoleDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style).create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = DeviceUtil.getdeviceWidth(context);
        // Integer division of the device height, for example 1920 / 3 = 640 pixels tall.
        lp.height = (DeviceUtil.getdeviceHeight(context) / 3);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_common);
        lv = (ListView) window.findViewById(R.id.lv);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        tv_title.setText("选择课程名称");
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        showWaitDialog("",false,null);
        OkHttpUtils.get().url("http://www.lessons.example/apis/msmy/curriculum/course-name")
                .build()
                .execute(new StringCallback() {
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
                                String result = JSONObject.parseObject(response).getString("result");
                                mDatas = JSON.parseArray(result, CreateLessonNameEntity.ResultBean.class);
                                mAdapter = new CreateLessonNameAdapter(context, mDatas);
                                lv.setAdapter(mAdapter);

                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        dialog.dismiss();
                                        mTvName.setText(mDatas.get(position).getName());
                                        // The price shown comes from the chosen course; add() does
                                        // not send it.
                                        mTvPrice.setText(mDatas.get(position).getPrice());
                                        id_name = mDatas.get(position).getId();
                                        // Clearing the type text makes the previously chosen type
                                        // invalid for the save check, since types are listed per
                                        // course.
                                        mTvType.setText("");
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
     * Opens the area picker with the shared config. Each selection with a city appends that city's
     * id to idList and its name to the school text. Selections accumulate rather than replace, and
     * a callback with a null city changes nothing.
     */
    private void showCityDialog() {
        AreaPickerView areaPickerView = new AreaPickerView(cityConfig);
        areaPickerView.show();
        areaPickerView.setOnareaItemClickListener(new OnAreaItemClickListener() {
            @Override
            public void onSelected(LessonAreaEntity.ResultBean area, LessonCityEntity.ResultBean city) {
                if(city!=null){
                    // First pick starts the list with the bare id; later picks add a comma then
                    // the id, for example "12" then "12,34".
                    if (TextUtils.isEmpty(idList)) {
                        idList = city.getId() + "";
                    } else {
                        idList = idList + "," + city.getId();
                    }
                    areaname = city.getName();
                    LoggerUtil.show(idList.substring(0, idList.length() - 1)+"");

                    // Names are joined with line breaks, so two picks show as two lines in the
                    // school field; add() only checks that this text is not blank.
                    if (!TextUtils.isEmpty(mTvSchool.getText())) {
                        mTvSchool.setText(mTvSchool.getText() + "\n" +areaname);
                    } else {
                        mTvSchool.setText(areaname);
                    }
                }

            }
        });
    }
}
