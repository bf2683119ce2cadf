/*
 * Holds one package's values as public fields, so callers may read and write them directly or
 * through the few accessors. The accessors cover only some fields and do no checks, so a value
 * written to a field shows at once through its getter.
 */
package com.fentedex.powerclean.model.bean;

/**
 * One app or APK file: its names, the memory it holds, its sizes in bytes and whether it is
 * checked or running.
 */
public class ApkInfo {
    public String packageName;
    public String name;
    public Object key;
    public long mem;
    public long size;
    public long appDataSize;
    public boolean checked;
    public boolean running;
    public long storageSize;
    public long cacheSize;
    public long dataSize;
    public long codeSize;
    public long externalCacheSize;
    public long externalDataSize;
    public long externalCodeSize;
    public long externalMediaSize;
    public long externalObbSize;
    /**
     * Nothing here sums the other sizes into totalSize; whoever fills the bean must set it.
     */
    public long totalSize;

    /**
     * Reads packageName, the same field that setPackageName writes, despite the different names.
     */
    public String getPkgName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public long getMem() {
        return mem;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setAppDataSize(long appDataSize) {
        this.appDataSize = appDataSize;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isRunning() {
        return running;
    }
}
