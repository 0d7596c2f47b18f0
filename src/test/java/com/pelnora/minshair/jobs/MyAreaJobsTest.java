/*
 * Exercises the screens reached from the my tab, plus a few linked ones: points and withdrawal
 * history, share performance, buying a role through to payment, franchise roles, distribution
 * earnings, disciples search, recruitment posts, feedback, about us, customer service and an
 * in-app web page. Each test signs in and queues backend answers before the screen that asks for
 * them opens or is tapped. It then checks the texts shown, the parameters sent and the activities
 * started. Roles stored in prefs decide which tiles the my tab shows, and EasyPay's static
 * testPaid flag decides whether a payment succeeds.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.LessonInformationActivity;
import com.pelnora.minshair.activity.my.IntegralDetailActivity;
import com.pelnora.minshair.activity.my.MyAirlinesActivity;
import com.pelnora.minshair.activity.my.PayActivity;
import com.pelnora.minshair.activity.my.RoleDetailActivity;
import com.pelnora.minshair.activity.my.RolePayActivity;
import com.pelnora.minshair.activity.my.RolePaySuccessActivity;
import com.pelnora.minshair.activity.my.ServicePersonActivity;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.alipay.AlipayInfoImpli;

import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The my area (points detail, share performance, roles, distribution, disciples, recruitment, ...). */
public class MyAreaJobsTest extends AppTest {

    /** The system's permission dialog, as Robolectric records it. */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * testPaid is static, so a test that sets it would otherwise make payment succeed in every
     * later test of the run.
     */
    @After
    public void unpay() {
        EasyPay.testPaid = false;
    }

