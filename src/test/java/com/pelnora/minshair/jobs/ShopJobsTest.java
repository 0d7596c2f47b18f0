/*
 * Walks the shop from the tab's goods grid through details, cart, order confirmation, the three
 * payment ways, shipping addresses and the my-orders tabs, checking both what screens show and the
 * parameters they send. main() registers canned answers for every endpoint the main screen and its
 * tabs load, so helpers such as details, buyNow, payScreen, cart and myOrders can chain from it.
 * Screens started alone with startWith register only what they need. backend.requests and the sent
 * helper give the ordered history of requests, used to count reloads and read values.
 * EasyPay.testPaid decides whether Alipay succeeds and is reset after each test.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.AllOrderFragment;
import com.pelnora.minshair.activity.my.CancelOrderActivity;
import com.pelnora.minshair.activity.my.GoodsOrderDetailsActivity;
import com.pelnora.minshair.activity.my.LogisticsActivity;
import com.pelnora.minshair.activity.my.MyOrderActivity;
import com.pelnora.minshair.activity.shop.AddShippingAddressActivity;
import com.pelnora.minshair.activity.shop.MyShopCarActivity;
import com.pelnora.minshair.activity.shop.OrderSuccessActivity;
import com.pelnora.minshair.activity.shop.ShopOrderComfireActivity;
import com.pelnora.minshair.activity.shop.ShopOrderSuccessActivity;
import com.pelnora.minshair.activity.shop.ShopPayActivity;
import com.pelnora.minshair.activity.shop.ShippingAddressActivity;
import com.pelnora.minshair.activity.shop.ShoppingGoodsDetialsActivity;
import com.pelnora.minshair.activity.shop.ShoppingOrderActivity;
import com.pelnora.minshair.backend.Backend;
import com.pelnora.minshair.entity.ShoppingCarBean;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.alipay.AliPay;
import com.xgr.easypay.alipay.AlipayInfoImpli;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The shop tab, goods, cart, order confirmation, payment, addresses and my shop orders. */
public class ShopJobsTest extends AppTest {

    /**
     * In the grid data, price is the original price and y_price the offer price. Details for 剪刀
     * therefore show 80.00 as the offer and 88.00 as the original.
     */
    private static final String GOODS = "[{id:'11',name:'洗发水',price:'39.00',y_price:'35.00',goods_pic:'[\"g1.jpg\"]'},"
            + "{id:'12',name:'剪刀',price:'88.00',y_price:'80.00',goods_pic:'[\"g2.jpg\"]'}]";
    /**
     * Cart rows with numeric prices. 39.5 × 2 + 80 × 1 = 159.0, which is the total when every row
     * is ticked.
     */
    private static final String CART = "[{id:'11',name:'洗发水',price:39.5,num:2,goods_pic:'[]'},"
            + "{id:'12',name:'剪刀',price:80,num:1,goods_pic:'[]'}]";
    /**
     * Default address 31, which an order is submitted with unless another one is picked.
     */
    private static final String DEFAULT_ADDR = "{id:'31',username:'李四',city:'9',city_str:'浙江省杭州市西湖区',address:'文三路1号'}";
    /**
     * Address 31 is the default and 32 is not. The list shows fulladdr_str and address joined by a
     * space.
     */
    private static final String ADDRESSES = "[{id:'31',username:'李四',user_mobile:'13800001111',fulladdr_str:'浙江省杭州市西湖区',"
            + "address:'文三路1号',is_default:'1'},{id:'32',username:'王五',user_mobile:'13900002222',"
            + "fulladdr_str:'江苏省南京市玄武区',address:'中山路2号',is_default:'0'}]";
    /**
     * Order SO41 is in status 0 with two goods; SO42 is in status 1 with one. Only SO41 offers pay
     * and cancel on the all tab.
     */
    private static final String ORDERS = "[{id:'41',order_code:'SO41',status:'0',goods:[{id:'11',name:'洗发水',price:39.5,"
            + "goods_num:2,goods_pic:'[]'},{id:'12',name:'剪刀',price:80,goods_num:1,goods_pic:'[]'}]},"
            + "{id:'42',order_code:'SO42',status:'1',goods:[{id:'13',name:'梳子',price:15,goods_num:1,goods_pic:'[]'}]}]";
    /**
     * The order_status slot is filled by String.format: 1 shows the receipt bar and 2 hides it.
     * score 25.00 is what the details show as the total.
     */
    private static final String DETAIL = "{order_status:'%s',order_code:'SO42',comment:'尽快发货',score:'25.00',"
            + "created_at:'2024-05-01 10:00',recieve_info:{username:'李四',user_mobile:'13800001111',city:'浙江省杭州市',"
            + "address:'文三路1号'},ordergoods:[{goods:{name:'梳子',goods_pic:'[]'},score:'15.00',goods_num:'1'},"
            + "{goods:{name:'发夹',goods_pic:'[]'},score:'5.00',goods_num:'2'}]}";

    @After
    public void unpaid() {
        // Reset so that a successful Alipay run cannot carry into the next test.
        EasyPay.testPaid = false;
    }

    private MainActivity main() {
        signIn();
        // Answers are registered before MainActivity starts, so every load made at creation or on
        // a later tab click finds one.
        backend.answer("/apis/msmy/other/banb", "{versionNumber:'0',version:'v1',updateContent:'',downloadUrl:''}");
        backend.answer("/apis/msmy/home/home", "{carousel:[],goods:[],curriculum:[]}");
        backend.answer("/apis/msmy/shopping/good-type-list", "[{id:'5',type_name:'洗护'},{id:'6',type_name:'工具'}]");
        backend.answer("/apis/msmy/shopping/good-list", GOODS);
        backend.answer("/apis/msmy/shopping/cart-list", CART);
        backend.answer("/apis/msmy/shopping/get-default-addr", DEFAULT_ADDR);
        backend.answer("/apis/msmy/shopping/address-list", ADDRESSES);
        backend.answer("/apis/msmy/home/myinformation", "{name:'王小美',currentnum:'1',ordernum:'2',cartnum:'2',avatar_pic:'a.jpg'}");
        backend.answer("/apis/msmy/shopping/order-list", ORDERS);
        return start(MainActivity.class);
    }

