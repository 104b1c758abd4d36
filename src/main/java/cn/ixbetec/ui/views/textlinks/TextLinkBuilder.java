/*
 * Builds a square text tile of the given size, 60 by default, showing the short form of the text
 * in a style chosen from the full text.
 */
package cn.ixbetec.ui.views.textlinks;

import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.ui.views.textlinks.style.TextStyles;

public class TextLinkBuilder {

    public static TextLink buildLink(String text){
        return buildLink(text,60);
    }

    public static TextLink buildLink(String text,int sizeDp){
        TextLink.Builder builder = TextLink.create().builder();
        builder.setWidth(sizeDp);
        builder.setHeight(sizeDp);
        return builder.build().makeLink(BookTypeUtil.getShortText(text), TextStyles.LinkStyle.forText(text));
    }

}