    /** Main > [我的] with the given roles; the header answered. */
    private MainActivity my(String roles) {
        signIn();
        // Roles go in as a JSON array string such as ["2"], and the tiles the tab shows depend on
        // them.
        prefs().setRoleID(roles);
        backend.answer("/apis/msmy/home/myinformation", "{name:'王小美',currentnum:1,ordernum:2,cartnum:3,remind:0}");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_my);
        return main;
    }

    /** What the app sent last to the path, keys sorted. */
    private String sent(String path) {
        // Copying into a TreeMap sorts the keys alphabetically, so the string stays the same
        // whatever order the app added them, e.g. {id=5, pay=3000.5, user_id=7}.
        return new TreeMap<>(backend.last(path).params).toString();
    }

    /** Main > [我的] with the given roles, then the tile (shown for them) and the screen it opens. */
    private Activity tile(String roles, int id) {
        MainActivity main = my(roles);
        // Checking visibility before the click makes a test fail plainly when the roles do not
        // unlock the tile, instead of failing later on a click that did nothing.
        assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        click(main, id);
        return next(main);
    }

    private String screen(Activity activity) {
        // The decor view spans the whole window, so this gathers every visible text on the screen.
        return visibleTexts(activity.getWindow().getDecorView()).toString();
    }

    private static String texts(View view) {
        return visibleTexts(view).toString();
    }

    /**
     * Each part must appear as a substring, so expected parts are written with the same
     * comma-and-space joins the list's toString uses. On failure the message shows the full text.
     */
    private void assertHas(String all, String... parts) {
        for (String part : parts) {
            assertTrue(part + " not in " + all, all.contains(part));
        }
    }

    @Test
    public void pointsDetailListsGainsAndWithdrawals() {
        signIn();
        // Rows of types 1, 3 and 2 must read 获取, 分享获取 and 提现. Status 1 reads 【已激活】 and status 0
        // reads 【未激活】. The gain shows as + add_lock and the old total as 原积分.
        backend.answer("/apis/msmy/role/role-integral", "[{type:'1',status:'1',add_lock:'20',old_lock:'100',created_at:'2024-05-01'},"
                + "{type:'3',status:'0',add_lock:'5',old_lock:'120',created_at:'2024-05-02'},"
                + "{type:'2',status:'1',add_lock:'8',old_lock:'125',created_at:'2024-05-03'}]");
        // Withdrawal statuses 0, 2 and 3 must read 【审核中】, 【已打款】 and 【审核不通过】, with the applied and
        // arrived amounts in separate texts.
        backend.answer("/apis/msmy/role/role-card-draw", "[{money_apply:'100',money_arrival:'95',status:'0',created_time:'2024-05-04'},"
                + "{money_apply:'300',money_arrival:'285',status:'2',created_time:'2024-05-05'},"
                + "{money_apply:'50',money_arrival:'0',status:'3',created_time:'2024-05-06'}]");
        IntegralDetailActivity detail = start(IntegralDetailActivity.class);
        assertEquals("获取积分明细", text(detail, R.id.tv_title));
        // Both lists are requested with the signed-in user's id, 7 in these tests.
        assertEquals("7", backend.last("/apis/msmy/role/role-integral").param("user_id"));
        assertHas(texts(detail.findViewById(R.id.lv_gain)), "获取, 【已激活】, + 20, 2024-05-01, 原积分 100",
                "分享获取, 【未激活】, + 5, 2024-05-02, 原积分 120", "提现, 【已激活】");
        assertEquals("7", backend.last("/apis/msmy/role/role-card-draw").param("user_id"));
        assertHas(texts(detail.findViewById(R.id.lv_withdraw)), "【审核中】, ￥ 100, 2024-05-04, 到账金额：95",
                "【已打款】, ￥ 300, 2024-05-05, 到账金额：285", "【审核不通过】");
    }

    @Test
    public void sharePerformanceFromAccount() {
        // The account answer is queued before the tile is opened, because that screen asks for it
        // when it starts.
        backend.answer("/apis/msmy/role/account", "{balance:'88.5',role_name:'店长'}");
        Activity account = tile("[\"10\"]", R.id.ll_person_info);
        // Types 1, 3 and 4 must read 课程, 角色 and 商品, beside each name, amount and order code.
        backend.answer("/api/index/shareyj", "[{name:'李丽',order_code:'S100',price:'12.5',type:1},"
                + "{name:'张芳',order_code:'S101',price:'300',type:3},{name:'周敏',order_code:'S102',price:'9',type:4}]");
        click(account, R.id.ll_share);
        Activity share = next(account);
        assertEquals("分享业绩明细", text(share, R.id.tv_title));
        assertEquals("7", backend.last("/api/index/shareyj").param("user_id"));
        assertHas(screen(share), "李丽, + 12.5, S100, 课程", "张芳, + 300, S101, 角色", "周敏, + 9, S102, 商品");
    }

    /**
     * Two roles with ids 4 and 5, used by both the 充值 grid and the franchise grid.
     */
    private void answerRoles() {
        backend.answer("/apis/msmy/role/get-all", "[{id:'4',role_name:'合伙人',image:['r/4.png'],price:'9800'},"
                + "{id:'5',role_name:'店长',image:['r/5.png'],price:'3000'}]");
    }

    /**
     * Opens 充值 from the main screen, taps the second role tile and returns its detail screen.
     * tradeName is the trade name user-info reports, and may be null.
     */
    private Activity roleDetail(String tradeName) {
        signIn();
        answerRoles();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_join);
        Activity topUp = next(main);
        assertEquals("充值", text(topUp, R.id.tv_title));
        RecyclerView grid = (RecyclerView) topUp.findViewById(R.id.lv);
        assertHas(texts(grid), "合伙人", "店长");
        // Both answers are queued before the tap, because the detail screen asks for role info and
        // user info as it opens.
        backend.answer("/apis/msmy/role/role-info", "{role_name:'店长',image:'[\"r/5.png\"]',content:'<p>开店</p>',"
                + "set:{recharge_m:2000,bond_m:1000.5}}");
        // Built as a JSONObject so that tradeName may be null, as roleBuyAsksForShopInfoFirst
        // needs.
        backend.answer("/apis/msmy/user-info/user-info", new JSONObject().fluentPut("trade_name", tradeName)
                .fluentPut("invitecode", "K9").fluentPut("mobile", "13800000000").fluentPut("role_name", "学员"));
        click(grid.getChildAt(1).findViewById(R.id.iv));
        Activity detail = next(topUp);
        assertEquals("5", backend.last("/apis/msmy/role/role-info").param("id"));
        assertEquals("店长", text(detail, R.id.tv_title));
        assertEquals("店长", text(detail, R.id.tv_ks));
        // The price is recharge_m plus bond_m: 2000 + 1000.5 = 3000.5.
        assertEquals("￥3000.5", text(detail, R.id.tv_price));
        return detail;
    }

    @Test
    public void buyRoleReachesPaymentUnpaid() {
        Activity detail = roleDetail("美美发艺");
        backend.answer("/apis/msmy/role/role-buy", "{order_code:'R200',order_code_pay:'P200'}");
        click(detail, R.id.tv_buy);
        // The purchase sends that same sum as pay, together with the role id and user id.
        assertEquals("{id=5, pay=3000.5, user_id=7}", sent("/apis/msmy/role/role-buy"));
        Activity pay = next(detail);
        assertTrue(pay instanceof RolePayActivity);
        assertHas(screen(pay), "订单编号：R200", "支付金额：￥3000.5");
        // The balance option stays hidden on the role payment screen.
        assertEquals(View.GONE, pay.findViewById(R.id.rb_balance).getVisibility());
        click(pay, R.id.tv_comit);
        // Committing before a payment method is chosen only warns.
        assertEquals("请选择支付方式", toast());
        // notify-url returns the order string that is handed to EasyPay. It is requested with the
        // pay code P200, not the order code R200.
        backend.answer("/ms-alipay/notify-url", "alipay_sdk=P200&total_amount=3000.5");
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_comit);
        assertEquals("P200", backend.last("/ms-alipay/notify-url").param("order_code"));
        assertEquals("alipay_sdk=P200&total_amount=3000.5", ((AlipayInfoImpli) EasyPay.getLastPayInfo()).getOrderInfo());
        // With testPaid false the payment fails: a toast appears, no next screen starts, and the
        // payment screen stays open.
        assertEquals("支付失败", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidRoleIsReportedThenBackHome() {
        signIn();
        // Makes EasyPay report success; unpay resets it after the test.
        EasyPay.testPaid = true;
        backend.answer("/ms-alipay/notify-url", "signed");
        // All three extras are strings, pay included.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RolePayActivity.class)
                .putExtra("ordercode", "R200").putExtra("ordercodepay", "P200").putExtra("pay", "3000.5");
        RolePayActivity pay = start(RolePayActivity.class, intent);
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_comit);
        // This is queued after commit but before next(pay), because the success screen, not the
        // payment screen, sends role-buy-end; failedRoleReportIsNotShownAsSuccess shows this by
        // starting that screen alone.
        backend.answer("/apis/msmy/role/role-buy-end", "200", "开通成功", null);
        Activity done = next(pay);
        assertTrue(done instanceof RolePaySuccessActivity);
        assertEquals("R200", backend.last("/apis/msmy/role/role-buy-end").param("order_code"));
        assertEquals("订单编号：R200", text(done, R.id.order_tv));
        assertEquals("开通成功", toast());
        click(done, R.id.tv_finish);
        // Finishing from the success screen goes back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void roleBuyBeforeUserInfoLoadedThenBuys() {
        signIn();
        backend.answer("/apis/msmy/role/role-info", "{role_name:'店长',image:'[]',content:'',set:{recharge_m:2000,bond_m:1000.5}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoleDetailActivity.class)
                .putExtra("id", "5").putExtra("title", "店长");
        Activity detail = start(RoleDetailActivity.class, intent);
        // User info is answered only after the screen has opened, so its request at start got
        // nothing. The first tap then sends no purchase, and the second tap does.
        backend.answer("/apis/msmy/user-info/user-info", "{trade_name:'美美发艺'}");
        click(detail, R.id.tv_buy);
        assertNull(backend.last("/apis/msmy/role/role-buy"));
        click(detail, R.id.tv_buy);
        assertEquals("{id=5, pay=3000.5, user_id=7}", sent("/apis/msmy/role/role-buy"));
    }

    @Test
    public void failedRoleReportIsNotShownAsSuccess() {
        signIn();
        // A refused report toasts the server's message, and no 成功 toast is shown.
        backend.answer("/apis/msmy/role/role-buy-end", "500", "订单不存在", null);
        start(RolePaySuccessActivity.class, new Intent(RuntimeEnvironment.getApplication(), RolePaySuccessActivity.class)
                .putExtra("ordercode", "R200"));
        assertEquals("订单不存在", toast());
        assertFalse(ShadowToast.showedToast("成功"));
    }

    @Test
    public void roleBuyAsksForShopInfoFirst() {
        // With no trade name, the buy tap opens LessonInformationActivity in make mode carrying
        // the invite code K9, and sends no role-buy.
        Activity detail = roleDetail(null);
        click(detail, R.id.tv_buy);
        Intent make = shadowOf(detail).getNextStartedActivity();
        assertEquals(LessonInformationActivity.class.getName(), make.getComponent().getClassName());
        assertEquals("make", make.getStringExtra("make"));
        assertEquals("K9", make.getStringExtra("invitecode"));
        assertNull(backend.last("/apis/msmy/role/role-buy"));
    }

    @Test
    public void noRolesShowsEmptyNotice() {
        signIn();
        // An empty role list swaps the grid for the empty view, which shows its own text.
        backend.answer("/apis/msmy/role/get-all", "[]");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_join);
        Activity topUp = next(main);
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("暂无角色信息", text(topUp, R.id.tv_desc));
        assertEquals(View.GONE, topUp.findViewById(R.id.lv).getVisibility());
    }

    @Test
    public void franchiseRolesInTwoColumns() {
        signIn();
        answerRoles();
        PayActivity pay = start(PayActivity.class);
        assertEquals("技术加盟", text(pay, R.id.tv_title));
        assertEquals("7", backend.last("/apis/msmy/role/get-all").param("user_id"));
        RecyclerView grid = (RecyclerView) pay.findViewById(R.id.lv);
        // The grid has two columns. Tapping a tile here starts nothing, unlike in the 充值 grid.
        assertEquals(2, ((android.support.v7.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertHas(texts(grid), "合伙人", "店长");
        click(grid.getChildAt(0).findViewById(R.id.iv));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void distributionEarningsScaleTheBars() {
        backend.answer("/api/index/index", "{reward:{direct:'50000.00',team:'0',owe:'1200.5'},roleCount:[{name:'店长',count:'3'},"
                + "{name:'合伙人',count:'1'}],moneyList:[{name:'李丽',mobile:'13900000001',capitalOrderMoney:'10',"
                + "curriculumOrderMoney:'20',niankaOrderMoney:'30'},{name:'张芳',mobile:'13900000002',capitalOrderMoney:'0',"
                + "curriculumOrderMoney:'5',niankaOrderMoney:'0'}]}");
        Activity dist = tile("[\"2\"]", R.id.ll_my_distribution);
        assertEquals("我的分销", text(dist, R.id.tv_title));
        assertEquals("7", backend.last("/api/index/index").param("user_id"));
        // Amounts show as whole numbers, so 50000.00 reads 50000 and 1200.5 reads 1200.
        assertEquals("￥ 50000", text(dist, R.id.tv_price));
        assertEquals("￥ 0", text(dist, R.id.tv_price_td));
        assertEquals("￥ 1200", text(dist, R.id.tv_price_gj));
        // The expected widths follow width * amount / 100000 for the two nonzero amounts, while
        // the zero team amount still gets width / 100. On a 720 px screen that gives 360, 7 and
        // 720 * 1200 / 100000 = 8 px.
        int width = dist.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width / 2, dist.findViewById(R.id.ll_bg).getLayoutParams().width);
        assertEquals(width / 100, dist.findViewById(R.id.ll_bg_td).getLayoutParams().width);
        assertEquals(width * 1200 / 100000, dist.findViewById(R.id.ll_bg_gj).getLayoutParams().width);
        assertHas(texts(dist.findViewById(R.id.rv)), "店长, 3, 合伙人, 1");
        ListView list = (ListView) dist.findViewById(R.id.lv1);
        // Each row shows the niankaOrderMoney, curriculumOrderMoney and capitalOrderMoney amounts
        // in that order, here 30, 20 and 10.
        assertHas(texts(list), "李丽, 13900000001, ￥ 30, ￥ 20, ￥ 10", "张芳, 13900000002, ￥ 0, ￥ 5, ￥ 0");
    }

    @Test
    public void distributionPhoneDialsOnlyWithPermission() {
        // Only one row is needed, and the reward values here are numbers rather than strings.
        backend.answer("/api/index/index", "{reward:{direct:1,team:1,owe:1},roleCount:[],moneyList:[{name:'李丽',mobile:'13900000001'}]}");
        Activity dist = tile("[\"2\"]", R.id.ll_my_distribution);
        View phone = ((ListView) dist.findViewById(R.id.lv1)).getChildAt(0).findViewById(R.id.ll_phone);
        click(phone);
        // Without CALL_PHONE, the first tap only raises the system permission request. After the
        // grant, the same tap opens the dialer with the row's number.
        assertEquals(ASK, shadowOf(dist).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(dist).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(phone);
        Intent dial = shadowOf(dist).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void disciplesSearchByNameOrInitials() {
        // Search matches either the name or its initials: zs keeps only 张三, 张 keeps both names
        // starting with 张, and clearing restores the full list.
        backend.answer("/apis/msmy/home/myclient", "[{name:'张三'},{name:'李四'},{name:'张丽'}]");
        Activity pupils = tile("[\"5\"]", R.id.ll_my_pupil);
        // The first load sends an empty starttime.
        assertEquals("{starttime=, user_id=7}", sent("/apis/msmy/home/myclient"));
        ListView list = (ListView) pupils.findViewById(R.id.lv);
        assertEquals("[张三, 李四, 张丽]", texts(list));
        type(pupils, R.id.query, "zs");
        settle();
        assertEquals("[张三]", texts(list));
        type(pupils, R.id.query, "张");
        settle();
        assertEquals("[张三, 张丽]", texts(list));
        click(pupils, R.id.search_clear);
        assertEquals("[张三, 李四, 张丽]", texts(list));
    }

    @Test
    public void disciplesSearchAfterFailedLoad() {
        // No client list is answered, so the load fails; filtering afterwards must leave the list
        // empty without failing.
        Activity pupils = tile("[\"5\"]", R.id.ll_my_pupil);
        type(pupils, R.id.query, "张");
        settle();
        assertEquals(0, ((ListView) pupils.findViewById(R.id.lv)).getChildCount());
    }

    @Test
    public void disciplesFilteredByStartDate() {
        backend.answer("/apis/msmy/home/myclient", "[{name:'张三'},{name:'李四'}]");
        Activity pupils = tile("[\"5\"]", R.id.ll_my_pupil);
        click(pupils, R.id.rl_serch);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 4 is May and the request carries 2024-05-03.
        picker.updateDate(2024, 4, 3);
        backend.answer("/apis/msmy/home/myclient", "[{name:'王五'},{name:'赵六'}]");
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("{starttime=2024-05-03, user_id=7}", sent("/apis/msmy/home/myclient"));
        ListView list = (ListView) pupils.findViewById(R.id.lv);
        assertEquals("[王五, 赵六]", texts(list));
        // The search filters the reloaded rows, not the ones first shown.
        type(pupils, R.id.query, "w");
        settle();
        assertEquals("[王五]", texts(list));
    }

    private Activity recruitment() {
        // Two posts with ids 11 and 12; each row shows position, date, pay and a 删除 label.
        backend.answer("/apis/msmy/home/recruit", "[{id:11,position:'发型师',pay:'8000',created_at:'2024-05-01'},"
                + "{id:12,position:'助理',pay:'4000',created_at:'2024-05-02'}]");
        Activity list = tile("[\"7\"]", R.id.ll_recruit);
        assertEquals("招聘", text(list, R.id.tv_title));
        // The header's right-hand action is hidden on this list.
        assertEquals(View.GONE, list.findViewById(R.id.rl_right_text).getVisibility());
        assertHas(texts(list.findViewById(R.id.rv)), "发型师, 2024-05-01, 8000, 删除, 助理, 2024-05-02, 4000");
        return list;
    }

    /**
     * Dispatches one raw touch event at coordinates inside the view, then recycles the event back
     * to MotionEvent's pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void recruitmentPostOpens() {
        Activity list = recruitment();
        backend.answer("/apis/msmy/home/recruit-info", "{title:'急招发型师',position:'发型师',pay:'8000-12000',content:'五年经验'}");
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv);
        View row = rv.getChildAt(1);
        // A down and an up at x 20, at the vertical middle of the second row, make a tap that
        // opens post 12.
        float y = row.getTop() + row.getHeight() / 2f;
        touch(rv, MotionEvent.ACTION_DOWN, 20, y);
        touch(rv, MotionEvent.ACTION_UP, 20, y);
        Activity post = next(list);
        assertEquals("12", backend.last("/apis/msmy/home/recruit-info").param("id"));
        assertEquals("招聘详情", text(post, R.id.tv_title));
        assertHas(screen(post), "急招发型师", "发型师", "8000-12000", "五年经验");
    }

    @Test
    public void recruitmentPostSwipedAndDeleted() {
        Activity list = recruitment();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv);
        View row = rv.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        // The swipe starts 5 px inside the row's right edge and moves left in ten steps of 30 px
        // before lifting 300 px to the left. The clock then runs 500 ms so the row can settle
        // open, with ll_layout scrolled.
        float right = row.getRight() - 5;
        touch(rv, MotionEvent.ACTION_DOWN, right, y);
        for (int step = 1; step <= 10; step++) {
            touch(rv, MotionEvent.ACTION_MOVE, right - 30 * step, y);
        }
        touch(rv, MotionEvent.ACTION_UP, right - 300, y);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(row.findViewById(R.id.ll_layout).getScrollX() > 0);
        // Both answers are queued before the tap: the delete, then the reload, which now holds
        // only post 12.
        backend.answer("/apis/msmy/home/delrecruit", "200", "删除成功", null);
        backend.answer("/apis/msmy/home/recruit", "[{id:12,position:'助理',pay:'4000',created_at:'2024-05-02'}]");
        // A tap where the swipe began lands on the revealed delete area of post 11.
        touch(rv, MotionEvent.ACTION_DOWN, right, y);
        touch(rv, MotionEvent.ACTION_UP, right, y);
        settle();
        assertEquals("11", backend.last("/apis/msmy/home/delrecruit").param("id"));
        assertEquals("删除成功", toast());
        assertEquals("[助理, 2024-05-02, 4000, 删除]", texts(rv));
    }

    /**
     * Opens the type dialog, picks the row at position and expects the dialog to close. Position 0
     * is 投诉 and sends type 1; position 1 sends type 2.
     */
    private void pickType(Activity feedback, int position) {
        click(feedback, R.id.ll_type);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView types = (ListView) dialog.findViewById(R.id.lv);
        assertEquals("[投诉, 意见反馈]", texts(types));
        types.performItemClick(types.getChildAt(position), position, position);
        settle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackComplaintSent() {
        Activity feedback = tile("[\"8\"]", R.id.ll_feedback);
        assertEquals("意见反馈", text(feedback, R.id.tv_title));
        pickType(feedback, 0);
        assertEquals("投诉", text(feedback, R.id.tv_type));
        type(feedback, R.id.et_title, "预约排队太久");
        type(feedback, R.id.et_desc, "周六等了一小时");
        backend.answer("/apis/msmy/shopping/feedback", "200", "提交成功", null);
        click(feedback, R.id.tv_commit);
        assertEquals("{content=周六等了一小时, title=预约排队太久, type=1, user_id=7}", sent("/apis/msmy/shopping/feedback"));
        assertEquals("提交成功", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackAsksForEachFieldAndKeepsTextOnRefusal() {
        Activity feedback = tile("[\"8\"]", R.id.ll_feedback);
        click(feedback, R.id.tv_commit);
        assertEquals("请选择反馈类型", toast());
        pickType(feedback, 1);
        click(feedback, R.id.tv_commit);
        assertEquals("请输入反馈标题", toast());
        type(feedback, R.id.et_title, "建议");
        click(feedback, R.id.tv_commit);
        assertEquals("请输入详细内容", toast());
        assertNull(backend.last("/apis/msmy/shopping/feedback"));
        type(feedback, R.id.et_desc, "多开晚班");
        backend.answer("/apis/msmy/shopping/feedback", "500", "今日已反馈", null);
        click(feedback, R.id.tv_commit);
        assertEquals("2", backend.last("/apis/msmy/shopping/feedback").param("type"));
        assertEquals("今日已反馈", toast());
        assertFalse(feedback.isFinishing());
        assertEquals("多开晚班", text(feedback, R.id.et_desc));
    }

    @Test
    public void aboutUsPagesAndHotline() {
        Activity about = tile("[\"9\"]", R.id.ll_about_us);
        assertEquals("关于我们", text(about, R.id.tv_title));
        click(about, R.id.ll_comp_introduction);
        Activity intro = next(about);
        assertEquals("公司简介", text(intro, R.id.tv_title));
        // The intro page loads a URL ending in /intro.html, and the terms page below loads one
        // ending in /terms.html.
        assertTrue(shadowOf((WebView) intro.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/intro.html"));
        click(about, R.id.ll_privacy);
        Activity terms = next(about);
        assertEquals("隐私条款", text(terms, R.id.tv_title));
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/terms.html"));
        // The hotline asks for CALL_PHONE in the same way as the distribution phone.
        click(about, R.id.ll_call);
        assertEquals(ASK, shadowOf(about).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.ll_call);
        assertEquals("tel:4000-000-000", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void helpPageBackGoesBackInPageHistoryFirst() {
        Activity about = tile("[\"9\"]", R.id.ll_about_us);
        click(about, R.id.ll_comp_introduction);
        Activity intro = next(about);
        WebView web = (WebView) intro.findViewById(R.id.webview);
        // Two history entries give the page somewhere to go back to, so Back is taken by the
        // WebView. That means one goBack while the activity stays open; onBackPressed then
        // finishes it.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://www.appserver.example/team.html"); // a link followed in the page
        assertTrue(intro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(intro.isFinishing());
        intro.onBackPressed();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void customerServiceStaffListDials() {
        signIn();
        backend.answer("/apis/msmy/home/customerser", "[{name:'客服小林',mobile:'13700000001',user_id:'21'},"
                + "{name:'客服小周',mobile:'13700000002',user_id:'22'}]");
        MyAirlinesActivity staff = start(MyAirlinesActivity.class);
        assertEquals("我的客服", text(staff, R.id.tv_title));
        ListView list = (ListView) staff.findViewById(R.id.rv);
        assertHas(texts(list), "客服小林", "客服小周");
        // Here the dial intent is the very next activity started, with no permission request
        // before it.
        click(list.getChildAt(1).findViewById(R.id.rl_phone));
        Intent dial = shadowOf(staff).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000002", dial.getDataString());
    }

    @Test
    public void webPageOpensInApp() {
        // The page must load the url extra unchanged, with JavaScript enabled.
        String url = System.getProperty("minshair.backend") + "/help/service.html";
        ServicePersonActivity page = start(ServicePersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServicePersonActivity.class).putExtra("url", url));
        WebView web = (WebView) page.findViewById(R.id.my_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
