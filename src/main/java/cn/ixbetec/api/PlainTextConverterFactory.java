/*
 * Retrofit converter factory that sends and receives String bodies as raw text. It declines every
 * other type by returning null, so Retrofit moves on to the next registered factory.
 */
package cn.ixbetec.api;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class PlainTextConverterFactory extends Converter.Factory {

    /**
     * No charset parameter is given, so OkHttp encodes the string as UTF-8.
     */
    private static final MediaType mediaType = MediaType.parse("text/plain");

    public static PlainTextConverterFactory create() {
        return new PlainTextConverterFactory();
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<String, RequestBody>() {
                @Override public RequestBody convert(String value) {
                    return RequestBody.create(mediaType, value);
                }
            };
        }
        // Returning null means declining the type rather than failing.
        return null;
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                @Override public String convert(ResponseBody value) throws IOException {
                    // string() reads the whole body into memory at once and closes it.
                    return value.string();
                }
            };
        }
        return null;
    }
}
