/*
 * Turns an edit template type number into two boolean permission tables, one for cover editing and
 * one for content editing, each indexed by the int constants below. genConfig picks the enabled
 * keys for each known type and passes them to the constructor. The constructor switches those
 * indices on, and getCoverEnableBy and getContentEnableBy read them back. The
 * canEdit/canMove/canZoom/canRotate/canDelete/readOnly checks do not use these tables; they ask
 * the element model directly.
 */
package cn.ixbetec.open.api.bean.obj;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

/**
 * API bean
 * 编辑器功能控制
 */

public class TFOEditFuncConfig {
    // 封面可编辑单元
    @Retention(RetentionPolicy.SOURCE)
    public @interface CoverEditEnable{}

    /**
     * Cover keys are array indices from 0 to 8 into coverEditEnable. A new key must stay below
     * that array's length, or the array must grow.
     */
    public static final int COVER_CHANGE_TEMPLATE = 0;
    public static final int COVER_CHANGE_IMAGE = 1;
    public static final int COVER_EDIT_TEXT = 2;
    public static final int COVER_EDIT_BOOK_DESC = 3;
    public static final int COVER_EDIT_AUTHOR_AVATAR = 4;
    public static final int COVER_CHANGE_CATALOG = 5;
    public static final int COVER_CHANGE_INSERT = 6;
    public static final int COVER_CHANGE_INSERT_STYLE = 7;
    public static final int COVER_CHANGE_BG_COLOR = 8;

    // 内容可编辑单元
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentEditEnable {
    }

    /**
     * Content keys are indices, not bit flags, and are not declared in value order (ROTATE is 4,
     * CHANGE_IMAGE is 3, ALBUM_DESC is 8). Together they cover 0 to 18 exactly once each, which
     * matches the length of contentEditEnable.
     */
    public static final int CONTENT_CAN_MOVE = 0;
    public static final int CONTENT_CAN_ZOOM = 1;
    public static final int CONTENT_CAN_DELETE = 2;
    public static final int CONTENT_CAN_ROTATE = 4;
    public static final int CONTENT_CAN_CHANGE_IMAGE = 3;
    public static final int CONTENT_CAN_CHANGE_TEXT = 5;
    public static final int CONTENT_CAN_CHANGE_LAYOUT = 6;
    public static final int CONTENT_CAN_CHANGE_IMAGE_MARK = 7;
    public static final int CONTENT_CAN_CHANGE_INSERT = 9;
    public static final int CONTENT_CAN_CHANGE_CATALOG = 10;
    public static final int CONTENT_CAN_CHANGE_BG = 11;
    public static final int CONTENT_CAN_ADD_PAGE = 12;
    public static final int CONTENT_CAN_CHANGE_ALBUM_DESC = 8;
    public static final int CONTENT_CAN_REMOVE_PAGE = 13;
    public static final int CONTENT_PENDANT_CAN_MOVE = 14;
    public static final int CONTENT_PENDANT_CAN_ZOOM = 15;
    public static final int CONTENT_PENDANT_CAN_DELETE = 16;
    public static final int CONTENT_PENDANT_CAN_ADD = 17;
    public static final int CONTENT_PENDANT_CAN_ROTATE = 18;

    /**
     * Length 9 covers cover keys 0 through 8.
     */
    boolean[] coverEditEnable = new boolean[9];

    /**
     * Length 19 covers content keys 0 through 18; key 19 or above would overflow.
     */
    boolean[] contentEditEnable = new boolean[19];

    /**
     * 构造一个配置
     *
     * @param coverEditEnable   封面可修改项目
     * @param contentEditEnable 内容可修改项目
     */

