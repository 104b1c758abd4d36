/*
 * Holds a plain data record: an int day count and a ResultBean that groups one TFOBookElementModel
 * under after and a list of them under front. The classes only store values through paired getters
 * and setters. Nothing validates, copies or derives anything, so a read returns exactly what the
 * last setter stored, or Java's defaults of 0, 0.0 and null before any set. FrontBean and
 * AfterBean, nested in ResultBean, are two parallel layouts of an element's position, size, int
 * flags and String content, each with its own image and text detail classes. Their field names
 * match, but a few numeric fields are int in one and double in the other, so moving a double into
 * its int counterpart needs an explicit cast.
 */
package cn.ixbetec.open.api.bean.obj;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Both fields start at 0
 * and null and must be filled through the setters afterwards; nothing here enforces that order, so
 * a reader must cope with the unset values.
 */
public class AnniversaryDayObj {

    /**
     * A plain int with no range check, so negative values and zero are stored as given. Zero is
     * also what a fresh object reports, so a caller reading 0 cannot tell "never set" from "set to
     * 0".
     */
    private int day;
    /**
     * Null until setResult is called. getResult hands back this same reference, so code that reads
     * it on a fresh object must handle null before touching after or front.
     */
    private ResultBean result;

    /**
     * Reads the field directly with no side effect, so calling it any number of times, before or
     * after setDay, is harmless.
     */
    public int getDay() {
        return day;
    }

    /**
     * Stores the argument unchanged, with no clamping. For example setDay(-3) followed by getDay()
     * returns -3, and setDay(Integer.MAX_VALUE) keeps 2147483647 exactly.
     */
    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Returns the stored reference rather than a copy, so changes made through the returned
     * ResultBean show up in this object too.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Keeps the caller's reference, so the caller and this object share one ResultBean. Passing
     * null clears the field, and later reads then return null again.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it needs no enclosing AnniversaryDayObj instance and can be built on its
     * own with new AnniversaryDayObj.ResultBean(). It also serves as the outer scope for the
     * FrontBean and AfterBean layouts declared further down.
     */
    public static class ResultBean {

        /**
         * The type name has no import, so by Java's rules it resolves to a class in this same
         * package. It is null until setAfter is called.
         */
        private TFOBookElementModel after;
        /**
         * Null until set, and an empty list is stored as it comes. Callers should check both null
         * and size before indexing, because get(0) on an empty list throws
         * IndexOutOfBoundsException.
         */
        private List<TFOBookElementModel> front;

        /**
         * Returns the single stored model, or null if none was set; no fallback to an element of
         * front is made.
         */
        public TFOBookElementModel getAfter() {
            return after;
        }

        /**
         * Stores the reference as given, so one model object may be shared with the caller or even
         * also sit inside the front list.
         */
        public void setAfter(TFOBookElementModel after) {
            this.after = after;
        }

        /**
         * Returns the list object itself, not a copy. Adding or removing through the result
         * changes what this bean holds, and if the stored list is unmodifiable those calls throw.
         */
        public List<TFOBookElementModel> getFront() {
            return front;
        }

        /**
         * The list is kept by reference, so later changes the caller makes to it stay visible
         * here. Duplicates and null entries are kept as given, because nothing inspects the
         * contents.
         */
        public void setFront(List<TFOBookElementModel> front) {
            this.front = front;
        }

        /**
         * Flat record of one element with these groups: placement and size as double, flags and
         * indices as int, text-like values as String, and two nested detail objects. It pairs with
         * ImageContentExpandBeanX and TextContentExpandBeanX, whose numeric fields are all int or,
         * for image_scale, double. AfterBean uses the unsuffixed detail classes instead.
         */
        public static class FrontBean {

            /**
             * contentX, contentY, contentW and contentH are double and spelled in camelCase,
             * unlike the snake_case element_ fields that follow. Each accessor keeps that exact
             * spelling, for example getContentW.
             */
            private double contentW;
            private double contentH;
            private double contentX;
            private double contentY;
            /**
             * Held as int, so a fractional value must be cast on the way in. For example (int) 0.5
             * becomes 0, which silently changes the stored value.
             */
            private int element_alpha;
            /**
             * Stored as an int with no meaning attached here; any value, including negatives, is
             * accepted.
             */
            private int element_assist;
            /**
             * element_background and element_border_radius are Strings, so no numeric parse or
             * format check happens when they are set.
             */
            private String element_background;
            private String element_border_radius;
            /**
             * The five element_can_ fields are int rather than boolean. Any int is accepted,
             * nothing restricts them to 0 and 1, and a fresh object reports 0 for each.
             */
            private int element_can_delete;
            private int element_can_edit;
            private int element_can_move;
            private int element_can_rotate;
            private int element_can_zoom;
            /**
             * Free-form String. It is separate from the text_content field inside the text detail
             * object, and setting one does not update the other.
             */
            private String element_content;
            /**
             * The four element_content_ edges are int, while contentX through contentH are double.
             * Moving a value from the double group into these needs a cast that truncates, for
             * example (int) 12.7 gives 12.
             */
            private int element_content_bottom;
            private int element_content_left;
            private int element_content_right;
            private int element_content_top;
            /**
             * An int, not a boolean; it is only stored, so setting it neither removes this object
             * from any list nor clears its other fields.
             */
            private int element_deleted;
            /**
             * element_depth and element_index are independent ints. Neither is kept unique or
             * ordered by this class, so duplicates across elements are stored as they come.
             */
            private int element_depth;
            /**
             * Stored as its own int, with no link to element_alpha; the two may be set to any
             * values independently.
             */
            private int element_exceed_alpha;
            private int element_flag;
            private String element_front_mask_image;
            /**
             * element_height, element_left, element_top and element_width are double, so
             * fractional positions and sizes survive unchanged, unlike the int content edges
             * above.
             */
            private double element_height;
            /**
             * element_id and element_parent_id are both int. No link between them is kept or
             * checked, so a parent id that matches no element is stored as is.
             */
            private int element_id;
            private int element_index;
            /**
             * An int with no range check; a fresh object reports 0.
             */
            private int element_is_remark;
            private double element_left;
            /**
             * element_mask_image and element_front_mask_image are separate Strings; setting one
             * leaves the other unchanged.
             */
            private String element_mask_image;
            private String element_name;
            private int element_parent_id;
            /**
             * Stored as an int; nothing here interprets it or adjusts the position fields when it
             * changes.
             */
            private int element_pos_type;
            /**
             * element_r_addr and element_v_addr are Strings kept side by side, with no check that
             * either is non-empty or well formed.
             */
            private String element_r_addr;
            /**
             * An int with no enforcement here: a nonzero value does not stop any setter in this
             * class from changing fields.
             */
            private int element_readonly;
            /**
             * Rotation is int in this class, so a value such as 45.5 cannot be stored without
             * truncation to 45.
             */
            private int element_rotation;
            private double element_top;
            /**
             * An int that nothing here checks against which detail object is filled in; an element
             * may hold both, either or neither.
             */
            private int element_type;
            private String element_v_addr;
            private double element_width;
            /**
             * Null unless set. It holds an ImageContentExpandBeanX, so an AfterBean's
             * ImageContentExpandBean cannot be assigned here without a field-by-field copy.
             */
            private ImageContentExpandBeanX image_content_expand;
            /**
             * re_content_id and re_sub_content_id are Strings, while element_id is an int, so
             * comparing them needs a conversion by the caller.
             */
            private String re_content_id;
            private String re_sub_content_id;
            /**
             * Null unless set. It holds a TextContentExpandBeanX, whose line heights are int,
             * unlike AfterBean's text detail.
             */
            private TextContentExpandBeanX text_content_expand;
            /**
             * A separate int from element_flag; the two are stored independently.
             */
            private int user_data_flag;

