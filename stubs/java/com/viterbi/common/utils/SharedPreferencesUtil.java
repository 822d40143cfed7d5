package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's base library: the stored privacy consent.
 */
public final class SharedPreferencesUtil {

    private SharedPreferencesUtil() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("vtb_common", Context.MODE_PRIVATE);
    }

    public static boolean isPrivacyAgreed(Context context) {
        return preferences(context).getBoolean("privacy_agreed", false);
    }

    public static void setPrivacyAgreed(Context context, boolean agreed) {
        preferences(context).edit().putBoolean("privacy_agreed", agreed).apply();
    }
}
