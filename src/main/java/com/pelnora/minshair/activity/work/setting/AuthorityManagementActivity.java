/*
 * Manages who can administer and approve, on one screen with tabs for administrators, approval
 * permissions and approval flows, plus a detail view listing one flow's approvers. showTab records
 * the current tab in tab, and tab decides what the shared add button does. Each list is held in a
 * field, refilled by its load method and pushed to its adapter. Every server call goes through the
 * private request wrapper, and each change reloads the affected list on success. User picking goes
 * through pickColleagues, which fetches the contact list once and caches it in colleagues.
 */
package com.pelnora.minshair.activity.work.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.adapter.AddPermissionsPostionAdapter;
import com.pelnora.minshair.adapter.AdminPermissionAdapter;
import com.pelnora.minshair.adapter.CreateApprovalPersonalAdapter;
import com.pelnora.minshair.adapter.FlowSettingAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.AdminiEntity;
import com.pelnora.minshair.entity.ApprovalFlowPersonEntity;
import com.pelnora.minshair.entity.Contactfg1Entity;
import com.pelnora.minshair.entity.FlowSettingEntity;
import com.pelnora.minshair.entity.PostionEntity;
import com.pelnora.minshair.utils.CommonUtils;
import com.pelnora.minshair.utils.DialogMaker;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.SlideView.ItemRemoveRecyclerView;
import com.pelnora.minshair.view.SlideView.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 员工权限设置：管理员、审批权限、审批流程及其审批人
 */
public class AuthorityManagementActivity extends OfficeBaseActivity {

