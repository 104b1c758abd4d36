/*
 * Holds one element record as a plain mutable object graph. The outer wrapper carries a single
 * ElementModelBean, which holds position, size, rotation, opacity, layering, int flags and string
 * content, plus two optional nested beans for text detail and image detail. Nothing here computes
 * or validates: each getter returns its field as stored, and each setter overwrites it. Callers
 * build the graph top-down, setting element_model first and then the nested beans, and read it
 * back the same way. Unset references stay null and unset numbers read as zero, so each level
 * needs a null check.
 */
package cn.ixbetec.open.api.bean.obj;

import java.util.List;

/**
 * Wrapper with one field. A fresh instance has element_model null, so getElement_model() returns
 * null until setElement_model() is called with a bean.
 */
public class TFORemarkElementModel {

    /**
     * The setter stores the passed reference itself, so the caller and this wrapper share one
     * ElementModelBean, and later edits made through either are seen by both.
     */
    private ElementModelBean element_model;

    public ElementModelBean getElement_model() {
        return element_model;
    }

    /**
     * Accepts null, which leaves the wrapper with no element, just like a fresh instance.
     */
    public void setElement_model(ElementModelBean element_model) {
        this.element_model = element_model;
    }

    /**
     * Static nested class, so it can be created without an outer TFORemarkElementModel. The
     * wrapper reaches it only through element_model. Every primitive field starts at 0 or 0.0, and
     * every String and bean field starts at null until its setter runs.
     */
    public static class ElementModelBean {

        /**
         * These four fields are camelCase, unlike the snake_case fields below, and their accessors
         * keep that spelling (getContentW, setContentX and so on). Code that looks them up by name
         * must use these exact spellings.
         */
        private double contentW;
        private double contentH;
        private double contentY;
        private double contentX;
        /**
         * element_id and element_parent_id are long, while the other integer fields are int. An id
         * above 2147483647 fits here but would be cut down if copied into an int.
         */
        private long element_id;
        private String element_r_addr;
        private String element_v_addr;
        private String element_name;
        /**
         * Any int is accepted. The class attaches no meaning to particular values and does not
         * link this field to which expand bean is set.
         */
        private int element_type;
        /**
         * Width, height, rotation and both alpha values are plain doubles with no clamping.
         * Negative, out-of-range, NaN or infinite values are stored and returned unchanged.
         */
        private double element_width;
        private double element_height;
        private double element_rotation;
        private double element_alpha;
        private double element_exceed_alpha;
        /**
         * element_top and element_left are kept apart from contentX/contentY and from the
         * element_content_* edges. No setter updates any of the others, so keeping them consistent
         * is up to the caller.
         */
        private double element_top;
        private double element_left;
        /**
         * Position type, depth and index are ints with no range check. Two elements may hold the
         * same depth or index, and nothing here orders or deduplicates them.
         */
        private int element_pos_type;
        private int element_depth;
        private int element_index;
        /**
         * Both mask fields are plain Strings stored without parsing or checking. Null is the
         * default.
         */
        private String element_mask_image;
        private String element_front_mask_image;
        /**
         * The can_* fields are ints rather than booleans, and any int is accepted. A caller
         * testing them must choose its own rule, such as "equals 1" or "non-zero", and for a
         * stored value like 2 those two rules give different answers.
         */
        private int element_can_move;
        private int element_can_delete;
        private int element_can_rotate;
        private int element_can_zoom;
        /**
         * Held as a String, not a number, so it is never parsed here. A caller that needs a
         * numeric radius has to convert it and handle text that does not parse.
         */
        private String element_border_radius;
        /**
         * The four content edges are independent doubles. No check keeps left below right or top
         * below bottom, and each reads 0.0 until set.
         */
        private double element_content_top;
        private double element_content_left;
        private double element_content_right;
        private double element_content_bottom;
        /**
         * Stored like any other int. Elements marked this way stay in the bean, so filtering them
         * out is left to whoever reads the field.
         */
        private int element_deleted;
        /**
         * Unlike element_id, these two ids are Strings, so they can be null as well as empty, and
         * they are compared as text rather than as numbers.
         */
        private String re_content_id;
        private String re_sub_content_id;
        /**
         * Any int is accepted. The bean does not interpret this flag or the element_flag,
         * element_readonly, element_can_edit and element_assist values below.
         */
        private int user_data_flag;
        private String element_background;
        /**
         * element_content is a separate field from text_content_expand.text_content and from
         * image_content_expand.image_content. Setting one never changes the others.
         */
        private String element_content;
        private int element_readonly;
        private int element_flag;
        private int element_can_edit;
        private int element_assist;
        private long element_parent_id;

