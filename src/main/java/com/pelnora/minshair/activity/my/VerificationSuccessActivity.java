/*
 * A confirmation screen that sets its title to 核销. The back row closes the screen. The finish text
 * opens MainActivity.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

public class VerificationSuccessActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_finish)
    TextView mTvFinish;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_success);
        ButterKnife.bind(this);
        mTvTitle.setText("核销");
    }
    @OnClick({R.id.rl_back, R.id.tv_finish})
    public void onClick(View view) {
        // Ids other than the two bound ones fall through with no action, since there is no default
        // branch.
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.tv_finish:
                // A plain intent is used and finish is not called, so this screen stays on the
                // back stack under MainActivity.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}
