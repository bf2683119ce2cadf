/*
 * Drives a storage cleaning screen. A worker thread walks the installed apps' data folders, the
 * storage tree, a thumbnail folder, the user's custom folders and several privacy sources. It
 * builds five lists of rows, stores them on the application object and posts them to the main
 * thread through the handler. Every later action runs on the main thread against that one sections
 * list: a single-row clean from a dialog callback, the bulk clean of checked rows, or a whitelist
 * long press. Each action removes rows, re-reads the privacy traces, rebuilds the whole
 * CategoryAdapter and rewrites the header text. APK files and downloads live outside the sections
 * and are rebuilt in onResume, which runs after onCreate, so a result reused in onCreate is
 * redrawn there together with them.
 */
package com.fentedex.powerclean.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Browser;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.ignore.IgnoreLists;
import com.fentedex.powerclean.model.adapter.ApkActionListener;
import com.fentedex.powerclean.model.adapter.ApkAdapter;
import com.fentedex.powerclean.model.adapter.CategoryAdapter;
import com.fentedex.powerclean.model.adapter.DownloadAdapter;
import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.powerclean.model.bean.AppGroupInfo;
import com.fentedex.powerclean.model.bean.CustomFolder;
import com.fentedex.powerclean.model.bean.DownloadInfo;
import com.fentedex.powerclean.model.junk.CleanItem;
import com.fentedex.powerclean.model.junk.ExpandableNode;
import com.fentedex.powerclean.storage.CustomFolderUtils;
import com.fentedex.powerclean.view.JunkProgressBar;
import com.fentedex.powerclean.view.dialog.ApkCleanDialog;
import com.fentedex.powerclean.view.dialog.ApkCleanListener;
import com.fentedex.powerclean.view.dialog.BrowserHistoryDialog;
import com.fentedex.powerclean.view.dialog.BrowserHistoryListener;
import com.fentedex.powerclean.view.dialog.EmptyFolderCleanDialog;
import com.fentedex.powerclean.view.dialog.EmptyFolderCleanListener;
import com.fentedex.powerclean.view.dialog.OtherCacheCleanDialog;
import com.fentedex.powerclean.view.dialog.OtherCacheCleanListener;
import com.fentedex.powerclean.view.dialog.SpaceSaveCheckDialog;
import com.fentedex.powerclean.view.dialog.SpaceSaveCheckListener;
import com.fentedex.powerclean.view.dialog.ThumbnailCleanDialog;
import com.fentedex.powerclean.view.dialog.ThumbnailCleanListener;
import com.fentedex.rate.RateManager;
import com.fentedex.rate.RateUtils;
import com.fentedex.util.AppConstants;
import com.fentedex.util.BrowserHistoryCleaner;
import com.fentedex.util.Flip3dAnimation;
import com.fentedex.util.IgnoreDbManager;
import com.fentedex.util.PathUtils;
import com.fentedex.util.ScaleMode;
import com.fentedex.util.SizeFormatter;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The junk clean screen. It scans storage on a worker thread (progress on the JunkProgressBar, then
 * the header flips to the total found) into the sections of a CategoryAdapter: app caches,
 * temporary files (empty folders), thumbnails, the custom scan folders and privacy traces. A row
 * opens its dialog, whose OK cleans that row; a long press keeps an app cache on the junk
 * whitelist; "Clean" removes every checked row. Ignored folders and whitelisted paths are never
 * scanned. The result is kept in ApplicationEx and shown again for a while, until
 * CustomFolderUtils drops it. Beside them, each time the screen shows: the APK files that the
 * service's observer holds (cleaned through their own button) and the downloaded files.
 */
