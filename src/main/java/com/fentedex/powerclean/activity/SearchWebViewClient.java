package com.fentedex.powerclean.activity;

import android.content.Intent;
import android.net.MailTo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SearchWebViewClient extends WebViewClient {
    final AppzllwcSearchActivity activity;

    SearchWebViewClient(AppzllwcSearchActivity appzllwcSearchActivity) {
        this.activity = appzllwcSearchActivity;
    }

    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Progress is reset on every navigation.
        this.activity.progressBar.setProgress(0);
        // A mailto link becomes a SEND intent carrying its to, subject, cc (when it has one) and
        // body, and the current page is reloaded instead of navigating.
        if (str.startsWith("mailto:")) {
            MailTo parse = MailTo.parse(str);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{parse.getTo()});
            intent.putExtra("android.intent.extra.SUBJECT", parse.getSubject());
            if (parse.getCc() != null) {
                intent.putExtra("android.intent.extra.CC", new String[]{parse.getCc()});
            }
            intent.putExtra("android.intent.extra.TEXT", parse.getBody());
            this.activity.startActivity(intent);
            webView.reload();
        } else {
            webView.loadUrl(str);
        }
        // Returning true means the WebView never loads the URL itself. Every load goes through the
        // branches above.
        return true;
    }
}
