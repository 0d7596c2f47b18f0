/*
 * Builds an application form from "key:label:kind" specs, lets the user pick an approval flow and
 * approvers, and posts the form to a create or edit endpoint. onCreate turns each spec into a
 * Field row stored in mFields in spec order, then calls the initParts hook, requests the user's
 * info and the flow list, and in edit mode calls fill to prefill from mResult. A choice field asks
 * its subclass's onPick for options, and onPick must call choose back; choose either shows a
 * dialog or, while mResolving is set, silently maps the shown text to an id. commit checks the
 * fields, then putParts, then the flow, before posting. Every network call goes through request,
 * which hands back only responses that carry the success code.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.ApprovalProcessAdapter;
import com.pelnora.minshair.adapter.CreateApprovalPersonalAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.constants.DataViewClickListener;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.ApprovalFlowPersonEntity;
import com.pelnora.minshair.entity.ApprovalProcessEntity;
import com.pelnora.minshair.utils.DialogMaker;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.TimeUtil;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.picktime.bean.DateType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 各类申请表单的共同部分：字段、审批流程与审批人、提交。
 * 新建时提交创建接口；详情页“修改”带 isEdit、result（详情JSON）进入时先填入原申请，再提交修改接口。
 * 字段写成 "参数名:标题:类型"，类型 t 文本（默认）、n 数字、m 多行、d 日期、h 日期时间、c 选择（子类 onPick 给出选项）。
 */
