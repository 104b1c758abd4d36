package cn.ixbetec.support.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mcxiaoke.packer.helper.PackerNg;

/**
 * packer 渠道读取：未读到渠道时可回落到调用方给出的 fallback。
 */
public class ChannelUtils {

    /** 读取 packer 写入的渠道（不带 fallback）。 */
    public static String getChannel(Context context) {
        // An empty fallback never applies, so whatever packer reports is returned as is, even null
        // or empty.
        return getChannel(context, "");
    }

    /** 读取 packer 写入的渠道；未命中且 fallback 非空时返回 fallback。 */
    public static String getChannel(Context context, String fallback) {
        String channel = PackerNg.getChannel(context);
        if (TextUtils.isEmpty(channel) && !TextUtils.isEmpty(fallback)) {
            return fallback;
        }
        return channel;
    }
}
