/*
 * Robolectric tests of the home tab of MainActivity and of the video and download screens it
 * opens. Each test first stubs backend replies by request path, then starts an activity, drives it
 * by clicks or list-row taps, and checks the texts shown, the toast, the parameters sent and the
 * intent of the next started activity. The shared helpers cover the recurring steps: main signs in
 * and stubs the banb reply before starting MainActivity, started takes the next started intent and
 * checks its target class, and tapRow taps a ListView row by position.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.LessonDetailsActivity;
import com.pelnora.minshair.activity.my.DownloadActivity;
import com.pelnora.minshair.activity.my.MyCourseActivity;
import com.pelnora.minshair.activity.my.TopUpActivity;
import com.pelnora.minshair.activity.my.VideoActivity;
import com.pelnora.minshair.activity.shop.ShoppingGoodsDetialsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The home tab, its shortcuts, the classic videos and the material downloads. */
public class HomeJobsTest extends AppTest {

    /**
     * Tests that open the home tab stub /home/home before calling this, since the activity is
     * started within it.
     */
    private MainActivity main() {
        signIn();
        backend.answer("/apis/msmy/other/banb", "{versionNumber:'0',version:'v1',updateContent:'',downloadUrl:''}");
        return start(MainActivity.class);
    }

    /**
     * getNextStartedActivity consumes the intent, so successive calls check successive starts in
     * order; if nothing was started, getComponent fails with a NullPointerException instead of an
     * assertion message.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The row view comes from getChildAt, so position must be a row the ListView has laid out; the
     * id argument simply repeats the position.
     */
    private static void tapRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void homeFeedShowsBannerGoodsAndCoursesThatOpen() {
        // Both banner images sit in one carousel entry as a JSON array inside a string, so the
        // banner's ViewPager must end up with exactly 2 pages.
        backend.answer("/apis/msmy/home/home", "{carousel:[{path_img:'[\"a.jpg\",\"b.jpg\"]'}],"
                + "goods:[{goods_id:'11',name:'洗发水',price:'39.00',goods_pic:'[\"g1.jpg\"]'},"
                + "{goods_id:'12',name:'护发素',price:'45.00',goods_pic:'[\"g2.jpg\"]'}],"
                + "curriculum:[{curriculum_id:'21',name:'剪发基础',recommend_image:'[\"c1.jpg\"]'},"
                + "{curriculum_id:'22',name:'烫染进阶',recommend_image:'[\"c2.jpg\"]'}]}");
        MainActivity main = main();
        List<String> texts = visibleTexts(main.findViewById(R.id.fl_content));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("剪发基础", "烫染进阶", "洗发水", "39.00", "护发素", "45.00")));
        ViewGroup banner = main.findViewById(R.id.banner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // Child 1 of rv_vip is the second course, so lesson_id must be 22, not 21.
        click(((RecyclerView) main.findViewById(R.id.rv_vip)).getChildAt(1).findViewById(R.id.iv));
        assertEquals("22", started(main, LessonDetailsActivity.class).getStringExtra("lesson_id"));
        // Child 0 of rv is the first goods item, so shop_id must be 11.
        click(((RecyclerView) main.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.ll_list));
        assertEquals("11", started(main, ShoppingGoodsDetialsActivity.class).getStringExtra("shop_id"));
    }

    @Test
    public void homeFeedThatCannotBeReadShowsServerError() {
        // carousel is a string where a list is expected, which must surface as the server_error
        // toast.
        backend.answer("/apis/msmy/home/home", "{carousel:'not a list'}");
        MainActivity main = main();
        assertEquals(main.getString(R.string.server_error), toast());
    }

    @Test
    public void shortcutsOpenTheirScreensAndTabs() {
        backend.answer("/apis/msmy/home/home", "{carousel:[],goods:[],curriculum:[]}");
        MainActivity main = main();
        click(main, R.id.ll_course);
        // The course shortcut passes state "1"; the other shortcuts are checked only by their
        // target class.
        assertEquals("1", started(main, MyCourseActivity.class).getStringExtra("state"));
        click(main, R.id.ll_join);
        started(main, TopUpActivity.class);
        click(main, R.id.ll_video);
        started(main, VideoActivity.class);
        click(main, R.id.ll_download);
        started(main, DownloadActivity.class);
        // The bottom tabs swap the fragment in fl_content, so the fragment's tag and the selected
        // icon show the active tab; ll_home is tapped between the lesson and shop checks.
        click(main, R.id.lesson_ll);
        assertTrue(main.findViewById(R.id.iv_lesson).isSelected());
        assertEquals("LessonFragment", main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getTag());
        click(main, R.id.ll_home);
        click(main, R.id.shop_ll);
        assertTrue(main.findViewById(R.id.iv_shop).isSelected());
        assertEquals("ShopFragment", main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getTag());
    }

    @Test
    public void videoRowCountsTheViewAndPlaysTheVideo() {
        backend.answer("/apis/msmy/home/home", "{carousel:[],goods:[],curriculum:[]}");
        backend.answer("/apis/msmy/prize/videolist", "[{id:'31',title:'总决赛',image:'[\"v1.jpg\"]',create_time:'2019-05-01',url:'v/31.mp4'},"
                + "{id:'32',title:'半决赛',image:'[\"v2.jpg\"]',create_time:'2019-04-01',url:'v/32.mp4'}]");
        // An empty reply: only the id parameter of the videonum request is checked.
        backend.answer("/apis/msmy/prize/videonum", "");
        MainActivity main = main();
        click(main, R.id.ll_video);
        VideoActivity videos = next(main);
        assertEquals("经典视频", text(videos, R.id.tv_title));
        assertTrue(visibleTexts(videos.findViewById(R.id.rv)).containsAll(Arrays.asList("总决赛", "2019-05-01", "半决赛", "2019-04-01")));
        // Row 1 is the second video, so the count request must carry id 32 and the play intent
        // must end with that video's url, v/32.mp4.
        tapRow((ListView) videos.findViewById(R.id.rv), 1);
        settle();
        assertEquals("32", backend.last("/apis/msmy/prize/videonum").param("id"));
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertTrue(play.getDataString().endsWith("/v/32.mp4"));
    }

    @Test
    public void videoCountRefusedShowsTheServersMessage() {
        backend.answer("/apis/msmy/prize/videolist", "[{id:'31',title:'总决赛',image:'',create_time:'2019-05-01',url:'v/31.mp4'}]");
        // Code 500 with a message: the server's own text, not a generic error, is expected in the
        // toast; VideoActivity is started directly here, without signing in.
        backend.answer("/apis/msmy/prize/videonum", "500", "视频不存在", null);
        VideoActivity videos = start(VideoActivity.class);
        tapRow((ListView) videos.findViewById(R.id.rv), 0);
        settle();
        assertEquals("视频不存在", toast());
    }

    @Test
    public void downloadsListMaterialsAndOpenTheFirstImage() {
        backend.answer("/apis/msmy/home/home", "{carousel:[],goods:[],curriculum:[]}");
        // The first material has two images; tapping its row must open only the first, d/p1.jpg.
        backend.answer("/apis/msmy/prize/datalist", "[{title:'大赛海报',image:'[\"d/p1.jpg\",\"d/p2.jpg\"]',create_time:'2019-06-01'},"
                + "{title:'宣传册',image:'[\"d/b1.jpg\"]',create_time:'2019-06-02'}]");
        MainActivity main = main();
        click(main, R.id.ll_download);
        DownloadActivity downloads = next(main);
        assertTrue(visibleTexts(downloads.findViewById(R.id.lv)).containsAll(Arrays.asList("大赛海报", "2019-06-01", "宣传册", "2019-06-02")));
        tapRow((ListView) downloads.findViewById(R.id.lv), 0);
        Intent open = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().endsWith("/d/p1.jpg"));
    }

    @Test
    public void downloadsRefusedShowTheServersMessage() {
        // A refused list shows the server's message as soon as DownloadActivity starts.
        backend.answer("/apis/msmy/prize/datalist", "500", "暂无素材", null);
        start(DownloadActivity.class);
        assertEquals("暂无素材", toast());
    }
}
