/*
 * Confirmation dialog for cleaning a thumbnail-cache junk node, showing the item's total size and
 * its title as the path. onCreate reads the node's CleanItem for display only. On OK the node and
 * its group and child indices go unchanged to ThumbnailCleanListener.onCleanThumbnail so the
 * caller can find the row, and either button dismisses.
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
import com.fentedex.util.SizeFormatter;
import com.shoujiqinglidashi.softbjkjcfrs.R;

public class ThumbnailCleanDialog extends Dialog implements View.OnClickListener {
    ThumbnailCleanListener listener;
    private ExpandableNode junkItem;
    /**
     * Indices of the row in the caller's expandable list, kept only to be echoed back on OK.
     */
    private int groupIndex = 0;
    private int childIndex = 0;
    private Context context;

    public ThumbnailCleanDialog(Context context, ExpandableNode junkItem, int groupIndex, int childIndex) {
        super(context, R.style.ProcessCleanDialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.junkItem = junkItem;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.ok_button:
                // Without a listener, OK only closes the dialog.
                if (listener != null) {
                    listener.onCleanThumbnail(junkItem, groupIndex, childIndex);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_junk_thumbnails);
        // The node's content must be a CleanItem; data.size is formatted by SizeFormatter and
        // data.title is placed into the apk_detail_path string.
        CleanItem data = (CleanItem) junkItem.getContent();
        ((TextView) findViewById(R.id.size_text)).setText(getContext().getString(R.string.size_content, SizeFormatter.valueToDiskSize(data.size)));
        ((TextView) findViewById(R.id.path_text)).setText(getContext().getString(R.string.apk_detail_path, data.title));
        ((ButtonFlat) findViewById(R.id.ok_button)).setBackgroundColor(((ApplicationEx) ((Activity) context).getApplication()).getGlobalSettingPreference().getInt("color", 0));
        // Both buttons route through onClick; the tint set above needs an Activity context backed
        // by ApplicationEx.
        findViewById(R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.ok_button).setOnClickListener(this);
    }

    public void setListener(ThumbnailCleanListener listener) {
        this.listener = listener;
    }
}
