/*
 * Text watcher shared by the account and code fields that refreshes both fields' left icons after
 * every edit. Each field gets one drawable when it has text and another when it is empty. The
 * submit button is enabled only while the code field has text; the account field does not affect
 * it.
 */
package cn.ixbetec.activities;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ixbetec.common.utils.StringUtil;

class ForgetPasswordActivity$1 implements TextWatcher {
    final ForgetPasswordActivity activity;

    ForgetPasswordActivity$1( ForgetPasswordActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count ) {
    }

    @Override
    public void afterTextChanged( Editable s ) {
        Drawable account;
        if( StringUtil.isNotEmpty( this.activity.accountInput.getText().toString() ) ) {
            account = this.activity.getResources().getDrawable( 2130838189 );
        } else {
            account = this.activity.getResources().getDrawable( 2130838188 );
        }

        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the icon would have no size to draw at.
        account.setBounds( 0, 0, account.getMinimumWidth(), account.getMinimumHeight() );
        this.activity.accountInput.setCompoundDrawables( account, null, null, null );
        Drawable pass;
        if( StringUtil.isNotEmpty( this.activity.codeInput.getText().toString() ) ) {
            pass = this.activity.getResources().getDrawable( 2130838464 );
            this.activity.submitButton.setEnabled( true );
        } else {
            pass = this.activity.getResources().getDrawable( 2130838463 );
            this.activity.submitButton.setEnabled( false );
        }

        pass.setBounds( 0, 0, pass.getMinimumWidth(), pass.getMinimumHeight() );
        // Both fields are refreshed on every edit, whichever field changed, because one watcher
        // serves both.
        this.activity.codeInput.setCompoundDrawables( pass, null, null, null );
    }
}