            /**
             * This and the accessors that follow each read or write one field directly with no
             * side effects, so the order in which they are called does not matter.
             */
            public double getContentW() {
                return contentW;
            }

            /**
             * Accepts any double, including negatives, NaN or infinity. For example
             * setContentW(-2.5) makes getContentW() return -2.5.
             */
            public void setContentW(double contentW) {
                this.contentW = contentW;
            }

            public double getContentH() {
                return contentH;
            }

            public void setContentH(double contentH) {
                this.contentH = contentH;
            }

            public double getContentX() {
                return contentX;
            }

            public void setContentX(double contentX) {
                this.contentX = contentX;
            }

            public double getContentY() {
                return contentY;
            }

            public void setContentY(double contentY) {
                this.contentY = contentY;
            }

            public int getElement_alpha() {
                return element_alpha;
            }

            /**
             * Stores the int unchanged. For example setElement_alpha(300) keeps 300, since no
             * upper bound is applied.
             */
            public void setElement_alpha(int element_alpha) {
                this.element_alpha = element_alpha;
            }

            public int getElement_assist() {
                return element_assist;
            }

            public void setElement_assist(int element_assist) {
                this.element_assist = element_assist;
            }

            public String getElement_background() {
                return element_background;
            }

            public void setElement_background(String element_background) {
                this.element_background = element_background;
            }

            public String getElement_border_radius() {
                return element_border_radius;
            }

            public void setElement_border_radius(String element_border_radius) {
                this.element_border_radius = element_border_radius;
            }

            public int getElement_can_delete() {
                return element_can_delete;
            }

            /**
             * Any int is accepted. setElement_can_delete(2) stores 2, which is neither 0 nor 1.
             */
            public void setElement_can_delete(int element_can_delete) {
                this.element_can_delete = element_can_delete;
            }

            public int getElement_can_edit() {
                return element_can_edit;
            }

            public void setElement_can_edit(int element_can_edit) {
                this.element_can_edit = element_can_edit;
            }

            public int getElement_can_move() {
                return element_can_move;
            }

