package cn.ixbetec.open.managers.interfaces;

import android.net.Uri;

/**
 * 编辑器对用户上传的原始图片处理大尺寸图片接口
 */
public interface IImageTransformerInterceptor {
    /**
     * 慢速上传
     *
     * @param url   待处理数据
     * @param width 裁切宽度
     * @return 返回处理数据
     */
    Uri getFormattedImageSlowUri(String url, final int width);

    /**
     * 快速上传
     */
    Uri getFormattedImageUri(String url, final int width);

}