    public TFOEditFuncConfig(
        List<Integer> coverEditEnable, List<Integer> contentEditEnable) {
        // Every flag starts off, so only the keys passed in end up enabled.
        for (int i = 0; i < this.coverEditEnable.length; i++) {
            this.coverEditEnable[i] = false;
        }

        for (int i = 0; i < this.contentEditEnable.length; i++) {
            this.contentEditEnable[i] = false;
        }

        // A null list leaves that whole table off. A repeated key, such as CONTENT_CAN_ZOOM listed
        // twice for several types, just sets the same flag again. A key outside the table's range
        // throws ArrayIndexOutOfBoundsException, and a null list element throws
        // NullPointerException when it is unboxed.
        if (coverEditEnable != null) {
            for (int i : coverEditEnable) {
                this.coverEditEnable[i] = true;
            }
        }
        if (contentEditEnable != null) {
            for (int i : contentEditEnable) {
                this.contentEditEnable[i] = true;
            }
        }
    }

    /**
     * 针对不同编辑模板类型生成对应的配置项
     *
     * @param editTemplateType 类型
     */
    public static TFOEditFuncConfig genConfig(int editTemplateType) {
        // Types without a case (for example 5, 17, 18, 20, 22 and 24) reach default and get every
        // flag off. For example, genConfig(9) enables only cover keys 0, 1 and 2 and no content
        // key.
        switch (editTemplateType) {
            case 1:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT,
                    COVER_EDIT_BOOK_DESC, COVER_EDIT_AUTHOR_AVATAR, COVER_CHANGE_CATALOG, COVER_CHANGE_BG_COLOR), Arrays.asList(
                    CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_TEXT,
                    CONTENT_CAN_CHANGE_LAYOUT));
            // Type 2 builds the same lists as type 12.
            case 2:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT,
                    COVER_EDIT_BOOK_DESC, COVER_EDIT_AUTHOR_AVATAR, COVER_CHANGE_INSERT_STYLE),
                    Arrays.asList(CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_TEXT));
            case 3:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT,
                    COVER_EDIT_BOOK_DESC, COVER_EDIT_AUTHOR_AVATAR, COVER_CHANGE_INSERT),
                    Arrays.asList(CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_IMAGE_MARK, CONTENT_CAN_CHANGE_ALBUM_DESC, CONTENT_CAN_CHANGE_INSERT));
            // Differs from type 3 only in its last content key: CHANGE_CATALOG instead of
            // CHANGE_INSERT.
            case 4:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT,
                    COVER_EDIT_BOOK_DESC, COVER_EDIT_AUTHOR_AVATAR, COVER_CHANGE_INSERT), Arrays.asList(
                    CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_IMAGE_MARK, CONTENT_CAN_CHANGE_ALBUM_DESC, CONTENT_CAN_CHANGE_CATALOG));
            // A null cover list disables every cover key for this type; only the listed content
            // keys are on.
            case 6:
                return new TFOEditFuncConfig(null,
                        Arrays.asList(CONTENT_CAN_ZOOM, CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_TEXT, CONTENT_CAN_CHANGE_LAYOUT));
            // Enables cover keys 0 to 4 and every content key except 8, 9, 10, 11 and 17.
            case 7:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT,
                    COVER_EDIT_BOOK_DESC, COVER_EDIT_AUTHOR_AVATAR), Arrays.asList(CONTENT_CAN_ZOOM, CONTENT_CAN_MOVE,
                    CONTENT_CAN_ZOOM, CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_TEXT, CONTENT_CAN_CHANGE_LAYOUT, CONTENT_CAN_ADD_PAGE, CONTENT_CAN_REMOVE_PAGE, CONTENT_PENDANT_CAN_MOVE, CONTENT_PENDANT_CAN_ZOOM, CONTENT_PENDANT_CAN_DELETE, CONTENT_PENDANT_CAN_ROTATE, CONTENT_CAN_CHANGE_IMAGE_MARK));
            case 8:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT, COVER_CHANGE_BG_COLOR),
                        Arrays.asList(CONTENT_CAN_CHANGE_INSERT, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_CHANGE_TEXT));
            // Types 9, 10 and 25 all enable cover keys 0 to 2 and no content key.
            case 9:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE,COVER_EDIT_TEXT),null);
            case 10:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE,COVER_EDIT_TEXT),null);
            case 11:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT,
                    COVER_EDIT_BOOK_DESC, COVER_EDIT_AUTHOR_AVATAR, COVER_CHANGE_INSERT, COVER_CHANGE_CATALOG), Arrays.asList(
                    CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_IMAGE_MARK, CONTENT_CAN_CHANGE_ALBUM_DESC));
            case 12:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT,
                    COVER_EDIT_BOOK_DESC, COVER_EDIT_AUTHOR_AVATAR, COVER_CHANGE_INSERT_STYLE),
                    Arrays.asList(CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_TEXT));
            case 13:
                return new TFOEditFuncConfig(null,
                        Arrays.asList(CONTENT_CAN_ZOOM, CONTENT_CAN_MOVE, CONTENT_CAN_ZOOM, CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_TEXT));
            // Every content key except 0, 8, 9 and 10 is on. The element itself cannot be moved,
            // though pendants can be.
            case 14:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT,
                    COVER_EDIT_BOOK_DESC, COVER_EDIT_AUTHOR_AVATAR), Arrays.asList(CONTENT_CAN_ZOOM, CONTENT_CAN_ZOOM,
                    CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_IMAGE_MARK, CONTENT_CAN_CHANGE_LAYOUT, CONTENT_CAN_ADD_PAGE, CONTENT_CAN_REMOVE_PAGE, CONTENT_CAN_CHANGE_TEXT, CONTENT_PENDANT_CAN_MOVE, CONTENT_PENDANT_CAN_ZOOM, CONTENT_PENDANT_CAN_DELETE, CONTENT_PENDANT_CAN_ADD, CONTENT_PENDANT_CAN_ROTATE, CONTENT_CAN_CHANGE_BG));
            case 15:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT),
                        Arrays.asList(CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_IMAGE_MARK, CONTENT_CAN_CHANGE_TEXT));
            case 16:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT,
                    COVER_EDIT_BOOK_DESC, COVER_EDIT_AUTHOR_AVATAR), Arrays.asList(CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE,
                    CONTENT_CAN_ROTATE, CONTENT_CAN_MOVE, CONTENT_CAN_ZOOM, CONTENT_CAN_CHANGE_TEXT, CONTENT_PENDANT_CAN_MOVE, CONTENT_PENDANT_CAN_ZOOM, CONTENT_PENDANT_CAN_DELETE, CONTENT_PENDANT_CAN_ADD, CONTENT_PENDANT_CAN_ROTATE, CONTENT_CAN_CHANGE_BG));
            // Enables cover keys 0 to 4 and every content key except 8, 9 and 10.
            case 19:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT, COVER_EDIT_BOOK_DESC, COVER_EDIT_AUTHOR_AVATAR),
                        Arrays.asList(
                                // 缩放
                                CONTENT_CAN_ZOOM,
                                // 移动
                                CONTENT_CAN_MOVE,
                                CONTENT_CAN_ZOOM,
                                // 删除
                                CONTENT_CAN_DELETE,
                                // 替换图片
                                CONTENT_CAN_CHANGE_IMAGE,
                                // 旋转
                                CONTENT_CAN_ROTATE,
                                // 文本
                                CONTENT_CAN_CHANGE_TEXT,
                                // 切换模板
                                CONTENT_CAN_CHANGE_LAYOUT,
                                CONTENT_CAN_CHANGE_BG,
                                CONTENT_PENDANT_CAN_MOVE, CONTENT_PENDANT_CAN_ZOOM, CONTENT_PENDANT_CAN_DELETE, CONTENT_PENDANT_CAN_ADD, CONTENT_PENDANT_CAN_ROTATE,
                                CONTENT_CAN_CHANGE_IMAGE_MARK, CONTENT_CAN_REMOVE_PAGE, CONTENT_CAN_ADD_PAGE
                        ));

            // Enables every content key except 6 to 10, so layout, image mark, album description,
            // insert and catalog stay off.
            case 21:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT),
                        Arrays.asList(CONTENT_CAN_MOVE, CONTENT_CAN_ZOOM, CONTENT_CAN_DELETE, CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_IMAGE, CONTENT_CAN_CHANGE_TEXT, CONTENT_CAN_CHANGE_BG, CONTENT_PENDANT_CAN_MOVE, CONTENT_PENDANT_CAN_ZOOM, CONTENT_PENDANT_CAN_DELETE, CONTENT_PENDANT_CAN_ADD, CONTENT_PENDANT_CAN_ROTATE, CONTENT_CAN_ADD_PAGE,CONTENT_CAN_REMOVE_PAGE)
                );

            // Yields the same flags as type 19; only the listing order differs.
            case 23:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE,
                    COVER_EDIT_TEXT, COVER_EDIT_BOOK_DESC, COVER_EDIT_AUTHOR_AVATAR),
                    Arrays.asList(CONTENT_CAN_ZOOM, CONTENT_CAN_MOVE, CONTENT_CAN_ZOOM, CONTENT_CAN_DELETE, CONTENT_CAN_CHANGE_IMAGE,
                        CONTENT_CAN_ROTATE, CONTENT_CAN_CHANGE_TEXT, CONTENT_CAN_CHANGE_LAYOUT, CONTENT_CAN_CHANGE_BG, CONTENT_CAN_ADD_PAGE,CONTENT_CAN_REMOVE_PAGE, CONTENT_PENDANT_CAN_MOVE, CONTENT_PENDANT_CAN_ZOOM, CONTENT_PENDANT_CAN_DELETE, CONTENT_PENDANT_CAN_ADD, CONTENT_PENDANT_CAN_ROTATE, CONTENT_CAN_CHANGE_IMAGE_MARK)
                );
            case 25:
                return new TFOEditFuncConfig(Arrays.asList(COVER_CHANGE_TEMPLATE, COVER_CHANGE_IMAGE, COVER_EDIT_TEXT), null);
            default:
                return new TFOEditFuncConfig(null, null);
        }
    }


    /**
     * 是否可以编辑文本
     *
     * @param model      元素模型
     */
    public boolean canEdit(TFOBookElementModel model, boolean pendantCan) {
        // Ignores both pendantCan and this config's flag tables, so the answer depends only on the
        // model; a null model throws NullPointerException. canMove, canZoom, canRotate and
        // canDelete follow the same pattern.
        return model.canEdit();
    }

    /**
     * 是否可以移动
     *
     * @param model      元素模型
     */
    public boolean canMove(TFOBookElementModel model, boolean pendantCan) {
        return model.canMove();
    }

    /**
     * 是否可以缩放
     *
     * @param model      元素模型
     */
    public boolean canZoom(TFOBookElementModel model, boolean pendantCan) {
        return model.canZoom();
    }

    /**
     * 是否可以旋转
     *
     * @param model      元素模型
     */
    public boolean canRotate(TFOBookElementModel model, boolean pendantCan) {
        return model.canRotate();
    }

    /**
     * 是否可以删除
     *
     * @param model      元素模型
     */
    public boolean canDelete(TFOBookElementModel model, boolean pendantCan) {
        return model.canDelete();
    }

    /**
     * 是否只读
     *
     * @param model 元素模型
     */
    public boolean readOnly(TFOBookElementModel model) {
        // Like the can- checks, this reads only the model and not this config.
        return model.readOnly();
    }

    /**
     * 获取内容可编辑项目的权限
     *
     * @param key @ContentEditEnable
     */
    public boolean getContentEnableBy(int key) {
        // key must be from 0 to 18; for example, CONTENT_CAN_CHANGE_BG reads index 11. Any other
        // value throws ArrayIndexOutOfBoundsException.
        return contentEditEnable[key];
    }


    /**
     * 获取封面可编辑项目的权限
     *
     * @param key @CoverEditEnable
     */
    public boolean getCoverEnableBy(int key) {
        // key must be from 0 to 8; any other value throws ArrayIndexOutOfBoundsException.
        return coverEditEnable[key];
    }
}
