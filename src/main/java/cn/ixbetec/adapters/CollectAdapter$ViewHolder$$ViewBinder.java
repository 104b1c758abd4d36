/*
 * Binds and releases the eight view fields of CollectAdapter$ViewHolder. bind finds each view by
 * resource id in the source, requiring it to be present, and casts it to the field's type; the
 * quoted field name goes into the error raised when a lookup or cast fails. unbind sets the same
 * eight fields to null so a released holder no longer holds the row's views.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CollectAdapter$ViewHolder$$ViewBinder<T extends CollectAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624842, "field 'mIvTbCover'");
        target.mIvTbCover = finder.castView(view, 2131624842, "field 'mIvTbCover'");
        view = finder.findRequiredView(source, 2131624896, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, 2131624896, "field 'mTvTitle'");
        view = finder.findRequiredView(source, 2131625020, "field 'mTvHostName'");
        target.mTvHostName = finder.castView(view, 2131625020, "field 'mTvHostName'");
        view = finder.findRequiredView(source, 2131625022, "field 'mStoreTopic'");
        target.mStoreTopic = finder.castView(view, 2131625022, "field 'mStoreTopic'");
        view = finder.findRequiredView(source, 2131625023, "field 'mStoreTopicTime'");
        target.mStoreTopicTime = finder.castView(view, 2131625023, "field 'mStoreTopicTime'");
        view = finder.findRequiredView(source, 2131625021, "field 'mStoreTopicMain'");
        target.mStoreTopicMain = finder.castView(view, 2131625021, "field 'mStoreTopicMain'");
        view = finder.findRequiredView(source, 2131625017, "field 'mBtnDelete'");
        target.mBtnDelete = finder.castView(view, 2131625017, "field 'mBtnDelete'");
        view = finder.findRequiredView(source, 2131625018, "field 'mSwipe'");
        target.mSwipe = finder.castView(view, 2131625018, "field 'mSwipe'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind assigns; a field added to bind has to be cleared here
        // too.
        target.mIvTbCover = null;
        target.mTvTitle = null;
        target.mTvHostName = null;
        target.mStoreTopic = null;
        target.mStoreTopicTime = null;
        target.mStoreTopicMain = null;
        target.mBtnDelete = null;
        target.mSwipe = null;
    }
}
