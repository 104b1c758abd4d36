/*
 * Fetches temporary OSS credentials from a URL with a blocking GET and turns the JSON reply into
 * an OSSFederationToken. fetchToken stores each result in a static field and returns it. Network
 * or JSON failures are printed and give null.
 */
package cn.ixbetec.support.oss.token;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StsTokenFetcher {

    /**
     * Overwritten on every fetchToken call, null included, so it holds only the outcome of the
     * latest fetch.
     */
    private static OSSFederationToken cachedToken;

    public static OSSFederationToken fetchToken(String accessUrl) {
        cachedToken = requestToken(accessUrl);
        return cachedToken;
    }

    private static OSSFederationToken requestToken(String accessUrl) {
        String json = null;
        try {
            OkHttpClient client = new OkHttpClient();

            Request.Builder builder = new Request.Builder()
                    .url(accessUrl);
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            // Sends a Cache-Control max-age of one hour with the request.
            CacheControl cache = cacheBuilder.maxAge(1, TimeUnit.HOURS).build();
            Request request = builder.cacheControl(cache).get().build();
            // execute() blocks the calling thread until the response arrives, so fetchToken must
            // run off the Android main thread. The body is read whatever the HTTP status is.
            Response response = client.newCall(request).execute();
            json = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (json == null) {
            return null;
        }

        try {
            // If any of these reads throws JSONException, null is returned and no partial token is built.
            JSONObject wrapper = new JSONObject(json);
            String akId = wrapper.getString("tempAK");
            String akSecret = wrapper.getString("tempSK");
            String securityToken = wrapper.getString("token");
            // Passed unchanged to the token as its expiration value.
            long validSeconds = wrapper.getLong("expiration");
            return new OSSFederationToken(akId, akSecret, securityToken, validSeconds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