    /**
     * TAB_FLOW_DETAIL has no header of its own; it is the flow tab opened on one flow, so showTab
     * highlights the flow header for any value of TAB_FLOW or above.
     */
    private static final int TAB_ADMIN = 0, TAB_EXAMINE = 1, TAB_FLOW = 2, TAB_FLOW_DETAIL = 3;

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tab_admin)
    TextView tvTabAdmin;
    @Bind(R.id.tv_tab_examine)
    TextView tvTabExamine;
    @Bind(R.id.tv_tab_flow)
    TextView tvTabFlow;
    @Bind(R.id.rv_admin)
    ItemRemoveRecyclerView rvAdmin;
    @Bind(R.id.lv_examine)
    ListView lvExamine;
    @Bind(R.id.rv_flow)
    RecyclerView rvFlow;
    @Bind(R.id.ll_flow)
    LinearLayout llFlow;
    @Bind(R.id.tv_flow_name)
    TextView tvFlowName;
    @Bind(R.id.tv_rename)
    TextView tvRename;
    @Bind(R.id.tv_del_flow)
    TextView tvDelFlow;
    @Bind(R.id.rv_person)
    ItemRemoveRecyclerView rvPerson;

    /**
     * Read by add to decide what the add button creates; kept current by showTab.
     */
    private int tab = TAB_ADMIN;
    private List<AdminiEntity> admins = new ArrayList<>();
    private List<PostionEntity> examines = new ArrayList<>();
    /**
     * examineNames mirrors examines by index, so a row position in lvExamine also indexes
     * examines.
     */
    private List<String> examineNames = new ArrayList<>();
    private List<FlowSettingEntity> flows = new ArrayList<>();
    private List<ApprovalFlowPersonEntity> persons = new ArrayList<>();
    /**
     * Null until the first pickColleagues call loads it; reused afterwards without refetching.
     */
    private List<Contactfg1Entity> colleagues;
    private AdminPermissionAdapter adminAdapter;
    private ArrayAdapter<String> examineAdapter;
    private FlowSettingAdapter flowAdapter;
    private CreateApprovalPersonalAdapter personAdapter;
    /**
     * Set when a flow row is tapped. loadPersons, rename, delete and adding approvers all read it,
     * so each assumes a flow was opened first.
     */
    private FlowSettingEntity flow;//正在查看的审批流程

    /**
     * Success callback of the local request wrapper; it receives the raw result string.
     */
    private interface Done {
        void ok(String result);
    }

    /**
     * Callback for a chosen value: comma-separated user ids from pickColleagues, or a flow name
     * from inputName.
     */
    private interface Picked {
        void picked(String userIds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authority_management);
        ButterKnife.bind(this);
        tvTitle.setText("员工权限设置");
        tvRight.setText("添加");

        adminAdapter = new AdminPermissionAdapter(context, admins);
        rvAdmin.setLayoutManager(new LinearLayoutManager(context));
        rvAdmin.setAdapter(adminAdapter);
        rvAdmin.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes the swiped admin, sending the current user as admin_id, then reloads the
                // list from the server instead of dropping the row locally.
                request(CommonConstants.DELETE_ADMIN_LIST, params("admin_id", mUserID, "user_id",
                        admins.get(position).getUser_id()), true, new Done() {
                    @Override
                    public void ok(String result) {
                        loadAdmins();
                    }
                });
            }
        });

        examineAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, examineNames);
        lvExamine.setAdapter(examineAdapter);
        // A long press deletes after confirmation; returning true consumes the press so no item
        // click follows it.
        lvExamine.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                confirm("确定删除该审批权限吗?", new Runnable() {
                    @Override
                    public void run() {
                        request(CommonConstants.DELETE_POSTIONAL_PERMISSIONS, params("item_id",
                                examines.get(position).getItem_id()), true, new Done() {
                            @Override
                            public void ok(String result) {
                                loadExamines();
                            }
                        });
                    }
                });
                return true;
            }
        });

        flowAdapter = new FlowSettingAdapter(context, flows);
        flowAdapter.setOnItemClikcListener(new RecylerViewItemClikcListener() {
            @Override
            public void inItemClikcListener(int pi) {
                // The tapped flow is stored in flow before the view switches to detail and loads
                // approvers, because loadPersons reads flow.
                flow = flows.get(pi);
                tvFlowName.setText(flow.getNode_name());
                showTab(TAB_FLOW_DETAIL);
                loadPersons();
            }
        });
        rvFlow.setLayoutManager(new LinearLayoutManager(context));
        rvFlow.setAdapter(flowAdapter);

        personAdapter = new CreateApprovalPersonalAdapter(context, persons);
        personAdapter.setOnEditClickLisner(new RecylerViewItemClikcListener() {
            @Override
            public void inItemClikcListener(final int pi) {
                //更换审批人
                pickColleagues(new Picked() {
                    @Override
                    public void picked(String userIds) {
                        request(CommonConstants.EDIT_APPROVAL_FLOW_POSTION, params("id", persons.get(pi).getId(),
                                "examine_user_id", userIds.split(",")[0]), true, new Done() {
                            @Override
                            public void ok(String result) {
                                loadPersons();
                            }
                        });
                    }
                });
            }
        });
        rvPerson.setLayoutManager(new LinearLayoutManager(context));
        rvPerson.setAdapter(personAdapter);
        rvPerson.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDeleteClick(int position) {
                // Deleting an approver reloads the whole approver list afterwards.
                request(CommonConstants.DELETE_APPROVAL_FLOW_POSTION, params("id", persons.get(position).getId()),
                        true, new Done() {
                            @Override
                            public void ok(String result) {
                                loadPersons();
                            }
                        });
            }
        });

        // All three tab lists load up front, so switching tabs shows data without another request.
        // Approvers load only when a flow is opened.
        showTab(TAB_ADMIN);
        loadAdmins();
        loadExamines();
        loadFlows();
    }

    private void showTab(int t) {
        tab = t;
        // Exactly one of the four containers is visible at a time.
        rvAdmin.setVisibility(t == TAB_ADMIN ? View.VISIBLE : View.GONE);
        lvExamine.setVisibility(t == TAB_EXAMINE ? View.VISIBLE : View.GONE);
        rvFlow.setVisibility(t == TAB_FLOW ? View.VISIBLE : View.GONE);
        llFlow.setVisibility(t == TAB_FLOW_DETAIL ? View.VISIBLE : View.GONE);
        tvTabAdmin.setTextColor(t == TAB_ADMIN ? Color.parseColor("#E8505B") : Color.parseColor("#333333"));
        tvTabExamine.setTextColor(t == TAB_EXAMINE ? Color.parseColor("#E8505B") : Color.parseColor("#333333"));
        tvTabFlow.setTextColor(t >= TAB_FLOW ? Color.parseColor("#E8505B") : Color.parseColor("#333333"));
    }

    /**
     * 查询都用GET，toast时成功也提示message
     */
    private void request(String url, Map<String, String> params, final boolean toast, final Done done) {
        // Delegates to the base request with false as the first argument, as the load calls do.
        // The message is toasted only when toast is set, and then done receives the result.
        request(false, url, params, new OnResult() {
            @Override
            public void onResult(String result, String message) {
                if (toast) {
                    ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                }
                done.ok(result);
            }
        });
    }

    private void loadAdmins() {
        request(CommonConstants.GET_ADMIN_LIST, params(), false, new Done() {
            @Override
            public void ok(String result) {
                // Clearing and then adding keeps the same list instance the adapter was built
                // with, so notifyDataSetChanged shows the new rows.
                admins.clear();
                admins.addAll(JSON.parseArray(result, AdminiEntity.class));
                adminAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadExamines() {
        request(CommonConstants.GET_POSTIONAL_LIST_NEW, params(), false, new Done() {
            @Override
            public void ok(String result) {
                examines.clear();
                examines.addAll(JSON.parseArray(result, PostionEntity.class));
                // The names are rebuilt in step with examines so their indexes stay aligned.
                examineNames.clear();
                for (PostionEntity postion : examines) {
                    examineNames.add(postion.getPosition_name());
                }
                examineAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadFlows() {
        request(CommonConstants.APPROVAL_FLOW_LIST, params(), false, new Done() {
            @Override
            public void ok(String result) {
                flows.clear();
                flows.addAll(JSON.parseArray(result, FlowSettingEntity.class));
                flowAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadPersons() {
        // Requires flow to be set; the query uses its node_name_id.
        request(CommonConstants.APPROVAL_PERSONAL_LIST, params("node_name_id", flow.getNode_name_id()), false, new Done() {
            @Override
            public void ok(String result) {
                persons.clear();
                persons.addAll(JSON.parseArray(result, ApprovalFlowPersonEntity.class));
                personAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 选择同事（可多选），回调以逗号分隔的user_id
     */
    private void pickColleagues(final Picked picked) {
        // The first call fetches the contacts, caches them and re-enters this method; later calls
        // skip the request.
        if (colleagues == null) {
            request(CommonConstants.CONTRACT_LIST, params(), false, new Done() {
                @Override
                public void ok(String result) {
                    //分组数组展开成一个列表
                    colleagues = JSON.parseArray(CommonUtils.flatten(JSON.parse(result)).toJSONString(), Contactfg1Entity.class);
                    pickColleagues(picked);
                }
            });
            return;
        }
        final AddPermissionsPostionAdapter adapter = new AddPermissionsPostionAdapter(context, colleagues);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection lives in the map returned by the static getIsSelected, keyed by row
                // position. A missing entry counts as unselected, so the first tap selects a row
                // and the next tap clears it.
                Boolean on = AddPermissionsPostionAdapter.getIsSelected().get(position);
                AddPermissionsPostionAdapter.getIsSelected().put(position, on == null || !on);
                adapter.notifyDataSetChanged();
            }
        });
        new AlertDialog.Builder(context).setTitle("选择同事").setView(listView).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder ids = new StringBuilder();
                        // Collects the selected user ids in list order, comma-joined with no
                        // trailing comma; with rows 0 and 2 selected the result is "id0,id2".
                        for (int i = 0; i < colleagues.size(); i++) {
                            if (Boolean.TRUE.equals(AddPermissionsPostionAdapter.getIsSelected().get(i))) {
                                ids.append(ids.length() == 0 ? "" : ",").append(colleagues.get(i).getUser_id());
                            }
                        }
                        // An empty selection only shows a toast and the callback does not run, but
                        // the dialog still closes.
                        if (ids.length() == 0) {
                            ToastUtil.showToast(context, "请选择同事", Toast.LENGTH_SHORT);
                        } else {
                            picked.picked(ids.toString());
                        }
                    }
                }).show();
    }

    /**
     * 输入审批流程名称
     */
    private void inputName(String old, final Picked named) {
        final EditText editText = new EditText(context);
        editText.setHint("请输入审批流程名称");
        // Prefilled with old, so rename starts from the current name; add passes an empty string.
        editText.setText(old);
        new AlertDialog.Builder(context).setTitle("审批流程名称").setView(editText).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trimmed name must not be empty; otherwise a toast is shown and named
                        // is not called.
                        String name = editText.getText().toString().trim();
                        if (name.length() == 0) {
                            ToastUtil.showToast(context, "请输入审批流程名称", Toast.LENGTH_SHORT);
                        } else {
                            named.picked(name);
                        }
                    }
                }).show();
    }

    /**
     * 无标题的确认框
     */
    @Override
    protected void confirm(String message, final Runnable ok) {
        // Only whichButton 1 runs ok; any other button, or a cancel, just dismisses the dialog.
        showAlertDialog("", message, new String[]{"取消", "确定"}, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int whichButton, Object entity) {
                dialog.dismiss();
                if (whichButton == 1) {
                    ok.run();
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object entity) {
                dialog.dismiss();
            }
        }, true, true, null);
    }

    private void add() {
        // The add button's action depends on the current tab. The admin and permission tabs take
        // picked users, the flow tab takes a new flow name, and the detail tab adds approvers to
        // flow.
        switch (tab) {
            case TAB_ADMIN:
                pickColleagues(new Picked() {
                    @Override
                    public void picked(String userIds) {
                        // All picked ids are sent together as one comma-separated user_id.
                        request(CommonConstants.ADD_ADMIN, params("admin_id", mUserID, "user_id", userIds), true,
                                new Done() {
                                    @Override
                                    public void ok(String result) {
                                        loadAdmins();
                                    }
                                });
                    }
                });
                break;
            case TAB_EXAMINE:
                pickColleagues(new Picked() {
                    @Override
                    public void picked(String userIds) {
                        request(CommonConstants.ADD_POSTIONAL_NEW, params("examine_user_id", userIds), true, new Done() {
                            @Override
                            public void ok(String result) {
                                loadExamines();
                            }
                        });
                    }
                });
                break;
            case TAB_FLOW:
                inputName("", new Picked() {
                    @Override
                    public void picked(String name) {
                        request(CommonConstants.ADD_APPROVAL_FLOW_NAME, params("node_name", name), true, new Done() {
                            @Override
                            public void ok(String result) {
                                loadFlows();
                            }
                        });
                    }
                });
                break;
            case TAB_FLOW_DETAIL:
                pickColleagues(new Picked() {
                    @Override
                    public void picked(String userIds) {
                        request(CommonConstants.APPROVAL_FLOW_ADD_POSTION, params("node_name_id", flow.getNode_name_id(),
                                "examine_user_id", userIds), true, new Done() {
                            @Override
                            public void ok(String result) {
                                loadPersons();
                            }
                        });
                    }
                });
                break;
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_right, R.id.tv_tab_admin, R.id.tv_tab_examine, R.id.tv_tab_flow, R.id.tv_rename,
            R.id.tv_del_flow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                add();
                break;
            case R.id.tv_tab_admin:
                showTab(TAB_ADMIN);
                break;
            case R.id.tv_tab_examine:
                showTab(TAB_EXAMINE);
                break;
            case R.id.tv_tab_flow:
                showTab(TAB_FLOW);
                break;
            case R.id.tv_rename:
                // Rename and delete act on flow, which was set when a flow row was opened.
                inputName(flow.getNode_name(), new Picked() {
                    @Override
                    public void picked(final String name) {
                        request(CommonConstants.URL + CommonConstants.CHANGE_APPROVAL_FLOW_NAME, params("node_name_id",
                                flow.getNode_name_id(), "node_name", name), true, new Done() {
                            @Override
                            public void ok(String result) {
                                // On success the name is updated locally instead of reloading the
                                // flows. flow is the same object held in flows, so notifying
                                // flowAdapter refreshes that row.
                                flow.setNode_name(name);
                                tvFlowName.setText(name);
                                flowAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_del_flow:
                confirm("确定删除该审批流程吗?", new Runnable() {
                    @Override
                    public void run() {
                        request(CommonConstants.DELETE_APPROVAL_FLOW, params("node_name_id", flow.getNode_name_id()), true,
                                new Done() {
                                    @Override
                                    public void ok(String result) {
                                        // After deletion the screen returns to the flow list,
                                        // which is reloaded without the removed flow.
                                        showTab(TAB_FLOW);
                                        loadFlows();
                                    }
                                });
                    }
                });
                break;
        }
    }
}
