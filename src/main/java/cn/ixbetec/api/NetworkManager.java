/*
 * Lazily creates the shared NetworkClient on first request and returns it afterwards.
 */
package cn.ixbetec.api;

public class NetworkManager {
    static NetworkClient instance;

    public static NetworkClient getInstance() {
        if (instance == null) {
            instance = new NetworkClient();
        }
        return instance;
    }
}
