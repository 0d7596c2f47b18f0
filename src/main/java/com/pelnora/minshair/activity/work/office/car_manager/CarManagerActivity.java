/*
 * Shows the company's cars split into three pager pages by status, and shows the admin bar only
 * when the stored admin flag is "1". Admins can add cars and can add, rename or delete car models,
 * each through the base activity's request helpers. onCreate builds three car lists with one
 * adapter each, and createPage hands those adapters to the pager pages. onResume and each added
 * car run loadCars, which refills the lists in place. The models panel takes the pager's place
 * when toggled and is filled by loadModels. Adding a car or a model chains dialogs: pick a type,
 * for a car also pick a model of that type, then type the text.
 */
package com.pelnora.minshair.activity.work.office.car_manager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.activity.work.office.PageFragment;
import com.pelnora.minshair.adapter.CarManagerAdapter;
import com.pelnora.minshair.adapter.CarManagerPagerAdapter;
import com.pelnora.minshair.adapter.CarTradeMarkAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.CarInfoEntity;
import com.pelnora.minshair.entity.CarTrademarkEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.view.SlideView.CarRemoveRecycleView;
import com.pelnora.minshair.view.SlideView.OnItemClickListener;
import com.pelnora.minshair.view.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理：按状态（空闲 / 使用中 / 维修中）分页的车辆列表；管理员添加车辆、管理车辆型号
 */
