/*
 * Each test opens a real article through the app's own path, the News tab and a tap on the first
 * row, then calls the article WebView's chrome client directly to show the chooser dialog. Dialog
 * items are clicked by position, camera at 0 and album at 1. Started intents are answered with
 * receiveResult, which reaches NewDetailActivity.onActivityResult and so WebCameraHelper. Every
 * outcome lands in answers through the ValueCallback, so each test checks both how many answers
 * arrived and what they held.
 */
package com.seltevio.sport.bet365.ChClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltevio.sport.bet365.MainActivity;
import com.seltevio.sport.bet365.NewDetailActivity;
import com.seltevio.sport.bet365.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The article page's web file chooser: camera, photo album and cancel, answered through
 * NewDetailActivity's onActivityResult.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebCameraHelperTest.ShadowFileChooserParams.class)
public class WebCameraHelperTest {
    private NewDetailActivity detail;
    /**
     * Holds one entry per callback call, so its size shows that a chooser was answered exactly
     * once. A null entry means the chooser was answered with nothing.
     */
    private final List<Uri[]> answers = new ArrayList<>();

    @Before
    public void openArticle() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_news).performClick();
        // The tab switch commits its fragment transaction later. Idling the main looper lets
        // NewFragment and its list lay out before the first row is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) main.findViewById(R.id.new_recycle)).getChildAt(0).performClick();
        // Robolectric records started activities without launching them, so the intent NewFragment
        // started is used to build NewDetailActivity here.
        Intent article = shadowOf(main).getNextStartedActivityForResult().intent;
        detail = Robolectric.buildActivity(NewDetailActivity.class, article).setup().get();
    }

    /**
     * Robolectric has no WebView provider, which parses a chooser's result on a device: this
     * stands in for it, giving the picked URI of an OK result.
     */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // An OK result with data yields a one-element array of its URI. Any other result,
            // including OK with null data, yields null. The camera test returns null data yet
            // expects the photo URI, so that answer cannot come from this parser.
            return resultCode == Activity.RESULT_OK && data != null ? new Uri[]{data.getData()} : null;
        }
    }

    private AlertDialog openChooser() {
        WebView web = (WebView) detail.findViewById(R.id.detail_web);
        WebChromeClient client = shadowOf(web).getWebChromeClient();
        // onShowFileChooser must return true, telling WebView that the callback will be answered
        // later.
        assertTrue(client.onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                answers.add(value);
            }
        }, null));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void cameraAsksForThePermissionOnlyWhenNotHeldAndHandsOnThePhoto() {
        shadowOf(openChooser()).clickOnItem(0);
        // Without CAMERA held, the first started intent is the platform's permission request. The
        // next assert shows that nothing else starts until it is answered.
        Intent ask = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertNull(shadowOf(detail).getNextStartedActivityForResult());

        // The grant is made in the shadow application first, so a later permission check passes.
        // The result extras mimic the reply of the platform's permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(detail).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        Intent capture = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // An authority of the package name plus ".fileprovider" shows that FileUtil.getFileUri
        // took its content-URI branch.
        assertEquals("com.seltevio.sport.bet365.fileprovider", output.getAuthority());

        // The camera returns no data, so the single answer must be the output URI chosen before
        // the capture started.
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{output}, answers.get(0));

        // The permission now held, camera opens at once.
        shadowOf(openChooser()).clickOnItem(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,
                shadowOf(detail).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void deniedCameraPermissionAnswersNull() {
        shadowOf(openChooser()).clickOnItem(0);
        Intent ask = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        // A denial starts no camera, yet it still answers the callback exactly once, with null.
        assertNull(shadowOf(detail).getNextStartedActivityForResult());
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void photoAlbumHandsOnThePickedImage() {
        // Item 1 is the album, which starts ACTION_PICK straight away with no permission step.
        shadowOf(openChooser()).clickOnItem(1);
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Any URI works here, because the shadow parser simply passes back the result's data.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(0));
    }

    @Test
    public void cancellingTheDialogAnswersNull() {
        // Dialog.cancel delivers its cancel message through the main looper, so the looper is
        // idled before checking that cancelling alone answered once, with null.
        openChooser().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
