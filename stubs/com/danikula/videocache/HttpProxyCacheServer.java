// Stand-in for AndroidVideoCache (not served): the cache the video player is configured with; it caches nothing, videos play from their own URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public static final class Builder {

        public Builder(Context context) {
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
