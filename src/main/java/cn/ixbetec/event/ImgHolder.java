/*
 * Event payload holding one image object, read-only after construction via getImg.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.api.models.ImgObj;

public class ImgHolder {
    private ImgObj img;

    public ImgHolder(ImgObj img) {
        this.img = img;
    }

    public ImgObj getImg() {
        return img;
    }
}
