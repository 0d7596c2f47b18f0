/*
 * Shared base for the office screens. onCreate reads the user and company IDs from saved
 * preferences, and params() puts them into each map it builds before adding the caller's key/value
 * pairs. request() shows a wait dialog and sends a GET or POST. When the reply's "code" is "200",
 * it passes "result" and "message" to OnResult; otherwise it toasts the message or a server-error
 * string. action() adds a POST with a success toast and an optional follow-up on top of request().
 * Dialog helpers, tab styling, list filling and a recursive user collector round it out, and
 * createPage() supplies the views for PageFragment tabs.
 */
package com.pelnora.minshair.activity.work.office;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.DataViewClickListener;
import com.pelnora.minshair.utils.DialogMaker;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.TimeUtil;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.picktime.bean.DateType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 办公页面（日程、任务、车辆、会议室、文档、通告、汇报、同事圈）共用的部分：会话里的用户与公司、
 * 带等待框的请求（code 为 200 时把 result 交给回调，否则提示 message）、确认/输入/选择/日期对话框、
 * 顶部标签，以及 PageFragment 标签页的内容。
 */
public class OfficeBaseActivity extends BaseActivity {

    /**
     * Set only in onCreate, so params() called before that puts null IDs into the map.
     */
    protected String mUserID;
    protected String mCompID;

    /**
     * result is read with fastjson getString, so a nested object or array arrives as JSON text
     * that the callback must parse again; message may be null.
     */
    public interface OnResult {
        void onResult(String result, String message);
    }

    /**
     * Receives the trimmed text from input(), never an empty string.
     */
    public interface OnText {
        void onText(String text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserID = SharedPutils.getPreferences(context).getUserID();
        mCompID = SharedPutils.getPreferences(context).getCompany_id();
    }

    /**
     * user_id、company_id 再加上成对的键值
     */
    protected Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mUserID);
        map.put("company_id", mCompID);
        // Pairs are read two at a time and a trailing unpaired key is dropped, e.g.
        // params("a","1","b") gives user_id, company_id and a=1. A caller key of "user_id"
        // overwrites the session value.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    protected void request(boolean post, String url, Map<String, String> params, final OnResult onResult) {
        // Both callbacks call dismissDialog first, so every outcome closes this wait dialog.
        showWaitDialog("", false, null);
        OkHttpRequestBuilder<?> builder = post ? OkHttpUtils.post() : OkHttpUtils.get();
        builder.url(url).params(params).build().execute(new StringCallback() {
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
                    // A body that is not a JSON object throws here or on the next line and falls
                    // into the catch, which shows the server-error toast.
                    JSONObject json = JSONObject.parseObject(response);
                    String message = json.getString("message");
                    // getString turns a numeric code into text, so both 200 and "200" count as
                    // success.
                    if ("200".equals(json.getString("code"))) {
                        // An exception thrown inside the caller's callback is also caught below
                        // and reported as a server error.
                        onResult.onResult(json.getString("result"), message);
                    } else {
                        ToastUtil.showToast(context, message == null ? getString(R.string.server_error) : message,
                                Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 成功时提示 message 再做 then（可为 null）
     */
    protected void action(String url, Map<String, String> params, final Runnable then) {
        // Always a POST. On any failure, then is not run.
        request(true, url, params, new OnResult() {
            @Override
            public void onResult(String result, String message) {
                if (message != null) {
                    ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                }
                if (then != null) {
                    then.run();
                }
            }
        });
    }

    protected void confirm(String message, final Runnable ok) {
        showAlertDialog("提示", message, new String[]{"取消", "确定"}, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int which, Object tag) {
                // which is the button index, and 1 is the second button, "确定". Cancel and
                // back-dismiss do nothing.
                if (which == 1) {
                    ok.run();
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {
            }
        }, true, true, null);
    }

    /**
     * 输入一行文字，空的不回调
     */
    protected void input(String title, String text, final OnText onText) {
        final EditText et = new EditText(context);
        et.setText(text);
        new AlertDialog.Builder(context).setTitle(title).setView(et).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Whitespace-only input trims to empty, shows a toast instead of calling
                        // back, and the dialog still closes.
                        String s = et.getText().toString().trim();
                        if (s.length() > 0) {
                            onText.onText(s);
                        } else {
                            ToastUtil.showToast(context, "请输入内容", Toast.LENGTH_SHORT);
                        }
                    }
                }).show();
    }

    protected void pick(String title, String[] items, DialogInterface.OnClickListener listener) {
        // The listener's which argument is the index of the tapped entry in items.
        new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).show();
    }

    /**
     * 选日期，"yyyy-MM-dd" 写进 tv
     */
    protected void pickDate(final TextView tv) {
        TimeUtil.timeDialog(context, DateType.TYPE_YMD, new DataViewClickListener() {
            @Override
            public void setDataViewClickListener(Date date) {
                // Month and day are zero-padded, e.g. 5 March 2024 becomes "2024-03-05".
                tv.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
            }
        });
    }

    /**
     * 选中的标签红底白字，其他无底黑字
     */
    protected void selectTab(int index, TextView... tabs) {
        // An index outside 0..tabs.length-1 leaves every tab in the unselected style.
        for (int i = 0; i < tabs.length; i++) {
            // Resource 0 clears the background.
            tabs[i].setBackgroundResource(i == index ? R.drawable.address_sel_shape : 0);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.white : R.color.tv_color_01));
        }
    }

    /**
     * 简单列表：每行是各键的值，一键一行
     */
    protected void showRows(ListView lv, JSONArray arr, String... keys) {
        List<String> rows = new ArrayList<>();
        // A null array yields no rows, so the adapter below empties the list.
        for (int i = 0; arr != null && i < arr.size(); i++) {
            StringBuilder sb = new StringBuilder();
            for (String key : keys) {
                // Missing keys are skipped so no blank lines appear, e.g. keys ("title","time") on
                // {"title":"A"} give "A". An object with none of the keys becomes an empty row.
                String v = arr.getJSONObject(i).getString(key);
                if (v != null) {
                    sb.append(sb.length() > 0 ? "\n" : "").append(v);
                }
            }
            rows.add(sb.toString());
        }
        lv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * 结果里所有带 user_id 和 name 的对象（人员列表可能按部门分组）
     */
    protected static void collectUsers(Object node, List<JSONObject> out) {
        // Walks arrays and object values depth-first and ignores strings, numbers and other
        // leaves.
        if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) {
                collectUsers(o, out);
            }
        } else if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            // A matching object is taken whole and its own children are not searched further, e.g.
            // {"dept":[{"user_id":"1","name":"Li"}]} yields one entry.
            if (o.containsKey("user_id") && o.containsKey("name")) {
                out.add(o);
            } else {
                for (Object v : o.values()) {
                    collectUsers(v, out);
                }
            }
        }
    }

    /**
     * PageFragment 第 page 页的内容
     */
    protected View createPage(LayoutInflater inflater, ViewGroup container, int page) {
        // The default is an empty view, so a tab shows nothing unless a subclass overrides this.
        return new View(context);
    }
}
