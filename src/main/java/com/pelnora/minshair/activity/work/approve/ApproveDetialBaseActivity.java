/*
 * Base screen for one approval request: it reads the request's identifiers from the launching
 * intent, posts them to the subclass's detail URL, and fills in the applicant, status, content
 * rows, photos and approval flow from the reply. The status and the viewer decide which action bar
 * appears: agree/disagree for a pending request the viewer may approve, and change/delete for a
 * rejected request whose applicant name equals the stored user name. Agree and disagree hand over
 * to ApprovalOpinionActivity, change opens the subclass's edit screen with the raw reply, and an
 * "approve_finish" event reloads the whole page.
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
import com.pelnora.minshair.adapter.ApproveFlowAdapter;
import com.pelnora.minshair.adapter.PhotoViewAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.ApprovalFlowEntity;
import com.pelnora.minshair.utils.CommonUtils;
import com.pelnora.minshair.utils.DialogMaker;
import com.pelnora.minshair.utils.DisplayUtil;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.ApproveDecoration;
import com.pelnora.minshair.view.FullyGridLayoutManager;
import com.pelnora.minshair.view.mListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 审批详情（财务报销、离职、转正、物品领用、物品采购）共用的页面：申请人、内容、审批流程，
 * 同意/不同意（ApprovalOpinionActivity）以及被驳回后的修改/删除。与VacateDetialActivity同一形状。
 */
