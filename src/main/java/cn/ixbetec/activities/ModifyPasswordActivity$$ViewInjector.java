/*
 * Copies the modify-password screen's four views onto a ModifyPasswordActivity and clears them
 * again; inject has to run before the activity touches those fields, and reset leaves them null.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.ixbetec.R;
import cn.ixbetec.views.EditTextWithDel;

/**
 * 绑定修改密码界面的控件
 */
public class ModifyPasswordActivity$$ViewInjector<T extends ModifyPasswordActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        // Each view is looked up by its resource id in source, then cast to the field's type by
        // castView; the quoted text describing the field is passed along with the id.
        target.oldPassword = (EditTextWithDel) finder.castView((View) finder.a(source, R.id.modifypwd_old_password, "field 'mModifypwdOldPassword'"), R.id.modifypwd_old_password, "field 'mModifypwdOldPassword'");
        target.newPassword = (EditTextWithDel) finder.castView((View) finder.a(source, R.id.modifypwd_password, "field 'mModifypwdPassword'"), R.id.modifypwd_password, "field 'mModifypwdPassword'");
        target.confirmPassword = (EditTextWithDel) finder.castView((View) finder.a(source, R.id.modifypwd_submit_password, "field 'mModifypwdSubmitPassword'"), R.id.modifypwd_submit_password, "field 'mModifypwdSubmitPassword'");
        target.submitButton = (Button) finder.castView((View) finder.a(source, R.id.modifypwd_submit, "field 'mModifypwdSubmit'"), R.id.modifypwd_submit, "field 'mModifypwdSubmit'");
    }

    @Override
    public void reset(T target) {
        // Drops all four view references so the target no longer holds any views.
        target.oldPassword = null;
        target.newPassword = null;
        target.confirmPassword = null;
        target.submitButton = null;
    }
}