            public void setElement_can_move(int element_can_move) {
                this.element_can_move = element_can_move;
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

            public String getElement_content() {
                return element_content;
            }

            /**
             * Stores the String reference. null is accepted and getElement_content then returns
             * null.
             */
            public void setElement_content(String element_content) {
                this.element_content = element_content;
            }

            public int getElement_content_bottom() {
                return element_content_bottom;
            }

            public void setElement_content_bottom(int element_content_bottom) {
                this.element_content_bottom = element_content_bottom;
            }

            public int getElement_content_left() {
                return element_content_left;
            }

            public void setElement_content_left(int element_content_left) {
                this.element_content_left = element_content_left;
            }

            public int getElement_content_right() {
                return element_content_right;
            }

            public void setElement_content_right(int element_content_right) {
                this.element_content_right = element_content_right;
            }

            public int getElement_content_top() {
                return element_content_top;
            }

            public void setElement_content_top(int element_content_top) {
                this.element_content_top = element_content_top;
            }

            public int getElement_deleted() {
                return element_deleted;
            }

            /**
             * Storing 1 here changes only this field; the element keeps all its other values.
             */
            public void setElement_deleted(int element_deleted) {
                this.element_deleted = element_deleted;
            }

            public int getElement_depth() {
                return element_depth;
            }

            public void setElement_depth(int element_depth) {
                this.element_depth = element_depth;
            }

            public int getElement_exceed_alpha() {
                return element_exceed_alpha;
            }

            public void setElement_exceed_alpha(int element_exceed_alpha) {
                this.element_exceed_alpha = element_exceed_alpha;
            }

            public int getElement_flag() {
                return element_flag;
            }

            public void setElement_flag(int element_flag) {
                this.element_flag = element_flag;
            }

            public String getElement_front_mask_image() {
                return element_front_mask_image;
            }

            public void setElement_front_mask_image(String element_front_mask_image) {
                this.element_front_mask_image = element_front_mask_image;
            }

            public double getElement_height() {
                return element_height;
            }

            /**
             * Accepts any double. For example setElement_height(0.0) stores zero, and nothing
             * rejects a zero-sized element.
             */
            public void setElement_height(double element_height) {
                this.element_height = element_height;
            }

            public int getElement_id() {
                return element_id;
            }

            /**
             * Any int becomes the id, including 0, which is also the value a fresh object reports.
             */
            public void setElement_id(int element_id) {
                this.element_id = element_id;
            }

            public int getElement_index() {
                return element_index;
            }

            public void setElement_index(int element_index) {
                this.element_index = element_index;
            }

            public int getElement_is_remark() {
                return element_is_remark;
            }

            public void setElement_is_remark(int element_is_remark) {
                this.element_is_remark = element_is_remark;
            }

            public double getElement_left() {
                return element_left;
            }

            public void setElement_left(double element_left) {
                this.element_left = element_left;
            }

            public String getElement_mask_image() {
                return element_mask_image;
            }

            public void setElement_mask_image(String element_mask_image) {
                this.element_mask_image = element_mask_image;
            }

            public String getElement_name() {
                return element_name;
            }

            public void setElement_name(String element_name) {
                this.element_name = element_name;
            }

            public int getElement_parent_id() {
                return element_parent_id;
            }

            /**
             * Stores the parent id without looking it up, so setElement_parent_id(element_id) on
             * the same object is accepted.
             */
            public void setElement_parent_id(int element_parent_id) {
                this.element_parent_id = element_parent_id;
            }

            public int getElement_pos_type() {
                return element_pos_type;
            }

            public void setElement_pos_type(int element_pos_type) {
                this.element_pos_type = element_pos_type;
            }

            public String getElement_r_addr() {
                return element_r_addr;
            }

            public void setElement_r_addr(String element_r_addr) {
                this.element_r_addr = element_r_addr;
            }

            public int getElement_readonly() {
                return element_readonly;
            }

            public void setElement_readonly(int element_readonly) {
                this.element_readonly = element_readonly;
            }

            public int getElement_rotation() {
                return element_rotation;
            }

            /**
             * The int parameter means callers holding a double angle must cast first, losing the
             * fraction.
             */
            public void setElement_rotation(int element_rotation) {
                this.element_rotation = element_rotation;
            }

            public double getElement_top() {
                return element_top;
            }

            public void setElement_top(double element_top) {
                this.element_top = element_top;
            }

            public int getElement_type() {
                return element_type;
            }

            public void setElement_type(int element_type) {
                this.element_type = element_type;
            }

            public String getElement_v_addr() {
                return element_v_addr;
            }

            public void setElement_v_addr(String element_v_addr) {
                this.element_v_addr = element_v_addr;
            }

            public double getElement_width() {
                return element_width;
            }

            public void setElement_width(double element_width) {
                this.element_width = element_width;
            }

            /**
             * Returns the stored detail object, not a copy, so edits made through it change this
             * element's image data.
             */
            public ImageContentExpandBeanX getImage_content_expand() {
                return image_content_expand;
            }

            /**
             * Keeps the reference, so one ImageContentExpandBeanX may end up shared by several
             * elements if a caller passes it more than once.
             */
            public void setImage_content_expand(ImageContentExpandBeanX image_content_expand) {
                this.image_content_expand = image_content_expand;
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

            public TextContentExpandBeanX getText_content_expand() {
                return text_content_expand;
            }

            /**
             * Keeps the reference as given; passing null removes the text detail from this
             * element.
             */
            public void setText_content_expand(TextContentExpandBeanX text_content_expand) {
                this.text_content_expand = text_content_expand;
            }

            public int getUser_data_flag() {
                return user_data_flag;
            }

            public void setUser_data_flag(int user_data_flag) {
                this.user_data_flag = user_data_flag;
            }

            /**
             * Image detail used by FrontBean. Sizes, paddings, start point, rotation and flips are
             * int, scale is double, identifiers and addresses are String, and tags are a List of
             * unknown element type. No constructor is declared, so Java's public no-argument one
             * starts every field at 0, 0.0 or null.
             */
            public static class ImageContentExpandBeanX {

                /**
                 * avatar_name and avatar_phone are plain Strings; no format or length check is
                 * applied.
                 */
                private String avatar_name;
                private String avatar_phone;
                /**
                 * Stored as an opaque String; nothing here parses it.
                 */
                private String custom_data;
                private String image_content;
                /**
                 * An int holds at most 2147483647, so a larger value from a caller would have to
                 * be narrowed before it fits.
                 */
                private int image_date;
                /**
                 * The two flip fields are int, so any value is stored, not only 0 and 1.
                 */
                private int image_flip_horizontal;
                private int image_flip_vertical;
                /**
                 * image_height and image_width are int, so fractional pixel sizes must be
                 * truncated by the caller before storing.
                 */
                private int image_height;
                /**
                 * image_id is a String, unlike the int element_id of the owning element.
                 */
                private String image_id;
                private String image_name;
                private int image_orientation;
                /**
                 * Stored apart from image_width, and nothing here keeps the two in step.
                 */
                private int image_orig_width;
                /**
                 * image_original_url and image_url are separate Strings; setting one does not fill
                 * the other.
                 */
                private String image_original_url;
                /**
                 * All four paddings are int in this class, while AfterBean's image detail stores
                 * bottom and right as double.
                 */
                private int image_padding_bottom;
                private int image_padding_left;
                private int image_padding_right;
                private int image_padding_top;
                private String image_primary_color;
                private String image_remark;
                private int image_rotation;
                /**
                 * image_scale is double, but image_scale_vertical below is int, so the two cannot
                 * be copied into each other without care.
                 */
                private double image_scale;
                private int image_scale_vertical;
                /**
                 * The start point coordinates are int, so a double coordinate such as 10.9
                 * truncates to 10 when cast.
                 */
                private int image_start_point_x;
                private int image_start_point_y;
                /**
                 * The wildcard type means elements read back are only known as Object, and the
                 * only element a caller can add through this reference is null.
                 */
                private List<?> image_tags;
                private String image_url;
                private int image_width;

                public String getAvatar_name() {
                    return avatar_name;
                }

                public void setAvatar_name(String avatar_name) {
                    this.avatar_name = avatar_name;
                }

                public String getAvatar_phone() {
                    return avatar_phone;
                }

                public void setAvatar_phone(String avatar_phone) {
                    this.avatar_phone = avatar_phone;
                }

                public String getCustom_data() {
                    return custom_data;
                }

                public void setCustom_data(String custom_data) {
                    this.custom_data = custom_data;
                }

                /**
                 * Returns whatever String was last stored, or null on a fresh object.
                 */
                public String getImage_content() {
                    return image_content;
                }

                public void setImage_content(String image_content) {
                    this.image_content = image_content;
                }

                public int getImage_date() {
                    return image_date;
                }

                public void setImage_date(int image_date) {
                    this.image_date = image_date;
                }

                public int getImage_flip_horizontal() {
                    return image_flip_horizontal;
                }

                public void setImage_flip_horizontal(int image_flip_horizontal) {
                    this.image_flip_horizontal = image_flip_horizontal;
                }

                public int getImage_flip_vertical() {
                    return image_flip_vertical;
                }

                public void setImage_flip_vertical(int image_flip_vertical) {
                    this.image_flip_vertical = image_flip_vertical;
                }

                public int getImage_height() {
                    return image_height;
                }

                public void setImage_height(int image_height) {
                    this.image_height = image_height;
                }

                public String getImage_id() {
                    return image_id;
                }

                public void setImage_id(String image_id) {
                    this.image_id = image_id;
                }

                public String getImage_name() {
                    return image_name;
                }

                public void setImage_name(String image_name) {
                    this.image_name = image_name;
                }

                /**
                 * A plain int, stored separately from image_rotation; neither is derived from the
                 * other.
                 */
                public int getImage_orientation() {
                    return image_orientation;
                }

                public void setImage_orientation(int image_orientation) {
                    this.image_orientation = image_orientation;
                }

                public int getImage_orig_width() {
                    return image_orig_width;
                }

                public void setImage_orig_width(int image_orig_width) {
                    this.image_orig_width = image_orig_width;
                }

                public String getImage_original_url() {
                    return image_original_url;
                }

                public void setImage_original_url(String image_original_url) {
                    this.image_original_url = image_original_url;
                }

                public int getImage_padding_bottom() {
                    return image_padding_bottom;
                }

                public void setImage_padding_bottom(int image_padding_bottom) {
                    this.image_padding_bottom = image_padding_bottom;
                }

                public int getImage_padding_left() {
                    return image_padding_left;
                }

                public void setImage_padding_left(int image_padding_left) {
                    this.image_padding_left = image_padding_left;
                }

                public int getImage_padding_right() {
                    return image_padding_right;
                }

                public void setImage_padding_right(int image_padding_right) {
                    this.image_padding_right = image_padding_right;
                }

                public int getImage_padding_top() {
                    return image_padding_top;
                }

                public void setImage_padding_top(int image_padding_top) {
                    this.image_padding_top = image_padding_top;
                }

                public String getImage_primary_color() {
                    return image_primary_color;
                }

                public void setImage_primary_color(String image_primary_color) {
                    this.image_primary_color = image_primary_color;
                }

                public String getImage_remark() {
                    return image_remark;
                }

                public void setImage_remark(String image_remark) {
                    this.image_remark = image_remark;
                }

                public int getImage_rotation() {
                    return image_rotation;
                }

                public void setImage_rotation(int image_rotation) {
                    this.image_rotation = image_rotation;
                }

                /**
                 * Returns the scale as double; a fresh object reports 0.0, which a caller
                 * multiplying by it would turn into zero.
                 */
                public double getImage_scale() {
                    return image_scale;
                }

                /**
                 * Accepts any double. For example setImage_scale(1.25) followed by
                 * getImage_scale() returns 1.25.
                 */
                public void setImage_scale(double image_scale) {
                    this.image_scale = image_scale;
                }

                public int getImage_scale_vertical() {
                    return image_scale_vertical;
                }

                public void setImage_scale_vertical(int image_scale_vertical) {
                    this.image_scale_vertical = image_scale_vertical;
                }

                public int getImage_start_point_x() {
                    return image_start_point_x;
                }

                public void setImage_start_point_x(int image_start_point_x) {
                    this.image_start_point_x = image_start_point_x;
                }

                public int getImage_start_point_y() {
                    return image_start_point_y;
                }

                public void setImage_start_point_y(int image_start_point_y) {
                    this.image_start_point_y = image_start_point_y;
                }

                /**
                 * Returns the stored list itself, so a caller that holds a typed list can still
                 * change it, and those changes show here.
                 */
                public List<?> getImage_tags() {
                    return image_tags;
                }

                /**
                 * Any List type argument fits the wildcard, so a List of String or of Integer is
                 * accepted alike.
                 */
                public void setImage_tags(List<?> image_tags) {
                    this.image_tags = image_tags;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public int getImage_width() {
                    return image_width;
                }

                public void setImage_width(int image_width) {
                    this.image_width = image_width;
                }
            }

            /**
             * Text detail used by FrontBean. Every numeric field here is int, including
             * real_line_height and text_line_height, which AfterBean's TextContentExpandBean holds
             * as double. Fonts, colour, content and the three is fields are Strings.
             */
            public static class TextContentExpandBeanX {

                /**
                 * font_family and font_file_path are separate Strings; no check links a family
                 * name to a file.
                 */
                private String font_family;
                private String font_file_path;
                /**
                 * font_size, letter_spacing and text_line_height each have a real_ counterpart
                 * stored separately. Nothing here computes one from the other, so a caller that
                 * changes one must update the other itself if they should agree.
                 */
                private int font_size;
                /**
                 * isB, isI and isU are Strings rather than booleans, so any text, including null,
                 * is accepted; the accessors keep the exact names, such as getIsB.
                 */
                private String isB;
                private String isI;
                private String isU;
                private int letter_spacing;
                /**
                 * Only stored; setText_content does not check the text length against this count.
                 */
                private int max_text_count;
                private int real_font_size;
                private int real_letter_spacing;
                private int real_line_height;
                /**
                 * text_align and text_vertical_align are independent ints with no range check.
                 */
                private int text_align;
                /**
                 * Stored as an int under this exact spelling, which its getter and setter repeat.
                 */
                private int text_background_with;
                /**
                 * text_color is a String; no colour format is checked.
                 */
                private String text_color;
                /**
                 * Holds the text itself; it is not synced with element_content on the owning
                 * element.
                 */
                private String text_content;
                private int text_control;
                private int text_direction;
                /**
                 * int in this class, so a line height of 1.5 would be stored as 1 after a cast.
                 */
                private int text_line_height;
                private int text_vertical_align;

                public String getFont_family() {
                    return font_family;
                }

                public void setFont_family(String font_family) {
                    this.font_family = font_family;
                }

                public String getFont_file_path() {
                    return font_file_path;
                }

                public void setFont_file_path(String font_file_path) {
                    this.font_file_path = font_file_path;
                }

                public int getFont_size() {
                    return font_size;
                }

                public void setFont_size(int font_size) {
                    this.font_size = font_size;
                }

                public String getIsB() {
                    return isB;
                }

                /**
                 * Stores the String as is. For example setIsB("") keeps an empty string, which
                 * differs from null.
                 */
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

                public int getLetter_spacing() {
                    return letter_spacing;
                }

                public void setLetter_spacing(int letter_spacing) {
                    this.letter_spacing = letter_spacing;
                }

                public int getMax_text_count() {
                    return max_text_count;
                }

                /**
                 * Any int is accepted, including 0 or a negative count.
                 */
                public void setMax_text_count(int max_text_count) {
                    this.max_text_count = max_text_count;
                }

                public int getReal_font_size() {
                    return real_font_size;
                }

                public void setReal_font_size(int real_font_size) {
                    this.real_font_size = real_font_size;
                }

                public int getReal_letter_spacing() {
                    return real_letter_spacing;
                }

                public void setReal_letter_spacing(int real_letter_spacing) {
                    this.real_letter_spacing = real_letter_spacing;
                }

                public int getReal_line_height() {
                    return real_line_height;
                }

                /**
                 * Stored as int here, unlike the double real_line_height in TextContentExpandBean.
                 */
                public void setReal_line_height(int real_line_height) {
                    this.real_line_height = real_line_height;
                }

                public int getText_align() {
                    return text_align;
                }

                public void setText_align(int text_align) {
                    this.text_align = text_align;
                }

                public int getText_background_with() {
                    return text_background_with;
                }

                public void setText_background_with(int text_background_with) {
                    this.text_background_with = text_background_with;
                }

                public String getText_color() {
                    return text_color;
                }

                public void setText_color(String text_color) {
                    this.text_color = text_color;
                }

                public String getText_content() {
                    return text_content;
                }

                public void setText_content(String text_content) {
                    this.text_content = text_content;
                }

                public int getText_control() {
                    return text_control;
                }

                public void setText_control(int text_control) {
                    this.text_control = text_control;
                }

                public int getText_direction() {
                    return text_direction;
                }

                public void setText_direction(int text_direction) {
                    this.text_direction = text_direction;
                }

                public int getText_line_height() {
                    return text_line_height;
                }

                /**
                 * The int parameter means a double line height must be cast first. For example
                 * (int) 1.8 becomes 1.
                 */
                public void setText_line_height(int text_line_height) {
                    this.text_line_height = text_line_height;
                }

                public int getText_vertical_align() {
                    return text_vertical_align;
                }

                public void setText_vertical_align(int text_vertical_align) {
                    this.text_vertical_align = text_vertical_align;
                }
            }
        }

        /**
         * Carries the same field names in the same order as FrontBean, but its image and text
         * detail come from ImageContentExpandBean and TextContentExpandBean. The two classes are
         * unrelated types, so a FrontBean cannot be assigned or cast to an AfterBean; copying
         * needs a field-by-field transfer.
         */
        public static class AfterBean {

            /**
             * contentX through contentH are double here as in FrontBean, so these four copy
             * between the two layouts without conversion.
             */
            private double contentW;
            private double contentH;
            private double contentX;
            private double contentY;
            /**
             * Stored as int, the same type FrontBean uses for its alpha, so this value copies
             * across directly.
             */
            private int element_alpha;
            private int element_assist;
            private String element_background;
            private String element_border_radius;
            /**
             * The can_ fields are int here too, with no limit to 0 and 1.
             */
            private int element_can_delete;
            private int element_can_edit;
            private int element_can_move;
            private int element_can_rotate;
            private int element_can_zoom;
            /**
             * A free-form String that is not kept in sync with the text detail's text_content.
             */
            private String element_content;
            /**
             * The content edges are int, while element_left, element_top, element_width and
             * element_height are double.
             */
            private int element_content_bottom;
            private int element_content_left;
            private int element_content_right;
            private int element_content_top;
            /**
             * Only a stored int; setting it has no effect on any list that holds this object.
             */
            private int element_deleted;
            private int element_depth;
            private int element_exceed_alpha;
            private int element_flag;
            private String element_front_mask_image;
            private double element_height;
            /**
             * An int id. Nothing here checks it for uniqueness against element_parent_id or any
             * other element.
             */
            private int element_id;
            private int element_index;
            private int element_is_remark;
            private double element_left;
            private String element_mask_image;
            private String element_name;
            private int element_parent_id;
            private int element_pos_type;
            private String element_r_addr;
            private int element_readonly;
            /**
             * An int rotation, so any fraction is lost if a caller casts a double angle to store
             * here.
             */
            private int element_rotation;
            private double element_top;
            /**
             * Not compared with which detail object is present; both may be set at once.
             */
            private int element_type;
            private String element_v_addr;
            private double element_width;
            /**
             * Typed as ImageContentExpandBean, not the X form, so a FrontBean's image detail
             * object cannot be stored here directly.
             */
            private ImageContentExpandBean image_content_expand;
            private String re_content_id;
            private String re_sub_content_id;
            /**
             * Typed as TextContentExpandBean, whose line height fields are double, unlike the int
             * ones in FrontBean's text detail.
             */
            private TextContentExpandBean text_content_expand;
            /**
             * Stored independently of element_flag, with no check on its value.
             */
            private int user_data_flag;

            /**
             * As in FrontBean, this and the accessors that follow only read or write their own
             * field, so they can be called in any order.
             */
            public double getContentW() {
                return contentW;
            }

            /**
             * Accepts any double. For example setContentW(120.5) makes getContentW() return
             * exactly 120.5.
             */
            public void setContentW(double contentW) {
                this.contentW = contentW;
            }

            public double getContentH() {
                return contentH;
            }

            public void setContentH(double contentH) {
                this.contentH = contentH;
            }

            public double getContentX() {
                return contentX;
            }

            public void setContentX(double contentX) {
                this.contentX = contentX;
            }

            public double getContentY() {
                return contentY;
            }

            public void setContentY(double contentY) {
                this.contentY = contentY;
            }

            public int getElement_alpha() {
                return element_alpha;
            }

            public void setElement_alpha(int element_alpha) {
                this.element_alpha = element_alpha;
            }

            public int getElement_assist() {
                return element_assist;
            }

            public void setElement_assist(int element_assist) {
                this.element_assist = element_assist;
            }

            public String getElement_background() {
                return element_background;
            }

            public void setElement_background(String element_background) {
                this.element_background = element_background;
            }

            public String getElement_border_radius() {
                return element_border_radius;
            }

            public void setElement_border_radius(String element_border_radius) {
                this.element_border_radius = element_border_radius;
            }

            public int getElement_can_delete() {
                return element_can_delete;
            }

            /**
             * Any int is stored. setElement_can_delete(-1) keeps -1, since no range applies.
             */
            public void setElement_can_delete(int element_can_delete) {
                this.element_can_delete = element_can_delete;
            }

            public int getElement_can_edit() {
                return element_can_edit;
            }

            public void setElement_can_edit(int element_can_edit) {
                this.element_can_edit = element_can_edit;
            }

            public int getElement_can_move() {
                return element_can_move;
            }

            public void setElement_can_move(int element_can_move) {
                this.element_can_move = element_can_move;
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

            public String getElement_content() {
                return element_content;
            }

            public void setElement_content(String element_content) {
                this.element_content = element_content;
            }

            public int getElement_content_bottom() {
                return element_content_bottom;
            }

            public void setElement_content_bottom(int element_content_bottom) {
                this.element_content_bottom = element_content_bottom;
            }

            public int getElement_content_left() {
                return element_content_left;
            }

            public void setElement_content_left(int element_content_left) {
                this.element_content_left = element_content_left;
            }

            public int getElement_content_right() {
                return element_content_right;
            }

            public void setElement_content_right(int element_content_right) {
                this.element_content_right = element_content_right;
            }

            public int getElement_content_top() {
                return element_content_top;
            }

            public void setElement_content_top(int element_content_top) {
                this.element_content_top = element_content_top;
            }

            public int getElement_deleted() {
                return element_deleted;
            }

            public void setElement_deleted(int element_deleted) {
                this.element_deleted = element_deleted;
            }

            public int getElement_depth() {
                return element_depth;
            }

            public void setElement_depth(int element_depth) {
                this.element_depth = element_depth;
            }

            public int getElement_exceed_alpha() {
                return element_exceed_alpha;
            }

            public void setElement_exceed_alpha(int element_exceed_alpha) {
                this.element_exceed_alpha = element_exceed_alpha;
            }

            public int getElement_flag() {
                return element_flag;
            }

            public void setElement_flag(int element_flag) {
                this.element_flag = element_flag;
            }

            public String getElement_front_mask_image() {
                return element_front_mask_image;
            }

            public void setElement_front_mask_image(String element_front_mask_image) {
                this.element_front_mask_image = element_front_mask_image;
            }

            public double getElement_height() {
                return element_height;
            }

            /**
             * Accepts any double, so a negative height such as -4.0 is stored unchanged.
             */
            public void setElement_height(double element_height) {
                this.element_height = element_height;
            }

            public int getElement_id() {
                return element_id;
            }

            /**
             * The id is stored as given; two AfterBean objects may end up with the same id without
             * complaint.
             */
            public void setElement_id(int element_id) {
                this.element_id = element_id;
            }

            public int getElement_index() {
                return element_index;
            }

            public void setElement_index(int element_index) {
                this.element_index = element_index;
            }

            public int getElement_is_remark() {
                return element_is_remark;
            }

            public void setElement_is_remark(int element_is_remark) {
                this.element_is_remark = element_is_remark;
            }

            public double getElement_left() {
                return element_left;
            }

            public void setElement_left(double element_left) {
                this.element_left = element_left;
            }

            public String getElement_mask_image() {
                return element_mask_image;
            }

            public void setElement_mask_image(String element_mask_image) {
                this.element_mask_image = element_mask_image;
            }

            public String getElement_name() {
                return element_name;
            }

            public void setElement_name(String element_name) {
                this.element_name = element_name;
            }

            public int getElement_parent_id() {
                return element_parent_id;
            }

            /**
             * Stores the parent id without any lookup, so it may name no existing element.
             */
            public void setElement_parent_id(int element_parent_id) {
                this.element_parent_id = element_parent_id;
            }

            public int getElement_pos_type() {
                return element_pos_type;
            }

            public void setElement_pos_type(int element_pos_type) {
                this.element_pos_type = element_pos_type;
            }

            public String getElement_r_addr() {
                return element_r_addr;
            }

            public void setElement_r_addr(String element_r_addr) {
                this.element_r_addr = element_r_addr;
            }

            public int getElement_readonly() {
                return element_readonly;
            }

            public void setElement_readonly(int element_readonly) {
                this.element_readonly = element_readonly;
            }

            public int getElement_rotation() {
                return element_rotation;
            }

            /**
             * The int parameter means a double angle must be cast first, dropping its fraction.
             */
            public void setElement_rotation(int element_rotation) {
                this.element_rotation = element_rotation;
            }

            public double getElement_top() {
                return element_top;
            }

            public void setElement_top(double element_top) {
                this.element_top = element_top;
            }

            public int getElement_type() {
                return element_type;
            }

            public void setElement_type(int element_type) {
                this.element_type = element_type;
            }

            public String getElement_v_addr() {
                return element_v_addr;
            }

            public void setElement_v_addr(String element_v_addr) {
                this.element_v_addr = element_v_addr;
            }

            public double getElement_width() {
                return element_width;
            }

            public void setElement_width(double element_width) {
                this.element_width = element_width;
            }

            /**
             * Returns the stored reference, so changing the returned image detail changes this
             * element.
             */
            public ImageContentExpandBean getImage_content_expand() {
                return image_content_expand;
            }

            /**
             * Keeps the caller's reference. null is accepted and removes the image detail.
             */
            public void setImage_content_expand(ImageContentExpandBean image_content_expand) {
                this.image_content_expand = image_content_expand;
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

            public TextContentExpandBean getText_content_expand() {
                return text_content_expand;
            }

            /**
             * Stores the reference as given; the same text detail object may therefore be shared
             * by several elements.
             */
            public void setText_content_expand(TextContentExpandBean text_content_expand) {
                this.text_content_expand = text_content_expand;
            }

            public int getUser_data_flag() {
                return user_data_flag;
            }

            public void setUser_data_flag(int user_data_flag) {
                this.user_data_flag = user_data_flag;
            }

            /**
             * Image detail used by AfterBean. It mirrors ImageContentExpandBeanX except that
             * image_padding_bottom and image_padding_right are double while image_padding_left and
             * image_padding_top stay int, so the four paddings of one image are read with two
             * different types.
             */
            public static class ImageContentExpandBean {

                /**
                 * avatar_name and avatar_phone are unchecked Strings, the same as in the X form.
                 */
                private String avatar_name;
                private String avatar_phone;
                private String custom_data;
                private String image_content;
                /**
                 * An int, so the value range tops out at 2147483647, as in the X form.
                 */
                private int image_date;
                private int image_flip_horizontal;
                private int image_flip_vertical;
                /**
                 * image_height and image_width are int, matching the X form, so these copy across
                 * without conversion.
                 */
                private int image_height;
                private String image_id;
                private String image_name;
                private int image_orientation;
                private int image_orig_width;
                private String image_original_url;
                /**
                 * double here, while ImageContentExpandBeanX holds it as int. Copying into the X
                 * form needs a cast that truncates toward zero: for example (int) 4.8 gives 4 and
                 * (int) -4.8 gives -4.
                 */
                private double image_padding_bottom;
                /**
                 * Left padding stays int in both image detail classes, so it copies across without
                 * change.
                 */
                private int image_padding_left;
                /**
                 * double like the bottom padding, so right and bottom keep fractions while left
                 * and top cannot.
                 */
                private double image_padding_right;
                /**
                 * Top padding is int in both image detail classes.
                 */
                private int image_padding_top;
                private String image_primary_color;
                private String image_remark;
                private int image_rotation;
                /**
                 * image_scale is double and image_scale_vertical is int, the same split as in the
                 * X form.
                 */
                private double image_scale;
                private int image_scale_vertical;
                /**
                 * The start point is int, so fractional coordinates are lost on the way in.
                 */
                private int image_start_point_x;
                private int image_start_point_y;
                /**
                 * Same wildcard list as in the X form: reads give Object, and the only thing a
                 * caller can add through it is null.
                 */
                private List<?> image_tags;
                private String image_url;
                private int image_width;

                public String getAvatar_name() {
                    return avatar_name;
                }

                public void setAvatar_name(String avatar_name) {
                    this.avatar_name = avatar_name;
                }

                public String getAvatar_phone() {
                    return avatar_phone;
                }

                public void setAvatar_phone(String avatar_phone) {
                    this.avatar_phone = avatar_phone;
                }

                public String getCustom_data() {
                    return custom_data;
                }

                public void setCustom_data(String custom_data) {
                    this.custom_data = custom_data;
                }

                public String getImage_content() {
                    return image_content;
                }

                public void setImage_content(String image_content) {
                    this.image_content = image_content;
                }

                public int getImage_date() {
                    return image_date;
                }

                public void setImage_date(int image_date) {
                    this.image_date = image_date;
                }

                public int getImage_flip_horizontal() {
                    return image_flip_horizontal;
                }

                public void setImage_flip_horizontal(int image_flip_horizontal) {
                    this.image_flip_horizontal = image_flip_horizontal;
                }

                public int getImage_flip_vertical() {
                    return image_flip_vertical;
                }

                public void setImage_flip_vertical(int image_flip_vertical) {
                    this.image_flip_vertical = image_flip_vertical;
                }

                public int getImage_height() {
                    return image_height;
                }

                public void setImage_height(int image_height) {
                    this.image_height = image_height;
                }

                public String getImage_id() {
                    return image_id;
                }

                public void setImage_id(String image_id) {
                    this.image_id = image_id;
                }

                public String getImage_name() {
                    return image_name;
                }

                public void setImage_name(String image_name) {
                    this.image_name = image_name;
                }

                public int getImage_orientation() {
                    return image_orientation;
                }

                public void setImage_orientation(int image_orientation) {
                    this.image_orientation = image_orientation;
                }

                public int getImage_orig_width() {
                    return image_orig_width;
                }

                public void setImage_orig_width(int image_orig_width) {
                    this.image_orig_width = image_orig_width;
                }

                public String getImage_original_url() {
                    return image_original_url;
                }

                public void setImage_original_url(String image_original_url) {
                    this.image_original_url = image_original_url;
                }

                /**
                 * Returns a double; a fresh object reports 0.0 rather than 0.
                 */
                public double getImage_padding_bottom() {
                    return image_padding_bottom;
                }

                /**
                 * An int argument widens automatically. For example setImage_padding_bottom(3)
                 * stores 3.0, and getImage_padding_bottom() returns 3.0.
                 */
                public void setImage_padding_bottom(double image_padding_bottom) {
                    this.image_padding_bottom = image_padding_bottom;
                }

                public int getImage_padding_left() {
                    return image_padding_left;
                }

                /**
                 * Takes int, unlike the bottom and right setters, so a caller holding a double
                 * must cast here but not there.
                 */
                public void setImage_padding_left(int image_padding_left) {
                    this.image_padding_left = image_padding_left;
                }

                /**
                 * Returns the stored double unchanged, such as 2.5 after
                 * setImage_padding_right(2.5).
                 */
                public double getImage_padding_right() {
                    return image_padding_right;
                }

                /**
                 * Accepts any double, including negatives, so setImage_padding_right(-1.0) is kept
                 * as -1.0.
                 */
                public void setImage_padding_right(double image_padding_right) {
                    this.image_padding_right = image_padding_right;
                }

                public int getImage_padding_top() {
                    return image_padding_top;
                }

                public void setImage_padding_top(int image_padding_top) {
                    this.image_padding_top = image_padding_top;
                }

                public String getImage_primary_color() {
                    return image_primary_color;
                }

                public void setImage_primary_color(String image_primary_color) {
                    this.image_primary_color = image_primary_color;
                }

                public String getImage_remark() {
                    return image_remark;
                }

                public void setImage_remark(String image_remark) {
                    this.image_remark = image_remark;
                }

                public int getImage_rotation() {
                    return image_rotation;
                }

                public void setImage_rotation(int image_rotation) {
                    this.image_rotation = image_rotation;
                }

                public double getImage_scale() {
                    return image_scale;
                }

                /**
                 * Stores the double as given. A value of 0.0 is accepted, which is also what a
                 * fresh object reports.
                 */
                public void setImage_scale(double image_scale) {
                    this.image_scale = image_scale;
                }

                public int getImage_scale_vertical() {
                    return image_scale_vertical;
                }

                public void setImage_scale_vertical(int image_scale_vertical) {
                    this.image_scale_vertical = image_scale_vertical;
                }

                public int getImage_start_point_x() {
                    return image_start_point_x;
                }

                public void setImage_start_point_x(int image_start_point_x) {
                    this.image_start_point_x = image_start_point_x;
                }

                public int getImage_start_point_y() {
                    return image_start_point_y;
                }

                public void setImage_start_point_y(int image_start_point_y) {
                    this.image_start_point_y = image_start_point_y;
                }

                /**
                 * Returns the list itself, not a copy; changes made through it show here.
                 */
                public List<?> getImage_tags() {
                    return image_tags;
                }

                /**
                 * Any List type argument is accepted by the wildcard parameter, and the reference
                 * is kept as given.
                 */
                public void setImage_tags(List<?> image_tags) {
                    this.image_tags = image_tags;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public int getImage_width() {
                    return image_width;
                }

                public void setImage_width(int image_width) {
                    this.image_width = image_width;
                }
            }

            /**
             * Text detail used by AfterBean. It mirrors TextContentExpandBeanX except that
             * real_line_height and text_line_height are double, so fractional line heights survive
             * here but need truncation to fit the X form.
             */
            public static class TextContentExpandBean {

                /**
                 * Font family and file path are independent Strings, as in the X form.
                 */
                private String font_family;
                private String font_file_path;
                /**
                 * font_size stays int in both text detail classes, so it copies across directly.
                 */
                private int font_size;
                /**
                 * isB, isI and isU are Strings here as well, so any text or null is stored.
                 */
                private String isB;
                private String isI;
                private String isU;
                private int letter_spacing;
                /**
                 * Only stored; no length check uses it when text_content is set.
                 */
                private int max_text_count;
                /**
                 * real_font_size and real_letter_spacing are int in both text detail classes.
                 */
                private int real_font_size;
                private int real_letter_spacing;
                /**
                 * double here. For example 1.5 is kept exactly, while TextContentExpandBeanX could
                 * hold only 1 after a cast.
                 */
                private double real_line_height;
                private int text_align;
                /**
                 * Stored as an int under this exact spelling, as in the X form.
                 */
                private int text_background_with;
                /**
                 * A String colour with no format check.
                 */
                private String text_color;
                /**
                 * Not synced with element_content on the owning AfterBean.
                 */
                private String text_content;
                private int text_control;
                private int text_direction;
                /**
                 * double, like real_line_height, so both line height fields here keep fractions.
                 */
                private double text_line_height;
                /**
                 * An int with no range check, the same as in the X form.
                 */
                private int text_vertical_align;

                public String getFont_family() {
                    return font_family;
                }

                public void setFont_family(String font_family) {
                    this.font_family = font_family;
                }

                public String getFont_file_path() {
                    return font_file_path;
                }

                public void setFont_file_path(String font_file_path) {
                    this.font_file_path = font_file_path;
                }

                public int getFont_size() {
                    return font_size;
                }

                public void setFont_size(int font_size) {
                    this.font_size = font_size;
                }

                public String getIsB() {
                    return isB;
                }

                /**
                 * Stores the String as is, so "true", "1" or any other text are all kept as
                 * different values.
                 */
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

                public int getLetter_spacing() {
                    return letter_spacing;
                }

                public void setLetter_spacing(int letter_spacing) {
                    this.letter_spacing = letter_spacing;
                }

                public int getMax_text_count() {
                    return max_text_count;
                }

                /**
                 * Any int is stored, including 0 and negatives.
                 */
                public void setMax_text_count(int max_text_count) {
                    this.max_text_count = max_text_count;
                }

                public int getReal_font_size() {
                    return real_font_size;
                }

                public void setReal_font_size(int real_font_size) {
                    this.real_font_size = real_font_size;
                }

                public int getReal_letter_spacing() {
                    return real_letter_spacing;
                }

                public void setReal_letter_spacing(int real_letter_spacing) {
                    this.real_letter_spacing = real_letter_spacing;
                }

                /**
                 * Returns a double; a fresh object reports 0.0.
                 */
                public double getReal_line_height() {
                    return real_line_height;
                }

                /**
                 * An int argument widens. For example setReal_line_height(2) stores 2.0.
                 */
                public void setReal_line_height(double real_line_height) {
                    this.real_line_height = real_line_height;
                }

                public int getText_align() {
                    return text_align;
                }

                public void setText_align(int text_align) {
                    this.text_align = text_align;
                }

                public int getText_background_with() {
                    return text_background_with;
                }

                public void setText_background_with(int text_background_with) {
                    this.text_background_with = text_background_with;
                }

                public String getText_color() {
                    return text_color;
                }

                public void setText_color(String text_color) {
                    this.text_color = text_color;
                }

                public String getText_content() {
                    return text_content;
                }

                public void setText_content(String text_content) {
                    this.text_content = text_content;
                }

                public int getText_control() {
                    return text_control;
                }

                public void setText_control(int text_control) {
                    this.text_control = text_control;
                }

                public int getText_direction() {
                    return text_direction;
                }

                public void setText_direction(int text_direction) {
                    this.text_direction = text_direction;
                }

                /**
                 * Returns the stored double. After setText_line_height(1.5) it returns 1.5.
                 */
                public double getText_line_height() {
                    return text_line_height;
                }

                /**
                 * Accepts any double, including negatives and NaN, with no check.
                 */
                public void setText_line_height(double text_line_height) {
                    this.text_line_height = text_line_height;
                }

                public int getText_vertical_align() {
                    return text_vertical_align;
                }

                /**
                 * Stores the int as given; like every setter in this class it affects only its own
                 * field.
                 */
                public void setText_vertical_align(int text_vertical_align) {
                    this.text_vertical_align = text_vertical_align;
                }
            }
        }
    }
}
