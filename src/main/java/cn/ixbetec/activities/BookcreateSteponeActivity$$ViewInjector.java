/*
 * Fills and clears the view fields of BookcreateSteponeActivity. inject sets eleven fields. Each
 * one comes from two nested finder calls that pass the same numeric id and a label string, and the
 * result is cast to the field's widget type. reset sets the same eleven fields back to null, so
 * the activity must not use them after reset until inject runs again.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.github.lorrovia.svr.stateview.StateView;

public class BookcreateSteponeActivity$$ViewInjector<T extends BookcreateSteponeActivity>
  implements ButterKnife.Injector<T>
{
  /**
   * The third argument is passed only to the inner finder call. The outer call receives the view
   * returned by the inner one, together with the same id and label.
   */
  @Override
  public void inject(ButterKnife.Finder paramFinder, T paramBookcreateSteponeActivity, Object paramObject)
  {
    // The label text is separate from the name of the field being assigned. For example,
    // coverContainer is paired with the label 'mBookcreateoneMainbook'.
    paramBookcreateSteponeActivity.coverContainer = ((LinearLayout)paramFinder.a((View)paramFinder.a(paramObject, 2131689711, "field 'mBookcreateoneMainbook'"), 2131689711, "field 'mBookcreateoneMainbook'"));
    paramBookcreateSteponeActivity.bgColorLayout = ((LinearLayout)paramFinder.a((View)paramFinder.a(paramObject, 2131689714, "field 'mChangeBgColorLayout'"), 2131689714, "field 'mChangeBgColorLayout'"));
    paramBookcreateSteponeActivity.templateLayout = ((LinearLayout)paramFinder.a((View)paramFinder.a(paramObject, 2131689717, "field 'mChangeTemplateLayout'"), 2131689717, "field 'mChangeTemplateLayout'"));
    paramBookcreateSteponeActivity.bgColorSelectedTag = ((ImageView)paramFinder.a((View)paramFinder.a(paramObject, 2131689716, "field 'mChangeBgColorSelectedTag'"), 2131689716, "field 'mChangeBgColorSelectedTag'"));
    paramBookcreateSteponeActivity.templateSelectedTag = ((ImageView)paramFinder.a((View)paramFinder.a(paramObject, 2131689718, "field 'mChangeTemplateSelectedTag'"), 2131689718, "field 'mChangeTemplateSelectedTag'"));
    paramBookcreateSteponeActivity.changeButtonLayout = ((LinearLayout)paramFinder.a((View)paramFinder.a(paramObject, 2131689713, "field 'mChangeButtonLayout'"), 2131689713, "field 'mChangeButtonLayout'"));
    // stateView is the only field of a library type. The activity sets its retry listener in
    // onCreate and its state in loadData, so it must be filled before either of them runs.
    paramBookcreateSteponeActivity.stateView = ((StateView)paramFinder.a((View)paramFinder.a(paramObject, 2131689648, "field 'mStateView'"), 2131689648, "field 'mStateView'"));
    paramBookcreateSteponeActivity.editLayout = ((LinearLayout)paramFinder.a((View)paramFinder.a(paramObject, 2131689719, "field 'mEditLayout'"), 2131689719, "field 'mEditLayout'"));
    paramBookcreateSteponeActivity.contentEditText = ((EditText)paramFinder.a((View)paramFinder.a(paramObject, 2131689725, "field 'mContentEditText'"), 2131689725, "field 'mContentEditText'"));
    paramBookcreateSteponeActivity.authorNameEditText = ((EditText)paramFinder.a((View)paramFinder.a(paramObject, 2131689726, "field 'mAuthorNameEditText'"), 2131689726, "field 'mAuthorNameEditText'"));
    paramBookcreateSteponeActivity.changeBgColorButton = ((Button)paramFinder.a((View)paramFinder.a(paramObject, 2131689715, "field 'mChangeBgColorButton'"), 2131689715, "field 'mChangeBgColorButton'"));
  }

  /**
   * Clears exactly the fields that inject assigns, in the same order. Any field added to inject
   * needs a matching null assignment here.
   */
  @Override
  public void reset(T paramBookcreateSteponeActivity)
  {
    paramBookcreateSteponeActivity.coverContainer = null;
    paramBookcreateSteponeActivity.bgColorLayout = null;
    paramBookcreateSteponeActivity.templateLayout = null;
    paramBookcreateSteponeActivity.bgColorSelectedTag = null;
    paramBookcreateSteponeActivity.templateSelectedTag = null;
    paramBookcreateSteponeActivity.changeButtonLayout = null;
    paramBookcreateSteponeActivity.stateView = null;
    paramBookcreateSteponeActivity.editLayout = null;
    paramBookcreateSteponeActivity.contentEditText = null;
    paramBookcreateSteponeActivity.authorNameEditText = null;
    paramBookcreateSteponeActivity.changeBgColorButton = null;
  }
}
