// Stand-in for the cn.calvafen.player video player (not in the tree, names as the app's code calls them): builder of the player's configuration.
package cn.calvafen.player.a_2;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class b_2 {
    public final Context context;
    public cn.calvafen.player.c.a_2 engine;
    public boolean flag;
    public HttpProxyCacheServer cacheServer;

    public b_2(Context context) {
        this.context = context;
    }

    public b_2 a(cn.calvafen.player.c.a_2 engine) {
        this.engine = engine;
        return this;
    }

    public b_2 a(boolean flag) {
        this.flag = flag;
        return this;
    }

    public b_2 a(HttpProxyCacheServer cacheServer) {
        this.cacheServer = cacheServer;
        return this;
    }

    /** Builds the configuration. */
    public b_2 a() {
        return this;
    }
}
