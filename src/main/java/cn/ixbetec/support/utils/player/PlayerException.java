/*
 * Checked exception, thrown by Mp3StreamPlayer.load when the URL is empty.
 */
package cn.ixbetec.support.utils.player;

public class PlayerException extends Throwable {
    public PlayerException(String message) {
        super(message);
    }
}
