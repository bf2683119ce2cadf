package com.fentedex.powerclean.activity;

import com.fentedex.powerclean.model.bean.FileItem;
import com.fentedex.util.RecycleFileUtils;

import java.io.File;
import java.util.List;

/**
 * Deletes the checked files and folders (folders with all they hold, pictures kept in the photo
 * recycle bin first) off the main thread, takes them out of the browser's list and tells the
 * browser's handler, which closes the loading dialog and refreshes the list.
 */
class DeleteFilesTask extends Thread {
    private final List<FileItem> items;
    private final FileBrowserActivity activity;

    DeleteFilesTask(List<FileItem> items, FileBrowserActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    /** Deletes the file, or the folder with all it holds. */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Keeps the picture files in the photo recycle bin before they are deleted. */
    private void keepPictures(File file) {
        File[] children = file.listFiles();
        if (children == null && RecycleFileUtils.isRecycleFile(file.getName())) {
            RecycleFileUtils.storeFile(activity, file.getPath());
        }
        for (int i = 0; children != null && i < children.length; i++) {
            keepPictures(children[i]);
        }
    }

    @Override
    public void run() {
        for (FileItem item : items) {
            keepPictures(item.getFile());
            delete(item.getFile());
        }
        activity.adapter.getContents().removeAll(items);
        activity.handler.sendEmptyMessage(0);
    }
}
