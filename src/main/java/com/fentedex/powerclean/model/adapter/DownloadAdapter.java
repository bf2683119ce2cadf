/*
 * Shows downloaded files as rows of download_item, each with an icon chosen by file type, the
 * name, a "From <source> | <type>" line, the formatted size and a check mark. Each list element is
 * an ExpandableNode whose content is a DownloadInfo, and getView reads the type, path, name,
 * source, size and checked flag from it. An APK icon is stored back on its DownloadInfo once
 * loaded, so later binds reuse it. remove drops an entry by its position in the list.
 */
package com.fentedex.powerclean.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.DownloadInfo;
import com.fentedex.powerclean.model.junk.ExpandableNode;
import com.fentedex.util.DateStringUtils;
import com.fentedex.util.SizeFormatter;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends BaseAdapter {
    /**
     * Holds ExpandableNode elements. A null list counts as empty.
     */
    private List items;
    private Context context;

    public DownloadAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Maps type codes 0–4 to labels that match the icons chosen in getView. Any other code gives
     * an empty string, so the description line ends in "| ".
     */
    private String typeLabel(int type) {
        String typeStr = "";
        switch (type) {
            case 0:
                typeStr = "Picture";
                break;
            case 1:
                typeStr = "APK";
                break;
            case 2:
                typeStr = "Document";
                break;
            case 3:
                typeStr = "Audio";
                break;
            case 4:
                typeStr = "Video";
                break;
        }
        return typeStr;
    }

    public int getCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    /**
     * A position at or past the size gives null instead of throwing.
     */
    public Object getItem(int position) {
        if (this.items == null || this.items.size() <= position) {
            return null;
        }
        return this.items.get(position);
    }

    /**
     * Every row reports id 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Expects each element to be an ExpandableNode whose content is a DownloadInfo; either
        // cast throws otherwise.
        ExpandableNode node = (ExpandableNode) getItem(position);
        DownloadInfo info = (DownloadInfo) node.getContent();
        if (convertView == null) {
            ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.download_item, null);
        }
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.download_item, null);
        }
        ImageView iconView = convertView.findViewById(R.id.item_icon);
        // Type 1 loads the icon from the file at info.path only while info.icon is null. If the
        // lookup gives null, it is tried again on the next bind, and the generic APK icon shows
        // until then.
        if (info.type == 1) {
            if (info.icon == null) {
                info.icon = DateStringUtils.getApkIcon(this.context, info.path);
            }
            if (info.icon != null) {
                iconView.setImageDrawable(info.icon);
            } else {
                iconView.setImageResource(R.drawable.apk_type);
            }
        } else if (info.type == 3) {
            iconView.setImageResource(R.drawable.audio_type);
        } else if (info.type == 4) {
            iconView.setImageResource(R.drawable.video_type);
        } else if (info.type == 2) {
            iconView.setImageResource(R.drawable.doc_type);
        } else if (info.type == 0) {
            // Pictures load from info.path at a size of 40 dp converted to pixels. On any
            // Throwable the row shows the plain file icon, not the one a recycled row held.
            com.androidquery.AQuery query = new com.androidquery.AQuery(convertView);
            try {
                query.id(R.id.item_icon).image(new File(info.path), DateStringUtils.dpToPx(this.context, 40));
            } catch (Throwable th) {
                th.printStackTrace();
                iconView.setImageResource(R.drawable.file);
            }
        } else {
            iconView.setImageResource(R.drawable.file);
        }
        ((TextView) convertView.findViewById(R.id.item_name)).setText(info.name);
        ((TextView) convertView.findViewById(R.id.item_desc)).setText("From " + info.source + " | " + typeLabel(info.type));
        ((TextView) convertView.findViewById(R.id.download_size)).setText(SizeFormatter.valueToDiskSize(((DownloadInfo) node.getContent()).size));
        // The check state is drawn as the view's background, and both branches set it, so a
        // recycled row never keeps an old mark.
        TextView checkView = (TextView) convertView.findViewById(R.id.check);
        if (info.checked) {
            checkView.setBackgroundResource(R.drawable.checked);
        } else {
            checkView.setBackgroundResource(R.drawable.unchecked);
        }
        return convertView;
    }

    /**
     * Removes from the caller's list itself without notifying observers, so the list view updates
     * only after notifyDataSetChanged is called.
     */
    public void remove(int position) {
        this.items.remove(position);
    }
}
