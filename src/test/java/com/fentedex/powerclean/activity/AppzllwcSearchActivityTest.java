/*
 * Robolectric tests for AppzllwcSearchActivity's WebView. The clients the activity installs are
 * fetched from the WebView shadow and called directly. The tests check that progress reaches the
 * progress bar, that ordinary links load in the same view, and that mailto links become a send
 * intent for a mail app.
 */
package com.fentedex.powerclean.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fentedex.powerclean.LauncherTest;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppzllwcSearchActivityTest {

    /**
     * Each test starts from the intent LauncherTest.openEntry gives for the "Web search" entry at
     * index 2.
     */
    private static AppzllwcSearchActivity open() throws Exception {
        return Robolectric.buildActivity(AppzllwcSearchActivity.class, LauncherTest.openEntry(2, "Web search")).setup().get();
    }

    @Test
    public void opensStartPageAndKeepsLinksInsideWithProgressReset() throws Exception {
        AppzllwcSearchActivity activity = open();
        WebView webView = (WebView) activity.findViewById(R.id.web_view);
        assertEquals("https://duckduckgo.com/", shadowOf(webView).getLastLoadedUrl());
        ProgressBar progress = (ProgressBar) activity.findViewById(R.id.progressBar);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 70);
        assertEquals(70, progress.getProgress());
        // Returning true means the client handled the link itself by loading it in this view, and
        // the bar is expected back at 0 for the new page.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/a"));
        assertEquals("https://example.org/a", shadowOf(webView).getLastLoadedUrl());
        assertEquals(0, progress.getProgress());
    }

    @Test
    public void mailtoLinkStartsSendMailAndPageStays() throws Exception {
        AppzllwcSearchActivity activity = open();
        WebView webView = (WebView) activity.findViewById(R.id.web_view);
        // The query parts become extras: recipient and cc as one-element arrays, the subject as
        // is, and the body with %20 decoded to a space.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "mailto:help@example.org?subject=Hello&cc=boss@example.org&body=Hi%20there");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"help@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"boss@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals("Hi there", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The page must stay on the start URL and be reloaded exactly once.
        assertEquals("https://duckduckgo.com/", shadowOf(webView).getLastLoadedUrl());
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        // The first send intent was already taken above, so this reads the second one, which has
        // no cc parameter and must carry no cc extra.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:help@example.org");
        assertFalse(shadowOf(activity).getNextStartedActivity().hasExtra(Intent.EXTRA_CC));
    }
}
