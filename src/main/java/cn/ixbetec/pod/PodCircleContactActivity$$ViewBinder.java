/*
 * Binds the views of PodCircleContactActivity by resource id and releases them again. bind looks
 * up each required view in the source, casts it to its field's type and stores it, and it also
 * collects seven ViewStubs into the vsLayouts list. unbind sets every bound field back to null so
 * the activity holds no views afterwards.
 */
package cn.ixbetec.pod;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PodCircleContactActivity$$ViewBinder <T extends PodCircleContactActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        // Each lookup searches the source for the id and casts to the declared field type; the
        // quoted field name only labels the error raised when the view is absent or of another
        // type.
        target.mViewpager = (ViewPager)finder.castView((View)finder.findRequiredView(source, 2131624298, "field \'mViewpager\'"), 2131624298, "field \'mViewpager\'");
        target.mBookmark = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131624405, "field \'mBookmark\'"), 2131624405, "field \'mBookmark\'");
        target.mPodReturn = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131624158, "field \'mPodReturn\'"), 2131624158, "field \'mPodReturn\'");
        target.mPodShare = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131624406, "field \'mPodShare\'"), 2131624406, "field \'mPodShare\'");
        target.mIvBookCover = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131624407, "field \'mIvBookCover\'"), 2131624407, "field \'mIvBookCover\'");
        target.mRoot = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131624404, "field \'mRoot\'"), 2131624404, "field \'mRoot\'");
        target.mPodStoreMain = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131624409, "field \'mPodStoreMain\'"), 2131624409, "field \'mPodStoreMain\'");
        target.eventCover = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131624408, "field \'eventCover\'"), 2131624408, "field \'eventCover\'");
        target.podSeekBar = (SeekBar)finder.castView((View)finder.findRequiredView(source, 2131624410, "field \'podSeekBar\'"), 2131624410, "field \'podSeekBar\'");
        // vsLookDetail is looked up by the same id as the fourth vsLayouts entry, so both fields
        // refer to one ViewStub.
        target.vsLookDetail = (ViewStub)finder.castView((View)finder.findRequiredView(source, 2131624415, "field \'vsLookDetail\'"), 2131624415, "field \'vsLookDetail\'");
        // The seven stubs are gathered in exactly this id order.
        // PodCircleContactActivity.initLayoutStubs reads the list by index, so reordering the ids
        // changes which stub each layout key receives.
        target.vsLayouts = Finder.listOf(new ViewStub[]{(ViewStub)finder.findRequiredView(source, 2131624412, "field \'vsLayouts\'"), (ViewStub)finder.findRequiredView(source, 2131624413, "field \'vsLayouts\'"), (ViewStub)finder.findRequiredView(source, 2131624414, "field \'vsLayouts\'"), (ViewStub)finder.findRequiredView(source, 2131624415, "field \'vsLayouts\'"), (ViewStub)finder.findRequiredView(source, 2131624411, "field \'vsLayouts\'"), (ViewStub)finder.findRequiredView(source, 2131624416, "field \'vsLayouts\'"), (ViewStub)finder.findRequiredView(source, 2131624417, "field \'vsLayouts\'")});
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, including the stub list and the duplicate stub
        // reference.
        target.mViewpager = null;
        target.mBookmark = null;
        target.mPodReturn = null;
        target.mPodShare = null;
        target.mIvBookCover = null;
        target.mRoot = null;
        target.mPodStoreMain = null;
        target.eventCover = null;
        target.podSeekBar = null;
        target.vsLookDetail = null;
        target.vsLayouts = null;
    }
}
