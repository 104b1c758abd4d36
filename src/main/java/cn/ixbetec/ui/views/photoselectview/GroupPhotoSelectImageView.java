/*
 * A photo tile for group selection that inflates group_image_view_photo_select into itself, binds
 * its image, checkbox and shadow views through ButterKnife, and exposes the checkbox's state
 * through Checkable. Every constructor ends in inflateAndBind, so the bound fields are set before
 * any other method runs. setChecked drives both the checkbox and the shadow overlay, while
 * isChecked and toggle read and change the checkbox alone.
 */
package cn.ixbetec.ui.views.photoselectview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioFrameLayout;

public class GroupPhotoSelectImageView extends RatioFrameLayout implements Checkable {
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.cb_sel)
    CheckBox cbSel;
    @BindView(R.id.view_shadow)
    View vShadow;

    public CheckBox getCbSel() {
        return cbSel;
    }

    public ImageView getIvPhoto() {
        return ivPhoto;
    }

    public GroupPhotoSelectImageView(Context context) {
        super(context);
        inflateAndBind();
    }

    public GroupPhotoSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind();
    }

    public GroupPhotoSelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GroupPhotoSelectImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateAndBind();
    }

    private void inflateAndBind() {
        // With this as root, the inflated children are attached here and inflate returns this
        // view, so bind uses it as both target and source.
        View view = inflate(getContext(), R.layout.group_image_view_photo_select, this);
        ButterKnife.bind(view);
    }

    @Override
    public boolean isChecked() {
        return cbSel.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        // The shadow is shown only for a checked tile and is removed from layout (GONE) otherwise;
        // it is set before the checkbox state.
        vShadow.setVisibility(checked? VISIBLE : GONE);
        cbSel.setChecked(checked);
    }

    @Override
    public void toggle() {
        // Flips only the checkbox; the shadow keeps the visibility from the last setChecked call.
        cbSel.toggle();
    }

    /**
     * Registers a click listener on the checkbox, so it fires on user taps but not on setChecked
     * or toggle calls.
     */
    public void setOnCheckedListener(OnClickListener listener) {
        cbSel.setOnClickListener(listener);
    }
}
