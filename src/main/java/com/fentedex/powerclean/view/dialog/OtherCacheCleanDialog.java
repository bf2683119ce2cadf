/*
 * Detail dialog for an other-cache junk node. It shows the node's advice text, total size, folder
 * count and a collapsible list of the folder paths from the item's pkgSetS. The path list starts
 * hidden; tapping the expand label flips the expanded flag, swaps the icon and shows or hides the
 * path layout. OK passes the node with its group and child indices to
 * OtherCacheCleanListener.onCleanOtherFolder, and both OK and Cancel dismiss.
 */
package com.fentedex.powerclean.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.model.junk.CleanItem;
import com.fentedex.powerclean.model.junk.ExpandableNode;
import com.fentedex.powerclean.view.ButtonFlat;
import com.fentedex.util.fontIcon.FontIconDrawable;
import com.shoujiqinglidashi.softbjkjcfrs.R;

public class OtherCacheCleanDialog extends Dialog implements View.OnClickListener {
    OtherCacheCleanListener listener;
    private ExpandableNode junkItem;
    private int groupIndex = 0;
    private int childIndex = 0;
    /**
     * Tracks whether path_layout is visible; it must stay in step with the icon and the layout's
     * visibility.
     */
    private boolean expanded = false;
    private Context context;
    private ImageView expandIcon;

    public OtherCacheCleanDialog(Context context, ExpandableNode junkItem, int groupIndex, int childIndex) {
        super(context, R.style.ProcessCleanDialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.junkItem = junkItem;
        this.context = context;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.ok_button:
                if (listener != null) {
                    listener.onCleanOtherFolder(junkItem, groupIndex, childIndex);
                }
                dismiss();
                break;
            case R.id.expand_label:
                // font_icon28 is the collapsed-state icon and font_icon27 the expanded one,
                // matching the icon onCreate sets while the list is hidden.
                if (expanded) {
                    expandIcon.setImageDrawable(FontIconDrawable.inflate(context, R.xml.font_icon28));
                    findViewById(R.id.path_layout).setVisibility(View.GONE);
                } else {
                    expandIcon.setImageDrawable(FontIconDrawable.inflate(context, R.xml.font_icon27));
                    findViewById(R.id.path_layout).setVisibility(View.VISIBLE);
                }
                // The flag is flipped after the views change, so the branch above tests the state
                // from before this tap.
                expanded = !expanded;
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_junk_other_cache);
        CleanItem data = (CleanItem) junkItem.getContent();
        expanded = false;
        ((TextView) findViewById(R.id.junk_cache_name)).setText(data.advice);
        ((TextView) findViewById(R.id.total_size_text)).setText(getContext().getString(R.string.size_content, Formatter.formatFileSize(getContext(), data.size)));
        ((TextView) findViewById(R.id.operation_text)).setText(data.pkgSetS.size() > 1 ? getContext().getString(R.string.contains_folders, data.pkgSetS.size()) : getContext().getString(R.string.contains_one_folder, data.pkgSetS.size()));
        // Above, more than one folder selects contains_folders, while 0 or 1 selects
        // contains_one_folder. Here each entry of pkgSetS must be a String and gets its own line.
        StringBuilder sb = new StringBuilder();
        for (Object s : data.pkgSetS) {
            sb.append((String) s + "\n");
        }
        ((TextView) findViewById(R.id.path_text)).setText(sb);
        findViewById(R.id.path_layout).setVisibility(View.GONE);
        expandIcon = (ImageView) findViewById(R.id.expand_text);
        // With no folders there is nothing to expand, so the icon is hidden and the label gets no
        // click listener, leaving the expand case in onClick unreachable.
        if (data.pkgSetS.size() > 0) {
            expandIcon.setImageDrawable(FontIconDrawable.inflate(context, R.xml.font_icon28));
            findViewById(R.id.expand_label).setOnClickListener(this);
        } else {
            expandIcon.setVisibility(View.GONE);
        }


        ((ButtonFlat) findViewById(R.id.ok_button)).setBackgroundColor(((ApplicationEx) ((Activity) context).getApplication()).getGlobalSettingPreference().getInt("color", 0));
        findViewById(R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.ok_button).setOnClickListener(this);
    }

    public void setListener(OtherCacheCleanListener listener) {
        this.listener = listener;
    }
}
