/*
 * Adapts a list of FileItem to rows showing a folder or file icon and the name, plus a check box
 * when checkable. Check state lives on each item, so getSelectedModels can collect it at any time.
 * The list is held by reference and can be swapped with setContents. Changing the contents or the
 * checkable flag takes effect only after the caller notifies the adapter.
 */
package com.fentedex.powerclean.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.FileItem;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The file browser's rows: the name, a folder or file icon and, when checkable, a check box bound
 * to the item's checked state.
 */
public class FileBrowserAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not copied, so the caller and the delete task share and change this same list.
     */
    private List<FileItem> contents;
    private boolean checkable;

    public FileBrowserAdapter(Context context, List<FileItem> contents) {
        this.context = context;
        this.contents = contents;
    }

    /**
     * Applied at the next getView; this method does not refresh rows.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * Only the reference changes; the caller must call notifyDataSetChanged.
     */
    public void setContents(List<FileItem> contents) {
        this.contents = contents;
    }

    /** The list shown, which the delete task takes the deleted items out of. */
    public List<FileItem> getContents() {
        return contents;
    }

    /**
     * Returns a new list in display order on each call; it is empty when nothing is checked.
     */
    public List<FileItem> getSelectedModels() {
        List<FileItem> selected = new ArrayList<FileItem>();
        for (FileItem item : contents) {
            if (item.isChecked()) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is used, so the views are looked up on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_file_browser, parent, false);
        }
        final FileItem item = contents.get(position);
        ((ImageView) convertView.findViewById(R.id.file_icon)).setImageResource(
                item.getFile().isDirectory() ? R.drawable.folder : R.drawable.file);
        ((TextView) convertView.findViewById(R.id.file_name)).setText(item.getFile().getName());
        CheckBox check = (CheckBox) convertView.findViewById(R.id.file_check);
        // Clearing the listener first stops setChecked on a recycled row from writing into the
        // previous item.
        check.setOnCheckedChangeListener(null);
        // Hiding the box leaves each item's checked flag as it is, so getSelectedModels still
        // returns those items.
        check.setVisibility(checkable ? View.VISIBLE : View.GONE);
        check.setChecked(item.isChecked());
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
        return convertView;
    }
}