public class CarManagerActivity extends OfficeBaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_admin)
    LinearLayout llAdmin;
    @Bind(R.id.tv_add_car)
    TextView tvAddCar;
    @Bind(R.id.tv_models)
    TextView tvModels;
    @Bind(R.id.indicator)
    TabPageIndicator indicator;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.ll_models)
    LinearLayout llModels;
    @Bind(R.id.rv_models)
    CarRemoveRecycleView rvModels;
    @Bind(R.id.tv_add_model)
    TextView tvAddModel;
    /**
     * One list per pager page: index 1 holds cars with status "1", index 2 those with status "2",
     * and index 0 every other status. Each list is the same object its adapter in mAdapters wraps,
     * so lists must be cleared and refilled, never replaced.
     */
    private List<List<CarInfoEntity.ResultBean>> mCars = new ArrayList<>();
    private List<CarManagerAdapter> mAdapters = new ArrayList<>();
    private List<CarTrademarkEntity> mModels = new ArrayList<>();
    /**
     * Raw JSON of the current models, in the same order as mModels because both come from one
     * response; modelId relies on that to turn a row position into an id.
     */
    private JSONArray mModelsRaw = new JSONArray();
    private CarTradeMarkAdapter mModelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_manager);
        ButterKnife.bind(this);
        tvTitle.setText("车辆管理");
        // The admin bar stays hidden unless the stored flag equals "1" exactly; a null flag hides
        // it too.
        llAdmin.setVisibility("1".equals(SharedPutils.getPreferences(context).getIs_admin()) ? View.VISIBLE : View.GONE);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Builds three empty buckets with their adapters and three pages numbered 0 to 2;
        // createPage later looks adapters up by those numbers.
        for (int i = 0; i < 3; i++) {
            List<CarInfoEntity.ResultBean> cars = new ArrayList<>();
            mCars.add(cars);
            mAdapters.add(new CarManagerAdapter(context, cars));
            fragments.add(PageFragment.newPage(i));
        }
        // A limit of 2 keeps the two pages beside the current one, which with three pages keeps
        // every page view alive while swiping.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(new CarManagerPagerAdapter(getSupportFragmentManager(), fragments));
        indicator.setViewPager(vp);
        mModelAdapter = new CarTradeMarkAdapter(context, mModels, new CarTradeMarkAdapter.Callback() {
            @Override
            public void click(View v) {
                // The row view's tag must hold its position as an Integer, or the cast fails. The
                // current model name pre-fills the input, and the rename is sent with the id from
                // modelId, with loadModels as the follow-up.
                final int position = (Integer) v.getTag();
                input("修改型号", mModels.get(position).getXinghao(), new OnText() {
                    @Override
                    public void onText(String text) {
                        action(CommonConstants.CAR_UPDATE_XINGHA, params("id", modelId(position), "xinghao", text),
                                loadModels);
                    }
                });
            }
        });
        rvModels.setLayoutManager(new LinearLayoutManager(context));
        rvModels.setAdapter(mModelAdapter);
        rvModels.setOnItemClickListener(new OnItemClickListener() {
            // A plain tap on a model row does nothing; only the edit callback and the delete
            // action change models.
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDeleteClick(final int position) {
                // Deleting asks for confirmation first, then sends the model id with loadModels as
                // the follow-up.
                confirm("确定删除型号“" + mModels.get(position).getXinghao() + "”？", new Runnable() {
                    @Override
                    public void run() {
                        action(CommonConstants.CAR_DEL_XINGHA, params("id", modelId(position)), loadModels);
                    }
                });
            }
        });
    }

    @Override
    protected View createPage(LayoutInflater inflater, ViewGroup container, int page) {
        ListView lv = new ListView(context);
        lv.setAdapter(mAdapters.get(page));
        return lv;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this one call covers both the first display and each
        // return to the screen.
        loadCars.run();
    }

    private final Runnable loadCars = new Runnable() {
        @Override
        public void run() {
            request(false, CommonConstants.CAR_LIST, params(), new OnResult() {
                @Override
                public void onResult(String result, String message) {
                    // Clearing every bucket first keeps a reload from duplicating cars or leaving
                    // a car on its old status page.
                    for (List<CarInfoEntity.ResultBean> cars : mCars) {
                        cars.clear();
                    }
                    for (CarInfoEntity.ResultBean car : JSON.parseArray(result, CarInfoEntity.ResultBean.class)) {
                        // Maps status to a page index. For example "2" goes to page 2, while "0",
                        // "3" or a null status all go to page 0.
                        int status = "1".equals(car.getStatus()) ? 1 : "2".equals(car.getStatus()) ? 2 : 0;
                        mCars.get(status).add(car);
                    }
                    // All three adapters are notified because a reload can move cars between any
                    // of the pages.
                    for (CarManagerAdapter adapter : mAdapters) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    private final Runnable loadModels = new Runnable() {
        @Override
        public void run() {
            request(false, CommonConstants.CAR_XH, params(), new OnResult() {
                @Override
                public void onResult(String result, String message) {
                    // The raw array is replaced and mModels is refilled from it in the same step,
                    // so positions in both match. mModels is cleared rather than replaced because
                    // mModelAdapter wraps that list.
                    mModelsRaw = JSON.parseArray(result);
                    mModels.clear();
                    mModels.addAll(mModelsRaw.toJavaList(CarTrademarkEntity.class));
                    mModelAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    private String modelId(int position) {
        // Position indexes the raw array directly, so it must come from rows built from the
        // current mModelsRaw.
        return mModelsRaw.getJSONObject(position).getString("id");
    }

    /**
     * 添加车辆：选类型 → 选该类型的型号 → 填车牌
     */
    private void addCar() {
        // First step of adding a car: the type list is fetched each time, and the chosen type's id
        // is passed on to chooseModel.
        request(false, CommonConstants.CAR_TYPE, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                final JSONArray types = JSON.parseArray(result);
                pick("车辆类型", names(types, "name"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chooseModel(types.getJSONObject(which).getString("id"));
                    }
                });
            }
        });
    }

    private void chooseModel(final String typeId) {
        // Asks only for models of the chosen type, then for the plate number. Type id, model id
        // and plate are sent together, with loadCars as the follow-up.
        request(false, CommonConstants.CAR_XH, params("type_id", typeId), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                final JSONArray models = JSON.parseArray(result);
                pick("车辆型号", names(models, "xinghao"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String modelId = models.getJSONObject(which).getString("id");
                        input("车牌号", "", new OnText() {
                            @Override
                            public void onText(String text) {
                                action(CommonConstants.CAR_ADD_CAR, params("type_id", typeId, "xinghao_id", modelId,
                                        "car_number", text), loadCars);
                            }
                        });
                    }
                });
            }
        });
    }

    private static String[] names(JSONArray arr, String key) {
        // Takes one field from each element in order, so a dialog choice index matches the array
        // index. For example [{"name":"Van"},{"name":"Bus"}] with key "name" gives ["Van","Bus"],
        // and an empty array gives an empty result.
        String[] names = new String[arr.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = arr.getJSONObject(i).getString(key);
        }
        return names;
    }

    @OnClick({R.id.rl_back, R.id.tv_add_car, R.id.tv_models, R.id.tv_add_model})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_add_car:
                addCar();
                break;
            case R.id.tv_models:
                // Toggles between the car pager and the models panel based on which one is
                // showing. On the first tap the panel is hidden, so show is true: the panel
                // appears, the pager hides and the label switches to the car-list text. Models are
                // fetched only when the panel opens.
                boolean show = llModels.getVisibility() != View.VISIBLE;
                llModels.setVisibility(show ? View.VISIBLE : View.GONE);
                vp.setVisibility(show ? View.GONE : View.VISIBLE);
                tvModels.setText(show ? "车辆列表" : "型号管理");
                if (show) {
                    loadModels.run();
                }
                break;
            case R.id.tv_add_model:
                // Adding a model needs a type first. The chosen type id and the typed name are
                // sent together, with loadModels as the follow-up.
                request(false, CommonConstants.CAR_TYPE, params(), new OnResult() {
                    @Override
                    public void onResult(String result, String message) {
                        final JSONArray types = JSON.parseArray(result);
                        pick("车辆类型", names(types, "name"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final String typeId = types.getJSONObject(which).getString("id");
                                input("添加型号", "", new OnText() {
                                    @Override
                                    public void onText(String text) {
                                        action(CommonConstants.CAR_ADD_XINGHAO,
                                                params("type_id", typeId, "xinghao", text), loadModels);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
        }
    }
}
