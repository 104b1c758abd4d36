/*
 * Connects the forgot-password fragment's views to its fields and click handlers, and clears those
 * fields again. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on the target. Three of the views also get click listeners that hold this binder and
 * the target. bind must run before the target uses the fields, and after unbind they are null
 * again.
 */
package cn.ixbetec.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.EditTextWithDel;

public class ForgetPassFragment$$ViewBinder<T extends ForgetPassFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView gets the id plus a text naming the field, so a missing view fails with
        // a message saying what was expected; castView is given the same id and text for its cast.
        target.registerMobile =
                finder.castView((View) finder.findRequiredView(source, 2131624744, "field 'registerMobile'"),
                        2131624744, "field 'registerMobile'");
        target.registerVerificationCode =
                finder.castView((View) finder.findRequiredView(source, 2131624745, "field 'registerVerificationCode'"),
                        2131624745, "field 'registerVerificationCode'");
        // The view is kept in a local because it is stored in a field and also given a click
        // listener; the description names both uses.
        View view = (View) finder.findRequiredView(source, 2131624746,
                "field 'registerGetVerificationCode' and method " + "'clickGetVerificationCode'");
        target.registerGetVerificationCode =
                finder.castView(view, 2131624746, "field 'registerGetVerificationCode'");
        view.setOnClickListener(new GetCodeClickListener(this, target));
        target.registerInputMain =
                finder.castView((View) finder.findRequiredView(source, 2131624743, "field 'registerInputMain'"),
                        2131624743, "field 'registerInputMain'");
        View submitView = (View) finder.findRequiredView(source, 2131624747, "field 'registerSubmit' and method "
                + "'clickToNext'");
        target.registerSubmit = finder.castView(submitView, 2131624747, "field 'registerSubmit'");
        submitView.setOnClickListener(new NextClickListener(this, target));

        ((View) finder.findRequiredView(source, 2131624742, "method " +
                "'back'")).setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.registerMobile = null;
        target.registerVerificationCode = null;
        target.registerGetVerificationCode = null;
        target.registerInputMain = null;
        target.registerSubmit = null;
    }
}
