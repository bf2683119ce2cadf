/*
 * Browses external storage as a flat list, starting from its root. showFolder lists a folder's
 * children into entries, sorts them with CustomItemComparator and sets the path field to that
 * folder. Tapping a folder row descends into it, while tapping a file row only copies its path
 * into the field, which the user may also edit. Add reads the field: an existing folder is packed
 * as JSON and passed to CustomListAddTypesActivity, and anything else is stored as a custom file.
 */
package com.fentedex.powerclean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.CustomFolder;
import com.fentedex.powerclean.storage.CustomFolderUtils;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks a file or folder for the custom scan list. Tapping a folder goes into it, tapping a file
 * picks it; the path field holds the pick. "Add" stores a file at once and takes a folder on to
 * its include mode and types.
 */
public class CustomListAddActivity extends BaseActivity {
    /**
     * The rows of the folder now shown. Each showFolder call replaces them wholly.
     */
    private final List<CustomFolder> entries = new ArrayList<CustomFolder>();
    private EntryAdapter adapter;
    private EditText pathInput;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_custom_add);
        pathInput = (EditText) findViewById(R.id.path_input);
        ListView list = (ListView) findViewById(R.id.entry_list);
        adapter = new EntryAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomFolder entry = entries.get(position);
                if (entry.isDir) {
                    showFolder(new File(entry.path));
                } else {
                    pathInput.setText(entry.path);
                }
            }
        });
        findViewById(R.id.add_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                addPath(pathInput.getText().toString().trim());
            }
        });
        showFolder(Environment.getExternalStorageDirectory());
    }

    private void showFolder(File folder) {
        pathInput.setText(folder.getPath());
        entries.clear();
        // listFiles returns null for an unreadable path or one that is not a folder. The list then
        // shows empty while the field still names the folder.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                CustomFolder entry = new CustomFolder();
                entry.desc = file.getName();
                entry.path = file.getPath();
                entry.isDir = file.isDirectory();
                entries.add(entry);
            }
        }
        Collections.sort(entries, new CustomItemComparator(this));
        adapter.notifyDataSetChanged();
    }

    private void addPath(String path) {
        File file = new File(path);
        // Only an existing folder goes to the types screen. An empty field, a file, or a path that
        // doesn't exist all fall through to addUserCustomFile.
        if (path.length() > 0 && file.isDirectory()) {
            try {
                JSONObject folder = new JSONObject();
                folder.put("desc", file.getName());
                folder.put("path", file.getAbsolutePath());
                folder.put("isDir", true);
                // The folder travels as JSON under "customPathDetail", with keys desc, path
                // (absolute) and isDir set to true.
                startActivity(new Intent(this, CustomListAddTypesActivity.class).putExtra("customPathDetail", folder.toString()));
            } catch (JSONException e) {
                // If the JSON can't be built, the screen stays open. Every other path through
                // addPath ends in finish.
                return;
            }
        } else {
            CustomFolderUtils.addUserCustomFile(this, path);
        }
        finish();
    }

    private class EntryAdapter extends BaseAdapter {
        public int getCount() {
            return entries.size();
        }

        public Object getItem(int position) {
            return entries.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_file_browser, parent, false);
                // The row's checkbox is hidden once at inflation, since rows here are picked by
                // tapping.
                convertView.findViewById(R.id.file_check).setVisibility(View.GONE);
            }
            CustomFolder entry = entries.get(position);
            ((ImageView) convertView.findViewById(R.id.file_icon)).setImageResource(entry.isDir ? R.drawable.folder : R.drawable.file);
            ((TextView) convertView.findViewById(R.id.file_name)).setText(entry.desc);
            return convertView;
        }
    }
}