    /** [小铺] > the second goods of the grid > 商品详情. */
    private Activity details(MainActivity main) {
        // Details answer for 剪刀 with two pictures, which fill the banner.
        backend.answer("/apis/msmy/shopping/good-info", "{id:'12',name:'剪刀',price:'88.00',y_price:'80.00',"
                + "paramer:'<p>不锈钢</p>',goods_pic:'[\"a.jpg\",\"b.jpg\"]'}");
        click(main, R.id.ll_shop);
        RecyclerView grid = main.findViewById(R.id.lv);
        // The second grid child is 剪刀, id 12.
        click(grid.getChildAt(1).findViewById(R.id.ll_shop));
        return next(main);
    }

    /** [小铺] > 剪刀 > 立即购买 > 确认订单. */
    private Activity buyNow() {
        Activity details = details(main());
        click(details, R.id.tv_pay);
        return next(details);
    }

    /** 确认订单 > 提交订单 > 支付订单 (order SO100). */
    private Activity payScreen(Activity confirm) {
        // The submit answer carries order_code SO100 in its data, and the pay screen then shows
        // that number.
        backend.answer("/apis/msmy/shopping/cart-submit", "200", "提交成功", "{order_code:'SO100'}");
        click(confirm, R.id.tv_commit);
        return next(confirm);
    }

    /** [小铺] > 购物车. */
    private Activity cart() {
        MainActivity main = main();
        click(main, R.id.ll_shop);
        click(main, R.id.rl_shop);
        return next(main);
    }

    /** [我的] > 我的订单. */
    private Activity myOrders() {
        MainActivity main = main();
        click(main, R.id.ll_my);
        click(main, R.id.ll_my_order);
        return next(main);
    }

    /**
     * Extras come as name, value pairs. An odd count makes the last name read past the end of the
     * array.
     */
    private <T extends Activity> T startWith(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(type, intent);
    }

    /** Hands the result a finished screen set back to the screen that started it for a result, as Android does. */
    private void returnResult(Activity from, Activity to) {
        ShadowActivity result = shadowOf(from);
        assertTrue(from.isFinishing());
        // Delivers the finished screen's result code and data to the screen that started it,
        // matched through the intent the finished screen was started with. It fails unless that
        // screen is finishing.
        shadowOf(to).receiveResult(from.getIntent(), result.getResultCode(), result.getResultIntent());
        settle();
    }

    private static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    private static void assertShows(Activity activity, String... expected) {
        List<String> texts = texts(activity);
        // Every expected text must appear somewhere in the window, in any order. The whole text
        // list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(expected)));
    }

