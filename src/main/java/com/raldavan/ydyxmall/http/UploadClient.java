/*
 * Lazily created singleton that uploads image files as multipart parts through an
 * ImageUploadService built from ApiClient's Retrofit. Each upload signs a map holding the current
 * user id and sends it with the parts. The HttpResult is unwrapped by RequestMapper. The call runs
 * on the io scheduler and its result is delivered on the main thread, while HttpResultTransformer
 * turns any failure into an ApiException and posts its message.
 */
package com.raldavan.ydyxmall.http;

import com.raldavan.ydyxmall.network.bean.OneFile;
import com.raldavan.ydyxmall.util.ParamsSigner;
import com.raldavan.ydyxmall.util.UserManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 图片上传（ImageUploadService，multipart）
 */
public class UploadClient {

    private ImageUploadService uploadService;

    private UploadClient() {
        uploadService = ApiClient.createRetrofit().create(ImageUploadService.class);
    }

    public static UploadClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: this class is initialized on the first getInstance call, so the service is
     * built once and lazily, guarded by the JVM's class-init locking.
     */
    private static class SingletonHolder {
        private static final UploadClient instance = new UploadClient();
    }

    /**
     * 上传动态的图片（每个文件一个"files"部分），返回各图片的地址
     */
    public void upload(List<File> files, Subscriber<List<String>> subscriber) {
        // One part per file, in list order; an empty list sends the signed params with no parts.
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            parts[i] = MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getUserId());
        // Only userId goes into the signature; the map returned by the signer, not the input map,
        // is what gets sent.
        Map<String, String> params = ParamsSigner.sign(map);
        // map comes before compose, so a non-success code thrown by RequestMapper also passes
        // through HttpResultTransformer and gets posted.
        uploadService.uploadCircleImages(params, parts)
                .map(new RequestMapper<List<String>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new HttpResultTransformer<List<String>>())
                .subscribe(subscriber);
    }

    /**
     * 上传一张图片（头像），返回它的地址
     */
    public void uploadImage(File file, Subscriber<OneFile> subscriber) {
        // Same single form field as upload, but the response result is one OneFile instead of a
        // list of addresses.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getUserId());
        Map<String, String> params = ParamsSigner.sign(map);
        uploadService.uploadImage(params, part)
                .map(new RequestMapper<OneFile>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new HttpResultTransformer<OneFile>())
                .subscribe(subscriber);
    }
}
