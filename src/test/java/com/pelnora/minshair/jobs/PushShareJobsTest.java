/*
 * Checks how the app reacts to JPush broadcasts, and exercises the share dialog and the
 * customer-service entry on the my tab. push sends a broadcast the way the push service would,
 * lets the looper settle, and returns whatever activity the application was asked to start. This
 * lets one test map each push type to the screen and extras it opens. myTab signs in with the
 * given roles and stubs the profile endpoint before opening the my tab.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.MyLessonDetailActivity;
import com.pelnora.minshair.activity.work.office.msg.MsgActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Push, share and customer service. */
public class PushShareJobsTest extends AppTest {

    private MainActivity myTab(String roles) {
        signIn();
        prefs().setRoleID(roles);
        // The profile answer is registered before MainActivity starts, so it is in place whenever
        // the tab asks for it.
        backend.answer("/apis/msmy/home/myinformation", JSON.parse("{name:'王小美',currentnum:'1',ordernum:'2',cartnum:'3',remind:'0'}"));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_my);
        return main;
    }

    /** Sends a JPush broadcast to the app as the push service does, and returns the screen it started, if any. */
    private Intent push(String action, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(intent);
        // settle runs the receiver, and anything it posts, before the started activity is read.
        settle();
        // Returns null when the broadcast started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationOpensTheCourseOrderItNames() {
        signIn();
        start(MainActivity.class);
        backend.answer("/apis/msmy/curriculum/curriculum-order-info",
                JSON.parse("{work_time:'2025-12-31',status:'1',ordergoods:{id:'5',good:{name:'精剪课程',pic:'[]'},writeoff:[]},orderclassinfo:[]}"));
        // item_id becomes the order_code of the order-info request and work_user_id its goods_id,
        // as the assertions below check.
        Intent opened = push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{type:'60',item_id:'ORD88',work_user_id:'15',work_id:'3'}");

        assertEquals(MyLessonDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = start(MyLessonDetailActivity.class, opened);
        assertEquals("ORD88", backend.last("/apis/msmy/curriculum/curriculum-order-info").param("order_code"));
        assertEquals("15", backend.last("/apis/msmy/curriculum/curriculum-order-info").param("goods_id"));
        assertEquals("精剪课程", text(detail, R.id.tv_title));
    }

    @Test
    public void eachPushTypeOpensItsScreenWithItsExtras() {
        String[][] cases = {
            // push type, screen, extra checked, its value
            {"7", "VacateDetialActivity", "flag", "0"},
            {"8", "VacateDetialActivity", "flag", ""},
            {"21", "FinancialReimbursementDetialActivity", "type", "7"},
            {"6", "TaskDetialActivity", "task_id", "I9"},
            {"3", "CareListActivity", "item_id", null},
            {"64", "MyCourseActivity", "item_id", null},
        };
        for (String[] c : cases) {
            Intent opened = push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                    "{type:'" + c[0] + "',item_id:'I9',work_user_id:'U2',work_id:'W4'}");
            // The short class name is cut to the part after its last dot, so
            // a.b.TaskDetialActivity becomes TaskDetialActivity. The push type is used as the
            // failure message, to show which case broke.
            assertEquals(c[0], c[1], opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // A null expected value means the extra must be absent. Types 7 and 8 open the same
            // screen but differ in flag, 0 against an empty string.
            assertEquals(c[0], c[3], opened.getStringExtra(c[2]));
        }
    }

    @Test
    public void anOpenedPushOfAnUnknownTypeOrWithoutDataOpensNothing() {
        // Type 4 opens no screen, and a broadcast with no extra data starts nothing either.
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{type:'4',item_id:'I9',work_user_id:'U2',work_id:'W4'}"));
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_OPENED, null));
    }

    @Test
    public void aMessageThatIsNotOpenedReloadsTheMessageHubAndOpensNothing() {
        signIn();
        backend.answer("/apis/main-info/new-info", JSON.parse("{}"));
        start(MsgActivity.class);
        // Counted after MsgActivity has started, so its own first load is left out of the
        // comparison.
        int before = count("/apis/main-info/new-info");

        assertNull(push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{type:'60',item_id:'1',work_user_id:'2',work_id:'3'}"));
        // A received message that is not opened triggers exactly one more load of the hub.
        assertEquals(before + 1, count("/apis/main-info/new-info"));
    }

    private int count(String path) {
        int n = 0;
        for (Object r : backend.requests()) {
            // Matches on each request's string form holding the path with a space on both sides,
            // so a longer path that merely contains this one is not counted.
            n += r.toString().contains(" " + path + " ") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void shareTheAppFromMyTab() {
        MainActivity main = myTab("[\"11\"]");
        click(main, R.id.ll_person_share);
        // The share choices live in the latest dialog. Tapping QQ hands the app's link, title and
        // description to the share action.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.ll_qq));

        assertEquals(SHARE_MEDIA.QQ, ShareAction.getLastPlatform());
        assertEquals("http://www.share-site.example/", ShareAction.getLastMedia().getUrl());
        assertEquals("敏思美发", ShareAction.getLastMedia().getTitle());
        assertEquals("专业美发课程与好物，一起来敏思美发学习吧", ShareAction.getLastMedia().getDescription());
        // The share reports failure in this environment, and the dialog has closed after the pick.
        assertEquals("QQ 分享失败", toast());
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void customerServiceFromMyTab() {
        MainActivity main = myTab("[\"6\"]");
        click(main, R.id.ll_my_airlines);
        // The customer-service entry only shows an unavailable toast.
        assertEquals("客服暂不可用", toast());
    }
}
