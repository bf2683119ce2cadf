package com.fentedex.powerclean.model.bean;

import android.graphics.drawable.Drawable;

/**
 * One downloaded file: its type (0 picture, 1 APK, 2 document, 3 audio, 4 video), name, path,
 * where it came from, size in bytes, icon once loaded, and whether it is checked.
 */
public class DownloadInfo {
    public int type;
    public Drawable icon;
    public String path;
    public String name;
    public String source;
    public long size;
    public boolean checked;
}
