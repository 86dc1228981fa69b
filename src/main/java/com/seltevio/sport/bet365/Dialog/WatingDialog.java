package com.seltevio.sport.bet365.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.seltevio.sport.bet365.R;

/**
 * Loading dialog with one text line for a progress message.
 */
public class WatingDialog extends Dialog{
    TextView progressText;
    public WatingDialog(Context context) {
        super(context);
    }

    public WatingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WatingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        progressText=findViewById(R.id.loading_title);
    }
    /**
     * Call only after show(). progressText is looked up in onCreate, which runs on the first show,
     * so an earlier call finds it null.
     */
    public void setProgressText(String title){
        progressText.setText(title);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
