/*
 * Lists the photos kept in the Recycle folder under AppConstants.lionBackupPath as checkable rows:
 * a bold date header for each kept day, followed by that day's photos. It recovers or deletes the
 * checked ones on a worker thread. loadItems rebuilds groups and then flattens them into rows,
 * which both the adapter and checkedItems read. RecycleFileUtils does the file work, and the
 * progress dialog opened before the thread stays up until a RecycleFinishEvent reaches
 * onEventMainThread, which closes it and reloads the list. The EventBus registration made in
 * onCreate is undone in onDestroy.
 */
package com.fentedex.powerclean.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.model.event.RecycleFinishEvent;
import com.fentedex.powerclean.model.junk.DateGroup;
import com.fentedex.powerclean.model.junk.FileRecycleItem;
import com.fentedex.powerclean.view.dialog.RecycleProgressDialog;
import com.fentedex.powerclean.view.dialog.RecycleTipsDialog;
import com.fentedex.powerclean.view.dialog.RecycleTipsListener;
import com.fentedex.util.AppConstants;
import com.fentedex.util.DateStringUtils;
import com.fentedex.util.RecycleFileUtils;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The photo recycle bin: lists the photos kept by RecycleFileUtils, grouped by the day they were
 * kept, and recovers or deletes the checked ones. The boolean extra "changeTheme" says the screen
 * was reopened in a new theme, so back reopens the main screen in it too.
 */
