/*
 * Lets the user browse a directory tree, open files in another app and delete the entries they
 * tick. Each move rebuilds the adapter's FileItem list through buildFileList, updates currentFile,
 * and adds or removes one breadcrumb view held in both pathViews and navigatorLayout, so the crumb
 * count tracks the depth and decides what onBackPressed does. In regex or game-data mode the top
 * level is not a real listing but the paths stored in the application's AppGroupInfo, and its
 * crumb shows that group's name. Deleting shows a loading dialog that the handler later cancels
 * while it refreshes the list.
 */
package com.fentedex.powerclean.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.model.adapter.FileBrowserAdapter;
import com.fentedex.powerclean.model.bean.AppGroupInfo;
import com.fentedex.powerclean.model.bean.FileItem;
import com.fentedex.powerclean.view.dialog.LoadingDialog;
import com.fentedex.util.DateStringUtils;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileBrowserActivity extends BaseActivity implements View.OnClickListener {
    FileBrowserAdapter adapter;
    /**
     * Starts as the "path" extra, but onCreate replaces it with that directory's parent when the
     * extra is already absolute. The top-level checks in buildFileList and navigateUp compare
     * against this field.
     */
    private String initialPath = "";
    private LinearLayout navigatorLayout = null;
    private ListView fileList = null;
    /**
     * Crumb views in the order they were added, kept in step with the children of navigatorLayout.
     * Its size is the current depth counted from the start, which is 1 at the start.
     */
    private List pathViews = null;
    /**
     * Directory now listed. navigateUp and addPathView read it, so it has to be updated before a
     * crumb is added.
     */
    private File currentFile = null;
    int section = -1;
    int position = -1;
    int subPosition = -1;
    boolean regex = false;
    boolean gameData = false;
    /**
     * Set only in regex or game-data mode. It supplies the paths for the top-level list and the
     * label for its crumb.
     */
    AppGroupInfo appCacheItem = null;
    LoadingDialog progressDialog = null;
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A directory is opened in place, adding one crumb. Any other entry is handed to an
            // app through the intent that DateStringUtils.openFile builds, and if no app can take
            // it the tap does nothing.
            FileItem fileItem = (FileItem) adapter.getItem(position);
            if (fileItem.getFile().isDirectory()) {
                showDirectory(fileItem.getFile());
            } else {
                Intent fileIntent = DateStringUtils.openFile(fileItem.getFile().getPath());
                try {
                    startActivity(fileIntent);
                } catch (ActivityNotFoundException e) {
                }
            }
        }
    };
    /**
     * Cancels the loading dialog opened by onClick and redraws the list. Once the activity is
     * finishing it does neither, so it never touches a closing window.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isFinishing()) {
                super.handleMessage(msg);
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Removes the newest crumb but always keeps the first, so the row is never empty.
     */
    private void removeLastPathView() {
        if (pathViews.size() > 1) {
            // The scroll is posted so that it runs after the removal has been laid out. 66 is
            // View.FOCUS_RIGHT, so the row ends showing its last crumb.
            navigatorLayout.removeView((View) pathViews.remove(pathViews.size() - 1));
            ((HorizontalScrollView) findViewById(R.id.scroll)).post(new Runnable() {
                @Override
                public void run() {
                    ((HorizontalScrollView) findViewById(R.id.scroll)).fullScroll(66);
                }
            });
        }
    }

    private void showDirectory(File dir) {
        this.adapter.setContents(buildFileList(dir));
        this.adapter.notifyDataSetChanged();
        // currentFile must change before addPathView, because the label check there reads it. The
        // crumb shows only the last name segment, so a directory /a/b/c gives "c".
        this.currentFile = dir;
        addPathView(dir.getName());
    }

    private void addPathView(String path) {
        if (!isFinishing()) {
            View pathView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.file_path_layout, null);
            TextView pathText = (TextView) pathView.findViewById(R.id.path_text);
            // Only the starting level gets the group name instead of a folder name. When onCreate
            // calls this method, currentFile still equals the unchanged initialPath.
            if ((this.regex || this.gameData) && this.currentFile.getPath().equals(this.initialPath)) {
                pathText.setText(this.appCacheItem.groupName);
            } else {
                pathText.setText(path);
            }
            this.navigatorLayout.addView(pathView);
            this.pathViews.add(pathView);
            ((HorizontalScrollView) findViewById(R.id.scroll)).post(new Runnable() {
                @Override
                public void run() {
                    ((HorizontalScrollView) findViewById(R.id.scroll)).fullScroll(66);
                }
            });
        }
    }

    /**
     * Sends the activity's label to Flurry. When that label is empty or equal to the app name, it
     * sends the simple class name instead, so com.x.FileBrowserActivity gives
     * "FileBrowserActivity".
     */
    private void logActivityLabel() {
        try {
            PackageManager pm = getPackageManager();
            ActivityInfo activityInfo = pm.getActivityInfo(getComponentName(), 0);
            String activityLabel = activityInfo.loadLabel(pm).toString();
            String appName = getResources().getString(R.string.app_name);
            if (activityLabel == null || "".equals(activityLabel) || appName.equals(activityLabel)) {
                String activityName = activityInfo.name;
                FlurryAgent.logEvent(activityName.substring(activityName.lastIndexOf(".") + 1));
                return;
            }
            FlurryAgent.logEvent(activityLabel);
        } catch (Exception e) {
        }
    }

    /**
     * Every branch removes one crumb. In game-data mode, leaving one of the listed paths returns
     * to the top level built from initialPath, not to the real parent; so does the regex mode.
     */
    private void navigateUp(File f) {
        if (this.regex) {
            f = f.getParentFile();
            // currentFile is still the directory being left, so this test asks whether that
            // directory was one of the listed entries.
            if (this.appCacheItem.regexPaths.contains(this.currentFile.getPath())) {
                this.adapter.setContents(buildFileList(new File(this.initialPath)));
                this.adapter.notifyDataSetChanged();
                removeLastPathView();
                this.currentFile = new File(this.initialPath);
                return;
            }
            this.adapter.setContents(buildFileList(f));
            this.adapter.notifyDataSetChanged();
            removeLastPathView();
            this.currentFile = f;
        } else if (this.gameData) {
            f = f.getParentFile();
            if (this.appCacheItem.gameDataPaths.contains(this.currentFile.getPath())) {
                // Here currentFile is set before the list is built, because the list is built from
                // it.
                this.currentFile = new File(this.initialPath);
                this.adapter.setContents(buildFileList(this.currentFile));
                this.adapter.notifyDataSetChanged();
                removeLastPathView();
                return;
            }
            this.adapter.setContents(buildFileList(f));
            this.adapter.notifyDataSetChanged();
            removeLastPathView();
            this.currentFile = f;
        } else {
            // Plain mode needs no guard, since onBackPressed only calls this method with at least
            // two crumbs. That keeps the parent at or below the start.
            f = f.getParentFile();
            this.adapter.setContents(buildFileList(f));
            this.adapter.notifyDataSetChanged();
            removeLastPathView();
            this.currentFile = f;
        }
    }

    /**
     * Returns unchecked FileItems for three cases: the regex path list, a real directory listing,
     * or the game-data path list. The middle case is taken whenever game-data mode is off or dir
     * is not the top level.
     */
    private List buildFileList(File dir) {
        List contents;
        if (this.regex && dir.getPath().equals(this.initialPath)) {
            contents = new ArrayList();
            for (String filePath : (List<String>) this.appCacheItem.regexPaths) {
                // Entries are built from the stored strings as given, so a listed path need not
                // exist.
                File file = new File(filePath);
                FileItem item = new FileItem();
                item.setChecked(false);
                item.setFile(file);
                contents.add(item);
            }
        } else if (!this.gameData || !dir.getPath().equals(this.initialPath)) {
            File[] files = dir.listFiles();
            contents = new ArrayList();
            // listFiles returns null when dir is not a readable directory, and that gives an empty
            // list. Entries keep listFiles order, with no sorting.
            if (files != null) {
                for (File file : files) {
                    FileItem item = new FileItem();
                    item.setChecked(false);
                    item.setFile(file);
                    contents.add(item);
                }
            }
        } else {
            contents = new ArrayList();
            for (String filePath : (List<String>) this.appCacheItem.gameDataPaths) {
                File file = new File(filePath);
                FileItem item = new FileItem();
                item.setChecked(false);
                item.setFile(file);
                contents.add(item);
            }
        }
        return contents;
    }

    @Override
    public void onBackPressed() {
        // With one crumb left the start is showing, so back closes the screen. Otherwise it moves
        // up exactly one level.
        if (this.pathViews == null || this.pathViews.size() <= 1) {
            super.onBackPressed();
        } else {
            navigateUp(this.currentFile);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_delete) {
            // The selection comes from the adapter's check state, which every rebuilt list resets
            // to unchecked.
            List<FileItem> deleteList = this.adapter.getSelectedModels();
            if (deleteList.size() == 0) {
                // The duration value 1 is Toast.LENGTH_LONG.
                Toast.makeText(this, R.string.select_one_file, 1).show();
                return;
            }
            if (!isFinishing()) {
                this.progressDialog = new LoadingDialog(this);
                // Because it is not cancelable, back cannot close the dialog, so it stays until
                // the handler cancels it.
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            }
            new DeleteFilesTask(deleteList, this).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_browser);
        com.androidquery.AQuery query = new com.androidquery.AQuery(this);
        query.id(R.id.tv_title_back).text("File Browser");
        this.initialPath = getIntent().getStringExtra("path");
        this.section = getIntent().getIntExtra("section", -1);
        this.position = getIntent().getIntExtra("position", -1);
        this.subPosition = getIntent().getIntExtra("subPosition", -1);
        this.regex = getIntent().getBooleanExtra("regex", false);
        this.gameData = getIntent().getBooleanExtra("game_data", false);
        // Both modes read appCacheItem in buildFileList below, so the application must already
        // hold the group before this screen starts.
        if (this.regex || this.gameData) {
            this.appCacheItem = ((ApplicationEx) getApplication()).getAppCacheItem();
        }
        this.pathViews = new ArrayList();
        File initialDir = new File(this.initialPath);
        this.currentFile = initialDir;
        this.navigatorLayout = (LinearLayout) findViewById(R.id.navigator_layout);
        this.fileList = (ListView) findViewById(R.id.file_list);
        this.adapter = new FileBrowserAdapter(this, buildFileList(initialDir));
        this.adapter.setCheckable(true);
        this.fileList.setAdapter(this.adapter);
        this.fileList.setOnItemClickListener(this.itemClickListener);
        // The crumb is added before initialPath is rewritten, so the starting crumb gets the group
        // name in those modes.
        addPathView(initialDir.getName());
        // For example, "/sdcard/x" is absolute, so initialPath becomes "/sdcard". From then on,
        // navigateUp rebuilds the top-level list from that parent path, which buildFileList
        // recognises as the top level.
        if (initialDir.getAbsolutePath().equals(this.initialPath)) {
            this.initialPath = initialDir.getParentFile().getAbsolutePath();
        }
        query.id(R.id.tv_title_back).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileBrowserActivity.this.finish();
            }
        });
        findViewById(R.id.bt_delete).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs on every return to the foreground, not only on first creation.
        logActivityLabel();
    }
}
