/*
 * Shows a screen that loads the current user's role list from a remote endpoint and lays it out as
 * a two-column grid, with a back row that closes the screen. onCreate inflates the layout, binds
 * the views, reads the user id from preferences and then starts the request in initView. The
 * request runs asynchronously. Its callback reads code, message and result from the JSON reply and
 * builds a fresh adapter only when code is "200". Otherwise it shows the server message, and
 * network errors or parse failures show the no-network toast.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.JoinAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.JoinBean;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PayActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout rlRightImg;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @Bind(R.id.lv)
    RecyclerView lv;
    /**
     * Created anew on each successful response, so it stays null until one arrives.
     */
    JoinAdapter madapter;

    /**
     * Read once in onCreate and sent as the user_id query parameter.
     */
    String cUserID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding must follow setContentView so the views exist, and precede the setText on
        // tvTitle.
        ButterKnife.bind(this);
        tvTitle.setText("技术加盟");
        // The id has to be set before initView, because the request map reads it.
        cUserID = SharedPutils.getPreferences(context).getUserID();
        initView();
    }

    private void initView() {
        HashMap<String, String> map=new HashMap<>();
        map.put("user_id", cUserID);
        OkHttpUtils.get().url("http://www.shop-api.example/apis/msmy/role/get-all").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.noNet();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The reply is parsed three times, once per key; a reply without a code key
                    // yields null, which fails the "200" check and falls to the message toast.
                    String code = JSON.parseObject(response).getString("code");
                    String msg = JSON.parseObject(response).getString("message");
                    String result = JSON.parseObject(response).getString("result");
                    if (TextUtils.equals(code, "200")) {
                        // result must be a JSON array of JoinBean objects; an empty array gives an
                        // empty grid.
                        List<JoinBean> joinBeen = JSON.parseArray(result, JoinBean.class);
                        // The grid manager spans 2 columns, so five items fill three rows, the
                        // last holding one.
                        GridLayoutManager manager = new GridLayoutManager(context, 2);
                        lv.setLayoutManager(manager);
                        madapter=new JoinAdapter(context,joinBeen);
                        lv.setAdapter(madapter);
                        // The listener is registered with an empty body, so tapping an item does
                        // nothing.
                        madapter.setOnItemClikcListener(new RecylerViewItemClikcListener() {
                            @Override
                            public void inItemClikcListener(int posion) {
                                // item clicks are not handled
                            }
                        });


                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    // Any exception thrown here, including a reply that is not JSON, is reported
                    // as a network failure.
                    ToastUtil.noNet();
                }
            }
        });
    }

    @OnClick({ R.id.rl_back })
    public void onViewClicked(View view) {
        // Only the back row's id is handled; taps with any other id fall through without effect.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
