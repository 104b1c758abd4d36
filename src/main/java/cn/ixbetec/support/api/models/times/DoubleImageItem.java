/*
 * A list item that shows two images side by side and reports DOUBLE_IMAGE as its type.
 */
package cn.ixbetec.support.api.models.times;

import cn.ixbetec.support.api.models.ImgObj;

public class DoubleImageItem implements TimesDtoItem {
    private ImgObj left;
    private ImgObj right;
    /**
     * Both indexes stay 0 until the setters are called, because the constructor sets only the two
     * images.
     */
    private int timePieceIndex;
    private int index;

    /**
     * Either image is stored as given, and a null value is not checked.
     */
    public DoubleImageItem(ImgObj left, ImgObj right) {
        this.left = left;
        this.right = right;
    }

    public int getIndex() {
        return index;
    }

    public ImgObj getLeft() {
        return left;
    }

    public ImgObj getRight() {
        return right;
    }

    public int getTimePieceIndex() {
        return timePieceIndex;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLeft(ImgObj left) {
        this.left = left;
    }

    public void setRight(ImgObj right) {
        this.right = right;
    }

    public void setTimePieceIndex(int timePieceIndex) {
        this.timePieceIndex = timePieceIndex;
    }

    @Override
    public int getType() {
        return DOUBLE_IMAGE;
    }
}
