/*
 * Routes the WebView's file-chooser requests to the shared WebCameraHelper. Each entry point here
 * stores the page's callback in the helper and opens its camera-or-album dialog in the given
 * Activity, whose results later answer that callback.
 */
package com.seltevio.sport.bet365.ChClient;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Ok浏览器选择器
 *
 */
public class HappyWebChromeClient extends WebChromeClient{
    Activity context;
    public HappyWebChromeClient(Activity context){
        this.context = context;
    }


    //5.0以下
    public void openFileChooser(ValueCallback<Uri> uploadMsg){
        WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
        WebCameraHelper.getInstance().showOptions(context);
    }

    //低版本兼容
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
        WebCameraHelper.getInstance().showOptions(context);
    }

    //5.0以上
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams){
        WebCameraHelper.getInstance().mUploadCallbackAboveL = filePathCallback;
        WebCameraHelper.getInstance().showOptions(context);
        // Returning true tells the WebView the callback will be answered later, so it must never
        // be left unanswered.
        return true;
    }
}
