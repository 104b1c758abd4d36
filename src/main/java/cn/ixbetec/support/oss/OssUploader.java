/*
 * A single OSS client for the app's one bucket, built on the first getInstance call and shared by
 * every later caller. Its requests are signed with temporary STS credentials that the credential
 * provider fetches from the app's server. Uploads always go to BUCKET, either blocking or as a
 * background task. Downloads read from whichever bucket the caller names and stream the object
 * into a local file.
 */
package cn.ixbetec.support.oss;

import android.content.Context;

import cn.ixbetec.support.oss.token.StsTokenFetcher;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Stores files in the app's OSS bucket under their object keys, signing with temporary STS
 * credentials fetched from the app's server.
 */
public class OssUploader {
    private static final String ENDPOINT = "http://oss.storyapp.example";
    private static final String BUCKET = "ixbetec";
    private static final String STS_URL = "http://www.storyapp.example/tfmobile/oss/getToken";

    /**
     * Created lazily and only inside the synchronized getInstance, so the client is built once per
     * process.
     */
    private static OssUploader instance;
    private final OSS oss;

    private OssUploader(Context context) {
        // The token request runs when the client calls getFederationToken, not while the
        // constructor runs.
        oss = new OSSClient(context, ENDPOINT, new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                return StsTokenFetcher.fetchToken(STS_URL);
            }
        });
    }

    /**
     * Only the first caller's context is used, and only its application context, so the singleton
     * does not keep an Activity alive; contexts passed later are ignored.
     */
    public static synchronized OssUploader getInstance(Context context) {
        if (instance == null) {
            instance = new OssUploader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * False also when the bucket cannot be asked.
     */
    public boolean isUploaded(String objectKey) {
        try {
            return oss.doesObjectExist(BUCKET, objectKey);
        } catch (ClientException | ServiceException e) {
            // A caller that uploads whenever this returns false will upload again when the
            // existence check itself fails.
            return false;
        }
    }

    /**
     * Blocks until the file is stored.
     */
    public PutObjectResult upload(String objectKey, String filePath) throws ClientException, ServiceException {
        return oss.putObject(new PutObjectRequest(BUCKET, objectKey, filePath));
    }

    /**
     * Stores the file in the background, reporting progress and the outcome to the callbacks.
     */
    public com.alibaba.sdk.android.oss.internal.OSSAsyncTask<PutObjectResult> upload(String objectKey, String filePath,
            com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest> progressCallback,
            com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, filePath);
        // The progress callback rides on the request, so it must be attached before the request is
        // handed to asyncPutObject.
        request.setProgressCallback(progressCallback);
        return oss.asyncPutObject(request, completedCallback);
    }

    public String getBucketName() {
        return BUCKET;
    }

    /**
     * Blocks until the object is saved at filePath.
     */
    public void download(String bucketName, String objectKey, String filePath) throws ClientException, ServiceException, java.io.IOException {
        // Unlike upload, the bucket comes from the caller; pass getBucketName() to read from the
        // app's own bucket.
        com.alibaba.sdk.android.oss.model.GetObjectResult result =
                oss.getObject(new com.alibaba.sdk.android.oss.model.GetObjectRequest(bucketName, objectKey));
        // try-with-resources closes both streams even when reading or writing throws;
        // FileOutputStream truncates any file already at filePath.
        try (java.io.InputStream in = result.getObjectContent();
             java.io.OutputStream out = new java.io.FileOutputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read signals the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
