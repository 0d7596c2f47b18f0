/*
 * Shows the lessons of one category, given by the "id" extra, and lets the user narrow them by
 * type. initView sends a GET with type_id and s_type. On a "200" code it fills the ListView, or
 * shows the empty panel when the result list is empty. The filter dialog turns the tapped row into
 * lessonType and calls initView again, so every filter change repeats the whole request and
 * rebuilds the adapter.
 */
package com.pelnora.minshair.activity.lesson;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.LessonListAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.LessonListEntity;
import com.pelnora.minshair.utils.DeviceUtil;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 课程列表页面
 */
public class LessonListActivity extends BaseActivity {


    /**
     * Looked up with findViewById in onCreate rather than through ButterKnife.
     */
    private ListView lv;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.rl_fl)
    RelativeLayout mRlFl;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private TextView tvTitle;
    private List<LessonListEntity.ResultBean> mdatas = new ArrayList<>();
    private LessonListAdapter madapter;
    /**
     * An empty string sends no type filter. Otherwise it holds the tapped row index as text.
     */
    private String lessonType = "";
    private String position = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_list);
        ButterKnife.bind(this);
        lv = (ListView) findViewById(R.id.lv);

        initView();
    }

    /**
     * Runs on every filter change. Each run rereads the "id" extra and shows the wait dialog,
     * which both callbacks dismiss.
     */
    private void initView() {
        showWaitDialog("", false, null);
        position = getIntent().getStringExtra("id");
        Map<String, String> map = new HashMap<String, String>();
        map.put("type_id", position);
        map.put("s_type", lessonType);
        OkHttpUtils.get()
                .url("http://www.lesson-api.example/apis/msmy/curriculum/curriculum-list")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), 0);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    JSONObject object = JSONObject.parseObject(response);
                    String code = object.getString("code");
                    // A response without "code" makes this throw, and the catch below turns that
                    // into the server-error toast.
                    if (code.equals("200")) {
                        String result = object.getString("result");
                        // A null or empty array leads to the empty panel with its message instead
                        // of the list.
                        mdatas = JSONObject.parseArray(result, LessonListEntity.ResultBean.class);
                        if (mdatas != null && mdatas.size() > 0) {
                            mLlEmpty.setVisibility(View.GONE);
                            lv.setVisibility(View.VISIBLE);
                            madapter = new LessonListAdapter(context, mdatas);
                            lv.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                        } else {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            mTvDesc.setText("暂无课程信息");
                        }

                    } else {
                        ToastUtil.showToast(context, getString(R.string.server_error), 0);
                    }

                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), 0);
                }
            }

        });
    }


    @OnClick({R.id.rl_back,R.id.rl_fl})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_fl:
                showRoleDialog();
                break;
        }
    }

    /**
     * The dialog is anchored to the bottom at full device width. The layout is set after show() so
     * that the custom content replaces the dialog's own content.
     */
    private void showRoleDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DeviceUtil.getdeviceWidth(context);
        window.setAttributes(params);
        window.setContentView(R.layout.dialog_common);
        // This local ListView belongs to the dialog and hides the activity's lv field inside this
        // method.
        ListView lv = (ListView) window.findViewById(R.id.lv);
        lv.setAdapter(new ArrayAdapter<>(context,
                R.layout.dialog_common_item, R.id.tv_name, roleStrings));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int which,
                                    long itemId) {
                dialog.dismiss();
                // The row index becomes the s_type value. For example, tapping the third row
                // (index 2) sends s_type=2, and the first row becomes "" below.
                lessonType=which+"";
                // 选择“全部”时不按类型筛选
                if(lessonType.equals("0")){
                    lessonType="";
                }
                initView();
            }
        });
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The order of these labels fixes the s_type value each row sends. As a field initializer it
     * is set during construction, so it is ready before the dialog can open.
     */
    private String[] roleStrings = {"全部", "年卡", "课程"};
}
