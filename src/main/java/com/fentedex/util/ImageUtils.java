/*
 * getSimilarPicGroups runs the scan on a new thread. It loads JPEG and PNG images that carry an
 * EXIF date from MediaStore, sorts them by that time and splits them into runs whose neighbours
 * are close in time. Within each run it chains pictures that ImageSimilarityHelper calls similar.
 * getGrayArray supplies the fingerprints, reusing a cache read from the image_grayArray_list
 * preferences and writing each result back. The other methods decode, rotate or read EXIF data of
 * single images.
 */
package com.fentedex.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.activity.GalleryAlbumActivity;
import com.fentedex.powerclean.model.bean.PhotoInfo;
import com.fentedex.powerclean.model.bean.SimilarPicResult;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds similar pictures: photos taken close together are grouped, then their 64-value gray
 * fingerprints are compared. Paths, count and total size go to the global settings.
 */
public class ImageUtils {
    /**
     * imageHelper and grayCache are both set by getSimilarPicGroups, and getGrayArray reads them,
     * so that call must come first.
     */
    static ImageSimilarityHelper imageHelper;
    /**
     * Keyed by file path for the fingerprint string, and by path plus "definition" for the
     * definition value, both as stored in the preferences.
     */
    private static HashMap grayCache;

    /**
     * Returns the photo's own fingerprint if it has one. Otherwise it takes the fingerprint from
     * grayCache or computes it from a thumbnail, then saves it to the preferences and sets it on
     * the photo. An empty path gives 64 zeros, which are neither saved nor set.
     */
    static int[] getGrayArray(PhotoInfo photo, Context c) {
        int[] mGrayArray = photo.getGrayArry();
        if (mGrayArray == null || mGrayArray.length <= 0) {
            mGrayArray = new int[64];
            double definition = 0;
            String picUrl = photo.getFilePath();
            if (!TextUtils.isEmpty(picUrl) && !picUrl.equals("")) {
                // The cache is used only when both keys exist. The stored string holds one
                // character per value, so each character is parsed as one digit.
                if (grayCache.containsKey(picUrl) && grayCache.containsKey(
                        picUrl + "definition")) {
                    char cc[] = ((String) grayCache.get(picUrl)).toCharArray();
                    for (int i = 0; i < cc.length; i++) {
                        mGrayArray[i] = Integer.parseInt("" + cc[i]);
                    }
                    try {
                        definition = Double.parseDouble((String) grayCache.get(picUrl + "definition"));
                    } catch (Exception e) {
                        definition = 0;
                    }

                } else {
                    Bitmap bitmap = imageHelper.decodeThumbBitmapForFile(picUrl);
                    // An image that cannot be decoded gets all 64 values set to 3. This array is
                    // returned without being saved or set on the photo, so a later call tries to
                    // decode again.
                    if (bitmap == null) {
                        for (int index = 0; index < mGrayArray.length; index++) {
                            mGrayArray[index] = 3;
                        }
                        return mGrayArray;
                    }
                    definition = imageHelper.getDefinition(bitmap);
                    Bitmap bitmaptmp = imageHelper.compressBitmap(bitmap);
                    mGrayArray = imageHelper.getGrayArry(bitmaptmp);
                }
                // The fingerprint is written back even when it came from the cache, so after a
                // scan the preferences hold exactly the fingerprints that were used.
                String grayArrString = "";
                SharedPreferences sp = c.getSharedPreferences("image_grayArray_list", Context.MODE_PRIVATE);
                SharedPreferences.Editor etr = sp.edit();
                for (int index : mGrayArray) {
                    grayArrString += index;
                }
                etr.putString(picUrl, grayArrString);
                etr.putString(picUrl + "definition", definition + "");
                etr.commit();
                photo.setGrayArry(mGrayArray);
            }
        }
        return mGrayArray;

    }

