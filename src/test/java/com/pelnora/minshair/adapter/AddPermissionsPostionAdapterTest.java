/*
 * Checks that the name filter of AddPermissionsPostionAdapter keeps checkmarks with the people
 * they were set on rather than with row positions.
 */
package com.pelnora.minshair.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.Contactfg1Entity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddPermissionsPostionAdapterTest {

    /** A search narrows the list; the people checked before it keep their checkmarks. */
    @Test
    public void checkmarksFollowThePeopleThroughASearch() throws Exception {
        List<Contactfg1Entity> people = new ArrayList<>();
        for (String name : new String[]{"Ann", "Bob", "Cy"}) {
            Contactfg1Entity person = new Contactfg1Entity();
            person.setUser_id(name);
            person.setName(name);
            people.add(person);
        }
        AddPermissionsPostionAdapter adapter = new AddPermissionsPostionAdapter(RuntimeEnvironment.getApplication(), people);
        // The selection map is reached through the class, not the adapter, and is keyed by
        // position in the full list, so 2 is the third entry.
        AddPermissionsPostionAdapter.getIsSelected().put(2, true);
        // Filtering finishes asynchronously and publishes on the main looper, so each loop polls
        // up to 100 times, 20 ms apart, until the count changes; the lowercase query is expected
        // to match the capitalised name.
        adapter.getFilter().filter("cy");
        for (int i = 0; i < 100 && adapter.getCount() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, adapter.getCount());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Filtered row 0 is the checked third entry; once the filter is cleared, row 0 is the
        // first, unchecked entry again.
        assertTrue(((CheckBox) adapter.getView(0, null, parent).findViewById(R.id.item_cb)).isChecked());
        adapter.getFilter().filter("");
        for (int i = 0; i < 100 && adapter.getCount() != 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(((CheckBox) adapter.getView(0, null, parent).findViewById(R.id.item_cb)).isChecked());
    }
}
