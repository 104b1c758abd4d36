/*
 * Turns the elements of one page into positioned Android views. setupViews streams the page's
 * element list through ContentView's applyFilters and adds, on the main thread, one view per
 * element. Each view is built by the static createElementView, which DoubleContentView also uses.
 * createElementView scales every size and offset, fills the element's background, adds an image or
 * text view for its content, and lays an empty mask layer on top that it stores back on the
 * element. Stream errors go to LogUtils.e instead of being thrown.
 */
package cn.ixbetec.open.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookTextContentExpandModel;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.util.FrescoUtils;
import cn.ixbetec.open.util.LogUtils;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Draws the elements of one page, each at its place on the page at the view's scale.
 */
public class SingleContentView extends ContentView {

    protected final TFOBookContentModel contentModel;
    /**
     * Starts at the cache's book scale; setScale before setupViews replaces it.
     */
    protected float scale = BookModelCache.getInstance().getBookScale();

    public SingleContentView(Context context, TFOBookContentModel contentModel) {
        super(context);
        this.contentModel = contentModel;
    }

    void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    protected String getContentId(TFOBookElementModel model) {
        // Every element shown here belongs to this one page, so the page's id is returned whatever
        // the element.
        return contentModel.getContentId();
    }

    @Override
    protected Observable<TFOBookElementModel> genElementsObservable() {
        return Observable.from(contentModel.getElementList());
    }

    @Override
    public void setupViews() {
        // Clears earlier element views so that calling setupViews again does not add duplicates.
        removeAllViews();
        genElementsObservable()
                .compose(this.<TFOBookElementModel>applyFilters())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(element -> addView(createElementView(getContext(), element, contentModel, scale,
                        element.isRight() ? leftMargin : 0)), LogUtils::e);
    }

    /**
     * The view of one element: its background, then its picture or text inside the content
     * paddings, then an empty layout over it kept as the element's mask container. offsetX moves
     * it right, for the right page of a spread.
     */
    static View createElementView(Context context, TFOBookElementModel element, TFOBookContentModel page, float scale, int offsetX) {
        // For example, a 200 x 100 element at (50, 40), scale 0.5 and offsetX 300 gives a 100 x 50
        // view with leftMargin 325 and topMargin 20.
        int width = Math.round(element.getElementWidth() * scale);
        int height = Math.round(element.getElementHeight() * scale);
        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = Math.round(element.getElementLeft() * scale) + offsetX;
        params.topMargin = Math.round(element.getElementTop() * scale);
        container.setLayoutParams(params);
        // The view turns about its pivot, which by default is its centre.
        container.setRotation(element.getElementRotation());

        String background = element.getElementBackground();
        if (!TextUtils.isEmpty(background)) {
            // A value starting with "#" is read as a colour; any other non-empty value is loaded
            // as an image stretched over the whole element.
            if (background.startsWith("#")) {
                container.setBackgroundColor(Color.parseColor(background));
            } else {
                SimpleDraweeView backgroundView = new SimpleDraweeView(context);
                container.addView(backgroundView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                FrescoUtils.showImgaeDrawee(backgroundView, background, width, height, ScalingUtils.ScaleType.FIT_XY);
            }
        }

        // The content box inside the element, placed by the content offsets relative to the
        // element's own corner, not the page's.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                Math.round(element.getContentWidth() * scale), Math.round(element.getContentHeight() * scale));
        contentParams.leftMargin = Math.round(element.getElementContentLeft() * scale);
        contentParams.topMargin = Math.round(element.getElementContentTop() * scale);
        // Type 1 with a non-empty image URL shows that image, type 2 shows text, and any other
        // element whose content contains "://" shows the content as an image URL. A type 1 element
        // without an image URL falls through to that last test, and an element matching none of
        // the three gets no content view.
        if (element.getElementType() == 1 && element.getImageContentExpand() != null
                && !TextUtils.isEmpty(element.getImageContentExpand().getImageUrl())) {
            SimpleDraweeView imageView = new SimpleDraweeView(context);
            container.addView(imageView, contentParams);
            FrescoUtils.showImgaeDrawee(imageView, element, ScalingUtils.ScaleType.FIT_XY);
        } else if (element.getElementType() == 2) {
            TextView textView = new TextView(context);
            textView.setText(element.getElementContent());
            TFOBookTextContentExpandModel text = element.getTextContentExpand();
            if (text != null) {
                textView.setGravity(text.getGravity());
                // Font size is applied in pixels times scale, for example 24 at scale 0.5 gives 12
                // px; zero or less keeps the TextView's default size.
                if (text.getFontSize() > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getFontSize() * scale);
                }
                if (!TextUtils.isEmpty(text.getTextColor())) {
                    textView.setTextColor(Color.parseColor(text.getTextColor()));
                }
            }
            container.addView(textView, contentParams);
        } else if (!TextUtils.isEmpty(element.getElementContent()) && element.getElementContent().contains("://")) {
            SimpleDraweeView imageView = new SimpleDraweeView(context);
            container.addView(imageView, contentParams);
            FrescoUtils.showImgaeDrawee(imageView, element.getElementContent(), contentParams.width, contentParams.height, ScalingUtils.ScaleType.FIT_XY);
        }

        // Added after the content so it lies on top of it; the element keeps this layout so masks
        // can be added to it later.
        FrameLayout maskContainer = new FrameLayout(context);
        container.addView(maskContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        element.setMaskContainerLayout(maskContainer);

        // The listener is checked once, when the view is built, so views built while none is set
        // never get a click handler; at click time the listener is read again.
        if (TFOpen.getInstance().getConfig().getClickElementListener() != null) {
            container.setOnClickListener(v -> TFOpen.getInstance().getConfig().getClickElementListener()
                    .onClickElement(v, page, element));
        }
        return container;
    }
}
