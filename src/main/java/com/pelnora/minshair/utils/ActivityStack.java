/*
 * Keeps one shared list of open activities, created lazily by the synchronized getInstance. Each
 * activity is added once and removed one at a time, and finishAllActivity closes all of them
 * together.
 */
package com.pelnora.minshair.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的页面栈，退出登录时关闭全部
 */
public class ActivityStack {

    private static ActivityStack instance;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice has no effect, so each activity is finished once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭栈中所有页面
     */
    public void finishAllActivity() {
        // Works on a copy and clears the list first, so removeActivity calls made while activities
        // finish can't change the list being walked.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
