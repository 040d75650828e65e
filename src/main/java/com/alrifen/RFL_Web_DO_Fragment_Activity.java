/*
 * Hosts a WebView that opens the web app's index page inside a fragment. Once the fragment's view
 * exists, loadWap enables JavaScript, ties a progress bar to page-load progress, hands rtsp links
 * to another app, and routes the back key through a Handler. That routing lets the WebView step
 * back through its history before the key reaches the activity.
 */
package com.alrifen;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class RFL_Web_DO_Fragment_Activity extends Fragment{
    WebView wvMain;
    ProgressBar progressBar;
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false); }

    /**
     * Built when the fragment is constructed, from the value of Config.web_app1 at that moment.
     */
    String ourUrl = Config.web_app1+"/index.php";

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the layout inflated in onCreateView, which runs before this callback.
        this.wvMain = (WebView) getView().findViewById(R.id.wvHome);
        this.progressBar = (ProgressBar) getView().findViewById(R.id.progressBar_Home);
        progressBar.setVisibility(View.GONE);
        try {
            loadWap();
        } catch (Exception e) {
            e.printStackTrace();  }   }

    void loadWap() {
        wvMain.getSettings().setJavaScriptEnabled(true);
        wvMain.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wvMain.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The bar is shown only while a load is under way and the bar is hidden; for
                // example, progress 40 shows it at 40, and progress 100 fills it and hides it one
                // second later.
                if (progress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);  }
                progressBar.setProgress(progress);
                if (progress == 100) {
                    (new Handler()).postDelayed(new Runnable() {
                        public void run() {
                            progressBar.setVisibility(View.GONE);}}, 1000);}} });

        wvMain.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // rtsp links go to whatever installed activity handles ACTION_VIEW for them; if
                // none exists the exception is only printed, and returning true keeps the WebView
                // from loading the link.
                if (url.startsWith("rtsp")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;} else {
                    wvMain.loadUrl(url.toString());
                    return false;}}});
        wvMain.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Returning true on both key down and key up consumes the back key while history
                // exists; without history, false lets the activity handle it.
                if (keyCode == KeyEvent.KEYCODE_BACK && wvMain.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handler.sendEmptyMessage(1);
                    }
                    return true;}
                return false;}});
        wvMain.loadUrl(ourUrl.toString());  }

    /**
     * Created with the fragment, so it runs messages on the thread that constructed it; message 1
     * checks canGoBack again before going back.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1 && wvMain.canGoBack()) {
                wvMain.goBack();   }}};}
