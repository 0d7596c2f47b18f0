/*
 * Drives the sweet-words screens end to end through the AppTest helpers. Each test signs in,
 * queues the backend answer a screen will ask for before opening or tapping it, then checks the
 * texts shown and the parameters the app sent. The tab renders groups with nested article lists,
 * and an article opens a detail screen by its own id. The more screen pages on scroll until a page
 * comes back short.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.miyu.MiyuMoreActivity;

import org.junit.Test;

/** The sweet-words (蜜语) tab, an article, and more articles with paging. */
public class MiyuJobsTest extends AppTest {

    /**
     * Two groups, which fastjson parses despite the single quotes and bare keys. The first holds
     * two nested articles and the second none, so both nested rows and an empty group get
     * rendered. Each pic is itself a JSON array held inside a string.
     */
    private static final String LIST = "[{id:'1',title:'春日护发',created_at:'2024-03-01',pic:'[\"a.jpg\"]',"
            + "content:[{id:'11',title:'护发素怎么选',pic:'b.jpg'},{id:'12',title:'发膜用法',pic:'c.jpg'}]},"
            + "{id:'2',title:'秋季染发',created_at:'2024-09-01',pic:'[]',content:[]}]";

    private MainActivity miyuTab() {
        signIn();
        backend.answer("/apis/msmy/home/sweetwords", JSON.parse(LIST));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_miyu);
        return main;
    }

    /**
     * Builds n rows with ids from, from+1, and so on, and only rows after the first get a leading
     * comma. Each day is i % 9 + 1, so more(7, 2) gives ids 7 and 8, dated 2024-01-08 and
     * 2024-01-09.
     */
    private static String more(int from, int n) {
        StringBuilder rows = new StringBuilder("[");
        for (int i = from; i < from + n; i++) {
            rows.append(i > from ? "," : "").append("{id:'").append(i).append("',title:'文章").append(i)
                    .append("',created_at:'2024-01-0").append(i % 9 + 1).append("',pic:'[]'}");
        }
        return rows.append("]").toString();
    }

    @Test
    public void readTheSweetWordsList() {
        MainActivity main = miyuTab();
        String shown = visibleTexts(main.findViewById(R.id.lv_vip)).toString();
        // A group's title and date come first, then its nested titles, then the next group; the
        // empty group adds only its own two texts.
        assertEquals("[春日护发, 2024-03-01, 护发素怎么选, 发膜用法, 秋季染发, 2024-09-01]", shown);
        assertEquals("蜜语", text(main, R.id.tv_title));
    }

    @Test
    public void aServerErrorIsToldAndListsNothing() {
        signIn();
        backend.answer("/apis/msmy/home/sweetwords", "500", "出错", null);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_miyu);
        assertEquals("服务器异常，请稍后再试", toast());
        // On a non-success code the list gets no adapter at all, rather than an empty one.
        assertEquals(null, ((ListView) main.findViewById(R.id.lv_vip)).getAdapter());
    }

    @Test
    public void readAnArticleFromTheList() {
        MainActivity main = miyuTab();
        backend.answer("/apis/msmy/home/sweetdetail",
                JSON.parse("{title:'春日护发全攻略',created_at:'2024-03-01',content:'<p>每周两次发膜</p>',pic:'[\"d.jpg\"]'}"));
        ListView list = main.findViewById(R.id.lv_vip);
        click(list.getChildAt(0).findViewById(R.id.ll_miyu));
        Activity detail = next(main);

        assertEquals("1", backend.last("/apis/msmy/home/sweetdetail").param("id"));
        assertEquals("蜜语详情", text(detail, R.id.tv_title));
        assertEquals("春日护发全攻略", text(detail, R.id.tv_title_1));
        assertEquals("2024-03-01", text(detail, R.id.tv_time));
        String html = shadowOf((WebView) detail.findViewById(R.id.my_web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>每周两次发膜</p>"));
    }

    @Test
    public void anArticleInsideAGroupOpensByItsOwnId() {
        MainActivity main = miyuTab();
        backend.answer("/apis/msmy/home/sweetdetail", JSON.parse("{title:'发膜用法',created_at:'2024-03-02',content:'',pic:'[]'}"));
        // The nested list lives inside the first group row. Its second child is the article with
        // id 12, not the group's id 1.
        ListView inner = main.findViewById(R.id.lv_vip).findViewById(R.id.lv_miyu);
        click(inner.getChildAt(1).findViewById(R.id.ll_notice));
        Activity detail = next(main);
        assertEquals("12", backend.last("/apis/msmy/home/sweetdetail").param("id"));
        assertEquals("发膜用法", text(detail, R.id.tv_title_1));
    }

    @Test
    public void browseMoreArticlesPageByPage() {
        MainActivity main = miyuTab();
        backend.answer("/apis/msmy/home/sweetmore", JSON.parse(more(1, 6)));
        click(main, R.id.rl_right_text);
        MiyuMoreActivity more = next(main);
        ListView list = more.findViewById(R.id.lv);
        assertEquals("1", backend.last("/apis/msmy/home/sweetmore").param("page"));
        // The adapter holds one row beyond the articles, so six articles count seven.
        assertEquals(6, list.getAdapter().getCount() - 1);

        // A page of two, fewer than the six on page one, makes eight in all and ends the paging.
        backend.answer("/apis/msmy/home/sweetmore", JSON.parse(more(7, 2)));
        scrollToEnd(list);
        assertEquals("2", backend.last("/apis/msmy/home/sweetmore").param("page"));
        assertEquals(8, list.getAdapter().getCount() - 1);

        // Counting requests before the third scroll proves that scroll sends none.
        int asked = backend.requests().size();
        scrollToEnd(list);
        assertTrue(visibleTexts(list).contains("文章8"));
        assertEquals("a short page ends the paging", asked, backend.requests().size());
    }

    /** The user flings the list to its end. */
    private void scrollToEnd(ListView list) {
        // 5000 pixels is far past the end of these few rows; settle then runs what the scroll set
        // off.
        list.scrollListBy(5000);
        settle();
    }

    @Test
    public void noArticlesShowTheEmptyView() {
        signIn();
        backend.answer("/apis/msmy/home/sweetmore", "400", "暂无数据", null);
        Activity more = start(MiyuMoreActivity.class);
        assertEquals(View.VISIBLE, more.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.ptr).getVisibility());
    }

    @Test
    public void aNetworkFailureAsksToCheckTheNetwork() {
        signIn();
        // No answer is queued for the more list, so its request fails and the list shows the retry
        // row.
        Activity more = start(MiyuMoreActivity.class);
        assertEquals("请检查网络", toast());
        assertTrue(visibleTexts(more.findViewById(R.id.lv)).contains("加载失败，点击重试"));
    }
}
