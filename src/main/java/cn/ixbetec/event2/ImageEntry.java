/*
 * Pairs one image's local file path with its server-side ImgObj in a single value.
 */
package cn.ixbetec.event2;

import cn.ixbetec.support.api.models.ImgObj;

public class ImageEntry {
    public String path;//本地路径
    public ImgObj image;//缓存服务器上的

    public ImageEntry(String path, ImgObj image) {
        this.path = path;
        this.image = image;
    }
}
