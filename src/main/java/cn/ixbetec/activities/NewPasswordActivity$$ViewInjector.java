/*
 * Copies the set-new-password screen's four views onto a NewPasswordActivity and clears them
 * again; the activity's onCreate relies on inject having filled them first.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.ixbetec.R;
import cn.ixbetec.views.EditTextWithDel;

/**
 * 绑定设置新密码界面的控件
 */
public class NewPasswordActivity$$ViewInjector<T extends NewPasswordActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        // Each view is looked up by its resource id in source and cast to its field's type by
        // castView, with the quoted description passed along with the id.
        target.mobileText = (TextView) finder.castView((View) finder.a(source, R.id.newpwd_mobile, "field 'mNewpwdMobile'"), R.id.newpwd_mobile, "field 'mNewpwdMobile'");
        target.newPassword = (EditTextWithDel) finder.castView((View) finder.a(source, R.id.newpwd_password, "field 'mNewpwdPassword'"), R.id.newpwd_password, "field 'mNewpwdPassword'");
        target.confirmPassword = (EditTextWithDel) finder.castView((View) finder.a(source, R.id.newpwd_submit_password, "field 'mNewpwdSubmitPassword'"), R.id.newpwd_submit_password, "field 'mNewpwdSubmitPassword'");
        target.submitButton = (Button) finder.castView((View) finder.a(source, R.id.newpwd_submit, "field 'mNewpwdSubmit'"), R.id.newpwd_submit, "field 'mNewpwdSubmit'");
    }

    @Override
    public void reset(T target) {
        // Leaves the target holding no views.
        target.mobileText = null;
        target.newPassword = null;
        target.confirmPassword = null;
        target.submitButton = null;
    }
}