    private static void assertOpened(Activity from, Class<?> type) {
        // Reads the next queued start and removes it, so two calls in a row check two different
        // starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /**
     * Values of one parameter from every request to the path, in the order sent. The size of the
     * list counts the calls.
     */
    private List<String> sent(String path, String param) {
        List<String> values = new ArrayList<>();
        for (Backend.Request r : backend.requests()) {
            if (r.path.equals(path)) {
                values.add(r.param(param));
            }
        }
        return values;
    }

    private static View row(Activity activity, int list, int position) {
        // getChildAt counts attached child views, which match adapter positions only while the
        // list has not scrolled.
        RecyclerView rv = activity.findViewById(list);
        return rv.getChildAt(position);
    }


    @Test
    public void shopTabShowsGoodsByCategory() {
        MainActivity main = main();
        click(main, R.id.ll_shop);
        List<String> texts = visibleTexts(main.findViewById(R.id.fl_content));
        // The grid shows the price field with a ¥ sign, not y_price.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("全部", "洗护", "工具", "洗发水", "¥39.00", "剪刀", "¥88.00")));
        // Goods are loaded for all categories with an empty type_id and for categories 5 and 6.
        assertTrue(sent("/apis/msmy/shopping/good-list", "type_id").containsAll(Arrays.asList("", "5", "6")));
        RecyclerView grid = main.findViewById(R.id.lv);
        click(grid.getChildAt(1).findViewById(R.id.ll_shop));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingGoodsDetialsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("12", details.getStringExtra("shop_id"));
    }

    @Test
    public void categoryWithoutGoodsSaysSo() {
        MainActivity main = main();
        // Registered after main(), so it replaces that goods answer before the tab is opened.
        backend.answer("/apis/msmy/shopping/good-list", "[]");
        click(main, R.id.ll_shop);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        assertTrue(visibleTexts(main.findViewById(R.id.fl_content)).contains("暂无该商品信息"));
    }


    @Test
    public void searchFiltersAllGoodsByName() {
        MainActivity main = main();
        backend.answer("/apis/msmy/shopping/good-list", "[{id:'11',name:'Shampoo 洗发水',price:'39.00',goods_pic:'[]'},"
                + "{id:'12',name:'剪刀',price:'88.00',goods_pic:'[]'},{id:'13',name:'SHAMPOO mini',price:'9.00',goods_pic:'[]'}]");
        click(main, R.id.ll_shop);
        click(main, R.id.rl_right);
        Activity search = next(main);
        assertEquals("", backend.last("/apis/msmy/shopping/good-list").param("type_id"));
        assertShows(search, "查找全部商品", "Shampoo 洗发水", "剪刀", "SHAMPOO mini");
        // Typing lower-case shampoo keeps both the Shampoo and the SHAMPOO rows, so matching
        // ignores case.
        type(search, R.id.query, "shampoo");
        settle();
        RecyclerView list = search.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(texts(search).contains("剪刀"));
        type(search, R.id.query, "梳");
        settle();
        // A query that matches nothing empties the list, and clearing the search brings all three
        // rows back.
        assertEquals(0, list.getAdapter().getItemCount());
        click(search, R.id.search_clear);
        assertEquals(3, list.getAdapter().getItemCount());
        click(list.getChildAt(2).findViewById(R.id.ll_shop));
        // After clearing, the third row is goods 13 again, so positions map back to the full list.
        assertEquals("13", shadowOf(search).getNextStartedActivity().getStringExtra("shop_id"));
        click(search, R.id.rl_cancel);
        assertTrue(search.isFinishing());
    }


    @Test
    public void goodsDetailsShowNamePricesAndPictures() {
        Activity details = details(main());
        assertEquals("12", backend.last("/apis/msmy/shopping/good-info").param("id"));
        assertShows(details, "商品详情", "剪刀", "优惠价：¥ 80.00", "原价：¥ 88.00", "加入购物车", "立即购买");
        View banner = details.findViewById(R.id.banner);
        // The banner's first child is a ViewPager whose adapter holds one page per picture, two
        // here.
        assertEquals(2, ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount());
        click(details, R.id.rl_right);
        assertOpened(details, MyShopCarActivity.class);
    }

    @Test
    public void buyNowBeforeTheGoodsHaveLoadedOpensNothing() {
        signIn();
        // No good-info answer is registered, so the goods never load and buying opens nothing.
        Activity details = startWith(ShoppingGoodsDetialsActivity.class, "shop_id", "12");
        click(details, R.id.tv_pay);
        assertNull(shadowOf(details).getNextStartedActivity());
    }


    @Test
    public void addGoodsToCart() {
        Activity details = details(main());
        backend.answer("/apis/msmy/shopping/add-cart", "200", "已加入购物车", null);
        click(details, R.id.tv_add_shopcar);
        Backend.Request add = backend.last("/apis/msmy/shopping/add-cart");
        // The signed-in user 7 adds one unit of goods 12.
        assertEquals("7", add.param("user_id"));
        assertEquals("12", add.param("goods_id"));
        assertEquals("1", add.param("number"));
        assertEquals("已加入购物车", toast());
    }


    @Test
    public void cartTicksCountsChecksOutAndDeletes() {
        Activity cart = cart();
        assertShows(cart, "购物车", "洗发水", "¥39.5", "剪刀", "¥80.0");
        click(row(cart, R.id.rv_shop_car, 0).findViewById(R.id.cb_check));
        click(row(cart, R.id.rv_shop_car, 0).findViewById(R.id.iv_add));
        click(row(cart, R.id.rv_shop_car, 1).findViewById(R.id.cb_check));
        click(row(cart, R.id.rv_shop_car, 1).findViewById(R.id.iv_minus));
        // Row 0 goes from 2 to 3, while the minus on row 1 leaves its count at 1. The total over
        // the two ticked rows is 39.5 × 3 + 80 × 1 = 198.5.
        assertShows(cart, "3", "1", "￥:198.5", "结算(2)");
        click(cart, R.id.tv_commit);
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(ShoppingOrderActivity.class.getName(), order.getComponent().getClassName());
        // Each ticked row is sent as id, count and price strings. order_code is 0 for an order
        // built from the cart, while an order reopened from my orders sends its own code.
        assertEquals("[{\"id\":\"11\",\"num\":\"3\",\"price\":\"39.5\"},{\"id\":\"12\",\"num\":\"1\",\"price\":\"80.0\"}]",
                order.getStringExtra("result"));
        assertEquals("198.5", order.getStringExtra("zprice"));
        assertEquals("0", order.getStringExtra("order_code"));

        backend.answer("/apis/msmy/shopping/del-cart-goods", "200", "删除成功", null);
        // Edit mode swaps the checkout button for a delete of the ticked rows.
        click(cart, R.id.rl_right_text);
        assertShows(cart, "取消", "删除(2)");
        click(cart, R.id.tv_del);
        List<String> deleted = sent("/apis/msmy/shopping/del-cart-goods", "goods_id");
        Collections.sort(deleted); // the two deletes go out at once, so they may arrive in either order
        assertEquals(Arrays.asList("11", "12"), deleted);
        assertEquals("删除成功", toast());
        // After deleting, the button counts zero ticked rows and the bar is back to edit.
        assertShows(cart, "编辑", "结算(0)");
    }

    @Test
    public void checkoutNeedsATickedRowAndTickAllTicksEvery() {
        signIn();
        backend.answer("/apis/msmy/shopping/cart-list", CART);
        Activity cart = start(MyShopCarActivity.class);
        click(cart, R.id.tv_commit);
        assertEquals("请选择商品", toast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        click(cart, R.id.ck_all);
        // Ticking all gives 159.0. Unticking row 1 also unticks the all box and leaves 39.5 × 2 =
        // 79.0.
        assertShows(cart, "￥:159.0", "结算(2)");
        click(row(cart, R.id.rv_shop_car, 1).findViewById(R.id.cb_check));
        assertFalse(((CheckBox) cart.findViewById(R.id.ck_all)).isChecked());
        assertShows(cart, "￥:79.0", "结算(1)");
        click(row(cart, R.id.rv_shop_car, 0).findViewById(R.id.iv_minus));
        click(row(cart, R.id.rv_shop_car, 0).findViewById(R.id.iv_minus));
        // Two minuses from 2 stop at 1, leaving 39.5.
        assertShows(cart, "￥:39.5", "结算(1)");
    }

    private static void touch(View view, int action, float x, float y) {
        // The event is built at the given point in the list's own coordinates and recycled after
        // it is dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipeDeleteInCartFromMyTabRefreshesMyCounts() {
        MainActivity main = main();
        click(main, R.id.ll_my);
        click(main, R.id.ll_shop_cart);
        Activity cart = next(main);
        // Profile loads made so far. The cart was opened from the my tab, and the delete must add
        // exactly one more load.
        int loads = sent("/apis/msmy/home/myinformation", "user_id").size();
        RecyclerView rv = cart.findViewById(R.id.rv_shop_car);
        View second = rv.getChildAt(1);
        // The vertical middle of the second row, and a point 10 pixels in from the list's right
        // edge.
        float y = second.getTop() + second.getHeight() / 2f;
        float right = rv.getWidth() - 10;
        // A drag of 200 pixels to the left over the second row, followed by idle time for the row
        // to come to rest.
        touch(rv, MotionEvent.ACTION_DOWN, right - 40, y);
        touch(rv, MotionEvent.ACTION_MOVE, right - 120, y);
        touch(rv, MotionEvent.ACTION_MOVE, right - 240, y);
        touch(rv, MotionEvent.ACTION_UP, right - 240, y);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        backend.answer("/apis/msmy/shopping/del-cart-goods", "200", "删除成功", null);
        // After the delete, the cart reloads with only the first row.
        backend.answer("/apis/msmy/shopping/cart-list", "[{id:'11',name:'洗发水',price:39.5,num:2,goods_pic:'[]'}]");
        // A tap at the right edge of the dragged row lands on its delete action, as the goods_id
        // 12 sent below shows.
        touch(rv, MotionEvent.ACTION_DOWN, right, y);
        touch(rv, MotionEvent.ACTION_UP, right, y);
        settle();
        assertEquals("12", backend.last("/apis/msmy/shopping/del-cart-goods").param("goods_id"));
        assertEquals("删除成功", toast());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(loads + 1, sent("/apis/msmy/home/myinformation", "user_id").size());
    }


    @Test
    public void buyOneItemNow() {
        Activity confirm = buyNow();
        assertShows(confirm, "确认订单", "李四", "浙江省杭州市西湖区 文三路1号", "剪刀", "¥ 80.00");
        click(confirm, R.id.tv_add_jia);
        click(confirm, R.id.tv_add_jia);
        click(confirm, R.id.tv_add_jian);
        // From 1, two pluses and one minus leave 2, so 80 × 2 = 160.0.
        assertShows(confirm, "2", "160.0");
        type(confirm, R.id.editText, "周末送");
        Activity pay = payScreen(confirm);
        Backend.Request submit = backend.last("/apis/msmy/shopping/cart-submit");
        // The price is sent as it was shown, 80.00, alongside the count.
        assertEquals("[{\"id\":\"12\",\"num\":\"2\",\"price\":\"80.00\"}]", submit.param("cartInfo"));
        assertEquals("31", submit.param("addr_id"));
        assertEquals("160.0", submit.param("total"));
        assertEquals("周末送", submit.param("comment"));
        assertEquals("7", submit.param("user_id"));
        assertEquals("提交成功", toast());
        assertTrue(pay instanceof ShopPayActivity);
        assertShows(pay, "支付订单", "订单编号：SO100", "余额支付", "积分支付", "支付宝支付");
    }

    @Test
    public void totalsOfDecimalPricesAreExact() {
        signIn();
        // In plain double arithmetic 19.9 × 3 is not exactly 59.7, yet both the cart and the
        // submit must show and send 59.7.
        backend.answer("/apis/msmy/shopping/cart-list", "[{id:'13',name:'梳子',price:19.9,num:3,goods_pic:'[]'}]");
        Activity cart = start(MyShopCarActivity.class);
        click(cart, R.id.ck_all);
        assertShows(cart, "￥:59.7");
        click(cart, R.id.tv_commit);
        assertEquals("59.7", shadowOf(cart).getNextStartedActivity().getStringExtra("zprice"));
        backend.answer("/apis/msmy/shopping/get-default-addr", DEFAULT_ADDR);
        // This confirm screen starts at a count of 1 and a price of 19.90; two pluses make 3 and
        // the total 59.7 again.
        Activity confirm = startWith(ShopOrderComfireActivity.class, "shop_id", "13", "shop_name", "梳子", "shop_price", "19.90");
        click(confirm, R.id.tv_add_jia);
        click(confirm, R.id.tv_add_jia);
        payScreen(confirm);
        assertEquals("59.7", backend.last("/apis/msmy/shopping/cart-submit").param("total"));
    }

    @Test
    public void bothOrderScreensRefuseToSubmitWithoutAnAddress() {
        signIn();
        // An empty default-address answer leaves the order screen with no address.
        backend.answer("/apis/msmy/shopping/get-default-addr", "");
        Activity one = startWith(ShopOrderComfireActivity.class, "shop_id", "12", "shop_name", "剪刀", "shop_price", "80.00");
        assertEquals(View.VISIBLE, one.findViewById(R.id.address_null).getVisibility());
        click(one, R.id.tv_add_jian);
        // The minus at 1 keeps the count at 1.
        assertShows(one, "1");
        click(one, R.id.tv_commit);
        assertEquals("请选择收货地址", toast());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingOrderActivity.class);
        // An empty cart list is enough for the cart order screen to reach its address check.
        intent.putParcelableArrayListExtra("list", new ArrayList<ShoppingCarBean>());
        Activity cartOrder = start(ShoppingOrderActivity.class, intent.putExtra("zprice", "79.0").putExtra("order_code", "0"));
        click(cartOrder, R.id.tv_commit);
        assertEquals("请选择收货地址", toast());
        // Neither order screen reached the submit endpoint.
        assertNull(backend.last("/apis/msmy/shopping/cart-submit"));
    }


    @Test
    public void submitACartOrder() {
        Activity cart = cart();
        click(row(cart, R.id.rv_shop_car, 0).findViewById(R.id.cb_check));
        click(cart, R.id.tv_commit);
        Activity order = next(cart);
        assertShows(order, "确认订单", "李四", "洗发水", "¥39.5", "X 2", "￥:79.0");
        backend.answer("/apis/msmy/shopping/cart-submit", "200", "提交成功", "{order_code:'SO200'}");
        type(order, R.id.editText, "请包好");
        click(order, R.id.tv_commit);
        Backend.Request submit = backend.last("/apis/msmy/shopping/cart-submit");
        // This cart order sends 0 as its order_code.
        assertEquals("0", submit.param("order_code"));
        assertEquals("[{\"id\":\"11\",\"num\":\"2\",\"price\":\"39.5\"}]", submit.param("cartInfo"));
        assertEquals("79.0", submit.param("total"));
        assertEquals("31", submit.param("addr_id"));
        assertEquals("请包好", submit.param("comment"));
        Activity pay = next(order);
        assertShows(pay, "订单编号：SO200");
    }

    @Test
    public void payAnUnpaidOrderFromMyOrdersWithEditedCounts() {
        Activity orders = myOrders();
        View first = row(orders, R.id.rv, 0);
        RecyclerView goods = first.findViewById(R.id.rv);
        // The plus on SO41's second goods row lifts 剪刀 from 1 to 2, so the total is 39.5 × 2 + 80
        // × 2 = 239.0.
        click(goods.getChildAt(1).findViewById(R.id.iv_add));
        click(first.findViewById(R.id.tv_go_charge));
        Activity order = next(orders);
        assertShows(order, "洗发水", "X 2", "剪刀", "X 2", "￥:239.0");
        backend.answer("/apis/msmy/shopping/cart-submit", "200", "提交成功", "{order_code:'SO41'}");
        click(order, R.id.tv_commit);
        Backend.Request submit = backend.last("/apis/msmy/shopping/cart-submit");
        // An unpaid order reopened from my orders is submitted again under its own code.
        assertEquals("SO41", submit.param("order_code"));
        assertEquals("[{\"id\":\"11\",\"num\":\"2\",\"price\":\"39.5\"},{\"id\":\"12\",\"num\":\"2\",\"price\":\"80.0\"}]",
                submit.param("cartInfo"));
        assertEquals("239.0", submit.param("total"));
    }


    @Test
    public void payAShopOrderByAlipayAnswersUnpaid() {
        Activity pay = payScreen(buyNow());
        // The signing answer is handed to the pay library unchanged as order info. With testPaid
        // false the library reports failure, so nothing opens.
        backend.answer("/ms-alipay/notify-url", "out_trade_no=SO100&total_amount=80.00&subject=剪刀");
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_comit);
        Backend.Request sign = backend.last("/ms-alipay/notify-url");
        // The signing request is a POST carrying the order code and the user.
        assertEquals("POST", sign.method);
        assertEquals("SO100", sign.param("order_code"));
        assertEquals("7", sign.param("user_id"));
        assertTrue(EasyPay.getLastPayWay() instanceof AliPay);
        assertEquals("out_trade_no=SO100&total_amount=80.00&subject=剪刀",
                ((AlipayInfoImpli) EasyPay.getLastPayInfo()).getOrderInfo());
        assertEquals("支付失败", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void payWithoutChoosingAWayAsksForOne() {
        signIn();
        Activity pay = startWith(ShopPayActivity.class, "order_code", "SO100");
        // The pay-for-another choice is hidden on the shop pay screen.
        assertEquals(View.GONE, pay.findViewById(R.id.rb_daifu).getVisibility());
        click(pay, R.id.tv_comit);
        assertEquals("请选择支付方式", toast());
        // Nothing is sent until a payment way is chosen.
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void paidAlipayOrderOpensOrderSuccessWhichRecordsIt() {
        signIn();
        Activity pay = startWith(ShopPayActivity.class, "order_code", "SO100");
        backend.answer("/ms-alipay/notify-url", "out_trade_no=SO100&total_amount=80.00");
        backend.answer("/apis/msmy/shopping/shopping-applysuccess", "200", "下单成功", null);
        // testPaid makes the Alipay call report success, which opens the success screen.
        EasyPay.testPaid = true;
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_comit);
        Activity success = next(pay);
        assertTrue(success instanceof OrderSuccessActivity);
        assertShows(success, "提交订单", "订单编号 SO100");
        Backend.Request applied = backend.last("/apis/msmy/shopping/shopping-applysuccess");
        assertEquals("SO100", applied.param("order_code"));
        // The success screen records the order through shopping-applysuccess with pay_type 2.
        assertEquals("2", applied.param("pay_type"));
        assertEquals("下单成功", toast());
        click(success, R.id.tv_go_order);
        assertOpened(success, MyOrderActivity.class);
        click(success, R.id.tv_go_home);
        assertOpened(success, MainActivity.class);
    }

    @Test
    public void balanceRefusalStaysAndIntegralPaymentOpensSuccess() {
        signIn();
        Activity pay = startWith(ShopPayActivity.class, "order_code", "SO100");
        // A 400 answer shows the server's message and keeps the pay screen open, so the test can
        // go on to the integral way.
        backend.answer("/apis/msmy/role/pay-balance-shop", "400", "余额不足", null);
        click(pay, R.id.rb_balance);
        click(pay, R.id.tv_comit);
        Backend.Request balance = backend.last("/apis/msmy/role/pay-balance-shop");
        assertEquals("POST", balance.method);
        assertEquals("SO100", balance.param("order_code"));
        assertEquals("1", balance.param("pay_type"));
        assertEquals("余额不足", toast());
        assertFalse(pay.isFinishing());

        backend.answer("/apis/msmy/role/pay-integral-shop", "200", "积分支付成功", null);
        click(pay, R.id.rb_integral);
        click(pay, R.id.tv_comit);
        // Balance sends pay_type 1 and integral pay_type 2, each to its own endpoint.
        assertEquals("2", backend.last("/apis/msmy/role/pay-integral-shop").param("pay_type"));
        assertEquals("积分支付成功", toast());
        assertOpened(pay, ShopOrderSuccessActivity.class);
        // A successful integral payment opens the shop success screen and finishes the pay screen.
        assertTrue(pay.isFinishing());
    }


    @Test
    public void pickAndSetDefaultShippingAddress() {
        Activity confirm = buyNow();
        click(confirm, R.id.rl_address);
        Activity list = next(confirm);
        assertShows(list, "收货地址", "李四", "13800001111", "浙江省杭州市西湖区 文三路1号", "王五", "江苏省南京市玄武区 中山路2号");
        ListView lv = list.findViewById(R.id.lv);
        backend.answer("/apis/msmy/shopping/set-default-addr", "200", "设置成功", null);
        // Ticking address 32's box sets it as the default straight away.
        click(lv.getChildAt(1).findViewById(R.id.item_cb));
        assertEquals("32", backend.last("/apis/msmy/shopping/set-default-addr").param("addr_id"));
        assertEquals("7", backend.last("/apis/msmy/shopping/set-default-addr").param("user_id"));
        assertEquals("设置成功", toast());
        // Picking row 1 finishes the list with that address as its result.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        // The confirm screen now shows address 32 and submits with it.
        returnResult(list, confirm);
        assertShows(confirm, "王五", "江苏省南京市玄武区 中山路2号");
        payScreen(confirm);
        assertEquals("32", backend.last("/apis/msmy/shopping/cart-submit").param("addr_id"));
    }

    @Test
    public void deletingTheLastAddressEmptiesListAndOrderScreen() {
        signIn();
        backend.answer("/apis/msmy/shopping/get-default-addr", DEFAULT_ADDR);
        backend.answer("/apis/msmy/shopping/address-list", "[{id:'31',username:'李四',user_mobile:'13800001111',"
                + "fulladdr_str:'浙江省杭州市西湖区',address:'文三路1号',is_default:'1'}]");
        Activity confirm = startWith(ShopOrderComfireActivity.class, "shop_id", "12", "shop_name", "剪刀", "shop_price", "80.00");
        click(confirm, R.id.rl_address);
        Activity list = next(confirm);
        backend.answer("/apis/msmy/shopping/delete-address", "200", "删除成功", null);
        backend.answer("/apis/msmy/shopping/address-list", "[]");
        // After the delete, both the list and the default lookup come back empty.
        backend.answer("/apis/msmy/shopping/get-default-addr", "");
        click(((ListView) list.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.tv_delete));
        assertEquals("31", backend.last("/apis/msmy/shopping/delete-address").param("address_id"));
        assertEquals("删除成功", toast());
        assertShows(list, "暂无收货地址");
        // The confirm screen drops its address even though no result was returned to it.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.address_null).getVisibility());
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_person).getVisibility());
    }

