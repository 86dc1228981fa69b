/*
 * getTotalCacheSize adds up file lengths with a recursive walk and formats the sum. clearAllCache
 * walks the same folders, deleting children depth first. Both skip the external folder unless
 * storage reports mounted, and both treat a null or unlistable folder as empty.
 */
package com.seltevio.sport.bet365.Util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's cache folders: the internal one, and the external one where the
 * storage is mounted.
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes what the cache folders hold; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Directories count only through their contents. For example, a folder holding a
                // 1024-byte file, plus a 512-byte file beside it, gives 1536.
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    private static void deleteContents(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children go first because File.delete removes a directory only when it is empty.
                // For a plain file, listFiles returns null, so the recursive call does nothing.
                deleteContents(file);
                file.delete();
            }
        }
    }

    /**
     * Bytes as short text with its unit, two decimals: "1.50K", "2.00M". Nothing is "0M".
     */
    private static String getFormatSize(double size) {
        if (size <= 0) {
            return "0M";
        }
        String[] units = {"B", "K", "M", "G"};
        int unit = 0;
        // Divides until the value is below 1024 or the unit reaches G. For example, 1536 becomes
        // 1.5 with unit K, printed as "1.50K". Sizes of 1024 G or more stay in G.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // new BigDecimal(double) keeps the double's exact binary value before HALF_UP rounding to
        // two places.
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
