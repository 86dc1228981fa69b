/*
 * getImgFile only builds a File object and creates nothing on disk. getFileUri then wraps that
 * file in a URI that another app can write, choosing the form by API level.
 */
package com.seltevio.sport.bet365.ChClient;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Where the camera writes the photo that WebCameraHelper hands to the page.
 */
public class FileUtil {

    /**
     * A new image file in the app's external Pictures folder (res/xml/file_paths shares it).
     */
    public static File getImgFile(Context context) {
        // getExternalFilesDir can return null when external storage is unavailable. In that case
        // new File(null, name) treats the name as a relative path.
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The current time in milliseconds makes each name distinct across calls, giving names of
        // the form IMG_<millis>.jpg.
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A URI that the camera app may write: from API 24 on a content URI of the manifest's
     * FileProvider, below that a file URI.
     */
    public static Uri getFileUri(Activity activity, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The file must lie under a path the provider's XML shares, or getUriForFile throws
            // IllegalArgumentException.
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        }
        // From API 24 on, passing a file URI to another app raises FileUriExposedException, and
        // the content-URI branch above avoids that.
        return Uri.fromFile(file);
    }
}
