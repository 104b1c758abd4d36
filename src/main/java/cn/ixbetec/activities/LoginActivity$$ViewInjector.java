/*
 * Binds LoginActivity's widget fields and later clears them. inject fills fourteen fields. Each
 * value comes from two nested finder.a calls that pass the same numeric id and field description,
 * and is then cast to the field's widget type. reset sets the same fourteen fields to null. A cast
 * throws ClassCastException if the resolved view is not of the field's type, so a field's declared
 * type and the widget behind its id must change together.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import cn.ixbetec.views.KeyboardLayout;

/**
 * The bound T extends LoginActivity lets inject and reset write the activity's package-private
 * widget fields directly, which works because this class sits in the same package.
 */
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife$Injector<T> {

	@Override
	public void inject(ButterKnife$Finder finder, final T target, Object source) {
		View view;
		// Each step writes only its own field, and the result of the outer finder.a call is what
		// gets cast and stored.
		view = finder.a((View) finder.a(source, 2131689967, "field 'mFirstRelease'"), 2131689967, "field 'mFirstRelease'");
		target.firstReleaseBadge = (ImageView) view;
		view = finder.a((View) finder.a(source, 2131689968, "field 'mGotoRegister'"), 2131689968, "field 'mGotoRegister'");
		target.gotoRegisterText = (TextView) view;
		view = finder.a((View) finder.a(source, 2131689945, "field 'mLoginMain'"), 2131689945, "field 'mLoginMain'");
		// loginMainLayout has to be a KeyboardLayout because bindTextWatchers registers the
		// keyboard-state listener on it.
		target.loginMainLayout = (KeyboardLayout) view;
		// usernameInput and passwordInput form one pair and inputUsername and inputPassword the
		// other; the text watchers and LoginActivity$1 use all four, so every one of them must be
		// bound here.
		view = finder.a((View) finder.a(source, 2131689957, "field 'mLoginUsername'"), 2131689957, "field 'mLoginUsername'");
		target.usernameInput = (EditText) view;
		view = finder.a((View) finder.a(source, 2131689959, "field 'mLoginPassword'"), 2131689959, "field 'mLoginPassword'");
		target.passwordInput = (EditText) view;
		view = finder.a((View) finder.a(source, 2131689954, "field 'mLoginShowPart'"), 2131689954, "field 'mLoginShowPart'");
		target.inputShowPart = (LinearLayout) view;
		view = finder.a((View) finder.a(source, 2131689948, "field 'mLoginInputUsername'"), 2131689948, "field 'mLoginInputUsername'");
		target.inputUsername = (EditText) view;
		view = finder.a((View) finder.a(source, 2131689950, "field 'mLoginInputPassword'"), 2131689950, "field 'mLoginInputPassword'");
		target.inputPassword = (EditText) view;
		view = finder.a((View) finder.a(source, 2131689946, "field 'mLoginInputPart'"), 2131689946, "field 'mLoginInputPart'");
		target.inputPart = (RelativeLayout) view;
		view = finder.a((View) finder.a(source, 2131689964, "field 'mLoginViaQq'"), 2131689964, "field 'mLoginViaQq'");
		target.qqLoginButton = (ImageView) view;
		view = finder.a((View) finder.a(source, 2131689965, "field 'mLoginViaWx'"), 2131689965, "field 'mLoginViaWx'");
		target.wxLoginButton = (ImageView) view;
		view = finder.a((View) finder.a(source, 2131689966, "field 'mLoginViaSina'"), 2131689966, "field 'mLoginViaSina'");
		target.sinaLoginButton = (ImageView) view;
		view = finder.a((View) finder.a(source, 2131689953, "field 'mLoginInputSubmit'"), 2131689953, "field 'mLoginInputSubmit'");
		target.inputSubmitButton = (TextView) view;
		view = finder.a((View) finder.a(source, 2131689962, "field 'mLoginSubmit'"), 2131689962, "field 'mLoginSubmit'");
		target.submitButton = (TextView) view;
	}

	@Override
	public void reset(T target) {
		// Clears every field that inject assigned, fourteen in all, so the activity stops holding
		// the widgets; any field added to inject needs a matching line here.
		target.firstReleaseBadge = null;
		target.gotoRegisterText = null;
		target.loginMainLayout = null;
		target.usernameInput = null;
		target.passwordInput = null;
		target.inputShowPart = null;
		target.inputUsername = null;
		target.inputPassword = null;
		target.inputPart = null;
		target.qqLoginButton = null;
		target.wxLoginButton = null;
		target.sinaLoginButton = null;
		target.inputSubmitButton = null;
		target.submitButton = null;
	}
}