public class FileRecycleActivity extends BaseActivity {
    /**
     * Day groups in display order; rows is the flat list the adapter shows, each DateGroup
     * followed by its FileRecycleItem rows.
     */
    private final List<DateGroup> groups = new ArrayList<DateGroup>();
    private final List<Object> rows = new ArrayList<Object>();
    private RecycleAdapter adapter;
    /**
     * Set only while a recover or delete runs; cleared when the finish event arrives.
     */
    private RecycleProgressDialog progressDialog;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_file_recycle);
        ListView list = (ListView) findViewById(R.id.recycle_list);
        list.setEmptyView(findViewById(R.id.empty_text));
        adapter = new RecycleAdapter();
        list.setAdapter(adapter);
        findViewById(R.id.recover_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                runOnChecked(1);
            }
        });
        findViewById(R.id.delete_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With nothing checked, delete does nothing and no prompt appears.
                if (checkedItems().isEmpty()) {
                    return;
                }
                // Once the stored preference says not to ask again, the confirm dialog is skipped
                // and the delete starts at once.
                if (((ApplicationEx) getApplication()).getGlobalSettingPreference().getBoolean("junkclean_not_ask_again", false)) {
                    runOnChecked(2);
                    return;
                }
                RecycleTipsDialog tips = new RecycleTipsDialog(FileRecycleActivity.this);
                tips.setListener(new RecycleTipsListener() {
                    public void onSure() {
                        runOnChecked(2);
                    }
                });
                tips.show();
            }
        });
        findViewById(R.id.settings_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(FileRecycleActivity.this, MainSettingActivity.class).putExtra("fromRecycle", true));
            }
        });
        // Registering here lets onEventMainThread receive RecycleFinishEvent for as long as the
        // screen exists.
        EventBus.getDefault().register(this);
        loadItems();
    }

    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onBackPressed() {
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above
        // an existing MainActivity in the task; super then finishes this screen.
        if (getIntent().getBooleanExtra("changeTheme", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    /** Reads the kept photos, one group a day, newest day first. */
    void loadItems() {
        groups.clear();
        // A missing or unreadable recycle folder gives null and leaves the list empty. Day folders
        // are sorted by path in descending string order, and the files within each day in
        // ascending order.
        File[] days = new File(AppConstants.lionBackupPath + "Recycle").listFiles();
        if (days != null) {
            Arrays.sort(days, Collections.reverseOrder());
            for (File day : days) {
                File[] files = day.listFiles();
                // Empty or unreadable day folders get no header.
                if (files == null || files.length == 0) {
                    continue;
                }
                Arrays.sort(files);
                List<FileRecycleItem> items = new ArrayList<FileRecycleItem>();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Thumbnails are decoded at one eighth of each side, so a 4000x3000 photo becomes
                // 500x375, 1/64 of the pixels. A file that can't be decoded gives a null bitmap,
                // and its row shows no picture.
                options.inSampleSize = 8;
                for (File file : files) {
                    FileRecycleItem item = new FileRecycleItem();
                    item.setFilePath(file.getPath());
                    item.setDateString(day.getName());
                    item.setBitmap(BitmapFactory.decodeFile(file.getPath(), options));
                    items.add(item);
                }
                DateGroup group = new DateGroup();
                // The folder name is parsed as a day in DAY_FORMAT; if it doesn't parse, the whole
                // day and its already decoded photos are left out.
                try {
                    Calendar storeDate = Calendar.getInstance();
                    storeDate.setTime(new SimpleDateFormat(DateStringUtils.DAY_FORMAT, Locale.US).parse(day.getName()));
                    group.setStoreDate(storeDate);
                } catch (Exception e) {
                    continue;
                }
                group.setFileContent(items);
                groups.add(group);
            }
        }
        // rows is rebuilt from the new groups on every load, header first and then its photos; two
        // days with 3 and 2 photos give 7 rows.
        rows.clear();
        for (DateGroup group : groups) {
            rows.add(group);
            rows.addAll(group.getFileContent());
        }
        adapter.notifyDataSetChanged();
    }

    private List<FileRecycleItem> checkedItems() {
        List<FileRecycleItem> checked = new ArrayList<FileRecycleItem>();
        // Only photo rows count. A checked header adds nothing by itself, since checking it has
        // already checked its photos.
        for (Object row : rows) {
            if (row instanceof FileRecycleItem && ((FileRecycleItem) row).isChecked()) {
                checked.add((FileRecycleItem) row);
            }
        }
        return checked;
    }

    /** Recovers (mode 1) or deletes (mode 2) the checked photos off the main thread. */
    private void runOnChecked(final int mode) {
        // The checked list is built on the main thread before the worker starts, so later taps
        // don't change what the thread works on.
        final List<FileRecycleItem> checked = checkedItems();
        if (checked.isEmpty()) {
            return;
        }
        // The same mode is handed to the progress dialog.
        progressDialog = new RecycleProgressDialog(this, mode);
        progressDialog.show();
        new Thread() {
            public void run() {
                if (mode == 1) {
                    RecycleFileUtils.recoverFiles(FileRecycleActivity.this, checked);
                } else {
                    RecycleFileUtils.deleteFiles(FileRecycleActivity.this, checked);
                }
            }
        }.start();
    }

    /**
     * EventBus calls this on the main thread. Reloading reads the recycle folder again to show
     * what is left.
     */
    public void onEventMainThread(RecycleFinishEvent event) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        loadItems();
    }

    private class RecycleAdapter extends BaseAdapter {
        public int getCount() {
            return rows.size();
        }

        public Object getItem(int position) {
            return rows.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row is a plain CheckBox, so a recycled view is reused as is. Its old listener
            // is removed first so that setting this row's checked state doesn't fire the previous
            // item's listener.
            CheckBox row = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(FileRecycleActivity.this);
            row.setOnCheckedChangeListener(null);
            final Object item = rows.get(position);
            if (item instanceof DateGroup) {
                DateGroup group = (DateGroup) item;
                row.setText(DateFormat.getDateInstance().format(group.getStoreDate().getTime()));
                row.setTypeface(Typeface.DEFAULT_BOLD);
                // Headers clear any thumbnail left over from a reused photo row; the photo branch
                // resets the typeface for the same reason.
                row.setCompoundDrawables(null, null, null, null);
                row.setChecked(group.isChecked());
            } else {
                FileRecycleItem photo = (FileRecycleItem) item;
                // The text after the last underscore of the stored path, together with the day
                // name, looks up the original path; a stored file named "x_17" gives "17". When
                // the lookup returns an empty string, the stored file's own name is shown.
                String[] parts = photo.getFilePath().split("_");
                String origin = RecycleFileUtils.getStorePath(FileRecycleActivity.this, photo.getDateString(), parts[parts.length - 1]);
                row.setText(origin.length() > 0 ? new File(origin).getName() : new File(photo.getFilePath()).getName());
                row.setTypeface(Typeface.DEFAULT);
                BitmapDrawable thumbnail = null;
                if (photo.getBitmap() != null) {
                    thumbnail = new BitmapDrawable(getResources(), photo.getBitmap());
                    // setCompoundDrawables draws nothing without bounds, so the thumbnail is sized
                    // to 96x96 pixels here.
                    thumbnail.setBounds(0, 0, 96, 96);
                }
                row.setCompoundDrawables(thumbnail, null, null, null);
                row.setChecked(photo.isChecked());
            }
            row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // Checking a header checks or unchecks each photo in its day and redraws so
                    // their boxes follow; checking a photo doesn't change its header.
                    if (item instanceof DateGroup) {
                        ((DateGroup) item).setChecked(isChecked);
                        for (Object photo : ((DateGroup) item).getFileContent()) {
                            ((FileRecycleItem) photo).setChecked(isChecked);
                        }
                        notifyDataSetChanged();
                    } else {
                        ((FileRecycleItem) item).setChecked(isChecked);
                    }
                }
            });
            return row;
        }
    }
}
