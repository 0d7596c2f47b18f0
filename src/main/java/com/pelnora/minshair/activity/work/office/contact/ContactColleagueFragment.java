/*
 * Shows the colleague list for the stored company, filters it by the search box, and lets an admin
 * remove a colleague. onCreateView binds the views, registers for EventBus events, wires the
 * search box and calls LoadData. LoadData sends the user and company ids; on code "200" it
 * replaces mdatas and builds a new section decoration and a new adapter. A "set" string event
 * reloads the list, and the old decoration is taken off first. An admin's long press runs
 * getState, which shows a confirmation dialog; confirming calls removeCompany. onDestroyView
 * undoes the bind and the registration.
 */
package com.pelnora.minshair.activity.work.office.contact;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.Contact1Adapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.Contactfg1Entity;
import com.pelnora.minshair.utils.CommonUtils;
import com.pelnora.minshair.utils.DialogMaker;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.view.SectionDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通讯录-同事
 */
public class ContactColleagueFragment extends BaseFragment {

    @Bind(R.id.query)
    AutoCompleteTextView query;
    @Bind(R.id.search_clear)
    ImageButton searchClear;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.tv_num)
    TextView tvNum;

    /**
     * LoadData replaces this list on each successful load; the click handlers index into it by the
     * clicked position.
     */
    private List<Contactfg1Entity> mdatas = new ArrayList<>();//同事列表数据
    private View view;
    private Contact1Adapter adapter;
    private InputMethodManager inputMethodManager;
    private SectionDecoration sectionDecoration;
    private SharedPutils sp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contact_fg1, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events stop once the views are unbound.
        EventBus.getDefault().register(this);
        // Must be set before LoadData, which reads the user and company ids from it.
        sp = SharedPutils.getPreferences(context);

        // Runs after bind because it touches query and searchClear.
        initEdittext();
        LoadData();

        return view;
    }

    private void initEdittext() {
        query.setHint("搜索同事名称");
        //获取InputMethodManager对象
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The adapter stays null until the first successful load, so text typed earlier
                // filters nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(charSequence);
                }

                // The clear button shows only while there is text: typing "a" makes it visible,
                // and emptying the box hides it again, while INVISIBLE keeps its space in the
                // layout.
                if (charSequence.length() > 0) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    searchClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        //清空编辑框
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty sequence, which resets the
                // filter and hides the button.
                query.getText().clear();
                //隐藏软键盘
                hideSoftKeyboard();
            }
        });
    }

    //隐藏输入键盘
    private void hideSoftKeyboard() {
        //键盘未设为隐藏且有焦点控件时隐藏键盘
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // The window token comes from the focused view, so the call is skipped when nothing
            // has focus.
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    //收到"set"事件时重新加载列表
    @Subscribe
    public void getdata(String action) {
        // Any other string is ignored. LoadData adds a fresh decoration on every success, so the
        // old one is removed first to keep section headers from stacking.
        if (action.equals("set")) {
            if (sectionDecoration != null) {
                rv.removeItemDecoration(sectionDecoration);
            }
            LoadData();
        }
    }

    //获取同事列表数据
    private void LoadData() {
        // Both callbacks dismiss this dialog.
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", sp.getUserID());
        params.put("company_id", sp.getCompany_id());
        PostFormBuilder builder1 = OkHttpUtils.post()
                .url("http://www.api-host.example/apis/address-book/address-list01");
        builder1.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                try {
                    // A response with no code gives null here, and the equals call throws into the
                    // catch below; any code other than "200" leaves the current list as it is.
                    String str = JSONObject.parseObject(response).getString("code");
                    if (str.equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        // The result text is passed through CommonUtils.flatten, turned back into
                        // JSON text and parsed as a list of Contactfg1Entity.
                        mdatas = JSON.parseArray(CommonUtils.flatten(JSON.parse(result)).toJSONString(), Contactfg1Entity.class);
                        // The layout manager, decoration and adapter are all rebuilt on each load,
                        // so they always match the new mdatas.
                        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        sectionDecoration = new SectionDecoration(context, mdatas);//设置分组信息
                        rv.addItemDecoration(sectionDecoration);//给RecyclerView添加ItemDecoration

                        adapter = new Contact1Adapter(context, mdatas);
                        rv.setAdapter(adapter);
                        // The count label changes only when parsing gave a list; for example, 12
                        // entries show "12位联系人".
                        if (mdatas != null) {
                            tvNum.setText(mdatas.size() + "位联系人");
                        }

                        //跳转到人员详情界面
                        adapter.setOnItemClickLitener(new Contact1Adapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(context, ContactInfoDetailsActivity.class);
                                // The detail screen receives the entry's user_id under the "id"
                                // extra.
                                intent.putExtra("id", mdatas.get(position).getUser_id());
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {
                                // Only a stored is_admin of exactly "1" allows removal; "1".equals
                                // also handles a null value.
                                if ("1".equals(sp.getIs_admin())) {
                                    getState(mdatas.get(position).getUser_id());
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server about removing a colleague before any change is made, and turns the reply
     * code into a prompt: "200" gives a plain confirmation, "500" warns that a resignation process
     * is unfinished, and any other code shows the server's message. No wait dialog is shown for
     * this request.
     */
    private void getState(final String user_id) {
        Map<String, String> params = new HashMap<>();
        params.put("admin_id", sp.getUserID());
        params.put("user_id", user_id);
        params.put("company_id", sp.getCompany_id());
        GetBuilder builder = OkHttpUtils.get().url("http://www.api-host.example/apis/common/ti-ren");
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    String message;
                    if (code.equals("200")) {
                        message = "确认要移除该员工吗?";
                    } else if (code.equals("500")) {
                        message = "该员工离职申请流程未完成，是否继续移除员工?";
                    } else {
                        message = JSONObject.parseObject(response).getString("message");
                    }

                    // The dialog offers the same two buttons whatever the code was. Index 0 is
                    // cancel and index 1 is confirm.
                    showAlertDialog("", message, new String[]{"取消", "确定"}, new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog dialog, int whichButton, Object entity) {
                            dialog.dismiss();
                            // Only the confirm button, index 1, goes on to the removal request.
                            if (whichButton == 1) {
                                removeCompany(user_id);
                            }
                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object entity) {
                            dialog.dismiss();
                        }
                    }, true, true, null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the admin, target user and company ids. On "200" it opens RemoveSuccessActivity, and
     * on any other code it shows the server's message. The list here is not reloaded.
     */
    private void removeCompany(String userId) {
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("admin_id", sp.getUserID());
        params.put("user_id", userId);
        params.put("company_id", sp.getCompany_id());

        GetBuilder builder = OkHttpUtils.get().url("http://www.api-host.example/apis/common/sure-ti-ren");
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    // The message is read before the code is checked, so it is ready for the
                    // failure toast.
                    String message = JSONObject.parseObject(response).getString("message");
                    if (code.equals("200")) {
                        startActivity(new Intent(context, RemoveSuccessActivity.class));
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops further "set" events, which
        // would otherwise touch rv after this point.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);//注销eventBus
    }

}
