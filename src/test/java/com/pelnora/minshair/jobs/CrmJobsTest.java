/*
 * Exercises the sales-management screens reached from Main's my tab through the office grid:
 * customers, contracts, products and categories, leads, sales targets, the data board, the ranking
 * and follow-up records. Every test enters through tile, which stores the session of user 7 in
 * company 3, so those two ids appear in every request the assertions read. Replies are registered
 * per path before the action that needs them; rows are tapped with choose and dialog forms are
 * filled with fill. sent renders a request's parameters in name order so they compare as one
 * string, and count shows whether a list was reloaded after a change.
 */
package com.pelnora.minshair.jobs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.sell.clue.ClueDetailsActivity;
import com.pelnora.minshair.activity.work.sell.follow.RecordDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The CRM screens of 我的 > 应用 > 销售管理. */
public class CrmJobsTest extends AppTest {

    /**
     * Prefixes joined with endpoint names; sent, count and backend.last match the full path
     * exactly.
     */
    private static final String CRM = "/apis/crm/";
    private static final String BOARD = "/apis/data-board/";

    /** JSON written with single quotes. */
    private static String q(String json) {
        // Replaces every single quote with a double one, so JSON can be written inline without
        // escapes; the data must therefore contain no apostrophes.
        return json.replace('\'', '"');
    }

