/*
 * Lets a WebView page's file input be filled from the camera or the photo album. One shared
 * instance holds the pending page callback, in single-Uri or Uri-array form, and for camera shots
 * the Uri the photo is written to. showOptions asks the user which source to use and starts the
 * matching activity for result. The host Activity must pass its results to onActivityResult, which
 * hands the chosen Uri, or null, to the pending callback and then clears it. Cancelling the dialog
 * or refusing camera permission answers with null through ReOnCancelListener.
 */
package com.seltevio.sport.bet365.ChClient;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * OkWeb 调用系统相册、相机等的帮助类。
 *
 */
public class WebCameraHelper {

    /**
     * Pending callback of the single-Uri form, set by the chooser client and nulled once answered
     * so it is answered only once.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_GALLERY = 2;
    public final static int TYPE_REQUEST_PERMISSION = 3;
    /**
     * Set by toCamera and read back in onActivityResult, since the camera writes the photo to this
     * Uri.
     */
    public Uri fileUri;

    /**
     * INSTANCE is created when getInstance first loads this holder class, once per process.
     */
    private static class SingletonHolder{
        static final WebCameraHelper INSTANCE = new WebCameraHelper();
    }

    public static WebCameraHelper getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void showOptions(final Activity act){
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        // Backing out of the dialog without choosing goes through onCancel, which answers the
        // pending callback with null.
        builder.setOnCancelListener(new ReOnCancelListener());
        builder.setTitle("select");
        builder.setItems(new CharSequence[]{"camera","Photo album"}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is camera; any other index is the album.
                if (which == 0) {
                    if(!XXPermissions.isHasPermission(act, Manifest.permission.CAMERA)){
                        //申请拍照权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            XXPermissions.with(act).permission(Manifest.permission.CAMERA)
                                    .request(new OnPermission() {
                                        @Override
                                        public void hasPermission(List<String> granted, boolean isAll) {
                                            toCamera(act);
                                        }

                                        @Override
                                        public void noPermission(List<String> denied, boolean quick) {
                                            // No camera: answer null, as a cancel does, so the page's file input is released.
                                            new ReOnCancelListener().onCancel(null);
                                        }
                                    });

                        }else{
                            toCamera(act);
                        }

                    }else{
                        toCamera(act);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    act.startActivityForResult(intent, TYPE_GALLERY);
                }
            }
        });
        builder.show();
    }

    public void toCamera(Activity activity){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = FileUtil.getFileUri(activity, FileUtil.getImgFile(activity.getApplicationContext()));
        // Grants the camera app read access to the output Uri on Android 7.0 and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(intent, TYPE_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TYPE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{fileUri});
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(fileUri);
                    mUploadMessage = null;
                }
            } else {
                // For a result that is not OK, no photo was taken: parseResult gives null to the
                // newer callback, and the older one gets null too.
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        } else  if (requestCode == TYPE_GALLERY) {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                // The older callback takes one Uri, read from the result intent only when the pick
                // succeeded and an intent came back.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }
    /**
     * Inner, not static, so it clears the shared instance's fields. The dialog argument is unused,
     * which lets noPermission call it with null. Unlike onActivityResult, it answers both
     * callbacks when both are set.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }
}