public abstract class BaseApplyActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_user)
    TextView mTvUser;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.ll_fields)
    LinearLayout mLlFields;
    @Bind(R.id.tv_part)
    TextView mTvPart;
    @Bind(R.id.lv_lines)
    ListView mLvLines;
    @Bind(R.id.ll_lines)
    LinearLayout mLlLines;
    @Bind(R.id.rv_reason)
    RecyclerView mRvReason;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.tv_process)
    TextView mTvProcess;
    @Bind(R.id.rv_approver)
    RecyclerView mRvApprover;

    /**
     * Sent as "type" when loading flows; the value "22" also renames the record-id parameter on
     * edit.
     */
    private final String mType;
    private final String mName;
    private final String mCreateUrl;
    private final String mEditUrl;
    /**
     * Raw spec strings in the order given; this order fixes both the row order and the order
     * commit checks the fields in.
     */
    private final String[] mSpecs;
    /**
     * Keyed by parameter name, insertion-ordered so commit reports the first empty field as it
     * appears on screen; a duplicate key replaces the earlier entry, so only the last row with
     * that key is read and sent.
     */
    protected final Map<String, Field> mFields = new LinkedHashMap<>();
    protected String mUserID;
    protected String mCompany_id;
    protected boolean mIsEdit;
    /**
     * Set only in edit mode and null otherwise; fill, old, loadFlows and commit's record id all
     * read it.
     */
    protected JSONObject mResult;
    /**
     * Starts empty rather than null so showFlows can be used before the flow list has loaded.
     */
    private JSONArray mFlows = new JSONArray();
    /**
     * Stays null until a flow is selected; commit refuses to submit while it is null.
     */
    private String mNodeId;
    /**
     * Kept index-aligned with mApproverIds: selectFlow fills both and removeApprover removes the
     * same position from both.
     */
    private final List<ApprovalFlowPersonEntity> mApprovers = new ArrayList<>();
    private final List<String> mApproverIds = new ArrayList<>();
    private CreateApprovalPersonalAdapter mApproverAdapter;
    /** 修改时按显示的文字从选项里找回 id 的选择字段：此时 choose 不弹出 */
    protected Field mResolving;
    /**
     * Edit-mode queue of choice fields that show text but have no id yet; resolveNext takes them
     * one at a time.
     */
    private final List<Field> mUnresolved = new ArrayList<>();

    /**
     * Each entry in fields is "key:label" or "key:label:kind"; only the first letter of kind is
     * used.
     */
    protected BaseApplyActivity(String type, String name, String createUrl, String editUrl, String... fields) {
        mType = type;
        mName = name;
        mCreateUrl = createUrl;
        mEditUrl = editUrl;
        mSpecs = fields;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_apply);
        ButterKnife.bind(this);
        // These two ids go into every request through params().
        mUserID = SharedPutils.getPreferences(context).getUserID();
        mCompany_id = SharedPutils.getPreferences(context).getCompany_id();
        mIsEdit = getIntent().getBooleanExtra("isEdit", false);
        if (mIsEdit) {
            mResult = JSONObject.parseObject(getIntent().getStringExtra("result"));
        }
        mTvTitle.setText(mIsEdit ? "修改" + mName : mName);
        // Fields are built before initParts so subclasses can already look them up in mFields
        // there.
        for (String spec : mSpecs) {
            addField(spec);
        }
        mRvApprover.setLayoutManager(new LinearLayoutManager(this));
        mRvApprover.setNestedScrollingEnabled(false);
        mApproverAdapter = new CreateApprovalPersonalAdapter(context, mApprovers);
        mApproverAdapter.setOnEditClickLisner(new RecylerViewItemClikcListener() {
            @Override
            public void inItemClikcListener(final int pi) {
                removeApprover(pi);
            }
        });
        mRvApprover.setAdapter(mApproverAdapter);
        // Runs after the fields and approver adapter exist but before fill, so a subclass can set
        // up extra parts and read mResult first.
        initParts();
        request(CommonConstants.GET_MY_INFO, params(), new OnResult() {
            @Override
            public void ok(String result, String message) {
                JSONObject info = JSONObject.parseObject(result);
                mTvUser.setText("申请人：" + info.getString("name") + "    部门：" + info.getString("depart_name"));
            }
        });
        // Both requests are asynchronous, so fill below runs before either response arrives.
        loadFlows();
        if (mIsEdit) {
            fill();
        }
    }

    private void addField(String spec) {
        // For "start_time:...:h" this gives key start_time and kind 'h'; a spec without a colon
        // has no p[1] and throws here.
        String[] p = spec.split(":");
        View row = getLayoutInflater().inflate(R.layout.item_apply_field, mLlFields, false);
        ((TextView) row.findViewById(R.id.tv_label)).setText(p[1]);
        EditText et = row.findViewById(R.id.et_value);
        // With no third part the field is plain text ('t').
        final Field f = new Field(p[0], p[1], p.length > 2 ? p[2].charAt(0) : 't', et);
        if (f.kind == 'n') {
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (f.kind == 'm') {
            et.setMinLines(3);
            et.setGravity(Gravity.TOP);
        }
        // Only t, n and m are typed in; every other kind letter makes a non-focusable row that
        // opens pick on tap.
        if ("tnm".indexOf(f.kind) >= 0) {
            et.setHint("请输入" + f.label);
        } else {
            et.setHint("请选择" + f.label);
            et.setFocusable(false);
            et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(f);
                }
            });
        }
        mFields.put(f.key, f);
        mLlFields.addView(row);
    }

    private void pick(final Field f) {
        // A user tap clears mResolving so that choose shows a dialog instead of resolving
        // silently.
        if (f.kind == 'c') {
            mResolving = null;
            onPick(f);
            return;
        }
        // Any kind other than 'c' starts with a date picker; only 'd' stops after the date, while
        // 'h' and any other letter go on to ask for a time.
        TimeUtil.timeDialog(context, DateType.TYPE_YMD, new DataViewClickListener() {
            @Override
            public void setDataViewClickListener(final Date date) {
                final String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (f.kind == 'd') {
                    f.view.setText(day);
                    return;
                }
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Hour and minute are zero-padded, so 9 and 5 append "09:05" after the
                        // day.
                        f.view.setText(String.format("%s %02d:%02d", day, hourOfDay, minute));
                    }
                }, 9, 0, true).show();
            }
        });
    }

    /**
     * 选择类字段的选项：子类加载后调用 choose
     */
    protected void onPick(Field f) {
    }

    /**
     * Called only after the user picks from the dialog, not during edit-mode resolution.
     */
    protected void onChosen(Field f) {
    }

    /**
     * names and values must be the same length and in the same order, because one index selects
     * from both.
     */
    protected void choose(final Field f, final List<String> names, final List<String> values) {
        // Resolution mode: the shown text is looked up among names; with no match the id stays
        // null and commit later asks for the field. Either way the next queued field is then
        // resolved.
        if (f == mResolving) {
            int i = names.indexOf(f.view.getText().toString());
            f.value = i < 0 ? null : values.get(i);
            resolveNext();
            return;
        }
        // An empty option list shows a toast and opens no dialog.
        if (names.isEmpty()) {
            ToastUtil.showToast(context, "暂无可选的" + f.label, Toast.LENGTH_SHORT);
            return;
        }
        new AlertDialog.Builder(context).setTitle("请选择" + f.label)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        set(f, names.get(which), values.get(which));
                        onChosen(f);
                    }
                }).show();
    }

    /**
     * For choice fields value is the id that gets submitted; for other kinds commit reads the
     * view's text instead.
     */
    protected void set(Field f, String text, String value) {
        f.view.setText(text);
        f.value = value;
    }

    /**
     * 其他部分（明细、原因、提示）
     */
    protected void initParts() {
    }

    protected void onAdd() {
    }

    /**
     * 把其他部分放入参数，未填完时提示并返回 false
     */
    protected boolean putParts(Map<String, String> map) {
        // The default adds nothing and lets commit continue.
        return true;
    }

    protected void onCommitted() {
    }

    /**
     * 填入原申请：先取同名参数，没有时取详情 content 中同一标题的值；没有参数的选择字段再从选项里按文字取 id
     */
    protected void fill() {
        // The text prefers the labeled entry in content over the raw value. A field for which
        // neither exists is left empty.
        for (Field f : mFields.values()) {
            String value = mResult.getString(f.key);
            String text = old(f.label);
            if (text == null) {
                text = value;
            }
            if (text != null) {
                set(f, text, value);
                // Only choice fields with display text but no stored id are queued; a field whose
                // id is known needs no lookup.
                if (value == null && f.kind == 'c') {
                    mUnresolved.add(f);
                }
            }
        }
        // Called even with an empty queue, which just leaves mResolving null.
        resolveNext();
    }

    private void resolveNext() {
        // The popped field's onPick must end in a call to choose, which calls back here, so the
        // queue advances one field per options response.
        mResolving = mUnresolved.isEmpty() ? null : mUnresolved.remove(0);
        if (mResolving != null) {
            onPick(mResolving);
        }
    }

    /**
     * content holds '#'-separated entries of the form label + full-width colon + text; the first
     * entry matching the label wins.
     */
    protected String old(String label) {
        String content = mResult.getString("content");
        if (content != null) {
            for (String s : content.split("#")) {
                if (s.startsWith(label + "：")) {
                    // The +1 skips the one-character colon, so for label "num" the entry "num：3"
                    // yields "3".
                    return s.substring(label.length() + 1);
                }
            }
        }
        return null;
    }

    private void loadFlows() {
        Map<String, String> map = params();
        map.put("type", mType);
        // Auto-selects the flow if it is the only one, or, in edit mode, the flow whose id equals
        // the old node_name_id; if several match, the last one wins.
        request(CommonConstants.USER_CHOOSE_APPROVAL_FLOW_LIST, map, new OnResult() {
            @Override
            public void ok(String result, String message) {
                mFlows = JSONArray.parseArray(result);
                // On a new application mResult is null, so only the single-flow case applies.
                String old = mResult == null ? null : mResult.getString("node_name_id");
                for (int i = 0; i < mFlows.size(); i++) {
                    if (mFlows.size() == 1 || (old != null && old.equals(mFlows.getJSONObject(i).getString("id")))) {
                        selectFlow(i);
                    }
                }
            }
        });
    }

    /**
     * Replaces the approvers with the flow's default users, undoing any earlier removals; a flow
     * without users leaves the list empty.
     */
    private void selectFlow(int i) {
        JSONObject flow = mFlows.getJSONObject(i);
        mNodeId = flow.getString("id");
        mTvProcess.setText(flow.getString("node_name"));
        mApprovers.clear();
        mApproverIds.clear();
        JSONArray users = flow.getJSONArray("users");
        for (int j = 0; users != null && j < users.size(); j++) {
            mApprovers.add(users.getJSONObject(j).toJavaObject(ApprovalFlowPersonEntity.class));
            mApproverIds.add(users.getJSONObject(j).getString("user_id"));
        }
        mApproverAdapter.notifyDataSetChanged();
    }

    private void showFlows() {
        if (mFlows.isEmpty()) {
            ToastUtil.showToast(context, "暂无审批流程，请联系管理员设置", Toast.LENGTH_SHORT);
            return;
        }
        // The list has the same order as mFlows, so the clicked index can be passed straight to
        // selectFlow.
        List<ApprovalProcessEntity.ResultBean> list = mFlows.toJavaList(ApprovalProcessEntity.ResultBean.class);
        new AlertDialog.Builder(context).setTitle("选择审批流程")
                .setAdapter(new ApprovalProcessAdapter(context, list), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectFlow(which);
                    }
                }).show();
    }

    private void removeApprover(final int position) {
        // Button index 1 is the confirm button; the position is the one captured when the item was
        // tapped.
        showAlertDialog("", "确定移除审批人" + mApprovers.get(position).getUsername() + "？", new String[]{"取消", "确定"}, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dlg, int which, Object tagObject) {
                dlg.dismiss();
                if (which == 1) {
                    mApprovers.remove(position);
                    // Removing the same index from both lists keeps names and ids aligned.
                    mApproverIds.remove(position);
                    mApproverAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelDialog(Dialog dlg, Object tagObject) {
                dlg.dismiss();
            }
        }, true, true, null);
    }

    /**
     * The checks run in this order: fields, subclass parts, flow. The first failure shows a toast
     * and stops without sending anything.
     */
    private void commit() {
        Map<String, String> map = params();
        for (Field f : mFields.values()) {
            // A choice field submits its stored id, not its visible text; other kinds submit their
            // trimmed text, and an empty value shows the field's own hint as the message.
            String v = f.kind == 'c' ? f.value : f.view.getText().toString().trim();
            if (TextUtils.isEmpty(v)) {
                ToastUtil.showToast(context, f.view.getHint(), Toast.LENGTH_SHORT);
                return;
            }
            map.put(f.key, v);
        }
        if (!putParts(map)) {
            return;
        }
        if (mNodeId == null) {
            ToastUtil.showToast(context, "请选择审批流程", Toast.LENGTH_SHORT);
            return;
        }
        map.put("node_name_id", mNodeId);
        // Approver ids are comma-joined; an empty list sends an empty string.
        map.put("approver_ids", TextUtils.join(",", mApproverIds));
        if (mIsEdit) {
            // For type "22" the record id goes in "id", otherwise in "item_id".
            map.put("22".equals(mType) ? "id" : "item_id", mResult.getString("id"));
        }
        request(mIsEdit ? mEditUrl : mCreateUrl, map, new OnResult() {
            @Override
            public void ok(String result, String message) {
                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                // Broadcasts "approve_finish", runs the subclass hook, then closes the screen.
                EventBus.getDefault().post("approve_finish");
                onCommitted();
                finish();
            }
        });
    }

    /**
     * Returns a new map on each call, so callers can add entries without affecting other requests.
     */
    protected Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mUserID);
        map.put("company_id", mCompany_id);
        return map;
    }

    /**
     * POST，code 为 200 时把 result 交给 callBack，否则提示 message
     */
    protected void request(String url, Map<String, String> map, final OnResult callBack) {
        // The wait dialog is dismissed in both callbacks, whether the call succeeds or fails.
        showWaitDialog("", false, null);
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
                    JSONObject json = JSONObject.parseObject(response);
                    // Success is decided by comparing "code" with the SUCCESS_CODE string
                    // resource; any other code shows the server's message.
                    if (getString(R.string.SUCCESS_CODE).equals(json.getString("code"))) {
                        callBack.ok(json.getString("result"), json.getString("message"));
                    } else {
                        ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Receives the raw "result" and "message" strings of a successful response.
     */
    protected interface OnResult {
        void ok(String result, String message);
    }

    @OnClick({R.id.rl_back, R.id.tv_add, R.id.tv_process, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_add:
                onAdd();
                break;
            case R.id.tv_process:
                showFlows();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * Holds one form row: parameter name, label, kind letter and the row's text view.
     */
    protected static class Field {
        final String key;
        final String label;
        final char kind;
        final TextView view;
        /**
         * The id of a choice field, null until chosen or resolved; set also assigns it for other
         * kinds, but commit does not read it for them.
         */
        String value;

        Field(String key, String label, char kind, TextView view) {
            this.key = key;
            this.label = label;
            this.kind = kind;
            this.view = view;
        }
    }
}
