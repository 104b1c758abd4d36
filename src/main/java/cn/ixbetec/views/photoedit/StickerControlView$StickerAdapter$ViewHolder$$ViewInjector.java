/*
 * Fills the sticker list row holder's image and frame-layout fields with views found in the row by
 * resource id.
 */
package cn.ixbetec.views.photoedit;

import butterknife.ButterKnife;

public class StickerControlView$StickerAdapter$ViewHolder$$ViewInjector<T extends StickerControlView$StickerAdapter$ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.imageView = (android.widget.ImageView) finder.a((android.view.View) finder.a(source, 2131690464, "field 'mIvImage'"), 2131690464, "field 'mIvImage'");

        target.itemLayout = (android.widget.FrameLayout) finder.a((android.view.View) finder.a(source, 2131690611, "field 'mFlItem'"), 2131690611, "field 'mFlItem'");
    }

    @Override
    public void reset(T target) {
        // Reset drops both view references, so the holder keeps none afterwards.
        target.imageView = null;

        target.itemLayout = null;
    }
}
