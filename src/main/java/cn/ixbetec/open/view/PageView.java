/*
 * Builds the view tree of one page or a spread. setBookModel only stores the pages, mode and
 * scale, and setupViews, called afterwards, rebuilds every child from them. The children stack in
 * this order: a row of page backgrounds, the element layer (wrapped in an EditableContentView in
 * edit mode), then the bleed layer on top, all one or two page widths wide at the scale.
 * setPageColor recolours the backgrounds built by the last setupViews and writes the colour into
 * the page models.
 */
package cn.ixbetec.open.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.model.BookModelCache;

/**
 * One page, or one spread, of a book at a given scale: the page backgrounds, the elements and,
 * over them, the ads of the pages. In edit mode the elements are shown as stickers.
 */
public class PageView extends FrameLayout {

    private TFOBookContentModel leftContent;
    private TFOBookContentModel rightContent;
    private boolean editMode;
    private boolean cover;
    private long bookType;
    private float scale = 1f;
    private ContentView contentView;
    private final LinearLayout backgroundLayout;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundLayout = new LinearLayout(context);
        // Lets children draw outside this frame's bounds instead of being cut at its edge.
        setClipChildren(false);
    }

    /**
     * One page; cover marks a cover page for its stickers.
     */
    public void setBookModel(TFOBookContentModel contentModel, boolean cover, float scale) {
        // The single-page form: no left page, bookType 0 and edit mode off.
        setBookModel(null, contentModel, 0, false, cover, scale);
    }

    /**
     * A page (leftContent null) or a spread.
     */
    public void setBookModel(TFOBookContentModel leftContent, TFOBookContentModel rightContent, long bookType,
                             boolean editMode, boolean cover, float scale) {
        // Only stores the values; nothing on screen changes until setupViews is called.
        this.leftContent = leftContent;
        this.rightContent = rightContent;
        this.bookType = bookType;
        this.editMode = editMode;
        this.cover = cover;
        this.scale = scale;
    }

    public TFOBookContentModel getLeftContent() {
        return leftContent;
    }

    public TFOBookContentModel getRightContent() {
        return rightContent;
    }

    public ContentView getContentView() {
        return contentView;
    }

    public float getScale() {
        return scale;
    }

    public void setupViews() {
        removeAllViews();
        // With no right page the view is left empty, even if a left page is set.
        if (rightContent == null) {
            return;
        }
        // For example, book width 500 and height 800 at scale 0.6 give a 300 x 480 page, and a
        // spread 600 wide.
        int pageWidth = Math.round(BookModelCache.getInstance().getBookModel().getBookWidth() * scale);
        int pageHeight = Math.round(BookModelCache.getInstance().getBookModel().getBookHeight() * scale);
        int width = leftContent == null ? pageWidth : pageWidth * 2;

        // backgroundLayout is reused across calls: removeAllViews above detached it from this
        // frame, and without that, adding it again would throw because it would still have a
        // parent. Clearing it here stops old backgrounds from piling up.
        backgroundLayout.removeAllViews();
        backgroundLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (leftContent != null) {
            backgroundLayout.addView(createBackground(leftContent), new LinearLayout.LayoutParams(pageWidth, pageHeight));
        }
        backgroundLayout.addView(createBackground(rightContent), new LinearLayout.LayoutParams(pageWidth, pageHeight));
        addView(backgroundLayout, new LayoutParams(width, pageHeight));

        ContentView elements;
        ContentView ads;
        // A null left page means one page, built with the single-page views; otherwise the double
        // views with position 0 are built for the spread.
        if (leftContent == null) {
            SingleContentView single = new SingleContentView(getContext(), rightContent);
            single.setScale(scale);
            elements = single;
            BleedSingleContentView bleed = new BleedSingleContentView(getContext(), rightContent);
            bleed.setScale(scale);
            ads = bleed;
        } else {
            DoubleContentView pair = new DoubleContentView(getContext(), leftContent, rightContent, 0);
            pair.setScale(scale);
            elements = pair;
            BleedDoubleContentView bleed = new BleedDoubleContentView(getContext(), leftContent, rightContent, 0);
            bleed.setScale(scale);
            ads = bleed;
        }
        // In edit mode the element layer is wrapped, and getContentView returns the wrapper
        // instead of the elements view.
        contentView = editMode ? new EditableContentView(getContext(), elements, bookType, cover) : elements;
        addView(contentView, new LayoutParams(width, pageHeight));
        // Each layer is filled only after it is added, at the size just given.
        contentView.setupViews();
        // Added last, so the bleed layer draws above the elements.
        addView(ads, new LayoutParams(width, pageHeight));
        ads.setupViews();
    }

    private DiaryBackgroundBodyView createBackground(TFOBookContentModel content) {
        DiaryBackgroundBodyView background = new DiaryBackgroundBodyView(getContext());
        // An empty page colour falls back to white; any other value goes through Color.parseColor,
        // which throws on a string it cannot read.
        background.setBackgroundColor(TextUtils.isEmpty(content.getPageColor()) ? Color.WHITE : Color.parseColor(content.getPageColor()));
        // The page image is loaded only when a URL is set; otherwise only the colour shows.
        if (!TextUtils.isEmpty(content.getPageImage())) {
            background.setImageUrl(content.getPageImage());
        }
        return background;
    }

    /**
     * Colours the background of the pages shown.
     */
    public void setPageColor(String pageColor) {
        // Only backgrounds built by the last setupViews exist, so before the first call no view
        // changes. The models are updated after this loop, so a colour that parseColor rejects
        // throws before either model changes.
        for (int i = 0; i < backgroundLayout.getChildCount(); i++) {
            backgroundLayout.getChildAt(i).setBackgroundColor(Color.parseColor(pageColor));
        }
        if (leftContent != null) {
            leftContent.setPageColor(pageColor);
        }
        if (rightContent != null) {
            rightContent.setPageColor(pageColor);
        }
    }
}
