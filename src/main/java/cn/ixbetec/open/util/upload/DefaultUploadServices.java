/*
 * Reads the whole picture into memory and posts it as a multipart form to the open API's base URL,
 * using that API's OkHttp client. The JSON reply is read with Gson as a TFOBaseResponse of String.
 */
package cn.ixbetec.open.util.upload;

import android.content.Context;
import android.net.Uri;

import cn.ixbetec.open.api.OpenApiFactory;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.managers.interfaces.IUploadServices;
import cn.ixbetec.open.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Uploads a picture to the open platform ("upload", multipart part "file") and answers the URL it
 * was stored at, or null when the upload failed. Blocks the calling thread.
 */
public class DefaultUploadServices implements IUploadServices {

    private final Context context;

    public DefaultUploadServices(Context context) {
        // Keeps the application context, so the service does not hold on to a caller's Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public String doUpload(Uri filePath) {
        // The stream and the response are closed by try-with-resources; any IOException or runtime
        // failure along the way is logged and gives null.
        try (InputStream in = context.getContentResolver().openInputStream(filePath)) {
            Buffer buffer = new Buffer();
            buffer.readFrom(in);
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", String.valueOf(filePath.getLastPathSegment()),
                            RequestBody.create(MediaType.parse("image/*"), buffer.readByteArray()))
                    .build();
            Request request = new Request.Builder()
                    .url(OpenApiFactory.getOpenApi().getBaseUrl() + "upload")
                    .post(body)
                    .build();
            try (Response response = OpenApiFactory.getOpenApi().getOkHttpClient().newCall(request).execute()) {
                TFOBaseResponse<String> result = new Gson().fromJson(response.body().string(),
                        new TypeToken<TFOBaseResponse<String>>() {
                        }.getType());
                // The answer is also null when the body parses to null or the reply reports no
                // success.
                return result != null && result.success() ? result.getData() : null;
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.e(e);
            return null;
        }
    }
}
