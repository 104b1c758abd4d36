package cn.ixbetec.ui.views.textlinks.style;

/** Styles of text drawables. */
public class TextStyles {

    /** The colour of a text drawable: one of a palette, always the same for the same text. */
    public static class LinkStyle {
        private static final int[] COLORS = {
                0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6,
                0xff4fc3f7, 0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65,
                0xffd4e157, 0xffffd54f, 0xffffb74d, 0xffa1887f, 0xff90a4ae
        };

        public static int forText(String text) {
            int hash = text == null ? 0 : text.hashCode();
            return COLORS[Math.abs(hash % COLORS.length)];
        }
    }
}
