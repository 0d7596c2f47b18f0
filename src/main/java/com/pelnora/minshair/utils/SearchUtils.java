/*
 * Adds live filtering to a search box over a list of items of any type. fixSearch puts a text
 * watcher on the EditText, so each edit runs filterData. filterData matches every item's
 * toString() either directly or through getFirstSpell, the initials of its Chinese pinyin, and
 * hands the matches to the caller's SearchResult callback. The clear view is shown only while the
 * box has text. Clicking it empties the box, which triggers one more filter pass that returns the
 * whole list, then hides the soft keyboard.
 */
package com.pelnora.minshair.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pelnora.minshair.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class SearchUtils<T> {
    /**
     * Source list that every filter pass reads; the field holds the caller's list object, so items
     * the caller adds or removes later show up in the next search.
     */
    List<T> sourceDateList;
    Activity activity;

    public SearchUtils(Activity activity,List<T> sourceDateList) {
        this.activity=activity;
        this.sourceDateList=sourceDateList;
    }


    /**
     * 搜索功能
     * @param search
     * @param clean
     * @param searchResult
     */
    public void fixSearch(final EditText search, final View clean, final SearchResult searchResult) {

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before the visibility toggle on every change, so the callback always gets
                // the list for the current text, including the full list when the text becomes
                // empty.
                filterData(s.toString(), searchResult);
                if (s.length() > 0) {
                    clean.setVisibility(View.VISIBLE);
                } else {
                    clean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with an empty string, which restores the
                // full list and hides this view without extra code here.
                search.getText().clear();
                hideSoftKeyboard(activity);
            }
        });
    }

    private void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Tries to hide the keyboard only when the window's soft input mode is not the hidden
        // state, and only if some view has focus to supply a window token.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // 隐藏软键盘
            if (activity.getCurrentFocus() != null) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    private void filterData(String s, SearchResult searchResult) {
        List<T> filterList = new ArrayList<T>();
        if (TextUtils.isEmpty(s)) {
            // Empty text returns the source list object itself, not a copy, so the callback
            // receives the caller's own list.
            filterList = sourceDateList;
        } else {
            filterList.clear();
            for (T list : sourceDateList) {
                // An item matches if its text contains the query anywhere, or if its initials
                // start with the query as they are, lowercased or uppercased. For "张三" the
                // initials are "zs", so typing "zs" or "ZS" matches, while "sz" matches only if
                // the text itself contains it.
                if (list.toString().contains(s) || getFirstSpell(list.toString()).startsWith(s) || getFirstSpell(list.toString()).toLowerCase().startsWith(s) || getFirstSpell(list.toString()).toUpperCase().startsWith(s)) {
                    filterList.add(list);
                }
            }
        }
        searchResult.result(filterList);
    }


    /**
     * 	汉字转换成拼音首字母
     * @param chinese
     * @return
     */
    public  String getFirstSpell(String chinese) {
        StringBuffer pybf = new StringBuffer();
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Characters above 128 become the first letter of their first pinyin reading, so a
        // character with several readings uses only the first. Characters with no reading are
        // dropped, and lower characters are kept as they are. Example: "李 Lei!" builds "l Lei!",
        // and removing non-word characters gives "lLei".
        for (char curchar : arr) {
            if (curchar > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, defaultFormat);
                    if (temp != null) {
                        pybf.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pybf.append(curchar);
            }
        }
        return pybf.toString().replaceAll("\\W", "").trim();
    }




    public interface SearchResult<T> {
        public void result(List<T> filterList);
    }
}
