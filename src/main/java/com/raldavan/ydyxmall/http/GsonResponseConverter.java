/*
 * Retrofit converter that reads the whole response body as text, logs it, and hands it to Gson for
 * the target type. Before parsing, a top-level "result" equal to "" is rewritten. If the text is
 * not a JSON object, or has no "result" key, the JSONException is only printed and the original
 * text is parsed.
 */
package com.raldavan.ydyxmall.http;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 将服务器响应的数据转成T对象
 */
class GsonResponseConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final Type type;

    GsonResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        return parseBody(value);
    }

    public T parseBody(ResponseBody body) throws IOException {
        // OkHttp lets a body be read only once, so the text is kept in json for every later step.
        String json = body.string();
        com.blankj.utilcode.util.LogUtils.json(json);
        // A null or empty body is an error instead of a parsed object.
        if(TextUtils.isEmpty(json)) {
            // A plain Throwable matches none of the typed branches in ApiExceptionHelper, so this
            // yields the generic server-error message with code 1000.
            throw ApiExceptionHelper.toApiException(new Throwable("服务器异常"));
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // an empty "result" string is dropped so it parses as null
            if (jsonObject.getString("result").equals("")) {
                jsonObject.put("result", null);
                json = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gson.fromJson(json, type);
    }
}
