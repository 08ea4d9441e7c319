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
            Glide.b(context).a(toFullUrl(url)).a(imageView);
        }
    }

    public static void loadImage(Activity activity, String url, ImageView imageView) {
        if (!activity.isDestroyed()) {
            Glide.a(activity).a(toFullUrl(url)).a(imageView);
        }
    }

    public static void loadImage(Context context, String url, int placeholderRes, final ImageView imageView) {
        Glide.b(context)
                .a(toFullUrl(url))
                .a(imageView);
    }


    public static void loadImage(Context context, File file, int placeholderRes,  ImageView imageView) {
        Glide.b(context).a(file).a(imageView);
    }

    private static String toFullUrl(String url) {
        if(!TextUtils.isEmpty(url))
            if(!url.startsWith("http"))
                return  com.raldavan.ydyxmall.http.ServerConfig.url("http://static.example/") + url;
        return  url;
    }
}
