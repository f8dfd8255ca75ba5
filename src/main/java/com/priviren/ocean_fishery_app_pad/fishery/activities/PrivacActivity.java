/*
 * Shows the privacy page at privacyUrl in a WebView with JavaScript enabled, and keeps links the
 * page follows inside the same WebView. The button only closes the activity.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;

//privacy activity
public class PrivacActivity extends AppCompatActivity {
    /** The privacy page; the host points it at the fishery server it runs, as the UrlUtil fields. */
    public static String privacyUrl = "http://203.0.113.5:8011/fishfile/file/ocean_fishery_app_pad.html";

    private WebView webView;
    private Button yes_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so the layout inflates with the chosen language.
        LanguageUtil.setLocale(this);
        setContentView(R.layout.activity_privac);

        yes_btn = (Button) findViewById(R.id.yes_btn);
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the only action; the button records nothing.
                finish();
            }
        });

        webView = (WebView)findViewById(R.id.webview_v);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(privacyUrl);

        //传入一个WebViewClient对象，链接仍在应用内打开
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
