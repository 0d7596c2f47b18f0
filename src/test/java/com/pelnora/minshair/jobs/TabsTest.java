/*
 * Tests each of Main's five tabs through open(). open() signs in, queues the JSON answer for the
 * tab's first request and starts Main. It taps the tab unless it is home, finds the fragment by
 * its tag and checks it is visible and made the request, then returns its visible texts. Each test
 * asserts those texts include names taken from the queued JSON, plus labels some fragments add
 * themselves.
 */
package com.pelnora.minshair.jobs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.shop.MinsShopFragment;
import com.pelnora.minshair.fragment.HomeFragment;
import com.pelnora.minshair.fragment.LessonFragment;
import com.pelnora.minshair.fragment.MiyuFragment;
import com.pelnora.minshair.fragment.MyFragment;

import java.util.List;

import org.junit.Test;

/** MainActivity's five tabs: each opens its fragment, which makes its first request and shows the answer. */
public class TabsTest extends AppTest {

    /** Signs in, starts Main, taps the tab and checks its fragment is shown and asked the stand-in for path. */
    private List<String> open(int tab, String tag, Class<? extends Fragment> type, String path, String result) {
        signIn();
        // The answer is queued before Main starts because the home fragment is shown at start and
        // makes its request then.
        backend.answer(path, JSON.parse(result));
        MainActivity main = start(MainActivity.class);
        // Home is the tab shown on start, so it is not clicked; the other tabs are reached by
        // clicking their view ids.
        if (tab != R.id.ll_home) {
            click(main, tab);
        }
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // isInstance is false for null, so a missing or wrongly tagged fragment fails here instead
        // of with a NullPointerException.
        assertTrue(type.isInstance(fragment) && fragment.isVisible());
        assertNotNull(backend.last(path));
        return visibleTexts(fragment.getView());
    }

    @Test
    public void homeTab() {
        // path_img holds a JSON array encoded as a string inside the JSON, and only goods and
        // curriculum names are checked among the texts.
        List<String> texts = open(R.id.ll_home, "HomeFragment", HomeFragment.class, "/apis/msmy/home/home",
                "{\"carousel\":[{\"path_img\":\"[\\\"b1.png\\\",\\\"b2.png\\\"]\"}],"
                        + "\"goods\":[{\"goods_id\":\"1\",\"name\":\"护发精油\",\"price\":\"88\"},{\"goods_id\":\"2\",\"name\":\"造型发蜡\",\"price\":\"45\"}],"
                        + "\"curriculum\":[{\"curriculum_id\":\"5\",\"name\":\"剪发基础班\"},{\"curriculum_id\":\"6\",\"name\":\"烫染进阶班\"}]}");
        assertTrue(texts.toString(), texts.containsAll(asList("护发精油", "造型发蜡", "剪发基础班", "烫染进阶班")));
    }

    @Test
    public void lessonTab() {
        List<String> texts = open(R.id.ll_lesson, "LessonFragment", LessonFragment.class, "/apis/msmy/home/curriculum",
                "{\"carousel\":[],\"class\":[{\"id\":\"1\",\"type_name\":\"剪发课\"},{\"id\":\"2\",\"type_name\":\"烫发课\"}]}");
        assertTrue(texts.toString(), texts.containsAll(asList("剪发课", "烫发课")));
    }

    @Test
    public void shopTab() {
        List<String> texts = open(R.id.ll_shop, "ShopFragment", MinsShopFragment.class, "/apis/msmy/shopping/good-type-list",
                "[{\"id\":\"3\",\"type_name\":\"洗护\"},{\"id\":\"4\",\"type_name\":\"工具\"}]");
        // "全部" is not in the answer, so the shop fragment must add that entry itself ahead of
        // checking the two fetched types.
        assertTrue(texts.toString(), texts.containsAll(asList("全部", "洗护", "工具")));
    }

    @Test
    public void miyuTab() {
        List<String> texts = open(R.id.ll_miyu, "MiyuFragment", MiyuFragment.class, "/apis/msmy/home/sweetwords",
                "[{\"id\":\"1\",\"title\":\"春季发色\",\"created_at\":\"2024-03-01\"},{\"id\":\"2\",\"title\":\"护发小贴士\",\"created_at\":\"2024-03-02\"}]");
        // "蜜语" is also absent from the answer, so it comes from the fragment's own layout, while
        // titles come from the JSON.
        assertTrue(texts.toString(), texts.containsAll(asList("蜜语", "春季发色", "护发小贴士")));
    }

    @Test
    public void myTab() {
        List<String> texts = open(R.id.ll_my, "MyFragment", MyFragment.class, "/apis/msmy/home/myinformation",
                "{\"name\":\"王小美\",\"currentnum\":\"2\",\"ordernum\":\"3\",\"cartnum\":\"4\",\"remind\":1,\"avatar_pic\":\"a.png\"}");
        // The counts sent as strings must appear unchanged; remind and avatar_pic are sent but not
        // checked.
        assertTrue(texts.toString(), texts.containsAll(asList("王小美", "2", "3", "4")));
    }
}
