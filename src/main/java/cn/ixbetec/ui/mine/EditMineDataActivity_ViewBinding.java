/*
 * Binds views from the activity's layout into fields of EditMineDataActivity by resource id,
 * failing at once if a required view is absent or has the wrong type. It also sets a focus
 * listener on the nick name edit text that calls showDelNkNmImg. The constructor must run once,
 * with the activity and the root view that holds these ids. After that, unbind clears every bound
 * field and detaches the listener, and a second unbind throws.
 */
package cn.ixbetec.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class EditMineDataActivity_ViewBinding implements Unbinder {
    private EditMineDataActivity target;
    /**
     * Held apart from the activity field so unbind can still reach the edit text to remove its
     * listener after the field is set to null.
     */
    private View nickNameView;

    public EditMineDataActivity_ViewBinding(final EditMineDataActivity target, View source) {
        this.target = target;
        target.mMineHeaderIcon = Utils.findRequiredViewAsType(source, R.id.mine_header_icon, "field 'mMineHeaderIcon'", ImageView.class);
        target.mMineAccountLayout = Utils.findRequiredViewAsType(source, R.id.mine_account_layout, "field 'mMineAccountLayout'", RelativeLayout.class);
        // This uses findRequiredView and then castView, rather than one typed lookup, because the
        // plain View is also needed to set the listener and is stored for unbind. The description
        // names both the field and the method, so a missing-view error points at both.
        View view = Utils.findRequiredView(source, R.id.mine_nick_name_edt, "field 'mMineNkNmEdt' and method 'showDelNkNmImg'");
        target.mMineNkNmEdt = Utils.castView(view, R.id.mine_nick_name_edt, "field 'mMineNkNmEdt'", EditText.class);
        nickNameView = view;
        // hasFocus is not passed on, so showDelNkNmImg runs both when the field gains focus and
        // when it loses it.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.showDelNkNmImg();
            }
        });
        target.mMineNkNmImg = Utils.findRequiredViewAsType(source, R.id.mine_nick_name_imgbtn, "field 'mMineNkNmImg'", ImageButton.class);
        target.mMineBirthdayEdt = Utils.findRequiredViewAsType(source, R.id.mine_birthday_edt, "field 'mMineBirthdayEdt'", TextView.class);
        target.mMineBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.mine_birthday_layout, "field 'mMineBirthdayLayout'", RelativeLayout.class);
        // Bound as a plain View with no class given, so its type is not checked.
        target.mScrollContentLayout = Utils.findRequiredView(source, R.id.scroll_content_layout, "field 'mScrollContentLayout'");
        target.mMineRegionEdt = Utils.findRequiredViewAsType(source, R.id.mine_region_txt, "field 'mMineRegionEdt'", TextView.class);
        target.mMineRegionLayout = Utils.findRequiredViewAsType(source, R.id.mine_region_layout, "field 'mMineRegionLayout'", LinearLayout.class);
        target.mMineGenderLayout = Utils.findRequiredViewAsType(source, R.id.mine_gender_layout, "field 'mMineGenderLayout'", RelativeLayout.class);
        target.mMineGenderEdt = Utils.findRequiredViewAsType(source, R.id.mine_gender_edt, "field 'mMineGenderEdt'", TextView.class);
        target.goRightImg1 = Utils.findRequiredViewAsType(source, R.id.arrow_go_right1, "field 'goRightImg1'", ImageView.class);
        target.goRightImg2 = Utils.findRequiredViewAsType(source, R.id.arrow_go_right2, "field 'goRightImg2'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvResume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tvResume'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable while its fields are cleared, after
        // this.target has already been set to null.
        EditMineDataActivity target = this.target;
        // this.target is set to null just below, so any later call fails here instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMineHeaderIcon = null;
        target.mMineAccountLayout = null;
        target.mMineNkNmEdt = null;
        target.mMineNkNmImg = null;
        target.mMineBirthdayEdt = null;
        target.mMineBirthdayLayout = null;
        target.mScrollContentLayout = null;
        target.mMineRegionEdt = null;
        target.mMineRegionLayout = null;
        target.mMineGenderLayout = null;
        target.mMineGenderEdt = null;
        target.goRightImg1 = null;
        target.goRightImg2 = null;
        target.toolbar = null;
        target.tvResume = null;
        target.tvSchool = null;
        target.tvWork = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the edit
        // text no longer holds the activity.
        nickNameView.setOnFocusChangeListener(null);
        nickNameView = null;
    }
}
