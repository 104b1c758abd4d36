package cn.ixbetec.api;

import com.bluelinelabs.logansquare.LoganSquare;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Reads response bodies into the LoganSquare {@code @JsonObject} models through their mappers.
 * Types without a mapper are left to the next factory.
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class) || !LoganSquare.supports((Class<?>) type)) {
            return null;
        }
        final Class<?> cls = (Class<?>) type;
        return new Converter<ResponseBody, Object>() {
            @Override public Object convert(ResponseBody value) throws java.io.IOException {
                try {
                    return LoganSquare.parse(value.byteStream(), cls);
                } finally {
                    value.close();
                }
            }
        };
    }
}
