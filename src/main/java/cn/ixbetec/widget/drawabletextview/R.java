package cn.ixbetec.widget.drawabletextview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int drawableHeight = 2130903245;
        public static final int drawablePadding = 2130903246;
        public static final int drawablePosition = 2130903247;
        public static final int drawableSrc = 2130903249;
        public static final int drawableWidth = 2130903250;
        public static final int scaleType = 2130903632;
        public static final int text = 2130903732;
        public static final int textColor = 2130903755;
        public static final int textGravity = 2130903759;
        public static final int textSize = 2130903761;
    }

    public static final class id {
        private id() {
        }

        public static final int CENTER = 2131230725;
        public static final int CENTER_CROP = 2131230726;
        public static final int CENTER_INSIDE = 2131230727;
        public static final int FIT_CENTER = 2131230730;
        public static final int FIT_END = 2131230731;
        public static final int FIT_START = 2131230732;
        public static final int FIT_XY = 2131230733;
        public static final int MATRIX = 2131230736;
        public static final int bottom = 2131230895;
        public static final int center = 2131231046;
        public static final int center_horizontal = 2131231054;
        public static final int center_vertical = 2131231056;
        public static final int left = 2131231673;
        public static final int no_gravity = 2131232030;
        public static final int right = 2131232256;
        public static final int top = 2131232613;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] DrawableTextView = {2130903245, 2130903246, 2130903247, 2130903249, 2130903250, 2130903632, 2130903732, 2130903755, 2130903759, 2130903761};
        public static final int DrawableTextView_drawableHeight = 0;
        public static final int DrawableTextView_drawablePadding = 1;
        public static final int DrawableTextView_drawablePosition = 2;
        public static final int DrawableTextView_drawableSrc = 3;
        public static final int DrawableTextView_drawableWidth = 4;
        public static final int DrawableTextView_scaleType = 5;
        public static final int DrawableTextView_text = 6;
        public static final int DrawableTextView_textColor = 7;
        public static final int DrawableTextView_textGravity = 8;
        public static final int DrawableTextView_textSize = 9;
    }
}
