/*
 * Looks up the bean at the passed index in SportNewData's list and puts its title and time into
 * text views. The content loads as HTML in a WebView whose chrome client can open a file chooser.
 * The chooser's activity result comes back here and is routed to WebCameraHelper's singleton.
 */
package com.seltevio.sport.bet365;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.seltevio.sport.bet365.Bean.SportNewBean;
import com.seltevio.sport.bet365.ChClient.HappyWebChromeClient;
import com.seltevio.sport.bet365.ChClient.WebCameraHelper;
import com.seltevio.sport.bet365.Data.SportNewData;

/**
 * The article page for the row index that NewFragment passes under "POS".
 */
public class NewDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_detail);
        // A missing extra gives index 0, the first article. An index outside the list makes
        // List.get throw IndexOutOfBoundsException.
        SportNewBean bean = SportNewData.getListdata().get(getIntent().getIntExtra("POS", 0));
        ((TextView) findViewById(R.id.detail_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.detail_time)).setText(bean.getTime());
        WebView webView = findViewById(R.id.detail_web);
        webView.setWebChromeClient(new HappyWebChromeClient(this));
        // A null base URL makes the page load as about:blank, so relative links or images in the
        // content have nothing to resolve against.
        webView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers the file chooser that HappyWebChromeClient opened.
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