    /**
     * Decodes the file scaled down to about width pixels wide. A first pass reads only the size,
     * then inSampleSize is outWidth / width + 1 + minSimpleSize; for example, 4000 wide with width
     * 1000 and minSimpleSize 0 gives 5. Images no wider than width decode at full size, and any
     * error, including running out of memory, returns null.
     */
    public static Bitmap getBitmapByWidth(String filePath, int width, int minSimpleSize) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options); // 此时返回bm为空
                int outwidth = options.outHeight;
                if (options.outWidth > width) {
                    options.inSampleSize = options.outWidth / width + 1 + minSimpleSize;
                    options.outWidth = width;
                    options.outHeight /= options.inSampleSize;
                }
                options.inJustDecodeBounds = false;
                return BitmapFactory
                        .decodeFile(filePath, options);
            } catch (final Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the EXIF orientation, ORIENTATION_UNDEFINED when the tag is missing, or -1 when the
     * file cannot be read.
     */
    public static int getOrientation(String filepath) {
        int orientation = -1;
        try {
            ExifInterface exif = new ExifInterface(filepath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (Exception e) {

        }
        return orientation;
    }

    /**
     * Returns at once; the scan and all result writes happen on a background thread, and any
     * exception there ends the scan without a message.
     */
    public static void getSimilarPicGroups(final Context context) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        logger.logEvent("similar picture scan");

        imageHelper = new ImageSimilarityHelper();
        grayCache = new HashMap();
        final SharedPreferences sharedPreferences = ApplicationEx.getInstance().getGlobalSettingPreference();
        // The old fingerprints are copied into grayCache and the preference file is cleared before
        // the thread starts.
        SharedPreferences oldSP = context.getSharedPreferences("image_grayArray_list", Context.MODE_PRIVATE);
        grayCache = (HashMap) oldSP.getAll();
        oldSP.edit().clear().commit();

        new Thread() {
            public void run() {
                try {
                    ContentResolver resolver = context.getContentResolver();
                    Cursor cursor = resolver.query(
                            GalleryAlbumActivity.imageUri, null,
                            MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=?",
                            new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_TAKEN);

                    // A null cursor ends the scan without writing any results.
                    if (null == cursor) {
                        return;
                    }

                    ArrayList<PhotoInfo> list = new ArrayList<PhotoInfo>();

                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor
                                .getColumnIndex(MediaStore.Images.Media.DATA));
                        // The time comes from EXIF, not from MediaStore. Photos with no path or no
                        // readable EXIF date give 0 and are skipped.
                        long time = null == path ? 0 : getStrTime(path);
                        long filesize = cursor
                                .getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));

                        if (0 == time || null == path)
                            continue;

                        PhotoInfo photoinfo = new PhotoInfo();
                        photoinfo.setTime(time);
                        photoinfo.setFilePath(path);
                        photoinfo.setSize(filesize);
                        list.add(photoinfo);

                    }
                    cursor.close();
                    SimilarPicResult resultData = new SimilarPicResult();
                    long similarPicSize = 0;
                    if (list != null && list.size() > 0) {
                        // Sorting by EXIF time puts shots taken close together next to each other
                        // for the grouping below.
                        Collections.sort(list, new Comparator<PhotoInfo>() {

                            @Override
                            public int compare(PhotoInfo lhs, PhotoInfo rhs) {
                                return lhs.getTime() < rhs.getTime() ? -1 : lhs.getTime() == rhs.getTime() ? 0 : 1;

                            }
                        });
                        LinkedHashMap<PhotoInfo, List<PhotoInfo>> tempPhotoMaps = new LinkedHashMap<PhotoInfo, List<PhotoInfo>>();

                        PhotoInfo tempPhotoInfo = list.get(0);
                        long tempTime = tempPhotoInfo.getTime();
                        for (int i = 1; i < list.size(); i++) {
                            PhotoInfo curPhotoinfo = list.get(i);
                            long curTime = curPhotoinfo.getTime();
                            // Gaps are measured between neighbours, since tempTime follows every
                            // photo. With the 90000 ms limit, times 0, 60000, 140000 and 300000 ms
                            // put the first three in one group keyed by the photo at 0, and the
                            // fourth starts a new key.
                            long timeDist = tempTime - curTime;
                            timeDist = Math.abs(timeDist);
                            // photos close in time stay in the group of its first photo
                            if (timeDist <= 1500L * 60) {
                                // A map entry is made only when a second photo joins, so a photo
                                // with no close neighbour is never compared.
                                if (tempPhotoMaps.containsKey(tempPhotoInfo)) {
                                    tempPhotoMaps.get(tempPhotoInfo).add(curPhotoinfo);
                                } else {
                                    List<PhotoInfo> ptlist = new ArrayList<PhotoInfo>();
                                    ptlist.add(tempPhotoInfo);
                                    ptlist.add(curPhotoinfo);
                                    tempPhotoMaps.put(tempPhotoInfo, ptlist);
                                }

                            } else {
                                tempPhotoInfo = curPhotoinfo;
                            }
                            tempTime = curTime;
                        }

                        Iterator iter = tempPhotoMaps.entrySet().iterator();

                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            List<PhotoInfo> thisTimePhotos = tempPhotoMaps
                                    .get(entry.getKey());
                            // Marks photos already placed in a chain, so they neither start a
                            // chain of their own nor join another one.
                            boolean[] isSamePics = new boolean[thisTimePhotos.size()];
                            for (int i = 0; i < thisTimePhotos.size(); i++) {
                                if (isSamePics[i])
                                    continue;

                                PhotoInfo thisPhoto = thisTimePhotos.get(i);
                                int[] thisGray = getGrayArray(thisPhoto, context);

                                List<PhotoInfo> samePics = new ArrayList<PhotoInfo>();
                                samePics.add(thisPhoto);
                                for (int j = i + 1; j < thisTimePhotos.size(); j++) {
                                    if (isSamePics[j]) continue;
                                    PhotoInfo anotherPhoto = thisTimePhotos.get(j);
                                    int[] anotherGray = getGrayArray(anotherPhoto, context);
                                    long timeDist = thisPhoto.getTime() - anotherPhoto.getTime();
                                    // After a match, the matched photo becomes the reference, so
                                    // each later photo is compared with the last one added.
                                    // Because the list is sorted by time, timeDist is zero or
                                    // negative here.
                                    if (imageHelper.isSimilar(thisGray, anotherGray, timeDist)) {
                                        isSamePics[j] = true;
                                        thisPhoto = anotherPhoto;
                                        thisGray = anotherGray;
                                        samePics.add(thisPhoto);
                                    }

                                }
                                // Chains of two or more go to resultData and add their sizes to
                                // similarPicSize; a photo with no match adds nothing.
                                if (samePics.size() >= 2) {
                                    for (PhotoInfo pic : samePics) {
                                        similarPicSize += pic.getSize();
                                    }
                                    resultData.setSamePics(samePics);
                                }

                            }

                        }
                    }
                    List<PhotoInfo> sampPhotos = resultData.getSamePics();
                    // An earlier scan's paths go first, so fewer pictures leave none behind.
                    SharedPreferences.Editor oldCards = sharedPreferences.edit();
                    for (int i = 0; i < 4; i++) {
                        oldCards.remove("image_path_result_card" + i);
                    }
                    oldCards.commit();
                    if (sampPhotos != null && sampPhotos.size() > 0) {
                        // At most four paths are written, to image_path_result_card0 through
                        // image_path_result_card3, since the loop breaks after index 3; for
                        // example, six similar pictures fill all four keys.
                        for (int i = 0; i < sampPhotos.size(); i++) {
                            sharedPreferences.edit().putString("image_path_result_card" + i, sampPhotos.get(i).getFilePath()).commit();
                            if (i >= 3) {
                                break;
                            }
                        }
                    }
                    // The count is of every similar picture found, not only those on the cards.
                    sharedPreferences.edit().putInt("similar_picture_count", sampPhotos != null ? sampPhotos.size() : 0)
                            .putLong("similar_picture_total_size", similarPicSize).commit();
                } catch (Exception e) {
                }
            }
        }.start();

    }

    /**
     * Parses the EXIF DateTime, formatted yyyy:MM:dd HH:mm:ss, in the default time zone and
     * returns epoch milliseconds. A missing tag, an unreadable file or an unparsable date returns
     * 0.
     */
    public static long getStrTime(String path) {
        long time = 0L;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            ExifInterface exif = new ExifInterface(path);
            String strTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
            if (strTime != null) {
                Date date = format.parse(strTime);
                time = date.getTime();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Rotates by angle degrees with filtering; a turn of 90 or 270 swaps width and height.
     */
    public static Bitmap rotateImage(Bitmap mBitmap, float angle) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        Bitmap rotatedBitmap = Bitmap.createBitmap(mBitmap, 0, 0,
                mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);

        return rotatedBitmap;
    }

}
