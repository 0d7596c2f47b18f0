/*
 * Search screen whose mode comes from the "type" intent extra: "2" searches clues on the server,
 * and "3" loads every goods item once and then filters that list locally. Clue mode shows results
 * in the ListView lv, and goods mode shows them in the RecyclerView mLv; llEmpty replaces either
 * list when a response has no items. onCreate picks the mode, then starts the first request and
 * sets up the matching text listeners. The init methods assign inputMethodManager, which
 * hideSoftKeyboard later uses. adapter holds the goods list that the text watcher filters.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.sell.clue.ClueDetailsActivity;
import com.pelnora.minshair.adapter.AllShopingGoodsAdapter;
import com.pelnora.minshair.adapter.ClueAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.ClueEntity;
import com.pelnora.minshair.entity.ShopListEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SerchActivity extends BaseActivity {

    @Bind(R.id.query)
    AutoCompleteTextView query;
    @Bind(R.id.search_clear)
    ImageButton searchClear;
    @Bind(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.tv_content)
    TextView tvContent;

    /**
     * Assigned only in initEdittext or initEditText, so hideSoftKeyboard works only after one of
     * them has run.
     */
    private InputMethodManager inputMethodManager;//解决悬浮
    private SharedPutils sp;
    /**
     * Any value other than "1", "2" or "3", including a null extra, matches no branch in onCreate,
     * so no request is sent and no listener is attached.
     */
    private String type = "";//1课程2线索3商品
    @Bind(R.id.rv)
    RecyclerView mLv;
    /**
     * Set to true on any goods response, including one with an error code, but not on a network
     * error.
     */
    private boolean isLoadDataCompleted;//商品数据请求是否已返回
    /**
     * Replaced as a whole by each parsed response and handed to the new adapter.
     */
    private List<ShopListEntity> mdatas = new ArrayList<>();
    /**
     * Stays null until a goods response with at least one item arrives, so text typed before then
     * filters nothing.
     */
    private AllShopingGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serch);
        // Must come before any view field is used; until then the bound fields are null.
        ButterKnife.bind(this);
        // Must be set before serClueList, which reads the user id and company id from it.
        sp = SharedPutils.getPreferences(context);

        // The mode checks below call equals on the constant, so a missing extra does not throw.
        type = getIntent().getStringExtra("type");//1课程2线索3商品
        if ("1".equals(type)) {
            tvContent.setText("查找全部课程");
        } else if ("2".equals(type)) {
            mLv.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            tvContent.setText("查找全部线索");
            // The first clue request sends whatever text the search field holds at this point,
            // trimmed.
            serClueList();
            initEditText();
        } else if ("3".equals(type)) {
            mLv.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tvContent.setText("查找全部商品");
            // Goods are fetched once, with no search term; later typing only filters this list on
            // the device.
            loadData();
            initEdittext();
        }

    }

    /**
     * Goods mode: every text change is passed to the adapter's filter, and the clear button
     * empties the field. Emptying the field fires onTextChanged again, which filters with the
     * empty text and hides the clear button.
     */
    private void initEdittext() {
        query.setHint("搜索全部商品");
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Android's Filter runs the filtering off the main thread and publishes the
                    // result back to the adapter later, so the list updates shortly after the
                    // keystroke.
                    adapter.getFilter().filter(s);//edt上的改变监听里面，输入要搜索的关键字，调用adapter的过滤方法
                }
                if (s.length() > 0) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space, so the field does not
                    // change width as text appears and disappears.
                    searchClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query.getText().clear();
                hideSoftKeyboard();
            }
        });


    }

    /**
     * Clue mode: typing only toggles the clear button; a new server request is sent only when the
     * keyboard's search action is pressed.
     */
    private void initEditText() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    searchClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every search action returns true, even when the text is blank, so the editor's
                // default handling does not run; other actions return false and are left to the
                // editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮
                    // Text that is empty or only whitespace after trimming sends no request and
                    // leaves the keyboard open.
                    if (StringUtils.notBlank(query.getText().toString().trim())) {
                        if ("1".equals(type)) {
                        } else if ("2".equals(type)) {
                            serClueList();
                        } else if ("3".equals(type)) {

                        }
                        hideSoftKeyboard();//解决悬浮
                    }
                    return true;
                }
                return false;
            }
        });
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query.getText().clear();
                hideSoftKeyboard();
            }
        });
    }

    /**
     * Shows a wait dialog, fetches the goods list with an empty type_id, and on code "200" shows
     * the items in a two-column grid or the empty view.
     */
    private void loadData() {
        // Both callbacks dismiss the dialog, so it closes on a network error as well as on a
        // response.
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("type_id", "");
        String url = "https://www.app.example/apis/msmy/shopping/good-list";
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), 0);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                isLoadDataCompleted = true;
                try {
                    // fastjson's getString returns null when "code" is missing; the equals call
                    // then throws, and the catch below shows the server error toast.
                    if (JSONObject.parseObject(response).getString("code").equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        mdatas = JSONObject.parseArray(result, ShopListEntity.class);
                        if (mdatas.size() > 0) {
                            mLv.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            // The layout manager and a new adapter are set again on each
                            // successful response, replacing any earlier ones.
                            mLv.setLayoutManager(new GridLayoutManager(context, 2));//设置表格的列个数为2
                            adapter = new AllShopingGoodsAdapter(context, mdatas);
                            mLv.setAdapter(adapter);
                        } else {
                            mLv.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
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

    /**
     * Queries clues for the current user and company that match the trimmed search text as
     * name_tel, with is_pool fixed to "1". Results fill lv through a ClueAdapter, and tapping a
     * row opens ClueDetailsActivity for that clue. No wait dialog is shown for this request.
     */
    private void serClueList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", sp.getUserID());
        map.put("company_id", sp.getCompany_id());
        map.put("name_tel", query.getText().toString().trim());
        map.put("is_pool", "1");
        String url = "https://www.app.example/apis/crm/leadslist/search-by-name-tel";
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), 0);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("ccc", response);
                    String code = JSONObject.parseObject(response).getString("code");
                    String msg = JSONObject.parseObject(response).getString("message");
                    // A response without "code" makes code null, so this call throws and the catch
                    // shows the server error toast.
                    if (code.equals("200")) {
                        String info2 = JSONObject.parseObject(response).getString("result");
                        // Declared final so that the click listener reads the same list the
                        // adapter shows, and row position i picks the matching clue.
                        final List<ClueEntity.ResultBean> resultBean = JSON.parseArray(info2, ClueEntity.ResultBean.class);
                        if (resultBean.size() > 0) {
                            lv.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            lv.setAdapter(new ClueAdapter(context, resultBean));
                            // Each search installs a new listener, so clicks always refer to the
                            // latest result list.
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent1 = new Intent(context, ClueDetailsActivity.class);
                                    intent1.putExtra("clueID", resultBean.get(i).getId());
                                    startActivity(intent1);
                                }
                            });
                        } else {
                            lv.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The message from the server's response is shown as it is.
                        ToastUtil.showToast(context, msg, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, context.getString(R.string.server_error), 0);
                }
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // The window's whole softInputMode value is compared with SOFT_INPUT_STATE_HIDDEN; the
        // keyboard is hidden only when they differ.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // hideSoftInputFromWindow needs a window token, which comes from the focused view, so
            // nothing happens when no view has focus. HIDE_NOT_ALWAYS leaves the keyboard up if it
            // was shown with SHOW_FORCED.
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The binder routes clicks on rl_cancel here through its debouncing listener; finishing
     * returns to the previous screen.
     */
    @OnClick(R.id.rl_cancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel: {
                finish();
            }
            break;
        }
    }
}
