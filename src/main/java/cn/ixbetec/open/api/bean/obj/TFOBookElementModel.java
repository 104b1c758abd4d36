/*
 * Holds one page element in the open platform's JSON shape: the snake_case field names are the
 * keys Gson reads and writes, and the 0/1 ints are flags that the boolean accessors compare with
 * 1. Copying also goes through Gson: setBookElementModel serializes the source and reparses it,
 * and the Parcel methods carry the same JSON text. The side flag right is part of that JSON and
 * survives Parcels, but setBookElementModel keeps the target's side. The transient mask layout is
 * never serialized or copied.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.FrameLayout;

import cn.ixbetec.open.model.BookModelCache;

import com.google.gson.Gson;

import java.lang.reflect.Field;

/**
 * One element of a page: an image (type 1), a text (type 2) or another drawn item, placed by
 * left, top, width and height in book units, with its content paddings, depth, rotation and the
 * abilities (move, zoom, rotate, delete, edit) the template grants it. An assist element repeats
 * part of an element of the facing page.
 */
public class TFOBookElementModel implements Parcelable {

    private long element_id;
    private long element_parent_id;
    private int element_type;
    private int element_flag;
    private String element_name;
    private String element_content;
    private String element_background;
    private String element_mask_image;
    private float element_left;
    private float element_top;
    private float element_width;
    private float element_height;
    private float element_rotation;
    /**
     * Insets of the content area inside the element's box; getContentWidth and getContentHeight
     * subtract them.
     */
    private float element_content_left;
    private float element_content_top;
    private float element_content_right;
    private float element_content_bottom;
    private int element_depth;
    /**
     * 0 marks the element itself and 1 an assist copy; TFOBookContentModel looks elements up by
     * this value.
     */
    private int element_assist;
    private int element_exceed_alpha;
    /**
     * A deleted element stays in its page's list with this set to 1, and getVisibleImageCount
     * skips it.
     */
    private int element_deleted;
    private int element_readonly;
    /**
     * Gson builds elements through the no-argument constructor, so when the JSON lacks these keys
     * the abilities stay 1 (allowed).
     */
    private int element_can_move = 1;
    private int element_can_zoom = 1;
    private int element_can_rotate = 1;
    private int element_can_delete = 1;
    private int element_can_edit = 1;
    private String re_content_id;
    private String re_sub_content_id;
    private String time_content;
    private TFOBookImageModel image_content_expand;
    private TFOBookTextContentExpandModel text_content_expand;
    /**
     * True for an element drawn on the right-hand page of a spread.
     */
    private boolean right;
    /**
     * Layout laid over the element once its page is drawn, for views added on top of it.
     */
    private transient FrameLayout maskContainerLayout;

    /**
     * Gson needs this constructor so that the field initializers above apply to parsed elements.
     */
    public TFOBookElementModel() {
    }

    public TFOBookElementModel(TFOBookElementModel model) {
        setBookElementModel(model);
        // setBookElementModel skips right, so the copy constructor takes the side separately.
        this.right = model.right;
    }

