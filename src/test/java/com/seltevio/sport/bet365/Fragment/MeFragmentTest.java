/*
 * Every test opens MainActivity with external storage mounted, seeds the two cache folders with
 * 1024 and 512 bytes, and switches to the Me tab, so the page starts at 1536 bytes. click() idles
 * the main looper at once, but delayed work waits until a test advances the clock by 500 ms. That
 * separates what happens on the click from what MeFragment and FeedBackActivity post for later.
 * Toast text is read from the toast view's toast_tv.
 */
package com.seltevio.sport.bet365.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.seltevio.sport.bet365.AboutActivity;
import com.seltevio.sport.bet365.FeedBackActivity;
import com.seltevio.sport.bet365.MainActivity;
import com.seltevio.sport.bet365.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The Me tab: cache size and clearing, the version notice, the about page and the feedback page.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openMe() throws IOException {
        // This is set before the Me tab opens, so CleanDataUtils counts and clears the external
        // cache folder too.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // A nested folder makes both the size walk and the deletion recurse.
        File folder = new File(activity.getCacheDir(), "pages");
        folder.mkdirs();
        write(new File(folder, "page.html"), 1024);
        // 1024 + 512 = 1536 bytes, which getFormatSize prints as "1.50K".
        write(new File(activity.getExternalCacheDir(), "photo.jpg"), 512);
        click(R.id.tab_me);
    }

    private static void write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown, which lets tests assert that a notice has not
        // appeared yet.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    private String cacheSize() {
        return ((TextView) activity.findViewById(R.id.me_huancun)).getText().toString();
    }

    @Test
    public void showsTheCacheSize() {
        assertEquals("1.50K", cacheSize());
    }

    @Test
    public void clearCacheEmptiesTheFoldersThenTellsAfter500ms() {
        click(R.id.me_qingcuhuancun);
        // The cache folders themselves must remain: list() returns null for a missing folder, so a
        // length of 0 means the folder still exists and is empty.
        assertEquals(0, activity.getCacheDir().list().length);
        assertEquals(0, activity.getExternalCacheDir().list().length);
        // Deletion happens on the click, but no notice is toasted before the 500 ms pass.
        assertNull(toastText());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Cache cleared successfully", toastText());
        // By the time the notice shows, the size label has been updated to zero, which prints as
        // "0M".
        assertEquals("0M", cacheSize());
    }

    @Test
    public void leavingWithin500msAfterClearingDropsTheNotice() {
        click(R.id.me_qingcuhuancun);
        // Destroying the activity within the delay must drop the pending notice, so no toast
        // appears after the clock moves on.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(toastText());
    }

    @Test
    public void versionShowsItsNoticeAfter500ms() {
        click(R.id.me_banben);
        assertNull(toastText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("This is the latest version", toastText());
    }

    @Test
    public void aboutOpensTheAboutPage() {
        click(R.id.me_about);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // AboutActivity prefixes the package's versionName with "Version ".
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void feedbackNeedsTextThenWaitsThanksAndCloses() {
        click(R.id.me_fankui);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();

        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals("Please enter your feedback", toastText());
        // A blank submit shows only the prompt toast and creates no loading dialog.
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("More news on Group B, please");
        feedback.findViewById(R.id.feedback_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Submitting...", ((TextView) dialog.findViewById(R.id.loading_title)).getText().toString());
        // The activity stays open while the dialog runs. Dismissal, the thank-you toast and finish
        // all wait for the 500 ms runnable.
        assertFalse(feedback.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog.isShowing());
        assertEquals("Thank you for your feedback", toastText());
        assertTrue(feedback.isFinishing());
    }
}
