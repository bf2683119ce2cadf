/*
 * Holds one package's name, APK name and an integer system mark through plain getters and setters;
 * the ScanCallback passed to the constructor is kept as a fixed owner reference.
 */
package com.fentedex.powerclean.storage;

public class PackageEntry{
    private String pkgName;
    private String apkName;
    private int systemMark;

    final ScanCallback owner;

    public PackageEntry(ScanCallback scancb) {
        owner = scancb;

    }

    public String getApkName() {
        return apkName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getSystemMark() {
        return systemMark;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSystemMark(int systemMark) {
        this.systemMark = systemMark;
    }


}
