/*
 * Watches a group of EditText fields. After any of them changes, it rechecks them all and passes
 * the listener one flag, true only when every field has text. addEditText and setListener also run
 * the check, so the listener gets the current state as soon as it is set or fields are added.
 */
package com.pelnora.minshair.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听一组输入框，每次变化时告诉监听者是否全部有内容（由监听者切换按钮样式，按钮始终可点，
 * 以便点击时提示具体哪一项不合格）
 */
public class CheckEditForButton implements TextWatcher {

    private List<EditText> editTexts = new ArrayList<>();
    private EditTextChangeListener listener;

    /**
     * button 为这组输入框对应的提交按钮，它的样式由监听者按 allHasContent 切换
     */
    public CheckEditForButton(Button button) {
    }

    public void addEditText(EditText... fields) {
        for (EditText field : fields) {
            editTexts.add(field);
            field.addTextChangedListener(this);
        }
        check();
    }

    public void setListener(EditTextChangeListener listener) {
        this.listener = listener;
        check();
    }

    private void check() {
        // With no fields the loop doesn't run, so an empty group reports true.
        boolean all = true;
        for (EditText field : editTexts) {
            if (TextUtils.isEmpty(field.getText())) {
                all = false;
                break;
            }
        }
        // Without a listener the result is dropped; setListener rechecks when one is set.
        if (listener != null) {
            listener.allHasContent(all);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        check();
    }
}
