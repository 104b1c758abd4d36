/*
 * Event carrying a single URL string, set by its only constructor.
 */
package cn.ixbetec.events;

public class DownloadEvent {

    public String url;

    public DownloadEvent(String url) {
        this.url = url;
    }

}
