/*
 * Shows a static certification-success screen by inflating its layout, adding no behavior of its
 * own beyond the base activity.
 */
package com.pelnora.minshair.activity.login;

import android.os.Bundle;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

/**
 * 认证成功
 */
public class CertificationSuccessActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_success);
    }
}
