// Stand-in for the cn.calvafen.player video player (not in the tree, names as the app's code calls them): the player manager, pausing (f), releasing (h) and resuming (j) the video playing now.
package cn.calvafen.player;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private static cn.calvafen.player.a_2.b_2 config;
    VideoPlayerView current;

    /** Initialises the player with its configuration. */
    public static void a(cn.calvafen.player.a_2.b_2 playerConfig) {
        config = playerConfig;
    }

    public static b_2 m() {
        return INSTANCE;
    }

    public void f() {
        if (current != null) {
            current.videoView.pause();
        }
    }

    public void h() {
        if (current != null) {
            current.videoView.stopPlayback();
            current = null;
        }
    }

    public void j() {
        if (current != null) {
            current.videoView.start();
        }
    }
}
