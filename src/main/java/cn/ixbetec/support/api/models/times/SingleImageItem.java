/*
 * A list item that shows one image and reports SINGLE_IMAGE as its type.
 */
package cn.ixbetec.support.api.models.times;

import cn.ixbetec.support.api.models.ImgObj;

public class SingleImageItem implements TimesDtoItem {
    private ImgObj image;
    private int index;
    /**
     * Both indexes default to 0, because the constructor sets only the image.
     */
    private int timePieceIndex;

    /**
     * The image is stored as given, without a null check.
     */
    public SingleImageItem(ImgObj image) {
        this.image = image;
    }

    public ImgObj getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public int getTimePieceIndex() {
        return timePieceIndex;
    }

    public void setImage(ImgObj image) {
        this.image = image;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTimePieceIndex(int timePieceIndex) {
        this.timePieceIndex = timePieceIndex;
    }

    @Override
    public int getType() {
        return SINGLE_IMAGE;
    }
}
