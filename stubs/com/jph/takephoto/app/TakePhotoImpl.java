// Stand-in for TakePhoto's TakePhotoImpl: camera and gallery intents for an activity; picks are copied to files, cut and compressed as set, and answered as a TResult.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final int CAPTURE = 0x3A01, PICK_MULTIPLE = 0x3A02, PICK_CROP = 0x3A03;
    private final Activity activity;
    private final TakeResultListener listener;
    private TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder().create();
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri, captureUri;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        start(CAPTURE);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        start(PICK_MULTIPLE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        start(PICK_CROP);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, and compression later runs on the calling thread before
        // takeSuccess; the library shows a progress dialog and compresses off the main thread.
        compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        takePhotoOptions = options;
    }

    private void start(int requestCode) {
        try {
            Intent intent;
            if (requestCode == CAPTURE) {
                captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            } else if (requestCode == PICK_CROP && takePhotoOptions.isWithOwnGallery()) {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, requestCode == PICK_MULTIPLE);
            }
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != PICK_MULTIPLE && requestCode != PICK_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == CAPTURE) {
                activity.getContentResolver().delete(captureUri, null, null);
            }
            listener.takeCancel();
            return;
        }
        List<TImage> images = new ArrayList<>();
        try {
            if (requestCode == CAPTURE) {
                File file = new File(outPutUri.getPath());
                copy(captureUri, file);
                activity.getContentResolver().delete(captureUri, null, null);
                images.add(image(file));
            } else if (requestCode == PICK_CROP) {
                File file = new File(outPutUri.getPath());
                crop(data.getData(), file);
                images.add(image(file));
            } else {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip == null) {
                    uris.add(data.getData());
                } else {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
                // The system picker doesn't enforce the limit, so extra picks are dropped after
                // the choice; the library opens its own album picker, which stops the user at the
                // limit.
                for (int i = 0; i < uris.size() && i < limit; i++) {
                    String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uris.get(i)));
                    File file = new File(activity.getCacheDir(), System.currentTimeMillis() + "_" + i + "." + (ext == null ? "jpg" : ext));
                    copy(uris.get(i), file);
                    images.add(image(file));
                }
            }
        } catch (IOException e) {
            listener.takeFail(new TResult(images), e.getMessage());
            return;
        }
        listener.takeSuccess(new TResult(images));
    }

    private TImage image(File file) throws IOException {
        // With no compress config the copied file is returned untouched, so the EXIF orientation
        // correction is skipped as well; the library corrects a camera photo whether or not it
        // compresses.
        if (compressConfig == null) {
            return new TImage(file.getPath(), null);
        }
        File out = compressConfig.isEnableReserveRaw() ? new File(activity.getCacheDir(), "compress_" + file.getName()) : file;
        write(decode(file, compressConfig.getMaxPixel()), out, compressConfig.getMaxSize());
        return new TImage(file.getPath(), out.getPath());
    }

    /**
     * The crop here is the centred region of the requested aspect ratio, with no screen to choose
     * it; the library opens a crop activity where the user picks the region.
     */
    private void crop(Uri source, File out) throws IOException {
        File raw = new File(activity.getCacheDir(), "crop_" + out.getName());
        copy(source, raw);
        Bitmap bitmap = decode(raw, 2 * Math.max(cropOptions.getOutputX(), cropOptions.getOutputY()));
        raw.delete();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int aspectX = cropOptions.getAspectX(), aspectY = cropOptions.getAspectY();
        if (aspectX > 0 && aspectY > 0) {
            if (w * aspectY > h * aspectX) {
                w = h * aspectX / aspectY;
            } else {
                h = w * aspectY / aspectX;
            }
        }
        bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, cropOptions.getOutputX(), cropOptions.getOutputY(), true);
        }
        write(bitmap, out, 0);
    }

    private Bitmap decode(File file, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (maxSide > 0 && longest / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("无法读取图片");
        }
        float scale = maxSide > 0 ? Math.min(1f, maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight())) : 1f;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        if (takePhotoOptions.isCorrectImage()) {
            int orientation = new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            matrix.postRotate(orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void write(Bitmap bitmap, File out, int maxSize) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            bytes.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
    }

    private void copy(Uri source, File out) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(source); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
    }
}
