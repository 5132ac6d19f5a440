/*
 * Keeps a process-wide registry of live activities in insertion order, plus the application and a
 * separately set current activity. Callers add and remove activities, and the last one added
 * counts as the top. startActivity and launchActivity launch from that top activity or, when the
 * list is empty or missing, from the application. The list is changed under a lock on the class
 * object; release drops all references, and init has to run before launchActivity or the
 * application fallback can work.
 */
package com.dradetix.baseproject.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * app管家
 */
public final class AppManager {
    /**
     * 内存中唯一实例
     */
    private static volatile AppManager instance;
    /**
     * activity栈
     */
    private List<Activity> activityStack;
    /**
     * 当前正在展示的activity
     */
    private Activity currentActivity;
    private Application application;

    private AppManager() {
    }

    /**
     * Double-checked locking; the volatile field makes sure another thread never sees a half-built
     * instance.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        synchronized (AppManager.class) {
            List<Activity> activities = getActivityStack();

            // Duplicates are skipped, so adding the same activity twice leaves a single entry at
            // its original position.
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    public List<Activity> getActivityStack() {
        if (activityStack == null) {
            activityStack = new LinkedList<>();
        }

        return activityStack;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * 获取当前正在展示的activity
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 获取栈顶的activity
     */
    public Activity getTopActivity() {
        // Returns null both before any activity was added and after release; otherwise it returns
        // the most recently added entry still in the list.
        if (activityStack == null) {
            return null;
        }
        Activity activity = null;
        if (activityStack.size() > 0) {
            activity = activityStack.get(activityStack.size() - 1);
        }
        return activity;
    }

    public AppManager init(Application application) {

        this.application = application;

        // Returns the singleton so calls can be chained.
        return instance;
    }

    /**
     * 关闭所有activity，除了传入的这些activity
     *
     * @param classes 不需要关闭的activity
     */
    @SuppressWarnings("unchecked")
    public void finishAllExcept(Class<?>... classes) {
        List<Class> except = Arrays.asList(classes);

        synchronized (AppManager.class) {
            Iterator<Activity> iterator = getActivityStack().iterator();

            while (iterator.hasNext()) {
                Activity activity = iterator.next();

                // Matching is by exact runtime class, so a subclass of a listed class is still
                // finished.
                if (except.contains(activity.getClass())) {
                    continue;
                }


                // Removing through the iterator avoids a concurrent modification error while
                // walking the list.
                iterator.remove();
                activity.finish();
            }
        }
    }

    public void release() {
        getActivityStack().clear();
        activityStack = null;
        currentActivity = null;
        application = null;
    }

    public void removeActivity(Activity activity) {
        if (activityStack == null) {
            return;
        }

        synchronized (AppManager.class) {
            if (activityStack.contains(activity)) {
                activityStack.remove(activity);
            }
        }
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public void startActivity(Intent intent) {
        if (getTopActivity() == null) {
            //注意：从Application context 启动activity，系统会认为是从新的task中启动，导致目标activity跳到新的task中，
            // 并且与目标activity亲和力相同的activity都会重新排列，造成任务栈的混乱。为了避免这种情况，可以手动在intent中添加 FLAG_ACTIVITY_NEW_TASK 标志，使其处于相同的任务
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            getTopActivity().startActivity(intent);
        }
    }

    public void launchActivity(Class clazz) {
        // Built on the application context so the same intent works on either path in
        // startActivity.
        Intent intent = new Intent(application, clazz);
        startActivity(intent);
    }

}
