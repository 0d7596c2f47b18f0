/*
 * getInstance returns null until the system calls onCreate, and after that this process's single
 * Application object, for code that has no Context.
 */
package com.pelnora.minshair.application;

import android.app.Application;

/**
 * 应用入口，保存全局实例供无Context处使用
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
