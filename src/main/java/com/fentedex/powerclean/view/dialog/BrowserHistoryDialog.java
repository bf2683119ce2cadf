/*
 * Dialog that previews the browser history entries held by a junk-tree node and asks whether to
 * clean them. The constructor pulls the history list out of the node's CleanItem. onCreate lists
 * at most maxCount entries, one per line. On OK the original position and node go back to
 * BrowserHistoryListener.onBrowserClean before the dialog closes.
 */
package com.fentedex.powerclean.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.model.junk.CleanItem;
import com.fentedex.powerclean.model.junk.ExpandableNode;
import com.fentedex.powerclean.view.ButtonFlat;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.List;

public class BrowserHistoryDialog extends Dialog implements View.OnClickListener {
    TextView contentText;
    int position = 0;
    List historyList;
    /**
     * Upper bound on the number of history entries rendered into the text view.
     */
    int maxCount = 50;
    ExpandableNode junkItem;
    private Context context;
    private BrowserHistoryListener listener;

    public BrowserHistoryDialog(Context context, int position, ExpandableNode junkItem) {
        super(context, R.style.ProcessCleanDialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.junkItem = junkItem;
        // The node's content must be a CleanItem, otherwise this cast throws ClassCastException.
        CleanItem jItem = (CleanItem) junkItem.getContent();
        historyList = jItem.getBrowserHistoryList();
        this.position = position;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.ok_button:
                if (listener != null) {
                    listener.onBrowserClean(position, junkItem);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_browser);
        contentText = (TextView) findViewById(R.id.content_text);
        ((TextView) findViewById(R.id.header_text)).setText(R.string.browser_label);
        // Example: 80 entries render the first 50; 12 entries render all 12.
        int count = historyList.size();
        if (count > maxCount) {
            count = maxCount;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            String path = (String) historyList.get(i);
            // Null entries are skipped but still use up one of the capped slots, so fewer than
            // maxCount lines may appear; each entry must be a String for the cast above.
            if (path != null) {
                sb.append(path + "\n");
            }
        }
        contentText.setText(sb);
        ((ButtonFlat) findViewById(R.id.ok_button)).setBackgroundColor(((ApplicationEx) ((Activity) context).getApplication()).getGlobalSettingPreference().getInt("color", 0));
        findViewById(R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.ok_button).setOnClickListener(this);
    }

    public void setListener(BrowserHistoryListener listener) {
        this.listener = listener;
    }
}
