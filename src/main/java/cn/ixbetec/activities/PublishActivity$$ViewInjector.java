/*
 * Copies a PublishActivity's views into its fields and clears them again. inject goes through 21
 * layout ids in a fixed order. For each one it calls finder.a with source, the id and a
 * description string, feeds that result back into finder.a with the same id and string, and casts
 * the final View to the field's declared type. reset nulls exactly the same 21 fields, so
 * afterwards the activity keeps no reference to those views. PublishActivity.onCreate calls
 * ButterKnife.inject(this) right after setContentView, and the rest of onCreate reads these
 * fields.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.drop.WaterDrop;

/**
 * The bound T extends PublishActivity lets inject and reset write the target's fields directly.
 * Those fields carry no access modifier, so this class has to stay in cn.ixbetec.activities.
 */
public class PublishActivity$$ViewInjector<T extends PublishActivity> implements ButterKnife.Injector<T> {
    /**
     * Each field takes two statements: the local view holds the result of the first finder.a call,
     * and the result of the second call is cast. A View of another class under an id makes the
     * cast throw ClassCastException, and every field listed after it stays unset.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.a(source, R.id.et_title, "field 'mEtTitle'");
        target.etTitle = (EditText) finder.a(view, R.id.et_title, "field 'mEtTitle'");
        view = finder.a(source, R.id.et_content, "field 'mEtContent'");
        target.etContent = (EditText) finder.a(view, R.id.et_content, "field 'mEtContent'");
        view = finder.a(source, R.id.LinearLayout, "field 'mLinearLayout'");
        target.linearLayout = (LinearLayout) finder.a(view, R.id.LinearLayout, "field 'mLinearLayout'");
        view = finder.a(source, R.id.scrollView, "field 'mScrollView'");
        target.scrollView = (ScrollView) finder.a(view, R.id.scrollView, "field 'mScrollView'");
        view = finder.a(source, R.id.tv_book_name, "field 'mTvBookName'");
        target.tvBookName = (TextView) finder.a(view, R.id.tv_book_name, "field 'mTvBookName'");
        view = finder.a(source, R.id.cb_sina, "field 'mCbSina'");
        target.cbSina = (CheckBox) finder.a(view, R.id.cb_sina, "field 'mCbSina'");
        view = finder.a(source, R.id.cb_wei_chat, "field 'mCbWeiChat'");
        target.cbWeiChat = (CheckBox) finder.a(view, R.id.cb_wei_chat, "field 'mCbWeiChat'");
        view = finder.a(source, R.id.tv_photo_count, "field 'mTvPhotoCount'");
        // tv_photo_count and tv_at_count are cast to WaterDrop, not TextView.
        // PublishActivity.initDropViews relies on this when it calls setOnDragCompeteListener on
        // both.
        target.tvPhotoCount = (WaterDrop) finder.a(view, R.id.tv_photo_count, "field 'mTvPhotoCount'");
        view = finder.a(source, R.id.fl_photo, "field 'mFlPhoto'");
        target.flPhoto = (FrameLayout) finder.a(view, R.id.fl_photo, "field 'mFlPhoto'");
        view = finder.a(source, R.id.tv_at_count, "field 'mTvAtCount'");
        target.tvAtCount = (WaterDrop) finder.a(view, R.id.tv_at_count, "field 'mTvAtCount'");
        view = finder.a(source, R.id.fl_at, "field 'mFlAt'");
        target.flAt = (FrameLayout) finder.a(view, R.id.fl_at, "field 'mFlAt'");
        view = finder.a(source, R.id.tv_history, "field 'mTvHistory'");
        target.tvHistory = (TextView) finder.a(view, R.id.tv_history, "field 'mTvHistory'");
        view = finder.a(source, R.id.ll_bottom_controller, "field 'mLlBottomController'");
        target.llBottomController = (LinearLayout) finder.a(view, R.id.ll_bottom_controller, "field 'mLlBottomController'");
        view = finder.a(source, R.id.rl_publish_root, "field 'mRlPublishRoot'");
        target.rlPublishRoot = (RelativeLayout) finder.a(view, R.id.rl_publish_root, "field 'mRlPublishRoot'");
        view = finder.a(source, R.id.rl_foot, "field 'mRlFoot'");
        target.rlFoot = (RelativeLayout) finder.a(view, R.id.rl_foot, "field 'mRlFoot'");
        view = finder.a(source, R.id.rl_guide, "field 'mRlGuide'");
        target.rlGuide = (RelativeLayout) finder.a(view, R.id.rl_guide, "field 'mRlGuide'");
        view = finder.a(source, R.id.tv_guide, "field 'mTvGuide'");
        target.tvGuide = (TextView) finder.a(view, R.id.tv_guide, "field 'mTvGuide'");
        view = finder.a(source, R.id.iv_guide, "field 'mIvGuide'");
        target.ivGuide = (ImageView) finder.a(view, R.id.iv_guide, "field 'mIvGuide'");
        view = finder.a(source, R.id.toolBar, "field 'mToolBar'");
        // This is the support-library Toolbar, which onCreate passes to setSupportActionBar, so
        // the layout view under toolBar must be of that class.
        target.toolBar = (Toolbar) finder.a(view, R.id.toolBar, "field 'mToolBar'");
        view = finder.a(source, R.id.ll_guide2, "field 'mLlGuide2'");
        target.llGuide2 = (LinearLayout) finder.a(view, R.id.ll_guide2, "field 'mLlGuide2'");
        view = finder.a(source, R.id.tv_guide3, "field 'mTvGuide3'");
        target.tvGuide3 = (TextView) finder.a(view, R.id.tv_guide3, "field 'mTvGuide3'");
    }

    /**
     * Nulls every field that inject assigns, in the same order; a field added to inject needs a
     * matching line here.
     */
    @Override
    public void reset(T target) {
        target.etTitle = null;
        target.etContent = null;
        target.linearLayout = null;
        target.scrollView = null;
        target.tvBookName = null;
        target.cbSina = null;
        target.cbWeiChat = null;
        target.tvPhotoCount = null;
        target.flPhoto = null;
        target.tvAtCount = null;
        target.flAt = null;
        target.tvHistory = null;
        target.llBottomController = null;
        target.rlPublishRoot = null;
        target.rlFoot = null;
        target.rlGuide = null;
        target.tvGuide = null;
        target.ivGuide = null;
        target.toolBar = null;
        target.llGuide2 = null;
        target.tvGuide3 = null;
    }
}
