package cn.ixbetec.open.api.bean.response;

/**
 * A background colour offered for pages, as #rrggbb.
 */
public class CoverColor {

    private String cover_background_color;

    public String getCoverBackgroundColor() {
        return cover_background_color;
    }
}
