/*
 * Shows the client contacts for the user and company ids kept in preferences as a list sorted by
 * the pinyin of each name, with a letter index bar, a text filter and a detail screen on tap.
 * onCreateView binds views and runs initView, which resets the lists, wires the search box and
 * starts a POST request. The response callback builds the entries, sorts them and collects their
 * distinct first letters into the static pinyinList. Only then does it create the layout manager
 * and adapter. The index bar calls back into showTextView, which finds the first entry for the
 * touched letter and scrolls to it through scrollPosition.
 */
package com.pelnora.minshair.activity.work.office.contact;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.promeg.pinyinhelper.Pinyin;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.Contact2Adapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.Contactfg2Entity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.view.CircleTextView;
import com.pelnora.minshair.view.ContactDecoration;
import com.pelnora.minshair.view.MySlideView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class ContactClientFragment extends BaseFragment implements MySlideView.onTouchListener {
    @Bind(R.id.query)
    AutoCompleteTextView query;
    @Bind(R.id.search_clear)
    ImageButton searchClear;
    private View view;
    private MySlideView mySlideView;
    private SharedPutils sp;
    private List<Contactfg2Entity> fg2List = new ArrayList<>();
    private CircleTextView circleTxt;
    /**
     * Static, so one list is shared by every instance of this fragment; it holds the distinct
     * uppercase first letters in sorted order and is cleared in initView before being refilled
     * from the response.
     */
    public static List<String> pinyinList = new ArrayList<>();
    /**
     * A LinkedHashSet drops repeated letters but keeps insertion order, so letters fed in from the
     * sorted list stay sorted.
     */
    private Set<String> firstPinYin = new LinkedHashSet<>();
    private PinyinComparator pinyinComparator;
    private LinearLayoutManager layoutManager;
    private RecyclerView rv;
    private InputMethodManager inputMethodManager;
    private Contact2Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_contact_fg2, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // onCreateView can run again on the same fragment instance when the pager rebuilds its
        // view, and these fields survive that; clearing them keeps a reload from appending
        // duplicates.
        fg2List.clear();
        firstPinYin.clear();
        pinyinList.clear();
        sp = SharedPutils.getPreferences(context);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        mySlideView = (MySlideView) view.findViewById(R.id.my_slide_view);
        circleTxt = (CircleTextView) view.findViewById(R.id.my_circle_view);
        pinyinComparator = new PinyinComparator();
        // Registers this fragment as the index bar's touch listener, which is how the bar reaches
        // showTextView.
        mySlideView.setListener(this);
        initEdittext();
        LoadData();
    }

    private void initEdittext() {
        query.setHint("搜索客户姓名");
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter stays null until the response has been processed, so typing before then
                // only toggles the clear button.
                if (adapter != null) adapter.getFilter().filter(s);
                if (s.length() > 0) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the button's layout space, unlike GONE, so the field does
                    // not shift as text comes and goes.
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
                // Clearing the text fires onTextChanged with an empty sequence, which resets the
                // filter and hides this button.
                query.getText().clear();
                hideSoftKeyboard();
            }
        });


    }

    private void hideSoftKeyboard() {
        // Skipped when the window's soft input mode is the hidden state; otherwise a focused view
        // is needed for its window token, and with no focus nothing is hidden.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void LoadData() {
        Map<String, String> params = new HashMap<>();
        // Both ids are read from stored preferences and sent as form fields of the POST.
        params.put("user_id", sp.getUserID());
        params.put("company_id", sp.getCompany_id());
        OkHttpUtils.post()
                .url("http://www.app.example/apis/crm/leadslist/communication-list")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast and leaves the list empty.
                        Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = JSONObject.parseObject(response);
                            // Only a response whose code field is the string "200" is used; any
                            // other code is ignored without notice.
                            if (json != null && "200".equals(json.getString("code"))) {
                                // The body is parsed a second time here to read the result array,
                                // with each element mapped onto Contactfg2Entity.
                                List<Contactfg2Entity> contact2List = JSON.parseArray(JSONObject.parseObject(response).getString("result"), Contactfg2Entity.class);
                                for (int i = 0; i < contact2List.size(); i++) {
                                    // Each entry is rebuilt with the fields the list and detail
                                    // screen use, plus the uppercased pinyin of the name that the
                                    // sort and index letters rely on: pinyin "li" is stored as
                                    // "LI".
                                    Contactfg2Entity contactfg2Entity = new Contactfg2Entity();
                                    contactfg2Entity.setContacts_name(contact2List.get(i).getContacts_name());//联系人姓名
                                    contactfg2Entity.setContacts_namePinyin(transformPinYin(contact2List.get(i).getContacts_name()).toUpperCase());
                                    contactfg2Entity.setCompany_name(contact2List.get(i).getCompany_name());//所在公司
                                    contactfg2Entity.setHead_pic(contact2List.get(i).getHead_pic());
                                    contactfg2Entity.setMobile(contact2List.get(i).getMobile());//电话
                                    contactfg2Entity.setQq(contact2List.get(i).getQq());//QQ
                                    contactfg2Entity.setWeixin(contact2List.get(i).getWeixin());//微信
                                    contactfg2Entity.setEmail(contact2List.get(i).getEmail());//邮箱
                                    fg2List.add(contactfg2Entity);
                                }
                                // String compareTo orders by UTF-16 code units, so with every
                                // pinyin uppercased "LI" sorts before "LIU", which sorts before
                                // "WANG".
                                Collections.sort(fg2List, pinyinComparator);

                                for (Contactfg2Entity contactfg2Entity : fg2List) {
                                    // Sorted pinyin LI, LIU, WANG yields L, L, W and the set keeps
                                    // {L, W}; an empty name gives an empty pinyin, and substring
                                    // then throws into the catch below.
                                    firstPinYin.add(contactfg2Entity.getContacts_namePinyin().substring(0, 1));
                                }
                                for (String pinyin : firstPinYin) {
                                    pinyinList.add(pinyin);
                                }
                                // Requests a redraw of the index bar once the letter list has been
                                // filled.
                                mySlideView.invalidate();
                                layoutManager = new LinearLayoutManager(context);
                                rv.setLayoutManager(layoutManager);
                                // The decoration and the adapter receive the same list object.
                                rv.addItemDecoration(new ContactDecoration(context, fg2List));
                                adapter = new Contact2Adapter(context, fg2List);
                                rv.setAdapter(adapter);
                                adapter.setOnItemClickLitener(new Contact2Adapter.OnItemClickLitener() {
                                    // position is used to index fg2List, and that entry's fields
                                    // go to the detail screen as extras alongside type "1".
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent i = new Intent(context, ContactInfoDetailsActivity.class);
                                        i.putExtra("ivavater", fg2List.get(position).getHead_pic());
                                        i.putExtra("name", fg2List.get(position).getContacts_name());
                                        i.putExtra("phone", fg2List.get(position).getMobile());
                                        i.putExtra("qq", fg2List.get(position).getQq());
                                        i.putExtra("weChat", fg2List.get(position).getWeixin());
                                        i.putExtra("email", fg2List.get(position).getEmail());
                                        i.putExtra("type", "1");
                                        startActivity(i);
                                    }
                                });

                            }
                        } catch (Exception e) {
                            // Any exception while parsing or building stops the rest of the block,
                            // so entries already added to fg2List may remain with no adapter set.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Converts each character with the pinyin library and joins the results with no separator; an
     * empty src returns an empty string.
     */
    public String transformPinYin(String src) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < src.length(); i++) {
            sb.append(Pinyin.toPinyin(src.charAt(i)));
        }
        return sb.toString();
    }

    @Override
    public void showTextView(String pinYin, boolean isDown) {
        // isDown true hides the floating letter bubble; otherwise the bubble shows the touched
        // letter.
        if (isDown) {
            circleTxt.setVisibility(View.GONE);
        } else {
            circleTxt.setVisibility(View.VISIBLE);
            circleTxt.setText(pinYin);
        }
        // Falls back to position 0 when no entry matches; matching uses getFirstPinYin, and
        // because the list is sorted the first match is the start of that letter's group.
        int position = 0;
        for (int i = 0; i < fg2List.size(); i++) {
            if (fg2List.get(i).getFirstPinYin().equals(pinYin)) {
                position = i;
                break;
            }
        }
        scrollPosition(position);
    }

    private void scrollPosition(int position) {
        int mFirstVisPosition = layoutManager.findFirstVisibleItemPosition();
        int mLastVisPosition = layoutManager.findLastVisibleItemPosition();
        // A target at or above the first visible row is scrolled to directly. A visible target is
        // lifted by its child's top offset: with row 10 first visible and target 13, child 3 is
        // read and the list scrolls by its top. A target past the last visible row is scrolled to,
        // which only brings it into view.
        if (position <= mFirstVisPosition) {
            rv.scrollToPosition(position);
        } else if (position <= mLastVisPosition) {
            int top = rv.getChildAt(position - mFirstVisPosition).getTop();
            rv.scrollBy(0, top);
        } else {
            rv.scrollToPosition(position);
        }
    }


    public class PinyinComparator implements Comparator<Contactfg2Entity> {

        @Override
        public int compare(Contactfg2Entity lhs, Contactfg2Entity rhs) {
            // Equal pinyin gives 0, and Collections.sort is stable, so such entries keep the order
            // the response gave them.
            int flag = lhs.getContacts_namePinyin().compareTo(rhs.getContacts_namePinyin());
            return flag;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound search views when the view is torn down; initView's caller binds them
        // again on the next onCreateView.
        ButterKnife.unbind(this);
    }
}