    /**
     * Copies every field of model into this element; the image and text contents are copied too.
     * The element stays on its side of the spread.
     */
    public void setBookElementModel(TFOBookElementModel model) {
        Gson gson = new Gson();
        // The JSON round trip gives a deep copy, so the image and text content objects are new
        // instances and edits to them do not reach model.
        TFOBookElementModel copy = gson.fromJson(gson.toJson(model), TFOBookElementModel.class);
        // getDeclaredFields includes the private fields, and this class may set its own private
        // fields without setAccessible.
        for (Field field : TFOBookElementModel.class.getDeclaredFields()) {
            // Static fields (CREATOR) and the transient mask layout are skipped, so this element
            // keeps its own layout; right is skipped so it keeps its side.
            if ((field.getModifiers() & (java.lang.reflect.Modifier.STATIC | java.lang.reflect.Modifier.TRANSIENT)) != 0
                    || field.getName().equals("right")) {
                continue;
            }
            try {
                field.set(this, field.get(copy));
            } catch (IllegalAccessException e) {
                // The checked exception is rethrown unchecked, so callers need no try block.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A pendant picked by the user, as an image element at the top left of the page, above the
     * others, with the pendant abilities of the book's pod type.
     */
    public static TFOBookElementModel genPendantElement(TFOBookImageModel imageModel, int podType) {
        // Each pendant ability is switched on or off by the pod type's edit configuration.
        TFOEditFuncConfig config = TFOEditFuncConfig.genConfig(podType);
        TFOBookElementModel model = new TFOBookElementModel();
        model.element_can_move = config.getContentEnableBy(TFOEditFuncConfig.CONTENT_PENDANT_CAN_MOVE) ? 1 : 0;
        model.element_can_zoom = config.getContentEnableBy(TFOEditFuncConfig.CONTENT_PENDANT_CAN_ZOOM) ? 1 : 0;
        model.element_can_delete = config.getContentEnableBy(TFOEditFuncConfig.CONTENT_PENDANT_CAN_DELETE) ? 1 : 0;
        model.element_can_rotate = config.getContentEnableBy(TFOEditFuncConfig.CONTENT_PENDANT_CAN_ROTATE) ? 1 : 0;
        // The id comes from System.nanoTime(), not from the server.
        model.element_id = System.nanoTime();
        model.element_type = 1;
        // The size is the image size times its scale: 400 by 300 at scale 0.5 gives 200 by 150.
        // Left, top and the content paddings stay 0, which places the element at the top left.
        model.element_width = imageModel.getImageWidth() * imageModel.getImageScale();
        model.element_height = imageModel.getImageHeight() * imageModel.getImageScale();
        // A depth of 1000 places the pendant above the page's other elements.
        model.element_depth = 1000;
        model.element_content = imageModel.getImageUrl();
        // The image model is stored by reference, so later changes to imageModel show in this
        // element.
        model.image_content_expand = imageModel;
        return model;
    }

    /**
     * The value of the named size field (e.g. "element_width") at the current book scale.
     */
    public int getScaledSize(String fieldName) {
        try {
            // The name must match a declared field exactly ("element_width", not "elementWidth"),
            // and that field must hold a number, or the cast fails.
            Field field = TFOBookElementModel.class.getDeclaredField(fieldName);
            // Example: a width of 300 at book scale 1.5 gives 450; Math.round sends .5 upward.
            return Math.round(((Number) field.get(this)).floatValue() * BookModelCache.getInstance().getBookScale());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // An unknown name is reported as an IllegalArgumentException that carries the name.
            throw new IllegalArgumentException(fieldName, e);
        }
    }

    public float getContentWidth() {
        // Example: a width of 200 with content paddings 10 and 15 gives 175.
        return element_width - element_content_left - element_content_right;
    }

    public float getContentHeight() {
        return element_height - element_content_top - element_content_bottom;
    }

    public boolean canMove() {
        // Any value other than 1 counts as not allowed; the same holds for the other flag tests
        // below.
        return element_can_move == 1;
    }

    public boolean canZoom() {
        return element_can_zoom == 1;
    }

    public boolean canRotate() {
        return element_can_rotate == 1;
    }

    public boolean canDelete() {
        return element_can_delete == 1;
    }

    public boolean canEdit() {
        return element_can_edit == 1;
    }

    public boolean readOnly() {
        return element_readonly == 1;
    }

    public boolean isDeleted() {
        return element_deleted == 1;
    }

    public void setElementDeleted(boolean deleted) {
        // The element is only marked, not removed; TFOBookContentModel.removeElement takes it out
        // of the list.
        this.element_deleted = deleted ? 1 : 0;
    }

    public long getElementId() {
        return element_id;
    }

    /**
     * TFOBookContentModel matches elements by this id together with element_assist, so an element
     * and its assist copy share the same id.
     */
    public void setElementId(long element_id) {
        this.element_id = element_id;
    }

    public long getElementParentId() {
        return element_parent_id;
    }

    public void setElementParentId(long element_parent_id) {
        this.element_parent_id = element_parent_id;
    }

    public int getElementType() {
        return element_type;
    }

    public int getElementFlag() {
        return element_flag;
    }

    public String getElementName() {
        return element_name;
    }

    public String getElementContent() {
        return element_content;
    }

    public void setElementContent(String element_content) {
        this.element_content = element_content;
    }

    public String getElementBackground() {
        return element_background;
    }

    public String getElementMaskImage() {
        return element_mask_image;
    }

    public float getElementLeft() {
        return element_left;
    }

    public void setElementLeft(float element_left) {
        this.element_left = element_left;
    }

    public float getElementTop() {
        return element_top;
    }

    public void setElementTop(float element_top) {
        this.element_top = element_top;
    }

    public float getElementWidth() {
        return element_width;
    }

    public void setElementWidth(float element_width) {
        this.element_width = element_width;
    }

    public float getElementHeight() {
        return element_height;
    }

    public void setElementHeight(float element_height) {
        this.element_height = element_height;
    }

    public float getElementRotation() {
        return element_rotation;
    }

    public void setElementRotation(float element_rotation) {
        this.element_rotation = element_rotation;
    }

    public float getElementContentLeft() {
        return element_content_left;
    }

    public float getElementContentTop() {
        return element_content_top;
    }

    public int getElementDepth() {
        return element_depth;
    }

    public int getElementAssist() {
        return element_assist;
    }

    public void setElementAssist(int element_assist) {
        this.element_assist = element_assist;
    }

    public int getElementExceedAlpha() {
        return element_exceed_alpha;
    }

    public void setElementExceedAlpha(int element_exceed_alpha) {
        this.element_exceed_alpha = element_exceed_alpha;
    }

    public String getReContentId() {
        return re_content_id;
    }

    public void setReContentId(String re_content_id) {
        this.re_content_id = re_content_id;
    }

    public String getReSubContentId() {
        return re_sub_content_id;
    }

    public String getTimeContent() {
        return time_content;
    }

    public void setTimeContent(String time_content) {
        this.time_content = time_content;
    }

    public TFOBookImageModel getImageContentExpand() {
        return image_content_expand;
    }

    public TFOBookTextContentExpandModel getTextContentExpand() {
        return text_content_expand;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        // TFOBookContentModel.setRightPage calls this for every element on the page when the page
        // changes side.
        this.right = right;
    }

    public FrameLayout getMaskContainerLayout() {
        return maskContainerLayout;
    }

    /**
     * The layout is transient, so it is lost after a Parcel round trip and must be set again.
     */
    public void setMaskContainerLayout(FrameLayout maskContainerLayout) {
        this.maskContainerLayout = maskContainerLayout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Travels through a Parcel as its JSON text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored, and the JSON includes right but not the mask layout.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<TFOBookElementModel> CREATOR = new Creator<TFOBookElementModel>() {
        @Override
        public TFOBookElementModel createFromParcel(Parcel source) {
            // Parsing goes through the no-argument constructor, so abilities missing from the text
            // come back as 1.
            return new Gson().fromJson(source.readString(), TFOBookElementModel.class);
        }

        @Override
        public TFOBookElementModel[] newArray(int size) {
            return new TFOBookElementModel[size];
        }
    };
}
