// Stand-in for ShareSDK (not served): a share target, known by its name.
// Its authorization answers cancelled: no platform app is there to sign the user in.
package cn.sharesdk.framework;

public class Platform {
    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        listener.onCancel(this, 1);
    }

    /** The user the platform signed in: none here. */
    public PlatformDb getDb() {
        return new PlatformDb();
    }
}
