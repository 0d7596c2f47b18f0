/*
 * Shared base for the sales screens that adds, on top of OfficeBaseActivity, a one-argument result
 * callback, input and list dialogs and a search hook. Subclasses override loadData, and both the
 * reload callback and the keyboard search action call it. Submitting through request with reload
 * therefore refreshes the page. form builds an input dialog from parallel key and hint arrays and
 * hands the collected values to an OnForm.
 */
package com.pelnora.minshair.activity.work.sell;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.Map;

/**
 * 销售管理各页面共用（会话参数、请求、选择框在 OfficeBaseActivity）：请求交回result、输入表单框、列表/确认框、标签、搜索框
 */
public class SellBaseActivity extends OfficeBaseActivity {

    /**
     * Receives only the result string; for posts, request has already shown the message.
     */
    public interface OnResult {
        void ok(String result);
    }

    public interface OnForm {
        void ok(Map<String, String> values);
    }

    /**
     * 提交成功后重新加载本页
     */
    protected final OnResult reload = new OnResult() {
        @Override
        public void ok(String result) {
            loadData();
        }
    };

    /**
     * 加载本页数据
     */
    protected void loadData() {
    }

    /**
     * 搜索框点键盘上的搜索即重新加载
     */
    protected void onSearch(EditText et) {
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false leaves other actions to
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 查询用GET，提交用POST（成功时提示message）
     */
    protected void request(final boolean post, String url, Map<String, String> map, final OnResult r) {
        request(post, url, map, new OfficeBaseActivity.OnResult() {
            @Override
            public void onResult(String result, String message) {
                // Queries stay silent; a post shows the server message only when it isn't blank,
                // and the result is passed on in either case.
                if (post && StringUtils.isNotBlank(message)) {
                    ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                }
                r.ok(result);
            }
        });
    }

    /**
     * 每个键一个输入框（提示为hints），old为已有内容（可为null）；第一项必填。交回params()加上各键的输入
     */
    protected void form(String title, final String[] keys, final String[] hints, JSONObject old, final OnForm f) {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // keys and hints are read at the same index, so hints must be at least as long as keys.
        // keys must not be empty because field 0 is checked.
        final EditText[] ets = new EditText[keys.length];
        for (int i = 0; i < keys.length; i++) {
            ets[i] = new EditText(context);
            ets[i].setHint(hints[i]);
            if (old != null) {
                ets[i].setText(old.getString(keys[i]));
            }
            ll.addView(ets[i]);
        }
        new AlertDialog.Builder(context).setTitle(title).setView(ll).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Only the first field is required; the others may be left empty and are
                        // then sent as empty strings.
                        if (StringUtils.isBlank(ets[0].getText().toString().trim())) {
                            ToastUtil.showToast(context, "请输入" + hints[0], Toast.LENGTH_SHORT);
                            return;
                        }
                        // Starting from params() keeps whatever that supplies and adds the field
                        // values on top; a key equal to one of those replaces its value.
                        Map<String, String> map = params();
                        for (int i = 0; i < keys.length; i++) {
                            map.put(keys[i], ets[i].getText().toString().trim());
                        }
                        f.ok(map);
                    }
                }).show();
    }

    /**
     * 列表对话框，点击一项即关闭（l可为null）
     */
    protected AlertDialog show(String title, ListAdapter adapter, DialogInterface.OnClickListener l) {
        // With a null listener, tapping an item only closes the dialog, which suits read-only
        // lists.
        return new AlertDialog.Builder(context).setTitle(title).setAdapter(adapter, l).show();
    }

    protected AlertDialog confirm(String message, DialogInterface.OnClickListener yes) {
        return new AlertDialog.Builder(context).setMessage(message).setNegativeButton("取消", null)
                .setPositiveButton("确定", yes).show();
    }

    /**
     * 选中的标签用主题色，其余灰色
     */
    protected void tabs(int selected, TextView... tabs) {
        for (int i = 0; i < tabs.length; i++) {
            // Only the tab at index selected gets the theme color; an index outside the range
            // leaves every tab grey.
            tabs[i].setTextColor(getResources().getColor(i == selected ? R.color.tv_theme_color : R.color.tv_color_02));
        }
    }
}
