/*
 * Shows a user avatar in a circular image with a check mark on top, so the whole view works as a
 * checkable tile. The checked state lives only in the check icon's selected flag: isChecked reads
 * that flag back, and setChecked also shows or hides the icon. Tapping either the avatar or the
 * icon flips the state and then reports the new value to the registered OnCheckListener.
 */
package cn.ixbetec.ui.group.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupSelectUserView extends FrameLayout implements Checkable, View.OnClickListener {


    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    OnCheckListener listener;

    public GroupSelectUserView(Context context) {
        super(context);
        initViews();
    }

    public GroupSelectUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GroupSelectUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View root = FrameLayout.inflate(getContext(), R.layout.view_group_select_user, this);
        // Inflating with this as the parent returns this view itself, so the binding fills this
        // instance's fields.
        ButterKnife.bind(root);
        ivUser.setOnClickListener(this);
        ivCheck.setOnClickListener(this);
    }


    @Override
    public void setChecked(boolean checked) {
        ivCheck.setSelected(checked);
        ivCheck.setVisibility(checked ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean isChecked() {
        return ivCheck.isSelected();
    }

    @Override
    public void toggle() {
        ivCheck.setSelected(!ivCheck.isSelected());
    }

    public void setContent(String avatar) {
        DrawableRequestBuilder request = Glide.with(getContext()).load(avatar);
        // Glide decodes the avatar at 200 by 200 pixels before center-cropping it into the circle.
        request.override(200, 200);
        request.centerCrop();
        request.into(ivUser);
    }

    public void setCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_user || v.getId() == R.id.iv_check) {
            setChecked(!ivCheck.isSelected());
            // The listener is called without a null check, so setCheckListener must run before the
            // first tap.
            listener.onCheckChanged(this, isChecked());
        }
    }

    public interface OnCheckListener {
        void onCheckChanged(GroupSelectUserView v, boolean isChecked);
    }
}