public abstract class ApproveDetialBaseActivity extends BaseActivity {
    /**
     * Assigned by ApproveDetialBaseActivity$$ViewBinder during ButterKnife.bind; package-private
     * so that binder in the same package can write them.
     */
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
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
    @Bind(R.id.tv_position_name)
    TextView mTvPositionName;
    @Bind(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @Bind(R.id.tv_approval_result)
    TextView mTvApprovalResult;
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
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.sc)
    ScrollView mSc;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.lv_lines)
    mListView mLvLines;
    @Bind(R.id.rv_reason)
    RecyclerView mRvReason;
    @Bind(R.id.rv_photo)
    RecyclerView mRvPhoto;
    /**
     * Fixed per subclass through the constructor: the detail URL, the screen title, and the
     * activity that "change" opens.
     */
    private final String mUrl;
    private final String mTitle;
    private final Class<?> mChangeClass;
    private String mUserID;
    private String mCompany_id;
    private String mType;
    private String mItem_id;
    private String mUserid;
    private String mWorkflow_id;
    private String mFlag;
    private String mWorkflow_node_userid;
    /**
     * Raw result JSON from the last successful load, passed unchanged to the change screen.
     */
    private String mResult;
    /**
     * From the detail reply; "0" hides delete on a rejected request, and the value is forwarded to
     * ApprovalOpinionActivity.
     */
    private String mIs_new;
    /**
     * Reused across reloads and cleared before refilling, because the photo adapter and the
     * preview both read this same list.
     */
    private List<LocalMedia> medias = new ArrayList<>();

    /**
     * @param url         详情接口
     * @param title       标题
     * @param changeClass 被驳回后“修改”打开的页面（isEdit=true, result=详情JSON）
     */
    protected ApproveDetialBaseActivity(String url, String title, Class<?> changeClass) {
        // Android creates activities through a no-argument constructor, so each subclass needs one
        // that passes its fixed URL, title and edit screen here.
        mUrl = url;
        mTitle = title;
        mChangeClass = changeClass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_detial);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        mCompany_id = SharedPutils.getPreferences(context).getCompany_id();
        mUserID = SharedPutils.getPreferences(context).getUserID();
        mFlag = getIntent().getStringExtra("flag");
        mItem_id = getIntent().getStringExtra("item_id");
        mUserid = getIntent().getStringExtra("userid");
        mType = getIntent().getStringExtra("type");
        mWorkflow_id = getIntent().getStringExtra("workflow_id");
        mWorkflow_node_userid = getIntent().getStringExtra("workflow_node_userid");
        // Missing workflow ids become empty strings, so the request parameter and the extras
        // passed to ApprovalOpinionActivity carry "" rather than null; item_id and userid are not
        // defaulted.
        if (mWorkflow_node_userid == null) {
            mWorkflow_node_userid = "";
        }
        if (mWorkflow_id == null) {
            mWorkflow_id = "";
        }
        mTvTitle.setText(mTitle);
        // Nested scrolling is turned off so the flow list scrolls together with the surrounding
        // ScrollView mSc instead of on its own.
        mRvApprove.setLayoutManager(new LinearLayoutManager(this));
        mRvApprove.addItemDecoration(new ApproveDecoration(this));
        mRvApprove.setNestedScrollingEnabled(false);
        loadData();
    }

    @Subscribe
    public void getEvent(String event) {
        // Reloads the whole page when an "approve_finish" event arrives.
        if (event.equals("approve_finish")) {
            //审核完成之后
            loadData();
        }
    }

    /**
     * Posts the current user, company, item and node user to the subclass's URL; the wait dialog
     * shown here is dismissed in both callbacks.
     */
    private void loadData() {
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mUserID);
        map.put("company_id", mCompany_id);
        map.put("item_id", mItem_id);
        map.put("work_user_id", mWorkflow_node_userid);
        OkHttpUtils.post().url(mUrl).params(map).build().execute(new StringCallback() {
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
                    JSONObject json = JSONObject.parseObject(response);
                    // On success the raw result is stored before setData runs, so "change" can
                    // pass it on; any other code hides the page and shows the empty view with the
                    // server message.
                    if (getString(R.string.SUCCESS_CODE).equals(json.getString("code"))) {
                        mResult = json.getString("result");
                        setData(JSONObject.parseObject(mResult));
                        mSc.setVisibility(View.VISIBLE);
                        mLlEmpty.setVisibility(View.GONE);
                    } else {
                        mSc.setVisibility(View.GONE);
                        mLlEmpty.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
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
     * Fills the header from name, depart_name, created_at and head_pic, with a placeholder image
     * if the head picture fails to load.
     */
    private void setData(JSONObject jsonObject) {
        String name = jsonObject.getString("name");
        String status = jsonObject.getString("status");
        String error = jsonObject.getString("error");
        String users = jsonObject.getString("users");
        mIs_new = jsonObject.getString("is_new");

        mTvApplyName.setText(name);
        mTvApplyTime.setText(jsonObject.getString("created_at"));
        mTvPositionName.setText(jsonObject.getString("depart_name"));
        Glide.with(context).load(CommonConstants.IMG_URL + jsonObject.getString("head_pic")).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().error(R.drawable.img_circle_def)).into(mIvIcon);
        // The error banner appears only when the reply carries a non-empty error text.
        if (TextUtils.isEmpty(error)) {
            mRlError.setVisibility(View.GONE);
        } else {
            mRlError.setVisibility(View.VISIBLE);
            mTvError.setText(error);
        }
        // If users is missing, the flow list keeps whatever adapter it had before.
        if (users != null) {
            List<ApprovalFlowEntity> list = JSONObject.parseArray(users, ApprovalFlowEntity.class);
            mRvApprove.setAdapter(new ApproveFlowAdapter(context, list));
        }

        // Both action bars are hidden first, so a reload after a status change never leaves a
        // stale bar showing.
        mLlGoChange.setVisibility(View.GONE);
        mLlApproval.setVisibility(View.GONE);
        if ("0".equals(status)) {
            //审批中
            mTvApprovalResult.setText("等待审核");
            // The agree/disagree bar needs both the launch flag "0" and is_shenpi_ren "1"; a
            // screen opened with an empty flag never shows it.
            if ("0".equals(mFlag) && "1".equals(jsonObject.getString("is_shenpi_ren"))) {
                mLlApproval.setVisibility(View.VISIBLE);
            }
        } else if ("1".equals(status)) {
            mTvApprovalResult.setText("同意");
        } else if ("2".equals(status)) {
            mTvApprovalResult.setText("不同意");
            //我的申请被驳回：可修改，新请求还可删除
            if (name != null && name.equals(SharedPutils.getPreferences(context).getUserName())) {
                // Delete and its divider mView are hidden only when is_new is "0"; any other
                // value, including a missing one, shows them.
                mLlGoChange.setVisibility(View.VISIBLE);
                int delete = "0".equals(mIs_new) ? View.GONE : View.VISIBLE;
                mTvDelete.setVisibility(delete);
                mView.setVisibility(delete);
            }
        }
        // Old content rows are removed before rebuilding. The content is split on "#", one row per
        // piece, so "a：1#b：2" gives two rows.
        mLlContent.removeAllViews();
        String content = jsonObject.getString("content");
        if (content != null) {
            for (String s : content.split("#")) {
                addRow(s);
            }
        }
        // Subclass detail is added after the common content rows.
        showLines(jsonObject);
        String img_arr = jsonObject.getString("img_arr");
        if (img_arr != null) {
            medias.clear();
            // Each entry of img_arr is a path that gets the IMG_URL prefix and is shown in a
            // three-column grid; tapping a photo previews the list starting at that position.
            for (String photo : JSON.parseArray(img_arr, String.class)) {
                LocalMedia m = new LocalMedia();
                m.setPath(CommonConstants.IMG_URL + photo);
                medias.add(m);
            }
            PhotoViewAdapter adapter = new PhotoViewAdapter(context, medias);
            mRvPhoto.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
            mRvPhoto.setAdapter(adapter);
            adapter.setOnItemClickListener(new PhotoViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    PictureSelector.create(ApproveDetialBaseActivity.this).externalPicturePreview(position, medias);
                }
            });
        }
    }

    /**
     * 内容区加一行“标题：值”，标题部分用浅色
     */
    protected void addRow(String text) {
        SpannableString s = new SpannableString(text);
        // The light colour covers the text up to and including the first full-width colon, so in
        // "a：1" it covers "a："; text without that colon gets an empty span (0 to 0) and stays
        // fully dark.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tv_color_03)), 0, text.indexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv = new TextView(this);
        tv.setTextColor(getResources().getColor(R.color.tv_color_01));
        tv.setText(s);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each row sits 5dp below the previous one.
        param.setMargins(0, DisplayUtil.dip2px(context, 5), 0, 0);
        mLlContent.addView(tv, param);
    }

    /**
     * 各类申请自己的明细（物品、报销明细、离职原因），默认无
     */
    protected void showLines(JSONObject result) {
    }

    @OnClick({R.id.rl_back, R.id.tv_look_error_detial, R.id.tv_change, R.id.tv_agree, R.id.tv_delete, R.id.tv_disagree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_look_error_detial:
                showErrorDetial();
                break;
            case R.id.tv_change:
                // The edit screen gets isEdit=true and the raw detail JSON, so it can prefill the
                // rejected request.
                Intent change = new Intent(this, mChangeClass);
                change.putExtra("isEdit", true);
                change.putExtra("result", mResult);
                startActivity(change);
                break;
            case R.id.tv_delete:
                delete();
                break;
            case R.id.tv_agree:
            case R.id.tv_disagree:
                Intent intent = new Intent(this, ApprovalOpinionActivity.class);
                // Agree sends flag "1" and disagree flag "0"; type is always "1", and work_name
                // carries the node user id.
                intent.putExtra("flag", view.getId() == R.id.tv_agree ? "1" : "0");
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
     * A single-button dialog that only closes itself, whether tapped or cancelled.
     */
    private void showErrorDetial() {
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
        showAlertDialog("", getString(R.string.delete_approve), new String[]{"取消", "确定"}, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dlg, int which, Object tagObject) {
                dlg.dismiss();
                // Only the second button, index 1 ("确定"), deletes the request, using its item id
                // and type; cancelling or the first button only closes the dialog.
                if (which == 1) {
                    CommonUtils.deleteApprove(mItem_id, mType, ApproveDetialBaseActivity.this);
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
        // Unregisters what onCreate registered, so events no longer reach this screen after it is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
