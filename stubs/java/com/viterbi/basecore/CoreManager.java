/*
 * Callbacks fire inside init and showSplash, so code after those calls runs after the callback;
 * the personalised flag reads true until set.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad service: init and the splash call straight back, the show calls
 * add nothing, and the personalised-recommendation switch is kept in the app's preferences.
 */
public final class CoreManager {

    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onFinish();
    }

    public boolean isShowing() {
        return false;
    }

    public void register(Activity activity) {
    }

    public void showForActivity(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showNativeView(Activity activity, ViewGroup container) {
    }

    public void showBannerView(Activity activity, ViewGroup container) {
    }

    public void onPageResume(Activity activity, PageTag tag) {
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences("core_manager", Context.MODE_PRIVATE).getBoolean("personalized", true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("core_manager", Context.MODE_PRIVATE).edit().putBoolean("personalized", enabled).apply();
    }

    public interface InitCallback {
        void onComplete();
    }

    public interface SplashCallback {
        void onFinish();
    }
}
