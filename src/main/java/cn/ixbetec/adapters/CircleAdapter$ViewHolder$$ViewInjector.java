/*
 * Fills and clears the view fields of CircleAdapter$ViewHolder for ButterKnife. inject assigns all
 * twelve fields. For each one it passes the source object, a numeric view id and a quoted field
 * label through finder.a twice and casts the result to the field's declared type. reset sets the
 * same twelve fields back to null, so a field added to the holder needs a line in both methods.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import cn.ixbetec.views.ScaledImageView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

/**
 * The holder's fields are package-private, so this class must sit in the same package to assign
 * them.
 */
public class CircleAdapter$ViewHolder$$ViewInjector<T extends CircleAdapter$ViewHolder>
    implements ButterKnife$Injector<T>
{

    public CircleAdapter$ViewHolder$$ViewInjector()
    {
    }

    @Override
    public void inject(ButterKnife$Finder finder, T viewholder, Object obj)
    {
        // The quoted labels such as mCircleItemBg differ from the holder's field names; they are
        // only strings handed to finder.a, so renaming a holder field leaves them as they are.
        viewholder.circleItemBg = (ScaledImageView)finder.a((View)finder.a(obj, 2131690776, "field 'mCircleItemBg'"), 2131690776, "field 'mCircleItemBg'");
        viewholder.circleItemNum = (TextView)finder.a((View)finder.a(obj, 2131690777, "field 'mCircleItemNum'"), 2131690777, "field 'mCircleItemNum'");
        viewholder.circleItemLogo = (RoundedImageView)finder.a((View)finder.a(obj, 2131690779, "field 'mCircleItemLogo'"), 2131690779, "field 'mCircleItemLogo'");
        viewholder.circleItemName = (TextView)finder.a((View)finder.a(obj, 2131690780, "field 'mCircleItemName'"), 2131690780, "field 'mCircleItemName'");
        viewholder.circleItemVerify = (LinearLayout)finder.a((View)finder.a(obj, 2131690781, "field 'mCircleItemVerify'"), 2131690781, "field 'mCircleItemVerify'");
        viewholder.applyRefuseReason = (TextView)finder.a((View)finder.a(obj, 2131690784, "field 'mCircleApplyRefuseReason'"), 2131690784, "field 'mCircleApplyRefuseReason'");
        viewholder.circleItemRefuse = (LinearLayout)finder.a((View)finder.a(obj, 2131690783, "field 'mCircleItemRefuse'"), 2131690783, "field 'mCircleItemRefuse'");
        // Each cast must match the widget type the layout declares for that id, or the assignment
        // throws ClassCastException.
        viewholder.circleCancel = (Button)finder.a((View)finder.a(obj, 2131690251, "field 'mCircleCancel'"), 2131690251, "field 'mCircleCancel'");
        viewholder.circleCancelApply = (Button)finder.a((View)finder.a(obj, 2131690782, "field 'mCircleCancelApply'"), 2131690782, "field 'mCircleCancelApply'");
        viewholder.circleApply = (Button)finder.a((View)finder.a(obj, 2131690785, "field 'mCircleApply'"), 2131690785, "field 'mCircleApply'");
        viewholder.circleBg = (RelativeLayout)finder.a((View)finder.a(obj, 2131690774, "field 'mCirleBg'"), 2131690774, "field 'mCirleBg'");
        viewholder.applyingName = (TextView)finder.a((View)finder.a(obj, 2131690786, "field 'mApplyingName'"), 2131690786, "field 'mApplyingName'");
    }

    @Override
    public void reset(T t)
    {
        // Clearing every field lets the holder drop its references to the inflated row's views.
        t.circleItemBg = null;
        t.circleItemNum = null;
        t.circleItemLogo = null;
        t.circleItemName = null;
        t.circleItemVerify = null;
        t.applyRefuseReason = null;
        t.circleItemRefuse = null;
        t.circleCancel = null;
        t.circleCancelApply = null;
        t.circleApply = null;
        t.circleBg = null;
        t.applyingName = null;
    }
}