        /**
         * text_content_expand and image_content_expand are independent and both default to null.
         * Either, both or neither may be set, and nothing ties the choice to element_type.
         */
        private TextContentExpandBean text_content_expand;

        private ImageContentExpandBean image_content_expand;

        public double getContentW() {
            return contentW;
        }

        public void setContentW(double contentW) {
            this.contentW = contentW;
        }

        public double getContentH() {
            return contentH;
        }

        public void setContentH(double contentH) {
            this.contentH = contentH;
        }

        public double getContentY() {
            return contentY;
        }

        public void setContentY(double contentY) {
            this.contentY = contentY;
        }

        public double getContentX() {
            return contentX;
        }

        public void setContentX(double contentX) {
            this.contentX = contentX;
        }

        /**
         * Returns 0 when the id was never set, which cannot be told apart from a real id of 0.
         */
        public long getElement_id() {
            return element_id;
        }

        /**
         * Overwrites the id with no uniqueness check, so two beans may carry the same id.
         */
        public void setElement_id(long element_id) {
            this.element_id = element_id;
        }

        public String getElement_r_addr() {
            return element_r_addr;
        }

        public void setElement_r_addr(String element_r_addr) {
            this.element_r_addr = element_r_addr;
        }

        public String getElement_v_addr() {
            return element_v_addr;
        }

        public void setElement_v_addr(String element_v_addr) {
            this.element_v_addr = element_v_addr;
        }

        public String getElement_name() {
            return element_name;
        }

        public void setElement_name(String element_name) {
            this.element_name = element_name;
        }

        /**
         * Returns 0 when unset, which is also a valid stored value, so a caller cannot tell "not
         * set" from "set to 0".
         */
        public int getElement_type() {
            return element_type;
        }

        public void setElement_type(int element_type) {
            this.element_type = element_type;
        }

        public double getElement_width() {
            return element_width;
        }

        public void setElement_width(double element_width) {
            this.element_width = element_width;
        }

        public double getElement_height() {
            return element_height;
        }

        public void setElement_height(double element_height) {
            this.element_height = element_height;
        }

        public double getElement_rotation() {
            return element_rotation;
        }

        public void setElement_rotation(double element_rotation) {
            this.element_rotation = element_rotation;
        }

        public double getElement_alpha() {
            return element_alpha;
        }

        public void setElement_alpha(double element_alpha) {
            this.element_alpha = element_alpha;
        }

        public double getElement_exceed_alpha() {
            return element_exceed_alpha;
        }

        public void setElement_exceed_alpha(double element_exceed_alpha) {
            this.element_exceed_alpha = element_exceed_alpha;
        }

        public double getElement_top() {
            return element_top;
        }

        public void setElement_top(double element_top) {
            this.element_top = element_top;
        }

        public double getElement_left() {
            return element_left;
        }

        public void setElement_left(double element_left) {
            this.element_left = element_left;
        }

        public int getElement_pos_type() {
            return element_pos_type;
        }

        public void setElement_pos_type(int element_pos_type) {
            this.element_pos_type = element_pos_type;
        }

        public int getElement_depth() {
            return element_depth;
        }

        public void setElement_depth(int element_depth) {
            this.element_depth = element_depth;
        }

        public int getElement_index() {
            return element_index;
        }

