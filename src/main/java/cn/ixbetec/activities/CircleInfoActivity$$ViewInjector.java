/*
 * Binds the twenty view fields of CircleInfoActivity to views from its layout by resource id, and
 * clears them again. inject assigns each field from the given source through the finder, passing
 * along the id and a field description string. reset sets the same fields back to null. The
 * target's fields are package-private, which is what lets this class in the same package assign
 * them directly. ButterKnife.inject(this) in the activity's onCreate uses this injector, so the
 * layout must already be set at that point.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type parameter lets the same injector serve CircleInfoActivity or any subclass of it, since
 * every assignment goes through target.
 */
public class CircleInfoActivity$$ViewInjector<T extends cn.ixbetec.activities.CircleInfoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line pairs one field with one id. The result of finder.a is handed to castView with
        // the same id and description, so a changed layout id must be updated in all three places
        // on the line.
        target.coverView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.iv_cover, "field 'iv_cover'"), cn.ixbetec.R.id.iv_cover, "field 'iv_cover'");
        target.circleIconView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.circle_icon, "field 'circle_icon'"), cn.ixbetec.R.id.circle_icon, "field 'circle_icon'");
        target.nameView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.tv_circleName, "field 'tv_circleName'"), cn.ixbetec.R.id.tv_circleName, "field 'tv_circleName'");
        target.numberView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.tv_circleNumber, "field 'tv_circleNumber'"), cn.ixbetec.R.id.tv_circleNumber, "field 'tv_circleNumber'");
        target.memberCountView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.tv_circleCount, "field 'tv_circleCount'"), cn.ixbetec.R.id.tv_circleCount, "field 'tv_circleCount'");
        target.changeCoverLayout = finder.castView((View) finder.a(source, cn.ixbetec.R.id.fl_change_cover, "field 'fl_change_cover'"), cn.ixbetec.R.id.fl_change_cover, "field 'fl_change_cover'");
        target.shareLayout = finder.castView((View) finder.a(source, cn.ixbetec.R.id.fl_share, "field 'fl_share'"), cn.ixbetec.R.id.fl_share, "field 'fl_share'");
        target.checkListLayout = finder.castView((View) finder.a(source, cn.ixbetec.R.id.rl_check_list, "field 'rl_check_list'"), cn.ixbetec.R.id.rl_check_list, "field 'rl_check_list'");
        // checkListDivider is declared as a plain View in the activity, so this is the one
        // assignment that skips castView and stores the value of finder.a as it is.
        target.checkListDivider = finder.a(source, cn.ixbetec.R.id.check_list_rl_divider, "field 'check_list_rl_divider'");
        target.checkCountView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.tv_checkCount, "field 'tv_checkCount'"), cn.ixbetec.R.id.tv_checkCount, "field 'tv_checkCount'");
        target.introductionLayout = finder.castView((View) finder.a(source, cn.ixbetec.R.id.rl_introduction, "field 'rl_introduction'"), cn.ixbetec.R.id.rl_introduction, "field 'rl_introduction'");
        target.introductionView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.tv_circleIntroduction, "field 'tv_circleIntroduction'"), cn.ixbetec.R.id.tv_circleIntroduction, "field 'tv_circleIntroduction'");
        target.eventLayout = finder.castView((View) finder.a(source, cn.ixbetec.R.id.rl_circle_event, "field 'rl_circle_event'"), cn.ixbetec.R.id.rl_circle_event, "field 'rl_circle_event'");
        target.infoLayout = finder.castView((View) finder.a(source, cn.ixbetec.R.id.ll_circle_info, "field 'll_circle_info'"), cn.ixbetec.R.id.ll_circle_info, "field 'll_circle_info'");
        target.quitView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.tv_quit_circle, "field 'tv_quit_circle'"), cn.ixbetec.R.id.tv_quit_circle, "field 'tv_quit_circle'");
        target.qrCodeView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.iv_qr_code, "field 'iv_qr_code'"), cn.ixbetec.R.id.iv_qr_code, "field 'iv_qr_code'");
        target.contactSimpleLayout = finder.castView((View) finder.a(source, cn.ixbetec.R.id.rl_contact_simple, "field 'rl_contact_simple'"), cn.ixbetec.R.id.rl_contact_simple, "field 'rl_contact_simple'");
        target.memberCountSimpleView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.tv_circleCount_simple, "field 'tv_circleCount_simple'"), cn.ixbetec.R.id.tv_circleCount_simple, "field 'tv_circleCount_simple'");
        target.typeSimpleLayout = finder.castView((View) finder.a(source, cn.ixbetec.R.id.rl_type_simple, "field 'rl_type_simple'"), cn.ixbetec.R.id.rl_type_simple, "field 'rl_type_simple'");
        target.typeSimpleView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.tv_circleType_simple, "field 'tv_circleType_simple'"), cn.ixbetec.R.id.tv_circleType_simple, "field 'tv_circleType_simple'");
    }

    /**
     * Nulls every field that inject sets, in the same order, so a field added to inject needs a
     * matching line here.
     */
    @Override
    public void reset(T target) {
        target.coverView = null;
        target.circleIconView = null;
        target.nameView = null;
        target.numberView = null;
        target.memberCountView = null;
        target.changeCoverLayout = null;
        target.shareLayout = null;
        target.checkListLayout = null;
        target.checkListDivider = null;
        target.checkCountView = null;
        target.introductionLayout = null;
        target.introductionView = null;
        target.eventLayout = null;
        target.infoLayout = null;
        target.quitView = null;
        target.qrCodeView = null;
        target.contactSimpleLayout = null;
        target.memberCountSimpleView = null;
        target.typeSimpleLayout = null;
        target.typeSimpleView = null;
    }
}
