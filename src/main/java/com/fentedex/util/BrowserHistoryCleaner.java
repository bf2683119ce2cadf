/*
 * Clears user data kept on the device: browser searches and visits, WebView caches,
 * bookmark-provider rows, clipboard contents, two recent-search suggestion stores and downloaded
 * files. histroyclearn maps a numeric code to one of these actions. Each action reports a boolean
 * result instead of throwing, because failures are caught and then logged or ignored. The
 * constructor keeps the context's ContentResolver and, on API 11 and later, the clipboard service
 * that clearclip uses there.
 */
package com.fentedex.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Browser;
import android.provider.SearchRecentSuggestions;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BrowserHistoryCleaner
{
  public static final Uri sbrowserHistoryUri = Uri.parse("content://com.sec.android.app.sbrowser.browser/history");
  public static final Uri chromeBookmarksUri = Uri.parse("content://com.android.chrome.browser/bookmarks");
  public static final Uri bookmarksUri = Browser.BOOKMARKS_URI;
  /** The two recent-search suggestion stores that isrmHistoryMarket clears. */
  public static final String[] suggestionAuthorities = {"com.android.vending.SuggestionsProvider", "com.pelvotia.android.finsky.RecentSuggestionsProvider"};
  Context context;
  public ClipboardManager clipboardManager;
  ContentResolver contentResolver;
  
  public BrowserHistoryCleaner(Context context) {
    this.context = context;
    // Below API 11 clipboardManager stays null; clearclip then fetches the older text
    // ClipboardManager itself.
    if (Build.VERSION.SDK_INT >= 11) {
      this.clipboardManager = ((ClipboardManager)this.context.getSystemService(Context.CLIPBOARD_SERVICE));
    }
    this.contentResolver = this.context.getContentResolver();
  }
  
  private boolean clearDownloadFiles() {
    boolean cleared = false;
    try {
      new AppIconLoader(this.context).cleanAllDownloadFiles();
      cleared = true;
    } catch (Exception e) {}
    return cleared;
  }
  
  public boolean clearbookmarks() {
    boolean cleared = false;
    try {
      // No selection, so every row in the provider is deleted; only IllegalStateException turns
      // into false, and other exceptions reach the caller.
      this.contentResolver.delete(Browser.BOOKMARKS_URI, null, null);
      cleared = true;
    } catch (IllegalStateException e) {}
    return cleared;
  }
  
  @SuppressLint({"NewApi"}) public boolean clearclip() {
    boolean cleared = false;
    try {
      if (Build.VERSION.SDK_INT < 11) {
        ((android.text.ClipboardManager)this.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("");
      } else {
        // The clipboard is overwritten with an empty plain-text clip, since there is no clear call
        // on this path.
        this.clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
      }
      cleared = true;
    } catch (Exception e) {}
    return cleared;
  }
  
  @SuppressLint({"ShowToast"}) public boolean clearhistory() {
    boolean cleared = false;
    try
    {
      // Each cleanup step sits in its own try, so a failing step is logged and the later steps
      // still run.
      Browser.clearSearches(this.context.getContentResolver());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    ContentResolver contentResolver;
    try
    {
      try
      {
        Browser.clearHistory(this.context.getContentResolver());
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // A WebView is built here, and an exception from any step in this block returns false before
      // the provider passes below run; clearCache(true) also removes disk cache files.
      WebView webView = new WebView(this.context);
      webView.clearHistory();
      webView.clearFormData();
      webView.clearCache(true);
      contentResolver = this.context.getContentResolver();
      try {
        // bookmark==0 limits the delete to rows not flagged as bookmarks, so saved bookmarks are
        // kept.
        contentResolver.delete(Browser.BOOKMARKS_URI, " bookmark==0 ", null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    catch (Exception e)
    {
      return cleared;
    }
    try
    {
      Cursor query = null;
      try {
        // Second pass over rows the bulk delete left: each non-null (title, url) pair is collected
        // first and deleted after the loop, matching both columns. With a row (t, u), the delete
        // runs title=t and url=u. Rows with a null title or url are skipped.
        query = this.context.getContentResolver().query(Browser.BOOKMARKS_URI, new String[] { "title","url"}, "bookmark == 0", null, "date DESC");
        List list = new ArrayList();
        if ((query != null) && (query.moveToFirst())) {
          if (query.getCount() > 0) {
            while (!query.isAfterLast()) {
              String title = query.getString(0);
              String url = query.getString(1);
              if ((title != null) && (url != null)) {
                Map map = new HashMap();
                map.put(title, url);
                list.add(map);
              }
              query.moveToNext();
            }
            for(Map map : (List<Map>) list)
            {
              for(String key : (Set<String>) map.keySet()) {
                contentResolver.delete(Browser.BOOKMARKS_URI, "title=? and url=?", new String[] { key, (String) map.get(key) });
              }
            }
          }
        }
      }
      catch(Exception e)
      {
        e.printStackTrace();
      } finally {
        if (query != null)
          query.close();
      }
      try {
        // Same bulk delete and row-by-row pass, run against the second fixed bookmarks URI.
        contentResolver.delete(chromeBookmarksUri, " bookmark==0 ", null);
      } catch (Exception e) {
        e.printStackTrace();
      }

      query = null;
      try
      {
        query = this.context.getContentResolver().query(chromeBookmarksUri, new String[] { "title", "url" }, "bookmark == 0", null, "date DESC");
        List list = new ArrayList();
        if ((query != null) && (query.moveToFirst()))
        {
          if (query.getCount() > 0)
          {
            while (!query.isAfterLast())
            {
              String title = query.getString(0);
              String url = query.getString(1);
              if ((title != null) && (url != null))
              {
                Map map = new HashMap();
                map.put(title, url);
                list.add(map);
              }
              query.moveToNext();
            }
            for(Map map : (List<Map>) list)
            {
              for(String key : (Set<String>) map.keySet()) {
                contentResolver.delete(chromeBookmarksUri, "title=? and url=?", new String[] { key, (String) map.get(key) });
              }
            }
          }
        }
      }
      catch(Exception e)
      {
        e.printStackTrace();
      } finally {
        if (query != null) {
          query.close();
        }
      }
      try {
        // The third fixed URI is emptied with no selection at all.
        contentResolver.delete(sbrowserHistoryUri, null, null);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // true only means the WebView block did not throw; the provider deletes above only log their
      // failures, so some of them may still have failed.
      cleared = true;
    }
    catch (Exception e)
    {
      cleared = false;
    }
    return cleared;
  }
  
  /**
   * Codes: 0 suggestion stores, 1 clipboard, 2 history, 3 bookmarks, 5 downloads; 4 or any other
   * value does nothing and returns false.
   */
  public boolean histroyclearn(int type) {
    boolean cleared = false;
    switch (type) {
      case 0:
        cleared = isrmHistoryMarket();
        break;
      case 1:
        cleared = clearclip();
        break;
      case 2:
        cleared = clearhistory();
        break;
      case 3:
        cleared = clearbookmarks();
        break;
      case 5:
        cleared = clearDownloadFiles();
        break;
    }
    return cleared;
  }
  
  public boolean isrmHistoryMarket() {
    // Starts as true and becomes false only if a clearHistory call throws; if the first one
    // throws, the second store is not cleared.
    boolean cleared = true;
    try {
      new SearchRecentSuggestions(this.context, suggestionAuthorities[0], 1).clearHistory();
      new SearchRecentSuggestions(this.context, suggestionAuthorities[1], 1).clearHistory();
    } catch (Exception e) {
      cleared = false;
    }
    return cleared;
  }
}
