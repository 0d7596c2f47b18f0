/*
 * Shows one approval request and lets the viewer act on it: approve or reject it, edit or delete
 * their own rejected request, and view its approval chain, attached photos and, for car requests,
 * the car. onCreate reads the signed-in user from preferences and the request from the intent.
 * loadData then picks an endpoint and title from mType, posts the ids, and on success hands the
 * result JSON to setData. setData fills the header, approval list, text rows and photo grid and
 * decides which action bars show. onClick opens the opinion, edit, car or delete flows from ids
 * and the raw result kept in fields. An "approve_finish" event reloads everything, so the EventBus
 * registration in onCreate is paired with the unregister in onDestroy.
 */
package com.pelnora.minshair.activity.work.approve;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.apply.CreateActiveActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateAdjustmentActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateAkikoActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateAttendanceActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateBillingApplyActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateBussinessActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateCarApplyActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateCardActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateCitififyBorrowActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateDepartureApplyActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateEntertainActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateMoneyPreActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateOutBuisinessActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateOvertimeActivity;
import com.pelnora.minshair.activity.work.office.apply.CreatePayApplyActivity;
import com.pelnora.minshair.activity.work.office.apply.CreatePositiveApplyActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateRecruitmentActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateRestActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateSalaryApplyActivity;
import com.pelnora.minshair.activity.work.office.apply.ModifyVacateActivity;
import com.pelnora.minshair.activity.work.office.car_manager.CarDetialActivity;
import com.pelnora.minshair.adapter.ApproveFlowAdapter;
import com.pelnora.minshair.adapter.PhotoViewAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.ApprovalFlowEntity;
import com.pelnora.minshair.utils.CommonUtils;
import com.pelnora.minshair.utils.DialogMaker;
import com.pelnora.minshair.utils.DisplayUtil;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.ApproveDecoration;
import com.pelnora.minshair.view.FullyGridLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VacateDetialActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    @Bind(R.id.tv_error)
    TextView mTvError;
    @Bind(R.id.tv_look_error_detial)
    TextView mTvLookDetial;
    @Bind(R.id.rl_error)
    RelativeLayout mRlError;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_apply_name)
    TextView mTvApplyName;
    @Bind(R.id.tv_position)
    TextView mTvPosition;
    @Bind(R.id.tv_position_name)
    TextView mTvPositionName;
    @Bind(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @Bind(R.id.tv_approval_result)
    TextView mTvApprovalResult;
    @Bind(R.id.rl_gogn)
    RelativeLayout mRlGogn;
    @Bind(R.id.rv_approve)
    RecyclerView mRvApprove;
    @Bind(R.id.tv_delete)
    TextView mTvDelete;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.tv_change)
    TextView mTvChange;
    @Bind(R.id.ll_go_change)
    LinearLayout mLlGoChange;
    @Bind(R.id.tv_agree)
    TextView mTvAgree;
    @Bind(R.id.tv_disagree)
    TextView mTvDisagree;
    @Bind(R.id.ll_approval)
    LinearLayout mLlApproval;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.sc)
    ScrollView mSc;
    @Bind(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    /**
     * Signed-in user's id, read from preferences and sent as user_id; distinct from mUserid, which
     * is the applicant's id taken from the intent.
     */
    private String mUserID;
    private String mCompany_id;
    private String mType;
    /**
     * Request id taken from the intent; sent as item_id, or as id for car requests, and passed on
     * to the opinion and delete flows.
     */
    private String mItem_id = "";
    /**
     * Applicant's id from the intent; only forwarded as applicant_user_id when approving or
     * rejecting.
     */
    private String mUserid;
    private String mWorkflow_id = "";
    /**
     * Intent flag; only the value "0" lets setData show the approve and reject bar for a pending
     * request.
     */
    private String mFlag;
    /**
     * Defaults to "" because it is always put into the request params and intent extras.
     */
    private String mWorkflow_node_userid = "";
    private List<ApprovalFlowEntity> mList = new ArrayList<ApprovalFlowEntity>();
    /**
     * Raw result JSON of the last successful load, kept so gotoChange can hand the whole request
     * to the edit screen.
     */
    private String mResult;
    /**
     * From the result's is_new; "0" hides the delete button on a rejected request and is forwarded
     * to the opinion screen.
     */
    private String mIs_new;
    private PhotoViewAdapter mAdapter;
    /**
     * Shared by the photo adapter and the full-screen preview, so a preview position indexes the
     * same list the grid shows.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    @Bind(R.id.look_car_detial)
    TextView mLookCarDetial;
    /**
     * Car id from a car request's result; stays null until a type "22" load succeeds, and is what
     * the car-detail link passes.
     */
    private String mChe_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacate_detial);
        ButterKnife.bind(this);

        // Registers for getEvent; onDestroy unregisters, otherwise the bus would keep calling a
        // destroyed activity.
        EventBus.getDefault().register(this);
        mCompany_id = SharedPutils.getPreferences(context).getCompany_id();
        mUserID = SharedPutils.getPreferences(context).getUserID();
        // initView must run before loadData because loadData switches on mType and sends ids read
        // from the intent.
        initView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvApprove.setLayoutManager(manager);
        mRvApprove.addItemDecoration(new ApproveDecoration(this));
        // Nested scrolling is off so the approval list scrolls as part of the enclosing ScrollView
        // instead of on its own.
        mRvApprove.setNestedScrollingEnabled(false);
        loadData();
    }

    private void initView() {
        mFlag = getIntent().getStringExtra("flag");
        mItem_id = getIntent().getStringExtra("item_id");
        mUserid = getIntent().getStringExtra("userid");
        mWorkflow_id = getIntent().getStringExtra("workflow_id");
        mWorkflow_node_userid = getIntent().getStringExtra("workflow_node_userid");
        mType = getIntent().getStringExtra("type");
        // Missing workflow extras become "" so they are still sent as empty parameters and extras
        // rather than null.
        if (mWorkflow_node_userid == null) {
            mWorkflow_node_userid = "";
        }
        if (mWorkflow_id == null) {
            mWorkflow_id = "";
        }


    }

    @Subscribe
    public void getEvent(String event) {
        // setData appends a new TextView per content row to mLlContent, so the old rows are
        // removed first; otherwise a reload after approval would show every row twice. The
        // approval list and photo grid get fresh adapters, so they need no clearing.
        if (event.equals("approve_finish")) {
            //审核完成之后
            mLlContent.removeAllViews();
            loadData();
        }
    }

    /**
     * 1:请假 2:外出 3:出差 4:调休 5:加班 6:考勤异常 7:财务报销   8:开票  9:付款  10:现金预支
     * 11：岗位调整 12:离职  13:招聘 14:转正  15:薪资调整  16:活动 17:名片 18:用章 19:招待 20:证件 22:车辆
     */
    private void loadData() {
        String url = "";
        // Each case sets both the endpoint and the screen title from the request type; only type
        // "22" also reveals the car-detail link.
        switch (mType) {

            case "1":
                url = "http://www.office-suite.example/apis/user-leave/leave-detail02";
                mTvTitle.setText("请假申请详情");
                break;
            case "2":
                url = "http://www.office-suite.example/apis/work-out/view02";
                mTvTitle.setText("外出申请详情");
                break;
            case "3":
                url = "http://www.office-suite.example/apis/on-business/view-on-bus02";
                mTvTitle.setText("出差申请详情");
                break;
            case "4":
                url = "http://www.office-suite.example/apis/days-off/detail-reset02";
                mTvTitle.setText("调休申请详情");
                break;
            case "5":
                url = "http://www.office-suite.example/apis/overtime/examine-detail02";
                mTvTitle.setText("加班申请详情");
                break;
            case "6":

                url = "http://www.office-suite.example/apis/attendance-error/view02";
                mTvTitle.setText("考勤异常申请详情");
                break;
            case "7":

                url = "http://www.office-suite.example/apis/cash/cash-detail02";
                mTvTitle.setText("财务报销申请详情");
                break;
            case "8":
                url = "http://www.office-suite.example/apis/bill/bill-detail02";

                mTvTitle.setText("开票申请详情");
                break;
            case "9":
                url = "http://www.office-suite.example/apis/pay-apply/apply-detail02";
                mTvTitle.setText("付款申请详情");
                break;
            case "10":
                url = "http://www.office-suite.example/apis/cash-advance/cash-advance-detail02";
                mTvTitle.setText("现金预支申请详情");
                break;
            case "11":
                url = "http://www.office-suite.example/apis/move-job-apply/apply-detail02";
                mTvTitle.setText("岗位调整申请详情");
                break;
            case "12":
                url = "http://www.office-suite.example/apis/leave-office-apply/apply-detail02";
                mTvTitle.setText("离职申请详情");
                break;
            case "13":
                url = "http://www.office-suite.example/apis/job-fair-apply/apply-detail02";
                mTvTitle.setText("招聘申请详情");
                break;
            case "14":
                url = "http://www.office-suite.example/apis/full-member-apply/apply-detail02";
                mTvTitle.setText("转正申请详情");
                break;
            case "15":
                url = "http://www.office-suite.example/apis/salary-adjust-apply/apply-detail02";
                mTvTitle.setText("薪资调整申请详情");
                break;
            case "16":
                url = "http://www.office-suite.example/apis/active/active-detail02";
                mTvTitle.setText("活动申请详情");
                break;
            case "17":
                url = "http://www.office-suite.example/apis/card/card-detail02";
                mTvTitle.setText("名片申请详情");
                break;
            case "18":
                url = "http://www.office-suite.example/apis/chapter/chapter-detail02";
                mTvTitle.setText("用章申请详情");
                break;
            case "19":
                url = "http://www.office-suite.example/apis/entertain/entertain-detail02";
                mTvTitle.setText("招待申请详情");
                break;
            case "20":
                url = "http://www.office-suite.example/apis/paper/paper-detail02";
                mTvTitle.setText("证件申请详情");
                break;
            case "22":
                url = "http://www.office-suite.example/apis/car/borrow-car";
                mTvTitle.setText("车辆申请详情");
                mLookCarDetial.setVisibility(View.VISIBLE);
                break;
        }
        // The wait dialog is dismissed first thing in both the error and the response callbacks.
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mUserID);
        map.put("company_id", mCompany_id);
        // The car endpoint takes the request id under the key id, while every other endpoint takes
        // it under item_id.
        if ("22".equals(mType)) {
            map.put("id", mItem_id);
        } else {
            map.put("item_id", mItem_id);
        }

        // Sent as "" when the intent carried no workflow_node_userid, because initView replaces
        // null with "".
        map.put("work_user_id", mWorkflow_node_userid);

        OkHttpUtils.post().url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    // The server's code is compared as a string against the SUCCESS_CODE resource;
                    // any other code shows the empty state and the server's message.
                    if (getString(R.string.SUCCESS_CODE).equals(code)) {
                        // Kept before setData runs so the edit screen later receives the full
                        // result, not only the fields this screen displays.
                        mResult = JSONObject.parseObject(response).getString("result");

                        setData(mResult);
                        mSc.setVisibility(View.VISIBLE);
                        mLlEmpty.setVisibility(View.GONE);
                    } else {
                        mSc.setVisibility(View.GONE);
                        mLlEmpty.setVisibility(View.VISIBLE);
                        String message = JSONObject.parseObject(response).getString("message");
                        ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    mSc.setVisibility(View.GONE);
                    mLlEmpty.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }

            }
        });
    }

    /**
     * Reads the result object once and drives all visibility decisions from status, mFlag,
     * is_shenpi_ren and is_new; the content rows and photos are rebuilt from their own fields.
     */
    private void setData(String response) {
        JSONObject jsonObject = JSONObject.parseObject(response);
        String id = jsonObject.getString("id");
        String node_name_id = jsonObject.getString("node_name_id");
        String head_pic = jsonObject.getString("head_pic");
        String name = jsonObject.getString("name");
        String depart_name = jsonObject.getString("depart_name");
        String created_at = jsonObject.getString("created_at");
        String status = jsonObject.getString("status");
        String error = jsonObject.getString("error");
        mIs_new = jsonObject.getString("is_new");
        String users = jsonObject.getString("users");

        mTvApplyName.setText(name);
        mTvApplyTime.setText(created_at);
        mTvPositionName.setText(depart_name);
        // head_pic is a relative path joined onto the app host; Glide cross-fades it in and falls
        // back to the default circle image if loading fails.
        String img_url = "http://app.office-suite.example/" + head_pic;
        Glide.with(context).load(img_url).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().error(R.drawable.img_circle_def)).into(mIvIcon);
        // TextUtils.isEmpty already returns true for null, so the error row shows only when error
        // has text.
        if (error == null || TextUtils.isEmpty(error)) {
            mRlError.setVisibility(View.GONE);
        } else {
            mRlError.setVisibility(View.VISIBLE);
            mTvError.setText(error);
        }
        // A null users field leaves the previous approval list adapter in place; otherwise a new
        // adapter replaces it.
        if (users != null) {
            mList = JSONObject.parseArray(users, ApprovalFlowEntity.class);
            //设置适配器
            ApproveFlowAdapter adapter = new ApproveFlowAdapter(context, mList);
            mRvApprove.setAdapter(adapter);
        }

        // Status "0" is pending, "1" approved, "2" rejected; only the rejected case can show the
        // edit bar and only the pending case can show the approve bar.
        if ("0".equals(status)) {
            //审批中
            mTvApprovalResult.setText("等待审核");
            mLlGoChange.setVisibility(View.GONE);
            // The approve bar shows only when the intent flag is "0" and the server marks the
            // viewer as an approver with is_shenpi_ren "1"; with any other flag its visibility is
            // left untouched.
            if ("0".equals(mFlag)) {
                //审批中
                if ("1".equals(jsonObject.getString("is_shenpi_ren"))) {
                    mLlApproval.setVisibility(View.VISIBLE);
                } else {
                    mLlApproval.setVisibility(View.GONE);
                }

            }

        } else if ("1".equals(status)) {
            //审核通过
            mTvApprovalResult.setText("同意");
            mLlGoChange.setVisibility(View.GONE);
            mLlApproval.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            // Ownership is decided by comparing the applicant's name with the stored user name,
            // not by id; only the owner of a rejected request gets the edit bar.
            mTvApprovalResult.setText("不同意");
            //审核不通过
            if (jsonObject.getString("name").equals(SharedPutils.getPreferences(context).getUserName())) {
                //我的审批
                mLlGoChange.setVisibility(View.VISIBLE);
                // Delete and its divider are hidden only when is_new is "0"; any other value,
                // including null, shows them.
                if ("0".equals(mIs_new)) {
                    //老请求
                    mTvDelete.setVisibility(View.GONE);
                    mView.setVisibility(View.GONE);
                } else {
                    //新请求
                    mTvDelete.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.VISIBLE);
                }


                mLlApproval.setVisibility(View.GONE);
            } else {
                mLlGoChange.setVisibility(View.GONE);
                mLlApproval.setVisibility(View.GONE);
            }


        }
        // content holds rows separated by "#", each split into its own TextView.
        String content = jsonObject.getString("content");
        String[] split = content.split("#");
        for (int i = 0; i < split.length; i++) {
            SpannableString s = new SpannableString(split[i]);
            // Only the label up to and including the full-width colon gets the tv_color_03 colour:
            // for "A：B", indexOf gives 1, so the span covers indices 0 to 2, which is "A：", while
            // "B" keeps tv_color_01.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tv_color_03)), 0, split[i].indexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tv = new TextView(this);
            tv.setTextColor(getResources().getColor(R.color.tv_color_01));
            tv.setText(s);
            // addView comes first because adding the view gives it LinearLayout's default params,
            // which are then copied to add a 5dp top margin converted to pixels.
            mLlContent.addView(tv);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(tv.getLayoutParams());
            param.setMargins(0, DisplayUtil.dip2px(context, 5), 0, 0);//4个参数按顺序分别是左上右下
            tv.setLayoutParams(param);
        }
        String img_arr = jsonObject.getString("img_arr");
        // medias is cleared before refilling so a reload does not append the same photos again;
        // each entry is a server path joined onto the app host.
        if (img_arr != null) {
            medias.clear();

            List<String> photo = JSON.parseArray(img_arr, String.class);
            for (int i = 0; i < photo.size(); i++) {
                LocalMedia m = new LocalMedia();
                m.setPath("http://app.office-suite.example/" + photo.get(i));
                medias.add(m);
            }
            mAdapter = new PhotoViewAdapter(context, medias);
            // Photos are laid out three per row in a grid that sizes itself to its content inside
            // the scroll view.
            FullyGridLayoutManager fullyDown = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            mRvPhoto.setLayoutManager(fullyDown);
            mRvPhoto.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new PhotoViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // Opens the full-screen preview at the tapped index over the whole medias
                    // list.
                    PictureSelector.create(VacateDetialActivity.this).externalPicturePreview(position, medias);
                }
            });
        }
        // Only car requests carry che_id; for other types mChe_id keeps its previous value.
        if ("22".equals(mType)) {
            mChe_id = jsonObject.getString("che_id");

        }


    }

    @OnClick({R.id.rl_back, R.id.tv_look_error_detial, R.id.look_car_detial, R.id.tv_change, R.id.tv_agree, R.id.tv_delete, R.id.tv_disagree})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_look_error_detial:
                // 查看错误详情
                showErrorDetial();
                break;
            case R.id.tv_change:
                gotoChange();
                break;
            case R.id.look_car_detial:
                //查看车辆详情
                Intent car = new Intent(this, CarDetialActivity.class);
                // Passes mChe_id, which is set only after a successful load of a car request.
                car.putExtra("car_id",mChe_id);
                startActivity(car);
                break;
            case R.id.tv_delete:
                //删除
                delete();
                break;
            // Agree and disagree differ only in flag, "1" versus "0"; both send a fixed type "1"
            // and the ids needed to record the opinion.
            case R.id.tv_agree:
                intent = new Intent(this, ApprovalOpinionActivity.class);
                intent.putExtra("flag", "1");
                intent.putExtra("type", "1");
                intent.putExtra("applicant_user_id", mUserid);
                intent.putExtra("applyID", mItem_id);
                intent.putExtra("work_id", mWorkflow_id);
                // The extra named work_name carries the workflow node user id, not a name.
                intent.putExtra("work_name", mWorkflow_node_userid);
                intent.putExtra("is_new", mIs_new);
                startActivity(intent);

                break;
            case R.id.tv_disagree:
                intent = new Intent(this, ApprovalOpinionActivity.class);
                intent.putExtra("flag", "0");
                intent.putExtra("type", "1");
                intent.putExtra("applicant_user_id", mUserid);
                intent.putExtra("applyID", mItem_id);
                intent.putExtra("work_id", mWorkflow_id);
                intent.putExtra("work_name", mWorkflow_node_userid);
                intent.putExtra("is_new", mIs_new);
                startActivity(intent);

                break;
        }
    }

    /**
     * Picks the create or modify screen matching mType and opens it in edit mode, with the stored
     * result JSON as its starting data.
     */
    private void gotoChange() {
        Intent intent = null;
        switch (mType) {
            case "1":
                intent = new Intent(this, ModifyVacateActivity.class);
                break;
            case "2":
                intent = new Intent(this, CreateBussinessActivity.class);
                break;
            case "3":
                intent = new Intent(this, CreateOutBuisinessActivity.class);
                break;
            case "4":
                intent = new Intent(this, CreateRestActivity.class);
                break;
            case "5":
                intent = new Intent(this, CreateOvertimeActivity.class);
                break;
            case "6":
                intent = new Intent(this, CreateAttendanceActivity.class);
                break;
            case "7":
                intent = new Intent(this, ModifyFinancialReimbursementActivity.class);
                break;
            case "8":
                intent = new Intent(this, CreateBillingApplyActivity.class);
                break;
            case "9":
                intent = new Intent(this, CreatePayApplyActivity.class);
                break;
            case "10":
                intent = new Intent(this, CreateMoneyPreActivity.class);
                break;
            case "11":
                intent = new Intent(this, CreateAdjustmentActivity.class);
                break;
            case "12":
                intent = new Intent(this, CreateDepartureApplyActivity.class);
                break;
            case "13":
                intent = new Intent(this, CreateRecruitmentActivity.class);
                break;
            case "14":
                intent = new Intent(this, CreatePositiveApplyActivity.class);
                break;
            case "15":
                intent = new Intent(this, CreateSalaryApplyActivity.class);
                break;
            case "16":
                intent = new Intent(this, CreateActiveActivity.class);
                break;
            case "17":
                intent = new Intent(this, CreateCardActivity.class);
                break;
            case "18":
                intent = new Intent(this, CreateAkikoActivity.class);
                break;
            case "19":
                intent = new Intent(this, CreateEntertainActivity.class);
                break;
            case "20":
                intent = new Intent(this, CreateCitififyBorrowActivity.class);
                break;
            case "22":
                intent = new Intent(this, CreateCarApplyActivity.class);
                break;

        }
        intent.putExtra("isEdit", true);
        intent.putExtra("result", mResult);
        startActivity(intent);
    }

    //查看错误详情
    private void showErrorDetial() {
        // A single button; both it and cancelling just close the dialog.
        showAlertDialog("", getString(R.string.approve_error), new String[]{"我知道了"}, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dlg, int which, Object tagObject) {
                dlg.dismiss();
            }

            @Override
            public void onCancelDialog(Dialog dlg, Object tagObject) {
                dlg.dismiss();
            }
        }, true, true, null);
    }

    private void delete() {
        //删除
        showAlertDialog("", getString(R.string.delete_approve), new String[]{"取消", "确定"}, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dlg, int which, Object tagObject) {
                dlg.dismiss();
                // Button index 1 is the second, confirm button; index 0 or cancelling only closes
                // the dialog.
                if (which == 1) {
                    if (mType != null) {
                        CommonUtils.deleteApprove(mItem_id, mType, VacateDetialActivity.this);
                    }
                }
            }

            @Override
            public void onCancelDialog(Dialog dlg, Object tagObject) {
                dlg.dismiss();
            }
        }, true, true, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering approve_finish to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