    @Test
    public void bothOrderScreensForgetADeletedDefaultAddress() {
        signIn();
        backend.answer("/apis/msmy/shopping/get-default-addr", DEFAULT_ADDR);
        backend.answer("/apis/msmy/shopping/address-list", ADDRESSES);
        Activity one = startWith(ShopOrderComfireActivity.class, "shop_id", "12", "shop_name", "剪刀", "shop_price", "80.00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingOrderActivity.class);
        intent.putParcelableArrayListExtra("list", new ArrayList<ShoppingCarBean>());
        // Both order screens are open before the address list is started from the first one.
        Activity cartOrder = start(ShoppingOrderActivity.class, intent.putExtra("zprice", "79.0").putExtra("order_code", "0"));
        click(one, R.id.rl_address);
        Activity list = next(one);
        backend.answer("/apis/msmy/shopping/delete-address", "200", "删除成功", null);
        backend.answer("/apis/msmy/shopping/get-default-addr", "");
        click(((ListView) list.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.tv_delete));
        // Neither screen gets a result back from the list, yet both refuse to submit once the
        // default lookup is empty.
        click(one, R.id.tv_commit);
        assertEquals("请选择收货地址", toast());
        click(cartOrder, R.id.tv_commit);
        assertEquals("请选择收货地址", toast());
        assertNull(backend.last("/apis/msmy/shopping/cart-submit"));
    }


    @Test
    public void addAShippingAddressWithTheAreaPicker() {
        Activity confirm = buyNow();
        click(confirm, R.id.rl_address);
        Activity list = next(confirm);
        click(list, R.id.tv_commit);
        Activity add = next(list);
        assertShows(add, "新增收货地址", "保存");
        type(add, R.id.et_receiving_person, "赵六");
        type(add, R.id.et_telephone, "13700003333");
        backend.answer("/apis/msmy/shopping/pro-list", "[{id:1,name:'浙江省'},{id:2,name:'江苏省'}]");
        backend.answer("/apis/msmy/shopping/city-list", "[{id:11,name:'杭州市'},{id:12,name:'宁波市'}]");
        backend.answer("/apis/msmy/shopping/area-list", "[{area_id:'101',name:'西湖区'},{area_id:'102',name:'滨江区'}]");
        click(add, R.id.ll_zone);
        // Opening the area picker loads provinces, then the cities of the first province, id 1,
        // then the areas of the first city, id 11.
        assertEquals("1", backend.last("/apis/msmy/shopping/city-list").param("id"));
        assertEquals("11", backend.last("/apis/msmy/shopping/area-list").param("id"));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without scrolling takes the first area, 西湖区. Its area_id 101 is what gets
        // sent as city.
        click(picker.getContentView().findViewById(R.id.tv_confirm));
        assertEquals("西湖区", text(add, R.id.tv_city));
        type(add, R.id.et_address_detial, "学院路9号");
        // One tap of the switch makes the request carry is_default 1.
        click(add, R.id.iv_switch_groupmsg);
        // List loads counted before saving, so the check below sees exactly the one reload the
        // save adds.
        int listLoads = sent("/apis/msmy/shopping/address-list", "user_id").size();
        backend.answer("/apis/msmy/shopping/create-address", "200", "添加成功", null);
        click(add, R.id.rl_right_text);
        Backend.Request create = backend.last("/apis/msmy/shopping/create-address");
        assertEquals("赵六", create.param("username"));
        assertEquals("13700003333", create.param("mobile"));
        assertEquals("101", create.param("city"));
        assertEquals("学院路9号", create.param("address"));
        assertEquals("1", create.param("is_default"));
        assertEquals("7", create.param("user_id"));
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        assertEquals(listLoads + 1, sent("/apis/msmy/shopping/address-list", "user_id").size());
    }

    @Test
    public void editAnAddressKeepsItsIdAndSendsTheDefaultSwitch() {
        signIn();
        backend.answer("/apis/msmy/shopping/address-list", ADDRESSES);
        Activity list = start(ShippingAddressActivity.class);
        click(((ListView) list.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.tv_modity));
        Activity edit = next(list);
        assertShows(edit, "修改收货地址", "李四", "13800001111", "浙江省杭州市西湖区", "文三路1号");
        type(edit, R.id.et_address_detial, "文三路8号");
        click(edit, R.id.iv_switch_groupmsg);
        backend.answer("/apis/msmy/shopping/modify-address", "200", "修改成功", null);
        click(edit, R.id.rl_right_text);
        Backend.Request modify = backend.last("/apis/msmy/shopping/modify-address");
        assertEquals("31", modify.param("id"));
        assertEquals("文三路8号", modify.param("address"));
        // Toggling the switch on address 31, which is already the default, sends default as an
        // empty string.
        assertEquals("", modify.param("default"));
        assertEquals("修改成功", toast());
        assertTrue(edit.isFinishing());
        // Two list loads: one at start and one after saving.
        assertEquals(2, sent("/apis/msmy/shopping/address-list", "user_id").size());
    }

    @Test
    public void addressFormChecksEachFieldInTurn() {
        signIn();
        Activity add = start(AddShippingAddressActivity.class);
        click(add, R.id.rl_right_text);
        assertEquals("请输入收货人", toast());
        type(add, R.id.et_receiving_person, "赵六");
        // Refused numbers: one with a 12 prefix, one with only ten digits, and one with a 165
        // prefix. An eleven-digit number with 166 passes.
        for (String phone : new String[] {"12012345678", "1370000333", "16512345678"}) {
            type(add, R.id.et_telephone, phone);
            click(add, R.id.rl_right_text);
            assertEquals(phone, "输入的手机号有误", toast());
        }
        type(add, R.id.et_telephone, "16612345678");
        click(add, R.id.rl_right_text);
        assertEquals("请输入所在地区", toast());
        // The area field is typed into directly, which gets past the area check without the
        // picker.
        type(add, R.id.tv_city, "西湖区");
        click(add, R.id.rl_right_text);
        assertEquals("请输入详细地址", toast());
        // The form refuses each case before any request is made.
        assertTrue(backend.requests().isEmpty());
    }


    @Test
    public void myOrdersListByStatus() {
        Activity orders = myOrders();
        assertShows(orders, "我的订单", "全部", "进行中", "已完成", "已作废", "订单编号：SO41", "洗发水", "剪刀", "去付款", "取消订单");
        // Only the first two order-list requests are the two tabs loaded with the screen, so later
        // ones are left out.
        List<String> statuses = new ArrayList<>(sent("/apis/msmy/shopping/order-list", "status").subList(0, 2));
        Collections.sort(statuses); // the first two tabs load at once
        assertEquals(Arrays.asList("0", "1"), statuses);
        assertEquals("7", backend.last("/apis/msmy/shopping/order-list").param("user_id"));
        RecyclerView rv = orders.findViewById(R.id.rv);
        // SO42 is off screen until the list scrolls.
        rv.scrollToPosition(1);
        settle();
        assertTrue(visibleTexts(rv).contains("订单编号：SO42"));
        click(orders, R.id.rl_back);
        // Back from my orders returns to the main screen.
        assertOpened(orders, MainActivity.class);
    }

    @Test
    public void onlyUnpaidOrdersOnTheAllTabOfferPayAndCancel() {
        Activity orders = myOrders();
        // Both tabs get the same ORDERS answer, so row 0 is SO41 in each. Only the all tab gives
        // it the pay and count buttons.
        RecyclerView all = page(orders, "0");
        RecyclerView ongoing = page(orders, "1");
        assertTrue(all.getChildAt(0).findViewById(R.id.tv_go_charge).isShown());
        assertEquals(View.VISIBLE, all.getChildAt(0).findViewById(R.id.iv_add).getVisibility());
        assertFalse(ongoing.getChildAt(0).findViewById(R.id.tv_go_charge).isShown());
        assertEquals(View.GONE, ongoing.getChildAt(0).findViewById(R.id.iv_add).getVisibility());
        all.scrollToPosition(1);
        settle();
        // findViewByPosition is used after scrolling, since child indexes no longer match
        // positions.
        View paid = all.getLayoutManager().findViewByPosition(1);
        assertFalse(paid.findViewById(R.id.tv_cancel_order).isShown());
        assertEquals(View.GONE, paid.findViewById(R.id.tv_state).getVisibility());
    }

    @Test
    public void allTabOrderOfAnotherStatusOffersNoPayAndOneWithoutGoodsStillShows() {
        MainActivity main = main();
        backend.answer("/apis/msmy/shopping/order-list", "[{id:'43',order_code:'SO43',status:'2',goods:[{id:'13',"
                + "name:'梳子',price:15,goods_num:1,goods_pic:'[]'}]},{id:'44',order_code:'SO44',status:'1'}]");
        click(main, R.id.ll_my);
        click(main, R.id.ll_my_order);
        RecyclerView all = page(next(main), "0");
        assertFalse(all.getChildAt(0).findViewById(R.id.tv_go_charge).isShown());
        assertEquals(View.GONE, all.getChildAt(0).findViewById(R.id.iv_add).getVisibility());
        assertTrue(visibleTexts(all).contains("订单编号：SO44"));
    }

    /** The order list of the tab whose "arg" is given. */
    private static RecyclerView page(Activity orders, String arg) {
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            // Fragments are told apart by their arg argument. A tab not yet created falls through
            // to the AssertionError below.
            if (f instanceof AllOrderFragment && arg.equals(f.getArguments().getString("arg"))) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no tab " + arg);
    }


    @Test
    public void orderDetailsAndConfirmReceipt() {
        Activity orders = myOrders();
        backend.answer("/apis/msmy/shopping/order-detail", String.format(DETAIL, "1"));
        // Order 41 is opened, but the detail answer describes SO42, so the code shown comes from
        // the details.
        click(row(orders, R.id.rv, 0).findViewById(R.id.ll));
        Activity detail = next(orders);
        assertEquals("41", backend.last("/apis/msmy/shopping/order-detail").param("order_id"));
        assertShows(detail, "订单详情", "李四", "13800001111", "浙江省杭州市文三路1号", "订单编号：SO42", "梳子", "X 1", "发夹", "X 2",
                "共计：￥25.00", "2024-05-01 10:00", "尽快发货", "查看物流", "确认收货");
        backend.answer("/apis/msmy/shopping/shopping-take", "200", "ok", null);
        click(detail, R.id.tv_goods);
        // Confirming receipt sends the order code taken from the details, SO42.
        assertEquals("SO42", backend.last("/apis/msmy/shopping/shopping-take").param("order_code"));
        assertEquals("确认收货成功", toast());
    }

    @Test
    public void receiptBarOnlyForShippedOrders() {
        signIn();
        backend.answer("/apis/msmy/shopping/order-detail", String.format(DETAIL, "2"));
        Activity detail = startWith(GoodsOrderDetailsActivity.class, "order_id", "42");
        assertShows(detail, "订单编号：SO42");
        // With order_status 2 the bottom bar with the receipt button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }


    @Test
    public void trackAShipment() {
        Activity orders = myOrders();
        backend.answer("/apis/msmy/shopping/order-detail", String.format(DETAIL, "1"));
        click(row(orders, R.id.rv, 0).findViewById(R.id.ll));
        Activity detail = next(orders);
        backend.answer("/apis/msmy/shopping/shopping-logistics", "{wuliu_company:'顺丰',wuliu_order:'SF123',"
                + "wuliu_info:[{time:'05-02 09:00',context:'已揽收'},{time:'05-03 10:00',context:'运输中'}]}");
        click(detail, R.id.tv_logistics);
        Activity logistics = next(detail);
        assertEquals("SO42", backend.last("/apis/msmy/shopping/shopping-logistics").param("order_code"));
        assertShows(logistics, "物流详情", "顺丰", "SF123", "已揽收", "05-02 09:00", "运输中", "05-03 10:00");
        // When there is a tracking number, the not-shipped note stays hidden.
        assertEquals(View.GONE, logistics.findViewById(R.id.tv_start).getVisibility());
    }

    @Test
    public void blankTrackingNumberSaysNotShippedYet() {
        signIn();
        // A tracking number of one space counts as blank: the note shows and the number field is
        // empty.
        backend.answer("/apis/msmy/shopping/shopping-logistics", "{wuliu_company:'',wuliu_order:' ',wuliu_info:[]}");
        Activity logistics = startWith(LogisticsActivity.class, "order_code", "SO42");
        assertEquals(View.VISIBLE, logistics.findViewById(R.id.tv_start).getVisibility());
        assertEquals("", text(logistics, R.id.tv_order));
    }


    @Test
    public void cancelAnOrderWithAReason() {
        Activity orders = myOrders();
        click(row(orders, R.id.rv, 0).findViewById(R.id.tv_cancel_order));
        Activity cancel = next(orders);
        assertShows(cancel, "取消订单", "订单编号：SO41");
        click(cancel, R.id.ll_reason);
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        assertEquals(Arrays.asList("拍错/多拍/不想要", "协商一致退款", "缺货", "未按约定时间发货", "其他"), visibleTexts(reasons));
        // Reason index 2 is 缺货. It is sent as refund_reason, with the typed text as refund_note.
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        type(cancel, R.id.et_reason, "等不及了");
        backend.answer("/apis/msmy/shopping/cancelorder", "200", "取消成功", null);
        click(cancel, R.id.tv_comit);
        Backend.Request sent = backend.last("/apis/msmy/shopping/cancelorder");
        assertEquals("SO41", sent.param("order_code"));
        assertEquals("缺货", sent.param("refund_reason"));
        assertEquals("等不及了", sent.param("refund_note"));
        assertEquals("取消成功", toast());
        Activity done = next(cancel);
        assertShows(done, "订单编号: SO41");
        click(done, R.id.tv_order);
        assertOpened(done, MyOrderActivity.class);
    }

    @Test
    public void cancelNeedsAReasonAndAMessage() {
        signIn();
        Activity cancel = startWith(CancelOrderActivity.class, "order_code", "SO41");
        click(cancel, R.id.tv_comit);
        assertEquals("请选择取消原因", toast());
        click(cancel, R.id.ll_reason);
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        // Choosing 其他 at index 4 still needs a typed message.
        reasons.performItemClick(reasons.getChildAt(4), 4, 4);
        click(cancel, R.id.tv_comit);
        assertEquals("请输入留言", toast());
        // Both refusals happen before any request is made.
        assertTrue(backend.requests().isEmpty());
    }
}
