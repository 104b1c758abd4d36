package cn.ixbetec.ui.views.emoji;

import cn.ixbetec.support.utils.EmojiCodeMap;

import java.util.Map;

/**
 * Emoji in posted text: the text carries tags (":tf-cry:"), shown as codes ("[7f020041]", the
 * drawable's id in hex) that views turn into the emoji image.
 */
public class EmojiUtil {

    /**
     * Tags to codes, the rest of the text unchanged.
     */
    public static String convertText(String text) {
        for (Map.Entry<String, String> entry : EmojiCodeMap.tagToCode.entrySet()) {
            text = text.replace(entry.getKey(), entry.getValue());
        }
        return text;
    }

    /**
     * Tags to codes, and line breaks to "<br />", for Html.fromHtml.
     */
    public static String toHtml(String text) {
        return EmojiCodeMap.convertTagsToCodes(text);
    }

    /**
     * The drawable id a code stands for.
     */
    public static int getDrawableId(String code) {
        return EmojiCodeMap.parseCode(code);
    }
}