    /** Main > 我的 > ll_office > the 销售管理 tile with this title. */
    private <T extends Activity> T tile(String title) {
        // Opens Main directly, not through the splash, with the session already stored; the office
        // grid is the next screen Main starts.
        signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_my);
        click(main, R.id.ll_office);
        Activity apply = next(main);
        ViewGroup grid = (ViewGroup) apply.findViewById(R.id.gv2);
        // Looks only at the grid's current child views, matching on their tv_name text; a title
        // with no matching tile fails the test.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (title.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                click(grid.getChildAt(i));
                return next(apply);
            }
        }
        throw new AssertionError("no tile " + title);
    }

    private static List<String> screen(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> dialogTexts() {
        return visibleTexts(dialog().getWindow().getDecorView());
    }

    /** Taps a row of a list or grid. */
    private void choose(View list, int position) {
        AbsListView l = (AbsListView) list;
        // Builds the row with the adapter's getView instead of using a laid-out child, so any
        // position can be tapped, including one not on screen; the position is also passed as the
        // row id.
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
        settle();
    }

    /** Taps a row of the latest dialog's list. */
    private void choose(int position) {
        // Used for menus and pickers shown in dialogs: taps a row of the first list inside the
        // latest dialog.
        choose(list(dialog().getWindow().getDecorView()), position);
    }

    private static View list(View v) {
        // Depth-first search for the first AbsListView; it does not look inside a list it finds,
        // and returns null when the tree has none.
        for (int i = 0; v instanceof ViewGroup && !(v instanceof AbsListView) && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v instanceof AbsListView ? v : null;
    }

    private void press(int button) {
        click(((AlertDialog) dialog()).getButton(button));
    }

    /** The latest dialog's fields, in order. */
    private static List<EditText> fields() {
        List<EditText> out = new ArrayList<>();
        // Collects every EditText in tree order whatever its visibility, unlike visibleTexts, so
        // the indexes follow the form's layout.
        edits(dialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void edits(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                edits(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Types the texts into the latest dialog's first fields and presses 确定. */
    private void fill(String... texts) {
        // Only the first texts.length fields are set, and later fields keep what the form put
        // there. For example, fill("", "P03") leaves the first field empty, sets the second and
        // presses the positive button.
        List<EditText> fields = fields();
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
        press(AlertDialog.BUTTON_POSITIVE);
    }

    private void search(Activity a, int id, String text) {
        type(a, id, text);
        TextView field = (TextView) a.findViewById(id);
        // Fires the editor action the field is configured for, as the keyboard's action key would,
        // so listeners that search on that action run; the mask removes the flag bits of
        // imeOptions.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    private int count(String path) {
        int n = 0;
        for (com.pelnora.minshair.backend.Backend.Request r : backend.requests()) {
            // Counts requests with exactly this path; 2 means the list loaded on opening and once
            // more after a change.
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /** The parameters of the newest request to the path, in name order. */
    private String sent(String path) {
        // A TreeMap sorts the parameter names, so the string is stable, e.g. {company_id=3,
        // keyword=..., user_id=7}.
        return new TreeMap<>(backend.last(path).params).toString();
    }

    // ---- 107 客户

    private static final String CLIENTS = CRM + "customer/search-custorm01";

    private Activity clients() {
        // last_time "0" is shown as 未联系, and each company name is shown in parentheses, as
        // customersListAndAddOne checks.
        backend.answer(CLIENTS, q("[{'id':'11','username':'赵敏','company_name':'丽发沙龙','last_time':'2024-05-01','custorm_status':'1'},"
                + "{'id':'12','username':'钱多','company_name':'美形工作室','last_time':'0','custorm_status':'2'}]"));
        return tile("客户");
    }

    @Test
    public void customersListAndAddOne() {
        backend.answer(CRM + "customer/add-personal-customer", null);
        Activity clients = clients();
        assertTrue(screen(clients).containsAll(asList("赵敏", "(丽发沙龙)", "2024-05-01", "钱多", "(美形工作室)", "未联系")));
        click(clients, R.id.tv_right);
        // As the parameter names show, the add form's first five fields are name, mobile, company,
        // address and remark.
        fill("孙丽", "13911112222", "新颜美发", "东街3号", "老客介绍");
        assertEquals("POST", backend.last(CRM + "customer/add-personal-customer").method);
        assertEquals("{address=东街3号, company_id=3, company_name=新颜美发, mobile=13911112222, remark=老客介绍, user_id=7, username=孙丽}",
                sent(CRM + "customer/add-personal-customer"));
        assertEquals("成功", toast());
        assertEquals(2, count(CLIENTS));
    }

    @Test
    public void newCustomerNeedsAName() {
        Activity clients = clients();
        click(clients, R.id.tv_right);
        fill("", "13911112222");
        assertEquals("请输入姓名", toast());
        assertNull(backend.last(CRM + "customer/add-personal-customer"));
    }

    @Test
    public void customerSearchEditAndAssign() {
        Activity clients = clients();
        backend.answer(CRM + "customer/my-custorm-lead", q("[{'id':'12','username':'钱多','company_name':'美形工作室'}]"));
        // Searching replaces the list with the my-custorm-lead results, sent with type=1, so the
        // other customer disappears.
        search(clients, R.id.et_search, "钱");
        assertEquals("{company_id=3, keyword=钱, type=1, user_id=7}", sent(CRM + "customer/my-custorm-lead"));
        assertFalse(screen(clients).contains("赵敏"));

        backend.answer(CRM + "customer/personal-detail01", q("{'username':'钱多','mobile':'13700000000','company_name':'美形工作室','charge_name':'王小美'}"));
        // Tapping a customer opens a menu of actions. Item 0 fetches and shows the details, item 1
        // opens the edit form prefilled from them, and item 7 assigns the customer to a colleague.
        choose(clients.findViewById(R.id.lv), 0);
        choose(0);
        assertEquals("{company_id=3, custorm_id=12, user_id=7}", sent(CRM + "customer/personal-detail01"));
        assertTrue(dialogTexts().toString(), dialogTexts().get(1).contains("电话：13700000000"));
        press(AlertDialog.BUTTON_POSITIVE);
        choose(clients.findViewById(R.id.lv), 0);
        choose(1);
        assertEquals("13700000000", fields().get(1).getText().toString());
        backend.answer(CRM + "customer/modify-personal-custorm", null);
        // Only the first field, the name, is changed; custorm_id comes from the tapped row.
        fill("钱多多");
        assertEquals("钱多多", backend.last(CRM + "customer/modify-personal-custorm").param("username"));
        assertEquals("12", backend.last(CRM + "customer/modify-personal-custorm").param("custorm_id"));

        backend.answer(CRM + "customer/custorm-list02", q("[{'id':'21','username':'李雷'},{'id':'22','username':'韩梅'}]"));
        backend.answer(CRM + "customer/assign-custorm", null);
        choose(clients.findViewById(R.id.lv), 0);
        // Assigning first loads colleagues from custorm-list02; picking row 1 sends the second
        // colleague's id, 22, as to_user_id.
        choose(7);
        assertTrue(dialogTexts().containsAll(asList("分配给", "李雷", "韩梅")));
        choose(1);
        assertEquals("{company_id=3, custorm_id=12, to_user_id=22, user_id=7}", sent(CRM + "customer/assign-custorm"));
    }

    // ---- 108 合同

    private static final String CONTRACTS = CRM + "contract/contract-list";

    private Activity contracts() {
        // Contract status "1" is shown as 未开票 and "3" as 已回款.
        backend.answer(CONTRACTS, q("[{'id':'31','contract_code':'HT-001','custorm_name':'赵敏','price':'12000','apply_time':'2024-05-02','status':'1'},"
                + "{'id':'32','contract_code':'HT-002','custorm_name':'钱多','price':'800','apply_time':'2024-05-03','status':'3'}]"));
        return tile("合同");
    }

    @Test
    public void contractsListDetailAndChange() {
        Activity contracts = contracts();
        assertTrue(screen(contracts).containsAll(asList("HT-001", "赵敏", "12000", "未开票", "HT-002", "钱多", "800", "已回款")));
        backend.answer(CRM + "contract/contract-detail01", q("{'contract_code':'HT-002','custorm_name':'钱多','price':'800','apply_time':'2024-05-03',"
                + "'product_list':[{'product_name':'护发精油','order_number':'2'},{'product_name':'造型发蜡','order_number':'5'}]}"));
        choose(contracts.findViewById(R.id.lv), 1);
        // Row 1 is the second contract, so contract_id is 32.
        assertEquals("{company_id=3, contract_id=32, user_id=7}", sent(CRM + "contract/contract-detail01"));
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(asList("合同详情", "护发精油", "2", "造型发蜡", "5")));
        // The details dialog's positive button opens the edit form prefilled with the contract;
        // field 2 holds the price.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("HT-002", fields().get(0).getText().toString());
        // The message given in this reply is the one the toast shows after saving.
        backend.answer(CRM + "contract/update-contract02", "200", "修改成功", null);
        fields().get(2).setText("950");
        press(AlertDialog.BUTTON_POSITIVE);
        // Unchanged fields are sent as they were loaded, and the empty remark is still sent.
        assertEquals("{apply_time=2024-05-03, company_id=3, contract_code=HT-002, contract_id=32, custorm_name=钱多, price=950, remark=, user_id=7}",
                sent(CRM + "contract/update-contract02"));
        assertEquals("修改成功", toast());
        assertEquals(2, count(CONTRACTS));
    }

    @Test
    public void newContractNeedsACode() {
        Activity contracts = contracts();
        click(contracts, R.id.tv_right);
        fill("", "赵敏", "500");
        assertEquals("请输入合同编号", toast());
        assertNull(backend.last(CRM + "contract/add-contract02"));
    }

    @Test
    public void contractTabsAndSearch() {
        Activity contracts = contracts();
        backend.answer(CRM + "contract/follow-list", q("[{'id':'33','contract_code':'HT-009','custorm_name':'孙丽','price':'300'}]"));
        // tv_mine switches to the follow-list contracts, and a search on that tab goes to
        // contract/custorm-list with the keyword. filter then keeps only the contract codes,
        // showing that exactly one remains.
        click(contracts, R.id.tv_mine);
        assertTrue(screen(contracts).contains("HT-009"));
        assertFalse(screen(contracts).contains("HT-001"));
        backend.answer(CRM + "contract/custorm-list", q("[{'id':'31','contract_code':'HT-001','custorm_name':'赵敏','price':'12000'}]"));
        search(contracts, R.id.et_search, "赵敏");
        assertEquals("{company_id=3, keyword=赵敏, user_id=7}", sent(CRM + "contract/custorm-list"));
        assertEquals(asList("HT-001"), filter(screen(contracts), "HT-"));
    }

    private static List<String> filter(List<String> texts, String prefix) {
        // Keeps the texts that start with the prefix, in screen order.
        List<String> out = new ArrayList<>();
        for (String t : texts) {
            if (t.startsWith(prefix)) {
                out.add(t);
            }
        }
        return out;
    }

    // ---- 109 产品

    @Test
    public void productsFilterAndChange() {
        backend.answer(CRM + "product/product-list01", q("[{'id':'41','product_name':'护发精油','number':'P01','market_price':'88','store':'20'},"
                + "{'id':'42','product_name':'造型发蜡','number':'P02','market_price':'45','store':'6'}]"));
        Activity products = tile("产品");
        // Each product row shows its number and stock in one text, and its price with a ¥ prefix.
        assertTrue(screen(products).containsAll(asList("护发精油", "编号P01 | 库存 20", "¥ 88", "造型发蜡", "¥ 45")));
        // Typing alone, with no editor action, filters the list already loaded; settle lets the
        // filter finish before the list is read.
        type(products, R.id.et_search, "P02");
        settle();
        assertFalse(screen(products).toString(), screen(products).contains("护发精油"));
        backend.answer(CRM + "product/product-detail", q("{'product_name':'造型发蜡','number':'P02','market_price':'45','store':'6'}"));
        // After filtering, row 0 is the remaining product, id 42. The detail reply prefills the
        // edit form, where field 3 is the stock.
        choose(products.findViewById(R.id.lv), 0);
        assertEquals("{company_id=3, product_id=42, user_id=7}", sent(CRM + "product/product-detail"));
        backend.answer(CRM + "product/update-product01", null);
        fields().get(3).setText("10");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("{company_id=3, market_price=45, number=P02, product_id=42, product_name=造型发蜡, store=10, user_id=7}",
                sent(CRM + "product/update-product01"));
    }

    @Test
    public void newProductNeedsAName() {
        backend.answer(CRM + "product/product-list01", "[]");
        Activity products = tile("产品");
        click(products, R.id.tv_right);
        fill("", "P03");
        assertEquals("请输入产品名称", toast());
        assertNull(backend.last(CRM + "product/add-product01"));
    }

    /** Touches the row at these x positions: down, moves, up. */
    private void touch(View rv, int position, int... xs) {
        // Every event uses the same timestamp and the row's vertical middle. The first x is a
        // DOWN, the last an UP and any between are MOVEs, so two xs make a tap.
        View item = ((ViewGroup) rv).getChildAt(position);
        int y = item.getTop() + item.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xs[i], y, 0));
        }
        settle();
    }

    @Test
    public void productCategoriesAddRenameAndDelete() {
        backend.answer(CRM + "product/product-list01", "[]");
        backend.answer(CRM + "product/category-list01", q("[{'id':'51','category_name':'洗护'},{'id':'52','category_name':'工具'}]"));
        Activity products = tile("产品");
        click(products, R.id.tv_type);
        // tv_type switches the screen to product categories, shown in a RecyclerView; tv_right
        // then adds a category rather than a product.
        View rv = products.findViewById(R.id.rv);
        assertTrue(visibleTexts(rv).containsAll(asList("洗护", "工具")));
        backend.answer(CRM + "product/add-product-category", null);
        click(products, R.id.tv_right);
        fill("染膏");
        assertEquals("{category_name=染膏, company_id=3, user_id=7}", sent(CRM + "product/add-product-category"));
        backend.answer(CRM + "product/update-product-category", null);
        // Each category row has its own edit icon; row 1's icon opens a form prefilled with that
        // category's name.
        click(((ViewGroup) rv).getChildAt(1).findViewById(R.id.iv_edit));
        assertEquals("工具", fields().get(0).getText().toString());
        fill("工具类");
        assertEquals("{category_id=52, category_name=工具类, company_id=3, user_id=7}", sent(CRM + "product/update-product-category"));
        backend.answer(CRM + "product/delete-product-category", "200", "删除成功", null);
        int w = ((ViewGroup) rv).getChildAt(0).getWidth();
        // With w as the row width, the first gesture drags 180 px leftwards from w - 20 to w -
        // 200, and the second taps 10 px from the right edge. Together they send a delete for row
        // 0, category 51.
        touch(rv, 0, w - 20, w - 100, w - 200, w - 200);
        touch(rv, 0, w - 10, w - 10);
        assertEquals("{category_id=51, company_id=3, user_id=7}", sent(CRM + "product/delete-product-category"));
        assertEquals("删除成功", toast());
    }

    // ---- 110 线索

    private static final String LEADS = CRM + "leads/get-leads-list01";
    private static final String LEAD = CRM + "leads/get-leads-detail01";

    /** 线索 > tap the second lead; the server says whether the user is in charge of it. */
    private ClueDetailsActivity lead(String inCharge) {
        // An empty next_date is shown as 今日待联系, and a set one as that date followed by 待联系.
        backend.answer(LEADS, q("[{'id':'61','name':'周一','next_date':''},{'id':'62','name':'吴二','next_date':'2024-06-01'}]"));
        backend.answer(LEAD, q("{'name':'吴二','mobile':'13622223333','company_name':'吴氏理发','charge':[{'id':'7','name':'王小美'},{'id':'8','name':'李雷'}]}"));
        // The is-leads-charge01 reply, "1" or "0", decides what the details screen lets the user
        // do.
        backend.answer(CRM + "leads/is-leads-charge01", inCharge);
        backend.answer(CRM + "leads/lead-use-log", q("[{'content':'创建了线索','day':'05-01','time':'10:00'},{'content':'修改了电话','day':'05-02','time':'11:00'}]"));
        Activity leads = tile("线索");
        assertTrue(screen(leads).containsAll(asList("周一", "今日待联系", "吴二", "2024-06-01待联系")));
        choose(leads.findViewById(R.id.lv), 1);
        // Row 1 is the second lead, id 62, which the requests in every lead test carry.
        return next(leads);
    }

    @Test
    public void leadDetailsAndWriteAFollowUp() {
        ClueDetailsActivity lead = lead("1");
        assertEquals("{company_id=3, leads_id=62, user_id=7}", sent(LEAD));
        assertTrue(text(lead, R.id.tv_info).contains("电话：13622223333"));
        // tv_info lists the lead's charges by name, separated by spaces; the log list has one row
        // per lead-use-log entry.
        assertTrue(text(lead, R.id.tv_info).contains("负责人：王小美 李雷"));
        assertTrue(screen(lead).contains("创建了线索"));
        assertEquals(2, ((AbsListView) lead.findViewById(R.id.lv)).getCount());
        backend.answer(CRM + "leads-follow-log/leads-follow-log-add01", "200", "跟进成功", null);
        click(lead, R.id.tv_follow);
        // The follow-up form's fields are remark, contact type and next date, in that order.
        fill("约了下周到店", "电话", "2024-06-08");
        assertEquals("{company_id=3, leads_id=62, lianxi_type=电话, next_date=2024-06-08, remark=约了下周到店, user_id=7}",
                sent(CRM + "leads-follow-log/leads-follow-log-add01"));
        assertEquals("跟进成功", toast());
        // After the follow-up, both the lead list and this lead's details are loaded a second
        // time.
        assertEquals(2, count(LEADS));
        assertEquals(2, count(LEAD));
    }

    @Test
    public void whoIsNotInChargeCanOnlyTakeUpTheLead() {
        ClueDetailsActivity lead = lead("0");
        // With "0", the edit button is refused with a toast before get-leads-detail is requested.
        // tv_follow then offers a confirmation to take up the lead instead of the follow-up form.
        click(lead, R.id.tv_right);
        assertEquals("您不是该线索的负责人", toast());
        assertNull(backend.last(CRM + "leads/get-leads-detail"));
        backend.answer(CRM + "leads/follow-up-leads", null);
        click(lead, R.id.tv_follow);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("{company_id=3, leads_id=62, user_id=7}", sent(CRM + "leads/follow-up-leads"));
    }

    @Test
    public void leadInChargeEditsChargesAndBecomesACustomer() {
        ClueDetailsActivity lead = lead("1");
        backend.answer(CRM + "leads/get-leads-detail", q("{'name':'吴二','mobile':'13622223333','company_name':'吴氏理发','remark':'老客'}"));
        backend.answer(CRM + "leads/edit-leads01", null);
        // For the person in charge, tv_right loads get-leads-detail and opens an edit form in
        // which field 4 is the remark and field 1 the mobile.
        click(lead, R.id.tv_right);
        assertEquals("老客", fields().get(4).getText().toString());
        fields().get(1).setText("13699990000");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("13699990000", backend.last(CRM + "leads/edit-leads01").param("mobile"));
        assertEquals("62", backend.last(CRM + "leads/edit-leads01").param("leads_id"));

        backend.answer("/apis/user-task01/get-company-users", q("[{'id':'21','name':'韩梅'},{'id':'22','name':'韩寒'},{'id':'23','name':'赵敏'}]"));
        backend.answer(CRM + "leads/add-charge", null);
        click(lead, R.id.tv_fzr);
        // The charge dialog starts with 添加负责人, followed by a 删除 entry for each current charge, so
        // row 0 adds a charge and rows from 1 remove one.
        assertTrue(dialogTexts().containsAll(asList("添加负责人", "删除 王小美", "删除 李雷")));
        choose(0);
        // Typing into the picker's search field narrows the colleague list, so row 0 becomes the
        // only match, id 23.
        fields().get(0).setText("赵");
        settle();
        choose(0);
        assertEquals("{charge_id=23, company_id=3, leads_id=62, user_id=7}", sent(CRM + "leads/add-charge"));
        backend.answer(CRM + "leads/delete-charge", null);
        click(lead, R.id.tv_fzr);
        // Row 2 is the second current charge, id 8.
        choose(2);
        assertEquals("{charge_id=8, company_id=3, leads_id=62, user_id=7}", sent(CRM + "leads/delete-charge"));

        backend.answer(CRM + "leads/conversion-leads-customer", null);
        backend.answer(CRM + "customer/transform-custorm", "200", "已转为客户", null);
        // Converting asks for confirmation, then sends transform-custorm, shows the reply's
        // message and closes the lead.
        click(lead, R.id.tv_convert);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("{company_id=3, leads_id=62, user_id=7}", sent(CRM + "customer/transform-custorm"));
        assertEquals("已转为客户", toast());
        assertTrue(lead.isFinishing());
    }

    @Test
    public void searchAllLeadsByNameOrPhone() {
        backend.answer(LEADS, "[]");
        backend.answer("/apis/crm/leadslist/search-by-name-tel", "[]");
        Activity leads = tile("线索");
        // tv_search opens a separate search screen, whose search sends is_pool=1 with the query as
        // name_tel.
        click(leads, R.id.tv_search);
        Activity search = next(leads);
        assertTrue(screen(search).contains("查找全部线索"));
        backend.answer("/apis/crm/leadslist/search-by-name-tel", q("[{'id':'63','name':'郑三'},{'id':'64','name':'郑四'}]"));
        search(search, R.id.query, "郑");
        assertEquals("{company_id=3, is_pool=1, name_tel=郑, user_id=7}", sent("/apis/crm/leadslist/search-by-name-tel"));
        assertTrue(screen(search).containsAll(asList("郑三", "郑四")));
        choose(search.findViewById(R.id.lv), 1);
        // The chosen row's id is handed to the next screen as the clueID extra.
        assertEquals("64", next(search).getIntent().getStringExtra("clueID"));
    }

    // ---- 111 销售目标

    private static final String MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());
    private static final String TARGETS = CRM + "sale-target/sale-list";

    private Activity targets() {
        // The sale-list reply wraps its rows in a list object.
        backend.answer(TARGETS, q("{'list':[{'user_id':'7','name':'王小美','targert_money':'5000'},{'user_id':'8','name':'李雷','targert_money':'3000'}]}"));
        return tile("销售目标");
    }

    @Test
    public void salesTargetsShowAndChangeOne() {
        Activity targets = targets();
        // MONTH is the current month as yyyy-MM from the machine's clock; the screen opens on that
        // month and sends it as month.
        assertEquals("{company_id=3, month=" + MONTH + ", user_id=7}", sent(TARGETS));
        assertTrue(screen(targets).containsAll(asList(MONTH + " 销售目标", "设置", "王小美", "5000元", "李雷", "3000元")));
        backend.answer(CRM + "sale-target/modify-target", null);
        // Tapping a row opens an amount dialog; saving sends that row's user as target_user_id and
        // reloads the list.
        choose(targets.findViewById(R.id.lv), 1);
        fill("3500");
        assertEquals("{company_id=3, month=" + MONTH + ", targert_money=3500, target_user_id=8, user_id=7}", sent(CRM + "sale-target/modify-target"));
        assertEquals(2, count(TARGETS));
    }

    @Test
    public void targetNeedsAnAmount() {
        Activity targets = targets();
        choose(targets.findViewById(R.id.lv), 0);
        fill("");
        assertEquals("请输入目标金额", toast());
        assertNull(backend.last(CRM + "sale-target/modify-target"));
    }

    @Test
    public void setTargetsForEveryoneThenSave() {
        Activity targets = targets();
        backend.answer(CRM + "sale-target/add-target", q("[{'user_id':'7','name':'王小美','targert_money':''},{'user_id':'9','name':'韩梅','targert_money':'2000'}]"));
        // tv_right switches to setting mode: it loads add-target, retitles the screen 设置目标 and
        // turns the button into 保存.
        click(targets, R.id.tv_right);
        assertEquals("{company_id=3, month=" + MONTH + ", user_id=7}", sent(CRM + "sale-target/add-target"));
        assertTrue(screen(targets).containsAll(asList(MONTH + " 设置目标", "保存", "王小美", "韩梅", "2000元")));
        choose(targets.findViewById(R.id.lv), 0);
        fill("6000");
        // In setting mode an amount only changes the row on screen, and nothing is sent until 保存.
        assertTrue(screen(targets).contains("6000元"));
        assertNull(backend.last(CRM + "sale-target/modify-target"));
        backend.answer(CRM + "sale-target/save-target", null);
        click(targets, R.id.tv_right);
        // Saving sends all rows at once as one JSON array in the targets parameter, then returns
        // to the 销售目标 view.
        assertEquals("[{\"user_id\":\"7\",\"targert_money\":\"6000\"},{\"user_id\":\"9\",\"targert_money\":\"2000\"}]",
                backend.last(CRM + "sale-target/save-target").param("targets"));
        assertTrue(screen(targets).contains(MONTH + " 销售目标"));

        click(targets, R.id.tv_month);
        choose(2);
        // MONTH.substring(0, 5) is the year with its dash, and row 2 of the month picker loads
        // month 03 of that year.
        assertEquals(MONTH.substring(0, 5) + "03", backend.last(TARGETS).param("month"));
    }

    // ---- 112 数据看板

    @Test
    public void dataBoardTotalsDetailsAndTables() {
        backend.answer(BOARD + "data-blank", q("{'custorm_count':'4','contract_count':'2','leads_count':'9','follow_count':'15','shangmen_count':'1'}"));
        backend.answer(BOARD + "sale-table", q("{'list':[{'month':'4月','finsh_money':'8000','target_money':'10000','percent':'80%'},"
                + "{'month':'5月','finsh_money':'12000','target_money':'10000','percent':'120%'}]}"));
        Activity board = tile("数据看板");
        // The board opens on time_type 3, labelled 本月, with depart_id and staff_id empty, labelled
        // 全部部门.
        assertEquals("{company_id=3, depart_id=, staff_id=, time_type=3, user_id=7}", sent(BOARD + "data-blank"));
        // Each total tile shows its label and its count in one text, split by a newline.
        assertTrue(screen(board).toString(), screen(board).containsAll(asList("本月", "全部部门", "新增客户\n4", "新增线索\n9",
                "销售报表（点击切换）", "4月", "8000", "80%", "5月", "120%")));

        backend.answer(BOARD + "custorm-list", q("[{'username':'赵敏','name':'王小美','created_at':'05-01'},{'username':'钱多','name':'李雷','created_at':'05-02'}]"));
        // Tapping total tile 0 lists the new customers in a dialog, which is then dismissed
        // directly.
        choose(board.findViewById(R.id.gv), 0);
        assertTrue(dialogTexts().containsAll(asList("新增客户", "赵敏", "王小美", "钱多", "李雷")));
        dialog().dismiss();

        backend.answer(BOARD + "son-depart", q("[{'id':'2','name':'设计部'},{'id':'3','name':'销售部'}]"));
        backend.answer(BOARD + "son-staff", q("[{'id':'8','name':'李雷'}]"));
        click(board, R.id.tv_depart);
        // Row 2 picks the second department returned, id 3, which loads that department's staff;
        // row 1 of the next list picks the first staff member, id 8.
        choose(2);
        assertEquals("{company_id=3, depart_id=3, user_id=7}", sent(BOARD + "son-staff"));
        choose(1);
        click(board, R.id.tv_time);
        // Time row 4 sends time_type 5, labelled 本年, and the totals reload with the chosen
        // department and staff.
        choose(4);
        assertEquals("{company_id=3, depart_id=3, staff_id=8, time_type=5, user_id=7}", sent(BOARD + "data-blank"));
        assertTrue(screen(board).containsAll(asList("本年", "李雷")));

        backend.answer(BOARD + "back-money-plan", q("{'list':[{'month':'5月','finsh_money':'500','yu_money':'300','no_money':'200'}]}"));
        click(board, R.id.tv_table);
        // Table row 2 replaces the sales table with the repayment plan, which has its own header
        // row.
        choose(2);
        assertTrue(screen(board).containsAll(asList("回款计划（点击切换）", "月份 | 计划回款 | 已回款 | 未回款", "300", "200")));
    }

    // ---- 113 排行榜

    @Test
    public void rankingBySalesAmount() {
        backend.answer(CRM + "statistics/amount-rank", q("[{'name':'李雷','money':'12000'},{'name':'王小美','money':'9000'}]"));
        Activity rank = tile("排行榜");
        assertEquals("{company_id=3, user_id=7}", sent(CRM + "statistics/amount-rank"));
        // Ranks are numbered from 1 in reply order, with the name and amount in one text.
        assertTrue(screen(rank).containsAll(asList("1. 李雷    ¥ 12000", "2. 王小美    ¥ 9000")));
    }

    // ---- 114 跟进记录

    @Test
    public void leadFollowUpRecordsAndComment() {
        // The same lead-track-log path serves both the grouped list and one lead's records, which
        // differ by leads_id. It is therefore answered again with records before a row is opened.
        backend.answer(CRM + "leads/lead-track-log", q("[{'leads_id':'62','name':'吴二','month':'5','week_time':'周三','time':'10:00'},"
                + "{'leads_id':'61','name':'周一','month':'4','week_time':'周五','time':'09:30'}]"));
        Activity records = tile("跟进记录");
        assertTrue(screen(records).containsAll(asList("5月", "吴二", "周三 10:00", "4月", "周一")));
        backend.answer(CRM + "leads/lead-track-log", q("[{'id':'71','name':'王小美','remark':'约了下周到店','lianxi_type':'电话','comment_count':'1',"
                + "'comments':[{'name':'李雷','content':'好的'}]},{'id':'72','name':'王小美','remark':'初次联系'}]"));
        // A record is opened through the row's rl_item view, not through an item click on the
        // list.
        click(((ViewGroup) records.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.rl_item));
        RecordDetailsActivity details = next(records);
        assertEquals("{company_id=3, leads_id=62, user_id=7}", sent(CRM + "leads/lead-track-log"));
        assertTrue(screen(details).containsAll(asList("约了下周到店", "电话", "1", "好的")));
        backend.answer(CRM + "leads/lead-log-comment", "200", "评论成功", null);
        // The comment button of record row 0 sends that record's id as log_id.
        click(((ViewGroup) details.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.ll_comment));
        fill("辛苦了");
        assertEquals("{company_id=3, content=辛苦了, log_id=71, user_id=7}", sent(CRM + "leads/lead-log-comment"));
        assertEquals("评论成功", toast());
    }

    @Test
    public void customerFollowUpRecordsAndComment() {
        // The records screen opens on the lead tab, so lead-track-log gets an empty reply;
        // tv_client switches to customer records.
        backend.answer(CRM + "leads/lead-track-log", "[]");
        backend.answer(BOARD + "follow-record-list", q("[{'custorm_id':'11','name':'赵敏','month':'5','week_time':'周一','time':'15:00'},"
                + "{'custorm_id':'12','name':'钱多','month':'5','week_time':'周二','time':'16:00'}]"));
        backend.answer(CRM + "customer/custorm-track-list", q("[{'id':'81','name':'王小美','remark':'送了样品','address':'东街3号'}]"));
        Activity records = tile("跟进记录");
        click(records, R.id.tv_client);
        assertTrue(screen(records).containsAll(asList("5月", "赵敏", "钱多", "周二 16:00")));
        click(((ViewGroup) records.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.rl_item));
        RecordDetailsActivity details = next(records);
        assertEquals("{company_id=3, custorm_id=12, user_id=7}", sent(CRM + "customer/custorm-track-list"));
        assertTrue(screen(details).containsAll(asList("送了样品", "东街3号")));
        backend.answer(CRM + "customer/add-follow-comment", null);
        // Customer comments go to add-follow-comment and carry the record's id as follow_id.
        click(((ViewGroup) details.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.ll_comment));
        fill("好");
        assertEquals("{company_id=3, content=好, follow_id=81, user_id=7}", sent(CRM + "customer/add-follow-comment"));
    }
}
