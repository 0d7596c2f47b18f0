/*
 * Replaces bracketed text codes with emoji characters in a SpannableStringBuilder. SMILES maps
 * each code to its replacement. getSmiledText walks the table in order, replacing every occurrence
 * of one code before moving on to the next.
 */
package com.pelnora.minshair.utils.colleagueGroup;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表情：把文字中的表情代码（如 "[):]"）换成系统表情字符显示
 */
public class SmileUtil {

    /**
     * LinkedHashMap keeps insertion order, so the codes are always tried in the order they are
     * listed below.
     */
    private static final Map<String, String> SMILES = new LinkedHashMap<>();

    static {
        SMILES.put("[):]", "\uD83D\uDE0A");
        SMILES.put("[:D]", "\uD83D\uDE03");
        SMILES.put("[;)]", "\uD83D\uDE09");
        SMILES.put("[:-o]", "\uD83D\uDE2E");
        SMILES.put("[:p]", "\uD83D\uDE1B");
        SMILES.put("[(H)]", "\uD83D\uDE0E");
        SMILES.put("[:@]", "\uD83D\uDE20");
        SMILES.put("[:s]", "\uD83D\uDE15");
        SMILES.put("[:$]", "\uD83D\uDE33");
        SMILES.put("[:(]", "\uD83D\uDE1E");
        SMILES.put("[:'(]", "\uD83D\uDE22");
        SMILES.put("[:|]", "\uD83D\uDE10");
        SMILES.put("[(a)]", "\uD83D\uDE07");
        SMILES.put("[(Y)]", "\uD83D\uDC4D");
        SMILES.put("[(N)]", "\uD83D\uDC4E");
        SMILES.put("[(L)]", "\u2764");
    }

    /**
     * 返回替换了表情代码的文字；没有表情代码时内容不变，text 为 null 时为空
     */
    public static Spannable getSmiledText(Context context, String text) {
        // A null input becomes an empty builder, which is returned unchanged.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (Map.Entry<String, String> entry : SMILES.entrySet()) {
            // Searches a fresh String copy of the builder each time, because the text changes
            // length as codes are replaced.
            int index = builder.toString().indexOf(entry.getKey());
            while (index >= 0) {
                builder.replace(index, index + entry.getKey().length(), entry.getValue());
                // The search resumes after the inserted emoji so that it is not rescanned. In
                // "[):][):]", the first code at 0 becomes a two-char surrogate pair, and the next
                // search from index 2 finds the second code at 2.
                index = builder.toString().indexOf(entry.getKey(), index + entry.getValue().length());
            }
        }
        return builder;
    }
}
