package com.fentedex.powerclean.activity;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * The similar-pictures screen; its photos come from the media store's external images.
 */
public class GalleryAlbumActivity extends BaseActivity2 {
    public static Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
}
