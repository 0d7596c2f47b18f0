/*
 * Returns the first pinyin letters of Chinese text, keeping other letters and digits, by
 * delegating to SearchUtils.getFirstSpell.
 */
package com.pelnora.minshair.utils.colleagueGroup;

import com.pelnora.minshair.utils.SearchUtils;

/**
 * 汉字转拼音首字母（分组标题用）
 */
public class SpellUtil {

    /**
     * 汉字转成拼音首字母，其他字母数字原样保留，见 SearchUtils.getFirstSpell
     */
    public static String converterToFirstSpell(String chinese) {
        return new SearchUtils<Object>(null, null).getFirstSpell(chinese);
    }
}