        public void setElement_index(int element_index) {
            this.element_index = element_index;
        }

        public String getElement_mask_image() {
            return element_mask_image;
        }

        public void setElement_mask_image(String element_mask_image) {
            this.element_mask_image = element_mask_image;
        }

        public String getElement_front_mask_image() {
            return element_front_mask_image;
        }

        public void setElement_front_mask_image(String element_front_mask_image) {
            this.element_front_mask_image = element_front_mask_image;
        }

        public int getElement_can_move() {
            return element_can_move;
        }

        public void setElement_can_move(int element_can_move) {
            this.element_can_move = element_can_move;
        }

        public int getElement_can_delete() {
            return element_can_delete;
        }

        public void setElement_can_delete(int element_can_delete) {
            this.element_can_delete = element_can_delete;
        }

        public int getElement_can_rotate() {
            return element_can_rotate;
        }

        public void setElement_can_rotate(int element_can_rotate) {
            this.element_can_rotate = element_can_rotate;
        }

        public int getElement_can_zoom() {
            return element_can_zoom;
        }

        public void setElement_can_zoom(int element_can_zoom) {
            this.element_can_zoom = element_can_zoom;
        }

        /**
         * Returns the stored text or null. No default radius is substituted here.
         */
        public String getElement_border_radius() {
            return element_border_radius;
        }

        public void setElement_border_radius(String element_border_radius) {
            this.element_border_radius = element_border_radius;
        }

        public double getElement_content_top() {
            return element_content_top;
        }

        public void setElement_content_top(double element_content_top) {
            this.element_content_top = element_content_top;
        }

        public double getElement_content_left() {
            return element_content_left;
        }

        public void setElement_content_left(double element_content_left) {
            this.element_content_left = element_content_left;
        }

        public double getElement_content_right() {
            return element_content_right;
        }

        public void setElement_content_right(double element_content_right) {
            this.element_content_right = element_content_right;
        }

        public double getElement_content_bottom() {
            return element_content_bottom;
        }

        public void setElement_content_bottom(double element_content_bottom) {
            this.element_content_bottom = element_content_bottom;
        }

        /**
         * Reads 0 for a bean that was never given this field.
         */
        public int getElement_deleted() {
            return element_deleted;
        }

        public void setElement_deleted(int element_deleted) {
            this.element_deleted = element_deleted;
        }

        public String getRe_content_id() {
            return re_content_id;
        }

        public void setRe_content_id(String re_content_id) {
            this.re_content_id = re_content_id;
        }

        public String getRe_sub_content_id() {
            return re_sub_content_id;
        }

        public void setRe_sub_content_id(String re_sub_content_id) {
            this.re_sub_content_id = re_sub_content_id;
        }

        public int getUser_data_flag() {
            return user_data_flag;
        }

        public void setUser_data_flag(int user_data_flag) {
            this.user_data_flag = user_data_flag;
        }

        public String getElement_background() {
            return element_background;
        }

        public void setElement_background(String element_background) {
            this.element_background = element_background;
        }

        /**
         * Returns exactly what setElement_content() stored, including null or an empty string.
         */
        public String getElement_content() {
            return element_content;
        }

        public void setElement_content(String element_content) {
            this.element_content = element_content;
        }

        public int getElement_readonly() {
            return element_readonly;
        }

        public void setElement_readonly(int element_readonly) {
            this.element_readonly = element_readonly;
        }

        public int getElement_flag() {
            return element_flag;
        }

        public void setElement_flag(int element_flag) {
            this.element_flag = element_flag;
        }

        public int getElement_can_edit() {
            return element_can_edit;
        }

        public void setElement_can_edit(int element_can_edit) {
            this.element_can_edit = element_can_edit;
        }

        public int getElement_assist() {
            return element_assist;
        }

        public void setElement_assist(int element_assist) {
            this.element_assist = element_assist;
        }

        /**
         * Returns 0 when unset, the same result as a parent id of 0.
         */
        public long getElement_parent_id() {
            return element_parent_id;
        }

