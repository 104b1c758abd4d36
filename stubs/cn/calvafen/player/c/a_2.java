// Stand-in for the cn.calvafen.player video player (not in the tree, names as the app's code calls them): the playback engine given to the player's configuration; the platform's VideoView plays.
package cn.calvafen.player.c;

import android.content.Context;

public class a_2 {
    final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
