package cn.ixbetec.support.utils;

import android.text.TextUtils;

import cn.ixbetec.ui.views.emoji.EmojiUtil;

/**
 * Text of a post shown as a one-paragraph summary.
 */
public class ContentUtils {

    /**
     * Emoji tags become codes, line breaks become spaces; null gives "".
     */
    public static String formatContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return EmojiUtil.convertText(content).replaceAll("\\s*\\n\\s*", " ").trim();
    }
}