public class JunkCleanActivity extends BaseActivity implements OtherCacheCleanListener, EmptyFolderCleanListener,
        ThumbnailCleanListener, BrowserHistoryListener, SpaceSaveCheckListener, ApkActionListener, ApkCleanListener {
    /**
     * Section indices. Each one is both the position in SECTION_TITLES and the index of its row
     * list in sections, because scan() creates one list per title in this order.
     */
    static final int CACHES = 0;
    static final int TEMP_FILES = 1;
    static final int THUMBNAILS = 2;
    static final int CUSTOM = 3;
    static final int PRIVACY = 4;
    static final int[] SECTION_TITLES = {R.string.junk_app_caches, R.string.tempFiles, R.string.junk_thumbnails,
            R.string.custom_scan, R.string.junk_privacy};
    /** The privacy rows: their BrowserHistoryCleaner codes and labels. */
    static final int[] PRIVACY_CODES = {0, 1, 2, 3, 5};
    /**
     * Parallel to PRIVACY_CODES: the label at index i names the row for code i, so both arrays
     * must keep the same length and order. Code 4 has no row here.
     */
    static final int[] PRIVACY_LABELS = {R.string.privacy_suggestions, R.string.privacy_clipboard, R.string.browser_label,
            R.string.privacy_bookmarks, R.string.junk_downloads};
    /** Download types by extension, in DownloadInfo's codes: 0 picture, 1 APK, 2 document, 3 audio, 4 video. */
    static final String[][] DOWNLOAD_TYPES = {{"jpg", "jpeg", "png", "gif", "bmp", "webp"}, {"apk"},
            {"txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"}, {"mp3", "wav", "ogg", "m4a", "flac", "amr"},
            {"mp4", "avi", "mkv", "3gp", "mov", "wmv"}};
    /** An app's cache folders, under Android/data/<package>. */
    static final String[] CACHE_FOLDERS = {"cache", "files/cache"};
    /** How long a scan's result is shown again when the screen reopens. */
    static final long RESULT_KEPT_MS = 10 * 60 * 1000L;
    /**
     * The handler's message codes: any number of progress messages may come before the single done
     * message.
     */
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_DONE = 2;

    /**
     * Null until a scan finishes or a kept result is loaded; the outer list is indexed by the
     * section constants. scan() hands this same list object both to ApplicationEx and to the
     * handler, and all later cleaning removes rows from it in place.
     */
    private List<List<ExpandableNode>> sections;
    /**
     * Rebuilt from the observer's path set on every onResume; between resumes, entries are removed
     * only by successful deletes in onCleanApks.
     */
    private final List<ApkInfo> apks = new ArrayList<ApkInfo>();
    /**
     * Nodes whose content is a DownloadInfo rather than a CleanItem, so total() never counts them;
     * the click listener tells them apart by their membership in this list.
     */
    private final List<ExpandableNode> downloads = new ArrayList<ExpandableNode>();
    /**
     * External storage root; every scanned and whitelisted path is built from it.
     */
    private File storage;
    private JunkProgressBar progressBar;
    private TextView scanText;
    private TextView totalText;
    private ListView list;
    /**
     * Replaced by a new instance on every showResult call and null until sections exists, so the
     * list has no rows to tap before then.
     */
    private CategoryAdapter adapter;

    /** Message 1: scan progress (arg1 percent, obj the name scanned); message 2: the scan's result. */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages posted by the worker thread can still arrive after the activity finishes;
            // they are dropped so that no view of a closing screen is touched.
            if (isFinishing()) {
                return;
            }
            if (msg.what == MSG_PROGRESS) {
                progressBar.setProgress(msg.arg1);
                scanText.setText(getString(R.string.junk_scanning, msg.obj));
            } else if (msg.what == MSG_DONE) {
                // The done message carries the same list that scan() stored in ApplicationEx;
                // sections is assigned here on the main thread, where all clicks and cleans also
                // run.
                sections = (List<List<ExpandableNode>>) msg.obj;
                progressBar.setProgress(100);
                // The rows are built first, and then the header flips from the progress bar to the
                // found total.
                showResult();
                flipToTotal();
            }
        }
    };

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_junk_clean);
        storage = Environment.getExternalStorageDirectory();
        progressBar = (JunkProgressBar) findViewById(R.id.scan_progress);
        scanText = (TextView) findViewById(R.id.scan_text);
        totalText = (TextView) findViewById(R.id.total_text);
        list = (ListView) findViewById(R.id.clean_list);
        // A tap on a download row only toggles its check; a tap on a junk row opens the dialog for
        // its section. The section is found by searching each row list for the tapped object, so
        // rows in neither list, such as APK rows, do nothing here.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = adapter.getItem(position);
                if (downloads.contains(row)) {
                    DownloadInfo download = (DownloadInfo) ((ExpandableNode) row).getContent();
                    download.checked = !download.checked;
                    adapter.notifyDataSetChanged();
                    return;
                }
                for (int section = 0; section < sections.size(); section++) {
                    int index = sections.get(section).indexOf(row);
                    if (index >= 0) {
                        openDialog(section, index, (ExpandableNode) row);
                        return;
                    }
                }
            }
        });
        // Only app cache rows react; for every other row, returning false leaves the long press
        // unhandled.
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = adapter.getItem(position);
                if (!sections.get(CACHES).contains(row)) {
                    return false;
                }
                keepOnWhitelist((ExpandableNode) row);
                return true;
            }
        });
        // Only the APK rows that are checked at the moment of the tap are passed to the dialog.
        findViewById(R.id.apk_clean_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                List<ApkInfo> checked = new ArrayList<ApkInfo>();
                for (ApkInfo apk : apks) {
                    if (apk.isChecked()) {
                        checked.add(apk);
                    }
                }
                ApkCleanDialog dialog = new ApkCleanDialog(JunkCleanActivity.this, checked);
                dialog.setListener(JunkCleanActivity.this);
                dialog.show();
            }
        });
        // The whole-screen clean goes through a confirmation dialog that is given this activity as
        // its listener.
        findViewById(R.id.clean_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SpaceSaveCheckDialog dialog = new SpaceSaveCheckDialog(JunkCleanActivity.this);
                dialog.setListener(JunkCleanActivity.this);
                dialog.show();
            }
        });
        ApplicationEx app = (ApplicationEx) getApplication();
        // A kept result is reused only while it is younger than RESULT_KEPT_MS. A scan 9 minutes
        // ago is 540000 ms old, under 600000, so it is shown at once with no flip; after 10
        // minutes a new scan thread starts. APKs and downloads are still empty at this point, and
        // onResume redraws the list with them.
        if (app.getJunks() != null && System.currentTimeMillis() - app.getLastScanTime() < RESULT_KEPT_MS) {
            sections = (List<List<ExpandableNode>>) app.getJunks();
            showResult();
            showTotal();
        } else {
            // The scan walks the file system and queries content providers, so it runs off the
            // main thread and reports only through the handler.
            new Thread() {
                public void run() {
                    scan();
                }
            }.start();
        }
    }

    /** Lists the APK files the observer holds and the downloaded files again. */
    protected void onResume() {
        super.onResume();
        // Rebuilt from scratch, so files deleted or added while the screen was away show up
        // correctly.
        apks.clear();
        List<String> paths;
        Set<String> observed = ((ApplicationEx) getApplication()).getObserverApkList();
        // The set is shared with the observer that fills it. It is copied under its own lock, the
        // same lock onCleanApks takes to remove from it, and the sort then works on the private
        // copy.
        synchronized (observed) {
            paths = new ArrayList<String>(observed);
        }
        Collections.sort(paths);
        PackageManager pm = getPackageManager();
        for (String path : paths) {
            ApkInfo apk = new ApkInfo();
            apk.key = path;
            apk.name = new File(path).getName();
            apk.size = new File(path).length();
            // When the archive can be parsed, the label comes from the package; otherwise the row
            // keeps the file name.
            PackageInfo archive = pm.getPackageArchiveInfo(path, 0);
            if (archive != null && archive.applicationInfo != null) {
                // Pointing both source paths at the file lets loadLabel read the label from the
                // archive's own resources, which a package that is not installed does not
                // otherwise have.
                archive.applicationInfo.sourceDir = path;
                archive.applicationInfo.publicSourceDir = path;
                apk.packageName = archive.packageName;
                apk.name = archive.applicationInfo.loadLabel(pm).toString();
            }
            apks.add(apk);
        }
        // Downloads are rescanned on every resume, recursively and on the main thread.
        downloads.clear();
        for (Object dir : AppConstants.downloadDirs) {
            collectDownloads(new File((String) dir));
        }
        // While a scan is still running, sections is null and the handler's done message draws the
        // list instead.
        if (sections != null) {
            showResult();
        }
    }

    /**
     * Walks a download folder with no depth limit; listFiles returns null for a folder that cannot
     * be listed, and such a folder is skipped.
     */
    private void collectDownloads(File dir) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                collectDownloads(files[i]);
                continue;
            }
            DownloadInfo download = new DownloadInfo();
            download.path = files[i].getPath();
            download.name = files[i].getName();
            // The source is the name of the folder the file sits in, not the name of the top
            // download folder.
            download.source = dir.getName();
            download.size = files[i].length();
            String name = download.name.toLowerCase(Locale.US);
            // The type stays -1 when the extension is in no list. The extension is the lowercased
            // text after the last dot: Photo.JPG gives jpg and type 0. A name with no dot is
            // compared whole and usually matches nothing.
            download.type = -1;
            for (int type = 0; type < DOWNLOAD_TYPES.length; type++) {
                if (Arrays.asList(DOWNLOAD_TYPES[type]).contains(name.substring(name.lastIndexOf('.') + 1))) {
                    download.type = type;
                }
            }
            ExpandableNode node = new ExpandableNode();
            node.setContent(download);
            downloads.add(node);
        }
    }

    /** Scans on the calling worker thread, telling the progress; keeps the result and hands it on. */
    void scan() {
        // One empty list per section title, so found.get(CACHES) through found.get(PRIVACY) always
        // exist, even when a section finds nothing.
        List<List<ExpandableNode>> found = new ArrayList<List<ExpandableNode>>();
        for (int i = 0; i < SECTION_TITLES.length; i++) {
            found.add(new ArrayList<ExpandableNode>());
        }
        // Read once per scan; every later isKept check in this scan uses this snapshot.
        List<String> kept = keptPaths();
        PackageManager pm = getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        List ignoredCaches = IgnoreLists.getInstalledCacheIgnoreList();
        // One progress step per app plus four for the later phases. With 96 apps, steps is 100:
        // app 50 reports 50%, the four phases report 96, 97, 98 and 99%, and the done message then
        // sets 100.
        int steps = apps.size() + 4;
        for (int i = 0; i < apps.size(); i++) {
            ApplicationInfo info = apps.get(i);
            progress(i * 100 / steps, info.packageName);
            Set<String> folders = new LinkedHashSet<String>();
            long size = 0;
            for (String sub : CACHE_FOLDERS) {
                File folder = new File(storage, "Android/data/" + info.packageName + "/" + sub);
                // A cache folder counts only if it exists, its package/subfolder key is not on the
                // installed-cache ignore list, and no ignored or whitelisted path covers it.
                if (folder.isDirectory() && !ignoredCaches.contains(info.packageName + "/" + sub) && !isKept(folder.getPath(), kept)) {
                    // The set keeps insertion order and drops duplicates, so clean() and browse()
                    // see cache before files/cache.
                    folders.add(folder.getPath());
                    size += sizeOf(folder);
                }
            }
            // An app whose cache folders hold no bytes gets no row; app cache rows start checked.
            if (size > 0) {
                String label = info.loadLabel(pm).toString();
                CleanItem item = item(CACHES, size, info.packageName, 0, true, label, label);
                item.icon = info.loadIcon(pm);
                item.pkgSetS = folders;
                found.get(CACHES).add(node(item));
            }
        }
        progress(apps.size() * 100 / steps, storage.getName());
        // All empty folders go into a single Temp files row, and its path set pkgSetU is what
        // clean() deletes.
        Set<String> emptyFolders = new LinkedHashSet<String>();
        collectEmptyFolders(storage, kept, emptyFolders, 0);
        if (!emptyFolders.isEmpty()) {
            long size = 0;
            for (String path : emptyFolders) {
                size += new File(path).length();
            }
            CleanItem item = item(TEMP_FILES, size, null, 0, true, getString(R.string.tempFiles), getString(R.string.tempFiles));
            item.pkgSetU = emptyFolders;
            found.get(TEMP_FILES).add(node(item));
        }
        // The thumbnail folder is skipped entirely when it is kept. Its path is stored as the
        // row's title, and clean() later lists that path to delete the folder's contents.
        File thumbnails = new File(storage, "DCIM/.thumbnails");
        progress((apps.size() + 1) * 100 / steps, thumbnails.getName());
        long thumbnailSize = isKept(thumbnails.getPath(), kept) ? 0 : sizeOf(thumbnails);
        if (thumbnailSize > 0) {
            found.get(THUMBNAILS).add(node(item(THUMBNAILS, thumbnailSize, null, 0, true,
                    getString(R.string.junk_thumbnails), thumbnails.getPath())));
        }
        progress((apps.size() + 2) * 100 / steps, getString(R.string.custom_scan));
        // Each custom entry becomes its own row. A folder entry is walked from depth 1 under its
        // include rules, while a file entry counts only if it exists and is not kept.
        for (CustomFolder folder : (List<CustomFolder>) CustomFolderUtils.getAllCustomList(this)) {
            Set<String> files = new LinkedHashSet<String>();
            File file = new File(folder.path);
            if (folder.isDir) {
                collectCustomFiles(file, folder, kept, files, 1);
            } else if (file.isFile() && !isKept(file.getPath(), kept)) {
                files.add(file.getPath());
            }
            long size = 0;
            for (String path : files) {
                size += new File(path).length();
            }
            // A row is added whenever some file matched, even if every file is empty and size is
            // 0.
            if (!files.isEmpty()) {
                CleanItem item = item(CUSTOM, size, null, 0, true, folder.desc, folder.path);
                item.pkgSetS = files;
                found.get(CUSTOM).add(node(item));
            }
        }
        progress((apps.size() + 3) * 100 / steps, getString(R.string.junk_privacy));
        // Every privacy code gets a row on every scan, with size 0 and unchecked. These rows add
        // nothing to total() and are cleaned in bulk only if the user checks them. category holds
        // the code that clean() passes to the history cleaner.
        for (int i = 0; i < PRIVACY_CODES.length; i++) {
            CleanItem item = item(PRIVACY, 0, null, PRIVACY_CODES[i], false, getString(PRIVACY_LABELS[i]), getString(PRIVACY_LABELS[i]));
            item.browserHistoryList = privacyTraces(PRIVACY_CODES[i]);
            found.get(PRIVACY).add(node(item));
        }
        // The result is stored before the done message is sent, so onCreate can reuse it on a
        // later opening within RESULT_KEPT_MS.
        ApplicationEx app = (ApplicationEx) getApplication();
        app.setJunks(found);
        app.setLastScanTime(System.currentTimeMillis());
        handler.obtainMessage(MSG_DONE, found).sendToTarget();
    }

    private void progress(int percent, String name) {
        // The name shown under the bar is the item being scanned right now; arg2 is unused.
        handler.obtainMessage(MSG_PROGRESS, percent, 0, name).sendToTarget();
    }

    private static CleanItem item(int section, long size, String pkgName, int category, boolean checked, String label, String title) {
        // The label fills two constructor arguments. checked is also written to the field
        // directly, and the row checkboxes and the bulk clean() read that field.
        CleanItem item = new CleanItem(section, null, size, pkgName, category, checked, label, label, title, null);
        item.checked = checked;
        return item;
    }

    private static ExpandableNode node(CleanItem item) {
        ExpandableNode node = new ExpandableNode();
        node.setContent(item);
        return node;
    }

    /** The ignored folders and the junk whitelist's paths, each relative to the storage root. */
    private List<String> keptPaths() {
        // Trailing slashes are stripped so that isKept can append its own slash when comparing:
        // Download/tmp/ becomes Download/tmp.
        List<String> kept = new ArrayList<String>();
        for (Object folder : IgnoreLists.getIgnoreFolderList()) {
            kept.add(((String) folder).replaceAll("/$", ""));
        }
        // Without the ignore database, only the ignore folders are kept.
        SQLiteDatabase db = IgnoreDbManager.getInstance(this).getdb("lionigoredb");
        if (db != null) {
            Cursor cursor = db.query("junkwhitelist", new String[]{"patch"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    // Whitelist rows hold full paths, as keepOnWhitelist writes them; they are
                    // reduced to the storage-relative form that isKept compares.
                    kept.add(PathUtils.getAppRootDirFromFullPath(cursor.getString(0)));
                }
            }
            cursor.close();
        }
        return kept;
    }

    private static boolean isKept(String path, List<String> kept) {
        // Both sides are compared in the same relative form. A kept path covers itself and
        // everything under it, but not a sibling that shares its prefix: Download/tmp keeps
        // Download/tmp/a but not Download/tmpfile.
        String relative = PathUtils.getAppRootDirFromFullPath(path);
        for (String keptPath : kept) {
            if (relative.equals(keptPath) || relative.startsWith(keptPath + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * listFiles returns null for a plain file, so its length is used; a folder sums its children
     * recursively, and an empty folder counts 0. A folder that cannot be listed is also measured
     * by its length.
     */
    static long sizeOf(File file) {
        File[] children = file.listFiles();
        long size = children == null ? file.length() : 0;
        for (int i = 0; children != null && i < children.length; i++) {
            size += sizeOf(children[i]);
        }
        return size;
    }

    private static void collectEmptyFolders(File dir, List<String> kept, Set<String> empty, int depth) {
        File[] children = dir.listFiles();
        // The depth check, starting from 0 at the storage root, stops the walk 8 folder levels
        // below the root.
        for (int i = 0; children != null && depth < 8 && i < children.length; i++) {
            if (children[i].isDirectory() && !isKept(children[i].getPath(), kept)) {
                String[] names = children[i].list();
                // Only a folder with no entries at all is recorded. A folder whose only child is
                // an empty folder is walked into, and only the inner folder is recorded. Kept
                // folders are neither recorded nor walked.
                if (names != null && names.length == 0) {
                    empty.add(children[i].getPath());
                } else {
                    collectEmptyFolders(children[i], kept, empty, depth + 1);
                }
            }
        }
    }

    /** The files of a custom folder that its include mode (depth) and file types select. */
    private static void collectCustomFiles(File dir, CustomFolder folder, List<String> kept, Set<String> files, int depth) {
        File[] children = dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            File child = children[i];
            // Kept files and kept folders are skipped, together with everything under them.
            if (isKept(child.getPath(), kept)) {
                continue;
            }
            if (child.isFile()) {
                String name = child.getName().toLowerCase(Locale.US);
                String type = name.substring(name.lastIndexOf('.') + 1);
                // Without a type filter, every file matches. With one, the lowercased extension
                // may be listed with or without a dot, so Log.TXT matches txt or .txt.
                if (!folder.customTypes || folder.types == null || folder.types.contains(type) || folder.types.contains("." + type)) {
                    files.add(child.getPath());
                }
            } else if (!folder.filesOnly && (!folder.filesAndSubs || depth < 2)) {
                collectCustomFiles(child, folder, kept, files, depth + 1);
            }
        }
    }

    /**
     * What a privacy row's code clears: the suggestion stores' searches, the clipboard's text, the
     * browser's history or bookmarks, or the downloaded files.
     */
    private List<String> privacyTraces(int code) {
        List<String> traces = new ArrayList<String>();
        if (code == 0) {
            for (String authority : BrowserHistoryCleaner.suggestionAuthorities) {
                // SearchRecentSuggestions keeps each search in the "query" column of "suggestions".
                readColumn(Uri.parse("content://" + authority + "/suggestions"), "query", null, traces);
            }
        } else if (code == 1) {
            // Every clipboard item is coerced to text and empty ones are left out; when there is
            // no clip, there are no traces.
            ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                CharSequence text = clip.getItemAt(i).coerceToText(this);
                if (text.length() > 0) {
                    traces.add(text.toString());
                }
            }
        } else if (code == 2) {
            // In the Browser provider's bookmarks table, rows with bookmark = 0 are history
            // entries; the other two sources are read from URIs that BrowserHistoryCleaner holds.
            readColumn(Browser.BOOKMARKS_URI, "url", "bookmark = 0", traces);
            readColumn(BrowserHistoryCleaner.chromeBookmarksUri, "url", "bookmark = 0", traces);
            readColumn(BrowserHistoryCleaner.sbrowserHistoryUri, "url", null, traces);
        } else if (code == 3) {
            // Only the rows marked as bookmarks.
            readColumn(Browser.BOOKMARKS_URI, "url", "bookmark = 1", traces);
        } else if (code == 5) {
            // Only the names directly inside each download folder, unlike collectDownloads, which
            // walks subfolders; a folder that cannot be listed adds nothing.
            for (Object dir : AppConstants.downloadDirs) {
                String[] names = new File((String) dir).list();
                traces.addAll(Arrays.asList(names != null ? names : new String[0]));
            }
        }
        return traces;
    }

    /**
     * Any failure, such as a missing provider or column or a denied permission, leaves traces as
     * it was; the cursor is closed in every case.
     */
    private void readColumn(Uri uri, String column, String selection, List<String> traces) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{column}, selection, null, null);
            while (cursor != null && cursor.moveToNext()) {
                traces.add(cursor.getString(0));
            }
        } catch (Exception e) {
            // An app that is not installed has no traces.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Rebuilds the whole list from sections, apks and downloads. The APK and download categories
     * are inserted just before the privacy section when the loop reaches it. The order is
     * therefore caches, temporary files, thumbnails, custom, APK files, downloads, privacy, with
     * empty sections left out.
     */
    private void showResult() {
        adapter = new CategoryAdapter(this);
        for (int section = 0; section < sections.size(); section++) {
            if (section == PRIVACY && !apks.isEmpty()) {
                adapter.addCategory(getString(R.string.junk_apk_files), new ApkAdapter(this, apks, this));
            }
            if (section == PRIVACY && !downloads.isEmpty()) {
                adapter.addCategory(getString(R.string.junk_downloads), new DownloadAdapter(this, downloads));
            }
            if (!sections.get(section).isEmpty()) {
                adapter.addCategory(getString(SECTION_TITLES[section]), new RowAdapter(section));
            }
        }
        list.setAdapter(adapter);
        findViewById(R.id.clean_button).setEnabled(true);
        findViewById(R.id.apk_clean_button).setVisibility(apks.isEmpty() ? View.GONE : View.VISIBLE);
        // The arguments are ignored; the call only refreshes the APK button's size text for the
        // rebuilt rows.
        onApkCheckedChanged(-1, false);
    }

    /**
     * Sums the CleanItem sizes of all sections. Privacy rows are 0, and APKs and downloads are not
     * sections, so none of them adds anything.
     */
    private long total() {
        long total = 0;
        for (List<ExpandableNode> section : sections) {
            for (ExpandableNode node : section) {
                total += ((CleanItem) node.getContent()).size;
            }
        }
        return total;
    }

    /**
     * Hides the progress area for good and shows the total found across all sections.
     */
    private void showTotal() {
        findViewById(R.id.scan_layout).setVisibility(View.GONE);
        totalText.setVisibility(View.VISIBLE);
        totalText.setText(getString(R.string.junk_found, SizeFormatter.valueToDiskSize(total())));
    }

    /** Turns the header away from the progress, then back showing the total. */
    private void flipToTotal() {
        // The first half turns the header edge-on over 250 ms. The runnable, delayed by the same
        // 250 ms, swaps in the total while the header is edge-on and turns it back from -90
        // degrees to 0. The pivot is the header's centre at the moment the flip starts.
        final View header = findViewById(R.id.junk_header);
        final float centerX = header.getWidth() / 2f;
        final float centerY = header.getHeight() / 2f;
        Flip3dAnimation away = new Flip3dAnimation(0, 90, centerX, centerY, 0.75f, ScaleMode.SCALE_CYCLE);
        away.setDuration(250);
        header.startAnimation(away);
        handler.postDelayed(new Runnable() {
            public void run() {
                showTotal();
                Flip3dAnimation back = new Flip3dAnimation(-90, 0, centerX, centerY, 0.75f, ScaleMode.SCALE_CYCLE);
                back.setDuration(250);
                header.startAnimation(back);
            }
        }, 250);
    }

    /**
     * App cache rows and custom rows both fall to the last branch. The privacy dialog gets the row
     * index but no section, and onBrowserClean supplies PRIVACY itself.
     */
    private void openDialog(int section, int index, ExpandableNode node) {
        if (section == TEMP_FILES) {
            EmptyFolderCleanDialog dialog = new EmptyFolderCleanDialog(this, node, section, index);
            dialog.setListener(this);
            dialog.show();
        } else if (section == THUMBNAILS) {
            ThumbnailCleanDialog dialog = new ThumbnailCleanDialog(this, node, section, index);
            dialog.setListener(this);
            dialog.show();
        } else if (section == PRIVACY) {
            BrowserHistoryDialog dialog = new BrowserHistoryDialog(this, index, node);
            dialog.setListener(this);
            dialog.show();
        } else {
            OtherCacheCleanDialog dialog = new OtherCacheCleanDialog(this, node, section, index);
            dialog.setListener(this);
            dialog.show();
        }
    }

    /** Cleans one row's files or traces for good; returns the bytes freed. */
    private long clean(int section, CleanItem item) {
        // Returns the size recorded at scan time rather than a fresh measurement, so a privacy row
        // frees 0.
        if (section == PRIVACY) {
            // The row's category is the privacy code that scan() set.
            new BrowserHistoryCleaner(this).histroyclearn(item.category);
        } else if (section == TEMP_FILES) {
            for (Object path : item.pkgSetU) {
                DeleteFilesTask.delete(new File((String) path));
            }
        } else if (section == THUMBNAILS) {
            // The title holds the thumbnail folder's path; only its entries are deleted, and the
            // folder itself stays.
            File[] files = new File(item.title).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                DeleteFilesTask.delete(files[i]);
            }
        } else {
            // App cache rows and custom rows both keep their paths in pkgSetS.
            for (Object path : item.pkgSetS) {
                DeleteFilesTask.delete(new File((String) path));
            }
        }
        return item.size;
    }

    /**
     * Removes the row from its section in place, re-reads the privacy sources on the main thread,
     * rebuilds the list and shows only this row's freed size in the header.
     */
    private void cleanRow(int section, ExpandableNode node) {
        long freed = clean(section, (CleanItem) node.getContent());
        sections.get(section).remove(node);
        readPrivacyAgain();
        showResult();
        showFreed(freed);
    }

    /** After a clean, the privacy rows show the traces that are left. */
    private void readPrivacyAgain() {
        // Each row keeps its code in category, and the code selects what privacyTraces reads.
        for (ExpandableNode node : sections.get(PRIVACY)) {
            CleanItem item = (CleanItem) node.getContent();
            item.browserHistoryList = privacyTraces(item.category);
        }
    }

    /**
     * Replaces the header text with the freed size; the found total appears again only when
     * showTotal runs, as it does after a whitelist press.
     */
    private void showFreed(long freed) {
        findViewById(R.id.scan_layout).setVisibility(View.GONE);
        totalText.setVisibility(View.VISIBLE);
        totalText.setText(getString(R.string.junk_freed, SizeFormatter.valueToDiskSize(freed)));
    }

    /**
     * The dialog's groupIndex is used as the section index.
     */
    public void onCleanOtherFolder(ExpandableNode junkItem, int groupIndex, int childIndex) {
        cleanRow(groupIndex, junkItem);
    }

    public void onCleanTempFile(ExpandableNode junkItem, int groupIndex, int childIndex) {
        cleanRow(groupIndex, junkItem);
    }

    public void onCleanThumbnail(ExpandableNode junkItem, int groupIndex, int childIndex) {
        cleanRow(groupIndex, junkItem);
    }

    /**
     * The position is not used; a privacy row always belongs to the PRIVACY section.
     */
    public void onBrowserClean(int position, ExpandableNode junkItem) {
        cleanRow(PRIVACY, junkItem);
    }

    /** Cleans every checked row, shows the space freed and counts a clean for the rating prompt. */
    public void clean() {
        long freed = 0;
        for (int section = 0; section < sections.size(); section++) {
            // An explicit iterator lets checked rows be removed while walking the list, avoiding a
            // ConcurrentModificationException. A row is removed once clean() returns, whatever the
            // deletes did.
            for (Iterator<ExpandableNode> rows = sections.get(section).iterator(); rows.hasNext(); ) {
                CleanItem item = (CleanItem) rows.next().getContent();
                if (item.checked) {
                    freed += clean(section, item);
                    rows.remove();
                }
            }
        }
        for (Iterator<ExpandableNode> rows = downloads.iterator(); rows.hasNext(); ) {
            DownloadInfo download = (DownloadInfo) rows.next().getContent();
            // A download is counted and removed only when its delete succeeds; one whose delete
            // fails stays listed and checked.
            if (download.checked && new File(download.path).delete()) {
                freed += download.size;
                rows.remove();
            }
        }
        readPrivacyAgain();
        showResult();
        showFreed(freed);
        // The clean counter is raised before the rating check, so the check sees a count that
        // includes this clean.
        RateUtils.setCleanTimes(this, RateUtils.getCleanTimes(this) + 1);
        RateManager.build().showRateDialogIfMeetsConditions(this);
    }

    /** An APK row: opens the installer on that file. */
    public void onApkClick(ApkInfo apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file's path is in the key; the package archive MIME type lets the system installer
        // handle the intent.
        intent.setDataAndType(Uri.fromFile(new File((String) apk.key)), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /** Shows the size of the checked APK files on their clean button. */
    public void onApkCheckedChanged(int position, boolean checked) {
        // Both arguments are ignored, and the checked sizes are summed afresh on each call:
        // checked files of 3 MB and 5 MB show 8 MB.
        long size = 0;
        for (ApkInfo apk : apks) {
            size += apk.isChecked() ? apk.getSize() : 0;
        }
        ((TextView) findViewById(R.id.apk_clean_button)).setText(getString(R.string.apk_clean_selected, SizeFormatter.valueToDiskSize(size)));
    }

    /** Deletes the checked APK files and takes them off the observer's list. */
    public void onCleanApks(List cleaned) {
        // Only files that were actually deleted are counted, dropped from apks and removed from
        // the observer's set, under the same lock onResume takes to copy that set.
        Set<String> observed = ((ApplicationEx) getApplication()).getObserverApkList();
        long freed = 0;
        for (ApkInfo apk : (List<ApkInfo>) cleaned) {
            if (new File((String) apk.key).delete()) {
                freed += apk.getSize();
                apks.remove(apk);
                synchronized (observed) {
                    observed.remove(apk.key);
                }
            }
        }
        // The APK category is rebuilt from the shortened list, and the header shows only the bytes
        // freed from APKs.
        readPrivacyAgain();
        showResult();
        showFreed(freed);
    }

    /** Puts the app's data folder on the junk whitelist ("App caches"), so scans skip it. */
    private void keepOnWhitelist(ExpandableNode node) {
        CleanItem item = (CleanItem) node.getContent();
        // The stored path is the full path of the app's whole Android/data folder. keptPaths
        // reduces it to relative form, so later scans skip both cache folders of this app. Without
        // the database nothing is stored, and the row is only gone until the next scan.
        SQLiteDatabase db = IgnoreDbManager.getInstance(this).getdb("lionigoredb");
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("name", item.label);
            values.put("package", item.pkgName);
            values.put("descript", item.advice);
            values.put("patch", new File(storage, "Android/data/" + item.pkgName).getPath());
            values.put("type", 0);
            db.insert("junkwhitelist", null, values);
        }
        // The row is removed and the total is recomputed without rescanning.
        sections.get(CACHES).remove(node);
        showResult();
        showTotal();
        Toast.makeText(this, getString(R.string.junk_whitelisted, item.label), Toast.LENGTH_SHORT).show();
    }

    /** Opens the file browser on the app's cache folders, or on its game data (Android/obb). */
    private void browse(CleanItem item, boolean gameData) {
        // The group is handed over through ApplicationEx, not through the intent. regexPaths is a
        // copy of the row's cache folders, and gameDataPaths holds the app's obb folder only when
        // that folder exists.
        AppGroupInfo group = new AppGroupInfo();
        group.groupName = item.label;
        group.regexPaths = new ArrayList(item.pkgSetS);
        group.gameDataPaths = new ArrayList();
        File obb = new File(storage, "Android/obb/" + item.pkgName);
        if (obb.isDirectory()) {
            group.gameDataPaths.add(obb.getPath());
        }
        ((ApplicationEx) getApplication()).setAppCacheItem(group);
        Intent intent = new Intent(this, FileBrowserActivity.class);
        intent.putExtra("path", new File(storage, "Android/data/" + item.pkgName).getPath());
        // One boolean extra picks the mode: game_data for the obb view, regex for the cache
        // folders.
        intent.putExtra(gameData ? "game_data" : "regex", true);
        intent.putExtra("section", CACHES);
        startActivity(intent);
    }

    /** The rows of one section. */
    private class RowAdapter extends BaseAdapter {
        /**
         * The adapter reads sections at each call, so a row removed from its section's list is
         * gone the next time the list asks.
         */
        private final int section;

        RowAdapter(int section) {
            this.section = section;
        }

        public int getCount() {
            return sections.get(section).size();
        }

        public Object getItem(int position) {
            return sections.get(section).get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are recycled, so every field is set again below.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_junk, parent, false);
            }
            final CleanItem item = (CleanItem) sections.get(section).get(position).getContent();
            ImageView icon = (ImageView) convertView.findViewById(R.id.junk_icon);
            icon.setImageDrawable(item.icon);
            // Only app cache rows carry an icon; other rows hide the image.
            icon.setVisibility(item.icon != null ? View.VISIBLE : View.GONE);
            ((TextView) convertView.findViewById(R.id.junk_name)).setText(item.label);
            ((TextView) convertView.findViewById(R.id.junk_size)).setText(section == PRIVACY
                    ? getString(R.string.junk_group_count, item.browserHistoryList.size()) : SizeFormatter.valueToDiskSize(item.size));
            // The old listener is removed before setChecked. Otherwise the listener a recycled
            // view kept from its previous row would write this row's state into that earlier row's
            // item.
            CheckBox check = (CheckBox) convertView.findViewById(R.id.junk_check);
            check.setOnCheckedChangeListener(null);
            check.setChecked(item.checked);
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    item.checked = checked;
                }
            });
            // The browse listener is set on every row, but the button is visible only for app
            // cache rows.
            View browse = convertView.findViewById(R.id.junk_browse);
            browse.setVisibility(section == CACHES ? View.VISIBLE : View.GONE);
            browse.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    browse(item, false);
                }
            });
            // Shown only for an app cache row whose package has an Android/obb folder, checked
            // again on each bind.
            View gameData = convertView.findViewById(R.id.junk_game_data);
            gameData.setVisibility(section == CACHES && new File(storage, "Android/obb/" + item.pkgName).isDirectory()
                    ? View.VISIBLE : View.GONE);
            gameData.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    browse(item, true);
                }
            });
            return convertView;
        }
    }
}
