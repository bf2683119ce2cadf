/*
 * Holds the public Downloads directory path as its only entry, or stays empty if looking that path
 * up throws.
 */
package com.fentedex.util;

import android.os.Environment;

import java.util.HashSet;

final class DownloadDirsSet extends HashSet
{
    DownloadDirsSet()
    {
        try
        {
            add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
        } catch (Exception e)
        {
        }
    }
}