        public void setElement_parent_id(long element_parent_id) {
            this.element_parent_id = element_parent_id;
        }

        /**
         * May return null. Callers must check before reading text fields.
         */
        public TextContentExpandBean getText_content_expand() {
            return text_content_expand;
        }

        /**
         * Stores the reference without copying, so edits to the passed TextContentExpandBean after
         * this call show up here too. Passing null clears it.
         */
        public void setText_content_expand(TextContentExpandBean text_content_expand) {
            this.text_content_expand = text_content_expand;
        }

        /**
         * May return null. Callers must check before reading image fields.
         */
        public ImageContentExpandBean getImage_content_expand() {
            return image_content_expand;
        }

        /**
         * Stores the reference without copying. Passing null clears it.
         */
        public void setImage_content_expand(ImageContentExpandBean image_content_expand) {
            this.image_content_expand = image_content_expand;
        }

        /**
         * Static nested inside ElementModelBean, so outside code names it
         * TFORemarkElementModel.ElementModelBean.TextContentExpandBean and can create it on its
         * own. It only stores values and holds no link back to its element.
         */
        public static class TextContentExpandBean {
            /**
             * Plain int with no range check. The name is kept exactly as declared in its getter
             * and setter.
             */
            private int text_background_with;
            private int text_direction;
            private int text_control;
            /**
             * Nothing in this class compares max_text_count with the length of text_content. A
             * text longer than the count is stored anyway, and 0 is the default.
             */
            private int max_text_count;
            /**
             * Font path and family are free text, stored as given and never resolved or checked
             * here.
             */
            private String font_file_path;
            private String font_family;
            private String text_content;
            /**
             * font_size, letter_spacing and text_line_height each have a real_ field beside them,
             * and each pair is set separately. For example, setFont_size(12) leaves real_font_size
             * at whatever it was, 0.0 if never set.
             */
            private double font_size;
            private double letter_spacing;
            private double real_line_height;
            private double real_letter_spacing;
            private double real_font_size;
            private double text_line_height;
            /**
             * Vertical and horizontal alignment and direction are ints with no fixed set of
             * accepted values.
             */
            private int text_vertical_align;
            /**
             * Stored as a String with no colour parsing, so any text, empty string or null passes
             * through.
             */
            private String text_color;
            /**
             * isB, isI and isU are Strings, not booleans, and their accessors are getIsB/setIsB
             * and so on. Because they default to null, test them as "x".equals(getIsB()) rather
             * than getIsB().equals("x"), which throws when unset.
             */
            private String isB;
            private String isI;
            private String isU;
            private int text_align;

            public int getText_background_with() {
                return text_background_with;
            }

            public void setText_background_with(int text_background_with) {
                this.text_background_with = text_background_with;
            }

            public int getText_direction() {
                return text_direction;
            }

            public void setText_direction(int text_direction) {
                this.text_direction = text_direction;
            }

            public int getText_control() {
                return text_control;
            }

            public void setText_control(int text_control) {
                this.text_control = text_control;
            }

            public int getMax_text_count() {
                return max_text_count;
            }

            public void setMax_text_count(int max_text_count) {
                this.max_text_count = max_text_count;
            }

            public String getFont_file_path() {
                return font_file_path;
            }

            public void setFont_file_path(String font_file_path) {
                this.font_file_path = font_file_path;
            }

            public String getFont_family() {
                return font_family;
            }

            public void setFont_family(String font_family) {
                this.font_family = font_family;
            }

            public String getText_content() {
                return text_content;
            }

            public void setText_content(String text_content) {
                this.text_content = text_content;
            }

            public double getFont_size() {
                return font_size;
            }

            public void setFont_size(double font_size) {
                this.font_size = font_size;
            }

            public double getLetter_spacing() {
                return letter_spacing;
            }

            public void setLetter_spacing(double letter_spacing) {
                this.letter_spacing = letter_spacing;
            }

            public double getReal_line_height() {
                return real_line_height;
            }

