package com.fentedex.powerclean.activity;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.util.ImageUtils;
import com.fentedex.util.RecycleFileUtils;
import com.fentedex.util.SizeFormatter;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The similar-pictures screen; its photos come from the media store's external images. Opening it
 * starts the scan, and the stored results (up to four similar pictures, and the count and size of
 * all similar sets) show as the scan writes them. A tap checks a picture; "Delete" keeps the
 * checked ones in the photo recycle bin, then deletes them and scans again.
 */
public class GalleryAlbumActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    static final int[] CARDS = {R.id.result_card0, R.id.result_card1, R.id.result_card2, R.id.result_card3};

    private final Set<String> checked = new HashSet<String>();
    private SharedPreferences prefs;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery_album);
        prefs = ((ApplicationEx) getApplication()).getGlobalSettingPreference();
        prefs.registerOnSharedPreferenceChangeListener(this);
        findViewById(R.id.delete_similar).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                deleteChecked();
            }
        });
        showResult();
        ImageUtils.getSimilarPicGroups(this);
    }

    protected void onDestroy() {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && (key.startsWith("image_path_result_card") || key.startsWith("similar_picture_"))) {
            showResult();
        }
    }

    private void showResult() {
        for (int i = 0; i < CARDS.length; i++) {
            ImageView card = (ImageView) findViewById(CARDS[i]);
            final String path = prefs.getString("image_path_result_card" + i, null);
            card.setVisibility(path != null ? View.VISIBLE : View.GONE);
            if (path == null) {
                continue;
            }
            card.setContentDescription(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            card.setImageBitmap(BitmapFactory.decodeFile(path, options));
            card.setAlpha(checked.contains(path) ? 0.5f : 1f);
            card.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!checked.remove(path)) {
                        checked.add(path);
                    }
                    v.setAlpha(checked.contains(path) ? 0.5f : 1f);
                }
            });
        }
        ((TextView) findViewById(R.id.similar_total)).setText(getString(R.string.similar_found, prefs.getInt("similar_picture_count", 0),
                SizeFormatter.valueToDiskSize(prefs.getLong("similar_picture_total_size", 0))));
    }

    /** Keeps each checked picture in the recycle bin, then deletes it; one that can't be kept stays. */
    private void deleteChecked() {
        for (String path : checked) {
            if (RecycleFileUtils.isRecycleFile(path) && !RecycleFileUtils.storeFile(this, path)) {
                continue;
            }
            new File(path).delete();
            getContentResolver().delete(imageUri, MediaStore.Images.Media.DATA + "=?", new String[]{path});
        }
        checked.clear();
        ImageUtils.getSimilarPicGroups(this);
    }
}
