/*
 * A selectable photo tile on a plain FrameLayout that inflates image_view_photo_select into itself
 * and binds its image and checkbox views. Checkable state is held by the checkbox alone:
 * isChecked, setChecked and toggle all delegate to it, and there is no shadow overlay. Each
 * constructor runs inflateAndBind first, so the fields are ready before any other call.
 */
package cn.ixbetec.ui.views.photoselectview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;

public class GroupPhotoSelectView extends FrameLayout implements Checkable {
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.cb_sel)
    CheckBox cbSel;

    public CheckBox getCbSel() {
        return cbSel;
    }

    public ImageView getIvPhoto() {
        return ivPhoto;
    }

    public GroupPhotoSelectView(Context context) {
        super(context);
        inflateAndBind();
    }

    public GroupPhotoSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind();
        // Only the two-argument constructor, the one used when inflating from XML, swaps the
        // checkbox's left drawable for selector_group_photo_select and clears the other three; the
        // other constructors keep the layout's own drawable.
        cbSel.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.selector_group_photo_select), null, null, null);
    }

    public GroupPhotoSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GroupPhotoSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateAndBind();
    }

    private void inflateAndBind() {
        View view = inflate(getContext(), R.layout.image_view_photo_select, this);
        ButterKnife.bind(view);
    }

    @Override
    public boolean isChecked() {
        return cbSel.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        cbSel.setChecked(checked);
    }

    @Override
    public void toggle() {
        cbSel.toggle();
    }

    public void setOnCheckedListener(OnClickListener listener) {
        cbSel.setOnClickListener(listener);
    }
}
