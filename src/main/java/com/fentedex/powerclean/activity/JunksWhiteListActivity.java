/*
 * Reads every row of the junkwhitelist table once in onCreate and buckets the rows into one group
 * per type value. It then flattens the groups into rows, the single list the adapter shows. groups
 * is the model and rows is a view of it: every change, whether a group is toggled or an entry
 * removed, edits groups first and then calls showRows to rebuild rows and refresh the list. Group
 * rows show the type's title and its entry count; entry rows show name and path with a remove
 * button.
 */
package com.fentedex.powerclean.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.model.junk.ExpandableGroup;
import com.fentedex.powerclean.model.junk.ExpandableNode;
import com.fentedex.util.IgnoreDbManager;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The junk whitelist: the junk entries kept from cleaning (table junkwhitelist), grouped by their
 * junk type. Tapping a group opens or closes it; an entry's remove button takes it off the list
 * and out of the database.
 */
public class JunksWhiteListActivity extends BaseActivity {
    /**
     * Groups in ascending type order, as the TreeMap in loadEntries yields them; a group leaves
     * this list when its last entry is removed.
     */
    private final List<JunkWhiteListGroup> groups = new ArrayList<JunkWhiteListGroup>();
    /**
     * Flattened display rows: each group followed by the entries its getDisplayItems returns, so
     * an index here is the ListView position. Only showRows writes it.
     */
    private final List<ExpandableNode> rows = new ArrayList<ExpandableNode>();
    private RowAdapter adapter;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_junk_white_list);
        ListView list = (ListView) findViewById(R.id.junk_list);
        // The empty view takes over when the adapter count is zero, that is when rows holds
        // nothing.
        list.setEmptyView(findViewById(R.id.junk_empty));
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only group rows react to a tap; entry rows act through their remove button.
                if (rows.get(position) instanceof ExpandableGroup) {
                    ExpandableGroup group = (ExpandableGroup) rows.get(position);
                    if (group.isOpenStatus()) {
                        group.close();
                    } else {
                        group.open();
                    }
                    // Rebuilds rows so the list reflects the group's new open or closed state.
                    showRows();
                }
            }
        });
        // Must come after the adapter is created, because showRows at the end of loadEntries calls
        // adapter.notifyDataSetChanged.
        loadEntries();
    }

    /**
     * Looked up on each call rather than kept in a field; both the load and the delete go through
     * it.
     */
    private SQLiteDatabase db() {
        return IgnoreDbManager.getInstance(this).getdb("lionigoredb");
    }

    private void loadEntries() {
        String[] types = getResources().getStringArray(R.array.junk_types);
        Map<Integer, JunkWhiteListGroup> byType = new TreeMap<Integer, JunkWhiteListGroup>();
        // The column order fixes the indexes read below: 0 name, 1 package, 2 patch (the path), 3
        // type. Sorting by _id keeps each group's entries in table order.
        Cursor cursor = db().query("junkwhitelist", new String[]{"name", "package", "patch", "type"},
                null, null, null, null, "_id");
        // The finally block closes the cursor even when a read throws.
        try {
            while (cursor.moveToNext()) {
                int type = cursor.getInt(3);
                JunkWhiteListGroup group = byType.get(type);
                if (group == null) {
                    group = new JunkWhiteListGroup(this);
                    JunkWhiteListItem title = new JunkWhiteListItem(this);
                    title.index = type;
                    // A type outside the bounds of junk_types, say -1, or 7 when the array holds 7
                    // names, gets the generic other title instead of throwing.
                    title.name = type >= 0 && type < types.length ? types[type] : getString(R.string.junk_type_other);
                    group.setContent(title);
                    byType.put(type, group);
                }
                JunkItem item = new JunkItem(this);
                item.name = cursor.getString(0);
                item.packageName = cursor.getString(1);
                item.path = cursor.getString(2);
                JunkWhiteListNode node = new JunkWhiteListNode(this);
                node.setContent(item);
                group.add(node);
            }
        } finally {
            cursor.close();
        }
        // TreeMap values come out by ascending type, so type 0's group is listed before type 2's
        // whatever the row order was.
        groups.addAll(byType.values());
        showRows();
    }

    private void showRows() {
        rows.clear();
        for (JunkWhiteListGroup group : groups) {
            rows.add(group);
            rows.addAll(group.getDisplayItems());
        }
        adapter.notifyDataSetChanged();
    }

    private void removeEntry(JunkWhiteListNode node) {
        JunkItem item = (JunkItem) node.getContent();
        // Matches on name and path only, so every row with that same pair is deleted.
        db().delete("junkwhitelist", "name = ? AND patch = ?", new String[]{item.name, item.path});
        // Removes the node from each group in turn until one becomes empty; the break right after
        // groups.remove stops the for-each from stepping over a list it just changed, which would
        // throw ConcurrentModificationException.
        for (JunkWhiteListGroup group : groups) {
            group.remove(node);
            if (group.getItems().isEmpty()) {
                groups.remove(group);
                break;
            }
        }
        showRows();
    }

    private class RowAdapter extends BaseAdapter {
        public int getCount() {
            return rows.size();
        }

        public Object getItem(int position) {
            return rows.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled, so each branch resets typeface, texts and remove visibility;
         * otherwise a reused row could keep a group's bold font or an entry's visible button.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_white_list, parent, false);
            }
            TextView name = (TextView) convertView.findViewById(R.id.white_name);
            TextView desc = (TextView) convertView.findViewById(R.id.white_desc);
            View remove = convertView.findViewById(R.id.white_remove);
            convertView.findViewById(R.id.white_icon).setVisibility(View.GONE);
            if (rows.get(position) instanceof JunkWhiteListGroup) {
                JunkWhiteListGroup group = (JunkWhiteListGroup) rows.get(position);
                name.setText(((JunkWhiteListItem) group.getContent()).name);
                name.setTypeface(Typeface.DEFAULT_BOLD);
                desc.setText(getString(R.string.junk_group_count, group.getItems().size()));
                remove.setVisibility(View.GONE);
            } else {
                final JunkWhiteListNode node = (JunkWhiteListNode) rows.get(position);
                JunkItem item = (JunkItem) node.getContent();
                name.setText(item.name);
                name.setTypeface(Typeface.DEFAULT);
                desc.setText(item.path);
                remove.setVisibility(View.VISIBLE);
                // A fresh listener on each bind, so a recycled button always removes the node it
                // now shows.
                remove.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        removeEntry(node);
                    }
                });
            }
            return convertView;
        }
    }
}
