/*
 * Retrofit converter factory that decodes every response body with GsonResponseConverter, using
 * the Type the service method declares and one shared Gson. createDefault uses a plain Gson, and
 * ApiManager registers it that way. Only the response side is overridden, so request bodies are
 * left to other factories.
 */
package com.raldavan.ydyxmall.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonResponseConverterFactory extends Converter.Factory {
    public static GsonResponseConverterFactory createDefault() {
        return create(new Gson());
    }

    public static GsonResponseConverterFactory create(Gson gson) {
        return new GsonResponseConverterFactory(gson);
    }

    private final Gson gson;

    private GsonResponseConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                  Retrofit retrofit) {
        // A converter is returned for every type, and annotations are ignored. Factories
        // registered after this one are therefore never asked to convert a response.
        return new GsonResponseConverter<>(gson, type);
    }
}
