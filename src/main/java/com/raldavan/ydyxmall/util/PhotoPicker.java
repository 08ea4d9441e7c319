/*
 * Configures a TakePhoto instance to pick a gallery image, crop it to a set width-to-height ratio
 * and size, and compress the result. The builder's setters adjust a single PhotoPicker, which
 * build then returns. pickImage applies the compression and option settings first, so the crop
 * pick it launches runs with them.
 */
package com.raldavan.ydyxmall.util;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

public class PhotoPicker {
    /**
     * Size limit passed to the compressor: 1024 by default, multiplied by each setScale call, so
     * two calls with 2 give 4096.
     */
    int maxSize = 1024 * 1;
    int width = 800;
    int height = 600;

    public static class Builder {
        /**
         * Each Builder owns one picker, so calling build twice returns the same object.
         */
        private PhotoPicker picker = new PhotoPicker();

        public PhotoPicker.Builder setScale(int scale) {
            picker.scaleMaxSize(scale);
            return this;
        }

        public PhotoPicker.Builder setWidth(int width) {
            picker.setWidth(width);
            return this;
        }

        public PhotoPicker.Builder setHeight(int height) {
            picker.setHeight(height);
            return this;
        }

        public PhotoPicker build() {
            return picker;
        }
    }

    public void pickImage(TakePhoto takePhoto) {
        // A timestamped file under a temp folder on external storage receives the cropped image;
        // the folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        applyCompressConfig(takePhoto);
        applyTakePhotoOptions(takePhoto);
        takePhoto.onPickFromGalleryWithCrop(imageUri, buildCropOptions());
    }

    private void applyTakePhotoOptions(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    public void scaleMaxSize(int scale) {

        maxSize = maxSize * scale;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    private void applyCompressConfig(TakePhoto takePhoto) {

            // The larger of width and height caps the pixel size, 800 for the defaults of 800 by
            // 600.
            int maxPixel = height < width ? width : height;
            CompressConfig config = new CompressConfig.Builder()
                    .setMaxSize(maxSize)
                    .setMaxPixel(maxPixel)
                    .enableReserveRaw(true)
                    .create();
            takePhoto.onEnableCompress(config, false);
    }

    private CropOptions buildCropOptions() {

        CropOptions.Builder builder = new CropOptions.Builder();
        // Aspect ratio and output size both come from width and height, so 800 by 600 crops at 4:3
        // and outputs 800 by 600 pixels.
        builder.setAspectX(width).setAspectY(height);
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }
}
