package com.fentedex.powerclean.ignore;

import java.util.ArrayList;
import java.util.List;

/**
 * Folders, relative to a storage root, whose APK files other cleaners keep as backups, so the
 * APK scan leaves them alone.
 */
public class WhiteListConfig {

    public static List<String> getWhiteListforApk() {
        List<String> folders = new ArrayList<String>();
        folders.add("/cleanmaster/backup");
        folders.add("/cleanmaster_cn/backup");
        return folders;
    }
}
