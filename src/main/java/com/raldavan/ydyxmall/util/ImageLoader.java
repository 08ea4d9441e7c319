/*
 * Static helpers that load images into ImageViews through Glide, turning relative paths into full
 * URLs under a server-configured static host. The two overloads without a placeholder do nothing
 * when the user has turned images off; the placeholder overloads load regardless.
 */
package com.raldavan.ydyxmall.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (!UserManager.isImageDisabled()) {
            Glide.with(context).load(toFullUrl(url)).into(imageView);
        }
    }

    public static void loadImage(Activity activity, String url, ImageView imageView) {
        // Skips destroyed activities, since Glide refuses to start a load for a destroyed
        // activity.
        if (!activity.isDestroyed() && !UserManager.isImageDisabled()) {
            Glide.with(activity).load(toFullUrl(url)).into(imageView);
        }
    }

    public static void loadImage(Context context, String url, int placeholderRes, final ImageView imageView) {
        Glide.with(context)
                .load(toFullUrl(url))
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }


    public static void loadImage(Context context, File file, int placeholderRes,  ImageView imageView) {
        Glide.with(context).load(file).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    private static String toFullUrl(String url) {
        // Only non-empty values that don't start with "http" get the prefix; null, empty and
        // absolute URLs pass through unchanged.
        if(!TextUtils.isEmpty(url))
            if(!url.startsWith("http"))
                return  com.raldavan.ydyxmall.http.ServerConfig.url("http://static.example/") + url;
        return  url;
    }
}
