/*
 * Carries one URL string, fixed at construction and read through getUrl.
 */
package cn.ixbetec.event2;

public class UrlHolder {

    private String url;

    public UrlHolder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
