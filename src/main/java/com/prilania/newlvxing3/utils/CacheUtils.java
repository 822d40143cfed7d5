/*
 * Measures and empties the app's internal and external cache folders by walking them recursively.
 * The size is summed in bytes and formatted as KB, MB or GB with one decimal.
 */
package com.prilania.newlvxing3.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders, internal and external.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable, and sizeOf counts
        // null as 0.
        double size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        // Bytes become KB first, and under 1 KB the answer is 0KB. For example, 3,500,000 bytes is
        // 3417.97 KB, then 3.34 MB, and prints as 3.3MB.
        size /= 1024;
        if (size < 1) {
            return "0KB";
        }
        // Stops at GB, so larger totals stay in GB with a bigger number.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal mark on every device.
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles is null for a plain file or an unreadable folder, which then counts its
            // own length, while a readable folder adds only its children's sizes.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                // The child's contents are deleted first, since File.delete does nothing to a
                // folder that is not empty.
                child.delete();
            }
        }
    }
}
