/*
 * Checks the search filter of SearchUtils on a three-name list. It wires an EditText and a clear
 * view to the filter and records every list passed to the callback. After each edit it checks the
 * most recent list and the clear view's visibility.
 */
package com.pelnora.minshair.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchUtilsTest {

    /** The search box of the contact lists: a name matches by its text or by its pinyin initials, either case. */
    @Test
    public void filtersByTextOrPinyinInitials() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText search = new EditText(activity);
        View clean = new View(activity);
        // Collects every callback result; each check reads the last one, right after setText, so
        // the filter must report before setText returns.
        final List<List<String>> results = new ArrayList<>();
        new SearchUtils<>(activity, Arrays.asList("张三", "李四", "张丽"))
                .fixSearch(search, clean, new SearchUtils.SearchResult<String>() {
                    @Override
                    public void result(List<String> filterList) {
                        results.add(filterList);
                    }
                });

        // "zs" matches only the first name by initials, and "Z" matches both names sharing that
        // initial, showing case is ignored.
        search.setText("zs");
        assertEquals(Arrays.asList("张三"), results.get(results.size() - 1));
        assertEquals(View.VISIBLE, clean.getVisibility());
        search.setText("Z");
        assertEquals(Arrays.asList("张三", "张丽"), results.get(results.size() - 1));
        // A Chinese character matches the names containing it.
        search.setText("李");
        assertEquals(Arrays.asList("李四"), results.get(results.size() - 1));

        // The clear view is visible while the box has text; clicking it empties the box, reports
        // all three names again and hides the view.
        clean.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(3, results.get(results.size() - 1).size());
        assertEquals(View.GONE, clean.getVisibility());
    }
}
