/*
 * Lazily created singleton whose createPlayer returns a new Mp3StreamPlayer on each call, so
 * callers see only the StreamPlayer interface.
 */
package cn.ixbetec.support.utils.player;

public class PlayerFactory {
    private static PlayerFactory instance;
    private PlayerFactory() {

    }

    public static PlayerFactory getInstance() {
        if (null == instance) {
            instance = new PlayerFactory();
        }
        return instance;
    }

    public StreamPlayer createPlayer() {
        return new Mp3StreamPlayer();
    }
}
