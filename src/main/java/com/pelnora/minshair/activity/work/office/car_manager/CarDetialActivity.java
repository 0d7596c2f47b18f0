/*
 * Shows one car, identified by the car_id extra. The user can return it, and an admin can also
 * change its status or delete it. onCreate applies the intent's status and admin flag for an
 * immediate first view, then runs load to fetch the details, plate, status and image lists. Each
 * change goes through action with load as its Runnable, or finish for a delete.
 */
package com.pelnora.minshair.activity.work.office.car_manager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.adapter.CarImageAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.SharedPutils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 车辆详情（extra car_id，车辆列表另带 is_admin、status）：图片、型号、车牌、状态；
 * 使用中可还车，管理员可改状态、删除
 */
public class CarDetialActivity extends OfficeBaseActivity {
    /**
     * Indexes match status codes, where "0" is idle, "1" in use and "2" under repair. showStatus
     * reads by this index, and the edit dialog sends the chosen index back as the code.
     */
    private static final String[] STATUS = {"空闲", "使用中", "维修中"};
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_img)
    RecyclerView rvImg;
    @Bind(R.id.tv_car_name)
    TextView tvCarName;
    @Bind(R.id.tv_car_number)
    TextView tvCarNumber;
    @Bind(R.id.tv_car_state)
    TextView tvCarState;
    @Bind(R.id.tv_return)
    TextView tvReturn;
    @Bind(R.id.ll_admin)
    LinearLayout llAdmin;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    private String mCarId;
    /**
     * mImages feeds the thumbnail adapter and mMedias the full-screen preview; both get the same
     * URLs in the same order, so a thumbnail position is valid for the preview.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    private List<LocalMedia> mMedias = new ArrayList<>();
    private CarImageAdapter mImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detial);
        ButterKnife.bind(this);
        tvTitle.setText("车辆详情");
        mCarId = getIntent().getStringExtra("car_id");
        // Admin controls show if either the intent's is_admin or the stored profile flag is "1".
        boolean admin = "1".equals(getIntent().getStringExtra("is_admin"))
                || "1".equals(SharedPutils.getPreferences(context).getIs_admin());
        llAdmin.setVisibility(admin ? View.VISIBLE : View.GONE);
        showStatus(getIntent().getStringExtra("status"));
        mImageAdapter = new CarImageAdapter(context, mImages);
        mImageAdapter.setOnItemClickListener(new CarImageAdapter.onItemClick() {
            @Override
            public void onItemClickListener(int position) {
                PictureSelector.create(CarDetialActivity.this).externalPicturePreview(position, mMedias);
            }
        });
        rvImg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvImg.setAdapter(mImageAdapter);
        load.run();
    }

    private void showStatus(String status) {
        // Maps "0", "1" and "2" to indexes and anything else, null included, to -1, which blanks
        // the label. For example, "3" shows nothing and hides the return button, which appears
        // only for "1".
        int i = "1".equals(status) ? 1 : "2".equals(status) ? 2 : "0".equals(status) ? 0 : -1;
        tvCarState.setText(i < 0 ? "" : STATUS[i]);
        tvReturn.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Held in a field so the same reload can be passed to action after a return or status change;
     * it reads mCarId when run, after onCreate has set it.
     */
    private final Runnable load = new Runnable() {
        @Override
        public void run() {
            request(false, CommonConstants.CAR_DETAILS_CAR, params("car_id", mCarId), new OnResult() {
                @Override
                public void onResult(String result, String message) {
                    JSONObject json = JSONObject.parseObject(result);
                    tvCarName.setText(json.getString("xinghao"));
                    tvCarNumber.setText(json.getString("car_number"));
                    showStatus(json.getString("status"));
                    // Both lists are cleared before refilling, so a reload replaces images rather
                    // than appending them.
                    mImages.clear();
                    mMedias.clear();
                    String img = json.getString("img");
                    // img may be null, a JSON array string or one bare path; e.g. "a.jpg" becomes
                    // the single URL CommonConstants.IMG_URL + "a.jpg".
                    List<String> paths = img == null ? new ArrayList<String>()
                            : img.startsWith("[") ? JSON.parseArray(img, String.class) : Collections.singletonList(img);
                    for (String path : paths) {
                        mImages.add(CommonConstants.IMG_URL + path);
                        LocalMedia media = new LocalMedia();
                        media.setPath(CommonConstants.IMG_URL + path);
                        mMedias.add(media);
                    }
                    mImageAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    @OnClick({R.id.rl_back, R.id.tv_return, R.id.tv_edit, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_return:
                confirm("确定还车？", new Runnable() {
                    @Override
                    public void run() {
                        action(CommonConstants.CAR_CAR_RETURN, params("car_id", mCarId), load);
                    }
                });
                break;
            case R.id.tv_edit:
                pick("修改车辆状态", STATUS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the dialog row index 0 to 2 and is sent as the status string,
                        // e.g. picking 维修中 sends "2".
                        action(CommonConstants.CAR_UPDATE_CAR, params("car_id", mCarId, "status", which + ""), load);
                    }
                });
                break;
            case R.id.tv_delete:
                confirm("确定删除这辆车？", new Runnable() {
                    @Override
                    public void run() {
                        // Delete passes finish instead of load, so the screen closes rather than
                        // refetching a removed car.
                        action(CommonConstants.CAR_DELETE_CAR, params("car_id", mCarId), new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }
}
