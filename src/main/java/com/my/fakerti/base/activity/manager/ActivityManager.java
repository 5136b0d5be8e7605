/*
 * Keeps a process-wide stack of open activities behind a lazily created singleton, so code can
 * find the newest one or finish them all. Activities are pushed with add and dropped with remove
 * or finish; finishAllActivity finishes every entry, then clears and discards the stack, which add
 * recreates on the next push.
 */
package com.my.fakerti.base.activity.manager;

import android.support.v7.app.AppCompatActivity;

import java.util.Stack;

public class ActivityManager {
    private ActivityManager() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
    }

    private static ActivityManager manager;

    public static ActivityManager getActivityManager() {
        if (manager == null) {
            manager = new ActivityManager();
        }
        return manager;
    }

    private static Stack<AppCompatActivity> activityStack;

    public void add(AppCompatActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public AppCompatActivity current() {
        AppCompatActivity activity = null;
        if (activityStack != null && activityStack.size() > 0) {
            // The last pushed activity counts as current; an empty or discarded stack gives null.
            activity = activityStack.lastElement();
        }
        return activity;
    }

    public void finish(AppCompatActivity activity) {
        if (activityStack != null && activity != null && activityStack.size() >= 1) {
            // Removes by equals, so only the first matching entry goes if the same activity was
            // added twice.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void remove(AppCompatActivity activity) {
        if (activityStack != null && activity != null && activityStack.size() >= 1) {
            activityStack.remove(activity);
        }
    }

    public void exit() {
        finishAllActivity();
    }

    public void finishAllActivity() {
        if (activityStack != null && activityStack.size() > 0) {
            try {
                int size = activityStack.size();
                for (int i = 0; i < size; i++) {
                    if (activityStack.get(i) != null) {
                        activityStack.get(i).finish();
                    }
                }
                activityStack.clear();
                // Later add calls rebuild the stack, and the other methods check for null first.
                activityStack = null;
            } catch (Exception e) {
                try {
                    activityStack.clear();
                    activityStack = null;
                } catch (Exception e1) {

                }
            }
        }
    }
}
