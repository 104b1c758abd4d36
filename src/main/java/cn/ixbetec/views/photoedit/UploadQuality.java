/*
 * Pairs a longest-edge limit in pixels with a quality value for each upload preset. ORIGINAL uses
 * Integer.MAX_VALUE to mean no size limit.
 */
package cn.ixbetec.views.photoedit;

/**
 * 上传图片的最大边长与压缩质量
 */
public enum UploadQuality {
    LOW(640, 75),
    MEDIUM(1024, 80),
    HIGH(2048, 85),
    IXBETEC(4000, 80),
    ORIGINAL(Integer.MAX_VALUE, 90);

    private final int maxSize;
    private final int quality;

    UploadQuality(int maxSize, int quality) {
        this.maxSize = maxSize;
        this.quality = quality;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * False only for ORIGINAL, the sole preset whose maxSize equals Integer.MAX_VALUE.
     */
    public boolean isLimited() {
        return maxSize < Integer.MAX_VALUE;
    }
}
