package com.fentedex.powerclean.activity;

import android.content.Intent;
import android.net.MailTo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SearchWebViewClient extends WebViewClient {
    final AppzllwcSearchActivity activity;

    SearchWebViewClient(AppzllwcSearchActivity activity) {
        this.activity = activity;
    }

    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Progress is reset on every navigation.
        this.activity.progressBar.setProgress(0);
        // A mailto link becomes a SEND intent carrying its to, subject, cc (when it has one) and
        // body, and the current page is reloaded instead of navigating.
        if (url.startsWith("mailto:")) {
            MailTo mailTo = MailTo.parse(url);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
            intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
            if (mailTo.getCc() != null) {
                intent.putExtra(Intent.EXTRA_CC, new String[]{mailTo.getCc()});
            }
            intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
            this.activity.startActivity(intent);
            webView.reload();
        } else {
            webView.loadUrl(url);
        }
        // Returning true means the WebView never loads the URL itself. Every load goes through the
        // branches above.
        return true;
    }
}
