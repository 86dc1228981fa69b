/*
 * submit() refuses blank text with a toast, otherwise shows a WatingDialog and posts one delayed
 * runnable on the handler. That runnable dismisses the dialog, toasts the thanks and finishes the
 * activity. The text is read only for the blank check.
 */
package com.seltevio.sport.bet365;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.seltevio.sport.bet365.Dialog.WatingDialog;
import com.seltevio.sport.bet365.Util.ToastUtil;

/**
 * Feedback form. Submitting shows the loading dialog, then thanks the user after the same 500 ms
 * that MeFragment's notices wait, and closes the page.
 */
public class FeedBackActivity extends Activity {

    EditText feedbackContent;
    /**
     * The no-argument Handler binds to the thread that constructs the activity, the main thread,
     * so the delayed runnable runs where dialog and toast calls belong.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        feedbackContent = findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimming makes whitespace-only input count as empty, so it gets the prompt and no dialog
        // is created.
        if (TextUtils.isEmpty(feedbackContent.getText().toString().trim())) {
            new ToastUtil(this).setTextNoImage("Please enter your feedback").Short(this, "").showBottom(0, this);
            return;
        }
        final WatingDialog dialog = new WatingDialog(this);
        dialog.show();
        dialog.setProgressText("Submitting...");
        // Dismissal, toast and finish all wait the full 500 ms, so the page stays open and the
        // dialog stays visible until the runnable runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                new ToastUtil(FeedBackActivity.this)
                        .setTextNoImage("Thank you for your feedback")
                        .Short(FeedBackActivity.this, "")
                        .showBottom(0, FeedBackActivity.this);
                finish();
            }
        }, 500);
    }
}
