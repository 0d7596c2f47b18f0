/*
 * Checks that OrganAdapter turns an unsorted list of departments and staff into tree order and
 * styles each row by its depth and leader flag.
 */
package com.pelnora.minshair.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.OrganEntity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrganAdapterTest {

    /**
     * parent_depart holds the parent's id, with "0" for a top-level node; is_depart and is_leader
     * are "1" or "0".
     */
    private static OrganEntity organ(String id, String pid, String name, String isDepart, String isLeader) {
        OrganEntity e = new OrganEntity();
        e.setId(id);
        e.setParent_depart(pid);
        e.setName(name);
        e.setIs_depart(isDepart);
        e.setIs_leader(isLeader);
        return e;
    }

    /** The organisation chart: departments and staff in tree order, indented by depth, a badge on leaders. */
    @Test
    public void showsTheOrganisationAsAnIndentedTree() throws Exception {
        // Input order is ids 4, 2, 1, 5, 3 and the expected rows are 1, 2, 3, 4, 5: each node is
        // followed by its children and siblings keep input order. Id 4, two levels below a root,
        // is the only row with left padding 25, and the tv_type badge shows only on id 2, the one
        // node with is_leader "1".
        OrganAdapter adapter = new OrganAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                organ("4", "3", "小丁", "0", "0"),
                organ("2", "1", "老王", "0", "1"),
                organ("1", "0", "总部", "1", "0"),
                organ("5", "0", "分校", "1", "0"),
                organ("3", "1", "教学部", "1", "0")), 10);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        String[] names = {"总部", "老王", "教学部", "小丁", "分校"};
        int[] padding = {0, 0, 0, 25, 0};
        int[] badge = {View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE};
        assertEquals(names.length, adapter.getCount());
        for (int i = 0; i < names.length; i++) {
            View row = adapter.getView(i, null, parent);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(padding[i], row.getPaddingLeft());
            assertEquals(badge[i], row.findViewById(R.id.tv_type).getVisibility());
        }
    }
}
