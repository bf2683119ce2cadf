/*
 * Detail dialog for a set of empty-folder or temp-file paths held in a junk node's CleanItem.
 * onCreate walks the item's pkgSetU path set once to build both a total size and a
 * newline-separated path list, then fills the size, path, count, name and header fields. OK hands
 * the node and its group and child indices back to EmptyFolderCleanListener.onCleanTempFile so the
 * caller can locate the row; both buttons dismiss.
 */
package com.fentedex.powerclean.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.model.junk.CleanItem;
import com.fentedex.powerclean.model.junk.ExpandableNode;
import com.fentedex.powerclean.view.ButtonFlat;
import com.fentedex.util.SizeFormatter;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.io.File;
import java.util.Set;

public class EmptyFolderCleanDialog extends Dialog implements View.OnClickListener {
    EmptyFolderCleanListener listener;
    private Context context;
    private ExpandableNode junkItem;
    /**
     * Group and child positions are stored only to be echoed back to the listener; the dialog
     * itself never reads them.
     */
    private int groupIndex = 0;
    private int childIndex = 0;

    public EmptyFolderCleanDialog(Context context, ExpandableNode junkItem, int groupIndex, int childIndex) {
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
                if (listener != null) {
                    listener.onCleanTempFile(junkItem, groupIndex, childIndex);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_junk_empty_folder);
        CleanItem item = (CleanItem) junkItem.getContent();
        TextView sizeText = ((TextView) findViewById(R.id.size_text));
        long size = 0;
        String path = "";
        // pkgSetU must hold String paths. File.length() is 0 for a path that does not exist, so
        // missing entries add nothing to the total. Example: paths of 0, 0 and 4096 bytes give a
        // size of 4096 and three path lines, each ending in a newline.
        for (String s : (Set<String>) item.pkgSetU) {
            File file = new File(s);
            size += file.length();
            path += s + "\n";
        }
        // These strings go through Html.fromHtml, so markup inside the resources is rendered
        // rather than shown literally; the count is turned into a String before formatting.
        sizeText.setText(Html.fromHtml(getContext().getString(R.string.size_tag, SizeFormatter.valueToDiskSize(size))));
        ((TextView) findViewById(R.id.path_text)).setText(path);
        ((TextView) findViewById(R.id.contain_text)).setText(Html.fromHtml(getContext().getString(R.string.contains_tag, getContext().getString(R.string.empty_contains, item.pkgSetU.size() + ""))));
        ((TextView) findViewById(R.id.name_text)).setText(Html.fromHtml(getContext().getString(R.string.name_tag, getContext().getString(R.string.tempFiles))));
        ((TextView) findViewById(R.id.header_text)).setText(item.advice);
        ((ButtonFlat) findViewById(R.id.ok_button)).setBackgroundColor(((ApplicationEx) ((Activity) context).getApplication()).getGlobalSettingPreference().getInt("color", 0));
        findViewById(R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.ok_button).setOnClickListener(this);
    }

    public void setListener(EmptyFolderCleanListener listener) {
        this.listener = listener;
    }
}
