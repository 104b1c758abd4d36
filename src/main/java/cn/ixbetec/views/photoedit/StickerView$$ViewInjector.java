/*
 * Fills a photoedit StickerView's image, delete and rotate fields with views found by resource id.
 * The image uses the same id as in the sticker row injector.
 */
package cn.ixbetec.views.photoedit;

import butterknife.ButterKnife;

public class StickerView$$ViewInjector<T extends StickerView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.imageView = (cn.ixbetec.views.photoedit.StickerImageView) finder.a((android.view.View) finder.a(source, 2131690464, "field 'mIvImage'"), 2131690464, "field 'mIvImage'");

        target.deleteButton = (android.widget.ImageView) finder.a((android.view.View) finder.a(source, 2131690859, "field 'mIvDel'"), 2131690859, "field 'mIvDel'");

        target.rotateButton = (android.widget.ImageView) finder.a((android.view.View) finder.a(source, 2131690860, "field 'mIvRotate'"), 2131690860, "field 'mIvRotate'");
    }

    @Override
    public void reset(T target) {
        // Reset nulls all three view fields.
        target.imageView = null;

        target.deleteButton = null;

        target.rotateButton = null;
    }
}
