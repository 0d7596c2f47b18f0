/*
 * Manages products, product categories and warehouses under three tabs. The tab field drives every
 * branch: tab 0 shows the filterable product ListView and the search box, while tabs 1 and 2 show
 * the swipe-to-delete recycler view, and the same index picks the list, add, edit and delete
 * endpoints and parameter names. Categories and warehouses share the types list and the Type row
 * class, so their load, edit and delete paths all read row ids from it by position. Every change
 * goes through form and then request with reload.
 */
package com.pelnora.minshair.activity.work.sell.product;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.sell.SellBaseActivity;
import com.pelnora.minshair.adapter.ProductAdapter;
import com.pelnora.minshair.adapter.ProductDepotAdapter;
import com.pelnora.minshair.adapter.ProductTypeAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.ProductEntity;
import com.pelnora.minshair.entity.ProductTypeEntity;
import com.pelnora.minshair.view.SlideView.AudioDecoration;
import com.pelnora.minshair.view.SlideView.ItemRemoveRecyclerView;
import com.pelnora.minshair.view.SlideView.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 产品：产品列表（按名称/编号筛选，点击修改，新增）；分类、仓库列表（新增、编辑，左滑删除）
 */
public class ProductActivity extends SellBaseActivity implements ProductTypeAdapter.Callback, ProductDepotAdapter.Callback {

    /**
     * Form field names for a product, paired by index with HINTS; the add action also uses
     * hints[0] to title its form.
     */
    private static final String[] KEYS = {"product_name", "number", "market_price", "store"};
    private static final String[] HINTS = {"产品名称", "产品编号", "价格", "库存"};

    @Bind(R.id.tv_product)
    TextView tvProduct;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_depot)
    TextView tvDepot;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.rv)
    ItemRemoveRecyclerView rv;
    /**
     * Starts at 0, so the screen opens on products; onClick is the only place it is set.
     */
    private int tab;//0产品 1分类 2仓库
    /**
     * Null until the first product list arrives, which is why the search watcher checks it before
     * filtering.
     */
    private ProductAdapter adapter;
    /**
     * Holds categories on tab 1 and warehouses on tab 2; its rows are parsed as Type, which the
     * casts in the delete and edit paths rely on.
     */
    private List<ProductTypeEntity.ResultBean> types = new ArrayList<>();

    /**
     * Adds an id to the product row so a tapped item can be fetched again by id; the product list
     * is parsed into this class for that reason.
     */
    public static class Product extends ProductEntity.ResultBean {
        public String id;
    }

    /**
     * Category or warehouse row carrying the id that the delete and edit requests send.
     */
    public static class Type extends ProductTypeEntity.ResultBean {
        public String id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new AudioDecoration(this));
        rv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDeleteClick(int position) {
                // Reads tab at tap time to choose both the endpoint and the id key, category_id on
                // tab 1 and store_id otherwise; position indexes types, which must be the list the
                // current adapter was built from.
                request(true, tab == 1 ? CommonConstants.DEL_PRODUCT_TYPE : CommonConstants.DEL_PRODUCT_WAVEHOUSE,
                        params(tab == 1 ? "category_id" : "store_id", ((Type) types.get(position)).id), reload);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Resolves the position through the adapter, whose rows are Product, so the cast
                // yields the id used for the fetch and the later update.
                final String id = ((Product) adapter.getItem(i)).id;
                request(false, CommonConstants.LOAD_PRODUCT_BY_ID, params("product_id", id), new OnResult() {
                    @Override
                    public void ok(String result) {
                        // The form is pre-filled from the fetched product, and its values are sent
                        // back with product_id added.
                        form("修改产品", KEYS, HINTS, JSONObject.parseObject(result), new OnForm() {
                            @Override
                            public void ok(Map<String, String> values) {
                                values.put("product_id", id);
                                request(true, CommonConstants.UPDATA_PRODUCT, values, reload);
                            }
                        });
                    }
                });
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loadData();
    }

    @Override
    protected void loadData() {
        tabs(tab, tvProduct, tvType, tvDepot);
        lv.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        etSearch.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        rv.setVisibility(tab == 0 ? View.GONE : View.VISIBLE);
        if (tab == 0) {
            request(false, CommonConstants.PRODUCT_LIST, params(), new OnResult() {
                @Override
                public void ok(String result) {
                    adapter = new ProductAdapter(context, new ArrayList<ProductEntity.ResultBean>(JSON.parseArray(result, Product.class)));
                    lv.setAdapter(adapter);
                    // Reapplies the current search text to the new adapter, so a reload keeps the
                    // filter the user typed.
                    adapter.getFilter().filter(etSearch.getText());
                }
            });
        } else {
            request(false, tab == 1 ? CommonConstants.PRODUCT_TYPE_LIST : CommonConstants.PRODUCT_WAVEHOUSE_LIST, params(), new OnResult() {
                @Override
                public void ok(String result) {
                    // Parses rows as Type so each keeps its id, then copies them into a list typed
                    // as the base row class that the adapters take.
                    types = new ArrayList<ProductTypeEntity.ResultBean>(JSON.parseArray(result, Type.class));
                    rv.setAdapter(tab == 1 ? new ProductTypeAdapter(context, types, ProductActivity.this)
                            : new ProductDepotAdapter(context, types, ProductActivity.this));
                }
            });
        }
    }

    /**
     * 分类/仓库行的编辑按钮，tag为行位置
     */
    @Override
    public void click(View view) {
        // Takes the row position from the button's tag. tab decides whether the single field is a
        // category or a warehouse name, and the row converted to JSON pre-fills that field.
        final Type type = (Type) types.get((Integer) view.getTag());
        boolean isType = tab == 1;
        form(isType ? "编辑分类" : "编辑仓库", new String[]{isType ? "category_name" : "store_name"},
                new String[]{isType ? "分类名称" : "仓库名称"}, (JSONObject) JSON.toJSON(type), new OnForm() {
                    @Override
                    public void ok(Map<String, String> values) {
                        values.put(tab == 1 ? "category_id" : "store_id", type.id);
                        request(true, tab == 1 ? CommonConstants.UPDATA_PRODUCT_TYPE : CommonConstants.UPDATA_PRODUCT_WAVEHOUSE, values, reload);
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_product, R.id.tv_type, R.id.tv_depot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_product:
            case R.id.tv_type:
            case R.id.tv_depot:
                // Maps the tapped label to its tab index: product 0, type 1, depot 2.
                tab = view.getId() == R.id.tv_product ? 0 : view.getId() == R.id.tv_type ? 1 : 2;
                loadData();
                break;
            case R.id.tv_right:
                String[] keys = tab == 0 ? KEYS : new String[]{tab == 1 ? "category_name" : "store_name"};
                String[] hints = tab == 0 ? HINTS : new String[]{tab == 1 ? "分类名称" : "仓库名称"};
                final String url = tab == 0 ? CommonConstants.ADD_PRODUCT : tab == 1 ? CommonConstants.ADD_PRODUCT_TYPE : CommonConstants.ADD_PRODUCT_WAVEHOUSE;
                // The title is 新增 plus the first two characters of the first hint: 产品名称 gives
                // 新增产品, 分类名称 gives 新增分类 and 仓库名称 gives 新增仓库.
                form("新增" + hints[0].substring(0, 2), keys, hints, null, new OnForm() {
                    @Override
                    public void ok(Map<String, String> values) {
                        request(true, url, values, reload);
                    }
                });
                break;
        }
    }
}
