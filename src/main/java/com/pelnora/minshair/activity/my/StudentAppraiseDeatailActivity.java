/*
 * Displays an evaluation that has already been submitted, with no network call. onCreate binds the
 * layout and fills the student, teacher, kefu and score labels directly from the launching
 * intent's string extras. The back view finishes the activity.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

public class StudentAppraiseDeatailActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_student)
    TextView mTvStudent;
    @Bind(R.id.tv_teacher)
    TextView mTvTeacher;
    @Bind(R.id.tv_kefu)
    TextView mTvKefu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student_appraise_detail);
        ButterKnife.bind(this);
        tvTitle.setText("评价");
        // Each label reads its extra by a fixed key (student, teacher, kefu, fenshu). A missing
        // key gives null, and TextView shows null as empty text.
        mTvStudent.setText(getIntent().getStringExtra("student"));
        mTvTeacher.setText(getIntent().getStringExtra("teacher"));
        mTvKefu.setText(getIntent().getStringExtra("kefu"));
        mTvNum.setText(getIntent().getStringExtra("fenshu"));

    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
