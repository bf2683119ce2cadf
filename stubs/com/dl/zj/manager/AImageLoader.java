/*
 * Stand-in for the promo SDK's image loader (an outside ad service): shows the placeholder, then
 * loads the picture from its address on a worker thread and shows it when it can be decoded.
 */
package com.dl.zj.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class AImageLoader {

    public void showImageAsyn(final ImageView imageView, final String url, Bitmap placeholder) {
        imageView.setImageBitmap(placeholder);
        new Thread() {
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap picture = BitmapFactory.decodeStream(in);
                    in.close();
                    if (picture != null) {
                        imageView.post(new Runnable() {
                            public void run() {
                                imageView.setImageBitmap(picture);
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        }.start();
    }
}
