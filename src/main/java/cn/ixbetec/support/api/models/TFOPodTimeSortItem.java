package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

/**
 * A time of an open-platform time book in the sort list, named as the open API names it: title,
 * content (HTML), creation time in milliseconds and the first image.
 */
public class TFOPodTimeSortItem extends BaseModule {

    private String title;
    private String content;
    private String create_time;
    private String image_url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImage_url() {
        return image_url;
    }
}
