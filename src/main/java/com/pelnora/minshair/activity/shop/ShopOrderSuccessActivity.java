/*
 * Shows the order-success layout with its title set and a back button. The binder routes the back
 * button's click to onClick, which closes the screen.
 */
package com.pelnora.minshair.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

public class ShopOrderSuccessActivity extends BaseActivity {


    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The title string here is the same text that the confirmation screen uses.
        mTvTitle.setText("确认订单");
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Finishing returns to whichever activity is below this one in the task.
                finish();
                break;
        }
    }
}
