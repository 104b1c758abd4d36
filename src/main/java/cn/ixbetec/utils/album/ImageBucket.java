/*
 * Holds one image bucket's id, display name and photo list; the list passed in is kept by
 * reference, and addImage appends to that same list.
 */
package cn.ixbetec.utils.album;

import java.util.List;

/**
 * 图片资料实体类
 */
public class ImageBucket {
    public String id;
    public String name;
    public List<PhotoEditObj> images;

    /**
     * 图片资料实体类
     */
    public ImageBucket(String id, String name, List<PhotoEditObj> images) {
        this.id = id;
        this.name = name;
        this.images = images;
    }

    /**
     * 添加一张图片
     */
    public void addImage(PhotoEditObj images) {
        this.images.add(images);
    }
}