            public void setReal_line_height(double real_line_height) {
                this.real_line_height = real_line_height;
            }

            public double getReal_letter_spacing() {
                return real_letter_spacing;
            }

            public void setReal_letter_spacing(double real_letter_spacing) {
                this.real_letter_spacing = real_letter_spacing;
            }

            public double getReal_font_size() {
                return real_font_size;
            }

            public void setReal_font_size(double real_font_size) {
                this.real_font_size = real_font_size;
            }

            public double getText_line_height() {
                return text_line_height;
            }

            public void setText_line_height(double text_line_height) {
                this.text_line_height = text_line_height;
            }

            public int getText_vertical_align() {
                return text_vertical_align;
            }

            public void setText_vertical_align(int text_vertical_align) {
                this.text_vertical_align = text_vertical_align;
            }

            public String getText_color() {
                return text_color;
            }

            public void setText_color(String text_color) {
                this.text_color = text_color;
            }

            /**
             * Returns null if setIsB() was never called.
             */
            public String getIsB() {
                return isB;
            }

            public void setIsB(String isB) {
                this.isB = isB;
            }

            public String getIsI() {
                return isI;
            }

            public void setIsI(String isI) {
                this.isI = isI;
            }

            public String getIsU() {
                return isU;
            }

            public void setIsU(String isU) {
                this.isU = isU;
            }

            public int getText_align() {
                return text_align;
            }

            public void setText_align(int text_align) {
                this.text_align = text_align;
            }
        }

        /**
         * Static nested inside ElementModelBean, with no reference to the element that holds it.
         * All fields are independent: changing one size, scale, padding or flip value never
         * updates another.
         */
        public static class ImageContentExpandBean {
            /**
             * The image id is a String here, unlike the long element_id. The two are unrelated
             * fields.
             */
            private String image_id;
            /**
             * Free-form String, stored and returned without parsing.
             */
            private String custom_data;
            private int image_orientation;
            private String image_url;
            /**
             * An int, so a value outside −2147483648..2147483647 cannot be stored here. 0 is the
             * default.
             */
            private int image_date;
            private String image_remark;
            /**
             * The horizontal and vertical scales are set separately. Setting image_scale leaves
             * image_scale_vertical as it was.
             */
            private double image_scale_vertical;
            private double image_scale;
            private double image_width;
            private String avatar_phone;
            /**
             * The start point, the four paddings and the width and height are all independent
             * doubles. No rule keeps paddings inside the width or height, and negative values are
             * accepted.
             */
            private double image_start_point_x;
            private double image_padding_left;
            private double image_padding_bottom;
            private double image_height;
            private double image_start_point_y;
            private double image_padding_right;
            private String image_primary_color;
            /**
             * Both flip fields are ints, not booleans, so the same "1 or non-zero" choice applies
             * as for the can_* flags.
             */
            private int image_flip_vertical;
            private double image_orig_width;
            private double image_rotation;
            private String image_name;
            private int image_flip_horizontal;
            /**
             * image_url and image_original_url are two separate Strings. Setting one does not fill
             * the other, and either may be null.
             */
            private String image_original_url;
            private String avatar_name;
            private String image_content;
            private double image_padding_top;
            /**
             * Declared with a wildcard element type, so the bean works with a list of any element
             * type.
             */
            private List<?> image_tags;

            public String getImage_id() {
                return image_id;
            }

            public void setImage_id(String image_id) {
                this.image_id = image_id;
            }

            public String getCustom_data() {
                return custom_data;
            }

            public void setCustom_data(String custom_data) {
                this.custom_data = custom_data;
            }

            public int getImage_orientation() {
                return image_orientation;
            }

