/*
 * Shows one course order's details with a single action button whose label and target depend on
 * the order state and course state. The owner must call setCourseState before the view is created,
 * because onCreateView reads courseState. The setters that write text or load images need the
 * bound views, so they only work after onCreateView. onCreateView also starts initLoad, which
 * fetches the user's info into jsonObject. onClick then opens payment, lesson information or a
 * course list depending on state and that info.
 */
package com.pelnora.minshair.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.LessonInformationActivity;
import com.pelnora.minshair.activity.lesson.PaymentOrderActivity;
import com.pelnora.minshair.activity.my.CourseListActivity;
import com.pelnora.minshair.adapter.LessonDescribeAdapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.MyLessonDetailEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LessonDescribeFragment extends BaseFragment {

    @Bind(R.id.tv_sign_in_time)
    TextView mTVSignInTime;
    @Bind(R.id.tv_sign_book)
    TextView mTvSignBook;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.tv_s_time)
    TextView mTvSTime;
    @Bind(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    private View view;
    private String time;
    private String book;
    private String score;

    private String cUserID;
    @Bind(R.id.iv_ewm)
    ImageView mIvEwm;
    @Bind(R.id.tv_comit)
    TextView mTvComit;

    @Bind(R.id.tv_order_code)
    TextView mTvOrderCode;
    List<MyLessonDetailEntity.ResultBean.OrderclassinfoBean> vDatas;
    @Bind(R.id.ll_code)
    LinearLayout mLinearLayout;
    /**
     * Holds the user info from initLoad. It stays null until a reply with code "200" arrives, and
     * onClick relies on that.
     */
    private JSONObject jsonObject;
    private LessonDescribeAdapter mAdapter;
    String code;
    String state;
    String id;
    String prince;
    /**
     * Read by onCreateView, setState and onClick, so it must be non-null before the view is
     * created.
     */
    String courseState;
    private String class_id;
    String ordercode;
    String yhprince;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_lessondescribe, container, false);
        ButterKnife.bind(this, view);
        cUserID = SharedPutils.getPreferences(context).getUserID();
        // courseState "1" shows the ll_code block and hides the button. "2" hides the block and
        // shows the button labelled 复训. Any other value hides the block and shows the button with
        // its layout text.
        if (courseState.equals("1")) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mTvComit.setVisibility(View.GONE);
        } else if (courseState.equals("2")) {
            mLinearLayout.setVisibility(View.GONE);
            mTvComit.setVisibility(View.VISIBLE);
            mTvComit.setText("复训");
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mTvComit.setVisibility(View.VISIBLE);
        }
        initLoad();
        return view;
    }


    /**
     * Writes to mTvSTime, which is only bound between onCreateView and onDestroyView. The same
     * holds for the other setters below that update views.
     */
    public void setPrince(String prince) {
        this.prince = prince;
        mTvSTime.setText(prince);
    }


    public void setTime(String time) {
        this.time = time;
        mTVSignInTime.setText(time);
    }

    public void setBook(String book) {
        this.book = book;
        mTvSignBook.setText(book);
    }

    public void setScore(String score) {
        this.score = score;
        mTvScore.setText(score);
    }

    public void setCourseState(String course_state) {
        this.courseState = course_state;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    /**
     * state "0" labels the button 立即支付. Any other state uses 复训 when courseState is "2" and 预约
     * otherwise; for example, state "1" with courseState "3" gives 预约. courseState must therefore
     * be set first.
     */
    public void setState(String state) {
        this.state = state;
        if (state.equals("0")) {
            mTvComit.setText("立即支付");
        } else {
            if (courseState.equals("2")) {
                mTvComit.setText("复训");
            } else {
                mTvComit.setText("预约");
            }
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * code is a path appended to the server root and loaded into mIvEwm with a cross-fade. If the
     * load fails, item_def_img is shown instead.
     */
    public void setCode(String code) {
        this.code = code;
        Glide.with(context).load("http://www.app-server.example/" + code)
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.item_def_img))
                .into(mIvEwm);
    }


    public void setYhprince(String yhprince) {
        this.yhprince=yhprince;
        mTvTeacherName.setText(yhprince);
    }

    public void setOrder(String ordercode) {
        this.ordercode=ordercode;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Fetches the user's info for onClick. Only a reply with code "200" sets jsonObject. Network
     * errors, other codes and parse failures just toast and leave any earlier value in place.
     */
    private void initLoad() {
        Map<String, String> userMap = new HashMap<>();
        userMap.put("user_id", cUserID);
        OkHttpUtils.get().url("http://www.app-server.example/apis/msmy/user-info/user-info")
                .params(userMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();

            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    if (code.equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        jsonObject = JSONObject.parseObject(result);
                    } else {
                        ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }


    @OnClick(R.id.tv_comit)
    public void onClick() {
        // state "0", the case setState labels 立即支付, opens PaymentOrderActivity with the order code
        // and an empty price. state must already be set when the button is tapped.
        if (state.equals("0")) {
            Intent intent = new Intent();
            intent.putExtra("order_code", ordercode);
            intent.putExtra("price", "");
            intent.setClass(getActivity(), PaymentOrderActivity.class);
            startActivity(intent);
        } else {
            // A tap before initLoad succeeds only shows a server error toast, because the branch
            // below needs the user info.
            if (jsonObject == null) {
                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                return;
            }
            // A blank trade_name opens LessonInformationActivity with the class id, order code,
            // course state, the user's mobile and invitecode, and the order goods id under key
            // order_gooods_id. A non-blank trade_name opens CourseListActivity with only the class
            // id, order code and course state.
            if (StringUtils.isBlank(jsonObject.getString("trade_name"))) {
                Intent intent = new Intent();
                intent.putExtra("class_id", class_id);
                intent.putExtra("code_id", ordercode);
                intent.putExtra("courseState", courseState);
                intent.putExtra("mobile", jsonObject.getString("mobile"));
                intent.putExtra("invitecode", jsonObject.getString("invitecode"));
                intent.putExtra("order_gooods_id",id);
                intent.setClass(context, LessonInformationActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("id", class_id);
                intent.putExtra("ordercode", ordercode);
                intent.putExtra("courseState", courseState);
                intent.setClass(context, CourseListActivity.class);
                context.startActivity(intent);
            }
        }
    }
}