            public void setImage_orientation(int image_orientation) {
                this.image_orientation = image_orientation;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getImage_date() {
                return image_date;
            }

            public void setImage_date(int image_date) {
                this.image_date = image_date;
            }

            public String getImage_remark() {
                return image_remark;
            }

            public void setImage_remark(String image_remark) {
                this.image_remark = image_remark;
            }

            public double getImage_scale_vertical() {
                return image_scale_vertical;
            }

            public void setImage_scale_vertical(double image_scale_vertical) {
                this.image_scale_vertical = image_scale_vertical;
            }

            public double getImage_scale() {
                return image_scale;
            }

            public void setImage_scale(double image_scale) {
                this.image_scale = image_scale;
            }

            public double getImage_width() {
                return image_width;
            }

            public void setImage_width(double image_width) {
                this.image_width = image_width;
            }

            public String getAvatar_phone() {
                return avatar_phone;
            }

            public void setAvatar_phone(String avatar_phone) {
                this.avatar_phone = avatar_phone;
            }

            public double getImage_start_point_x() {
                return image_start_point_x;
            }

            public void setImage_start_point_x(double image_start_point_x) {
                this.image_start_point_x = image_start_point_x;
            }

            public double getImage_padding_left() {
                return image_padding_left;
            }

            public void setImage_padding_left(double image_padding_left) {
                this.image_padding_left = image_padding_left;
            }

            public double getImage_padding_bottom() {
                return image_padding_bottom;
            }

            public void setImage_padding_bottom(double image_padding_bottom) {
                this.image_padding_bottom = image_padding_bottom;
            }

            public double getImage_height() {
                return image_height;
            }

            public void setImage_height(double image_height) {
                this.image_height = image_height;
            }

            public double getImage_start_point_y() {
                return image_start_point_y;
            }

            public void setImage_start_point_y(double image_start_point_y) {
                this.image_start_point_y = image_start_point_y;
            }

            public double getImage_padding_right() {
                return image_padding_right;
            }

            public void setImage_padding_right(double image_padding_right) {
                this.image_padding_right = image_padding_right;
            }

            public String getImage_primary_color() {
                return image_primary_color;
            }

            public void setImage_primary_color(String image_primary_color) {
                this.image_primary_color = image_primary_color;
            }

            public int getImage_flip_vertical() {
                return image_flip_vertical;
            }

            public void setImage_flip_vertical(int image_flip_vertical) {
                this.image_flip_vertical = image_flip_vertical;
            }

            public double getImage_orig_width() {
                return image_orig_width;
            }

            public void setImage_orig_width(double image_orig_width) {
                this.image_orig_width = image_orig_width;
            }

            public double getImage_rotation() {
                return image_rotation;
            }

            public void setImage_rotation(double image_rotation) {
                this.image_rotation = image_rotation;
            }

            public String getImage_name() {
                return image_name;
            }

            public void setImage_name(String image_name) {
                this.image_name = image_name;
            }

            public int getImage_flip_horizontal() {
                return image_flip_horizontal;
            }

            public void setImage_flip_horizontal(int image_flip_horizontal) {
                this.image_flip_horizontal = image_flip_horizontal;
            }

            public String getImage_original_url() {
                return image_original_url;
            }

            public void setImage_original_url(String image_original_url) {
                this.image_original_url = image_original_url;
            }

            public String getAvatar_name() {
                return avatar_name;
            }

            public void setAvatar_name(String avatar_name) {
                this.avatar_name = avatar_name;
            }

            public String getImage_content() {
                return image_content;
            }

            public void setImage_content(String image_content) {
                this.image_content = image_content;
            }

            public double getImage_padding_top() {
                return image_padding_top;
            }

            public void setImage_padding_top(double image_padding_top) {
                this.image_padding_top = image_padding_top;
            }

            /**
             * Returns the stored list itself, not a copy. Through List<?> callers can read
             * elements only as Object and can add nothing but null, and the result is null when
             * never set.
             */
            public List<?> getImage_tags() {
                return image_tags;
            }

            /**
             * Keeps the caller's list reference, so changes the caller makes to that list
             * afterwards are seen through getImage_tags().
             */
            public void setImage_tags(List<?> image_tags) {
                this.image_tags = image_tags;
            }
        }
    }
}
