/*
 * Checkable album tile that inflates view_group_select_album into itself and loads a cover image
 * with Glide in setContent. When checked, it shows a check icon and a shadow overlay. The selected
 * flag of ivCheck is the sole source of isChecked, and setChecked updates that flag together with
 * both overlays. A tap on either the check icon or the cover flips the state and reports the new
 * value to the AlbumCheckListener.
 */
package cn.ixbetec.ui.group.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.github.lorrovia.widget.ratioview.RatioImageView;

public class GroupSelectAlbumView extends FrameLayout implements Checkable, View.OnClickListener {
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.iv_album_cover)
    RatioImageView ivAlbumCover;
    @BindView(R.id.view_shadow)
    View viewShadow;

    AlbumCheckListener checkListener;
    public GroupSelectAlbumView(@NonNull Context context) {
        super(context);
        init();
    }

    public GroupSelectAlbumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupSelectAlbumView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // inflate with this as the root returns this tile, so ButterKnife binds the tile's own
        // fields.
        ButterKnife.bind(inflate(getContext(), R.layout.view_group_select_album,
                this));
        ivCheck.setOnClickListener(this);
        ivAlbumCover.setOnClickListener(this);
    }

    @Override
    public void setChecked(boolean checked) {
        // When unchecked, the check icon is GONE, not just deselected, so nothing marks an
        // unchecked tile.
        ivCheck.setVisibility(checked ? VISIBLE : GONE);
        viewShadow.setVisibility(checked ? VISIBLE : GONE);
        ivCheck.setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return ivCheck.isSelected();
    }

    @Override
    public void toggle() {
        // toggle changes only the selected flag; unlike setChecked, it leaves the visibility of
        // the icon and shadow as it was.
        ivCheck.setSelected(!ivCheck.isSelected());
    }

    public void setContent(String url) {
        DrawableRequestBuilder request = Glide.with(getContext()).load(url);
        request.centerCrop();
        request.into(ivAlbumCover);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_check:
            case R.id.iv_album_cover:
                // isChecked is read after setChecked, so the listener receives the new state; for
                // example, tapping an unchecked tile reports true.
                setChecked(!isChecked());
                // The listener is called without a null check, so setCheckListener must run before
                // the first tap.
                checkListener.onCheckedChanged(this, isChecked());
                break;
        }
    }

    public void setCheckListener(AlbumCheckListener listener) {
        this.checkListener = listener;
    }

    public interface AlbumCheckListener {
        void onCheckedChanged(GroupSelectAlbumView view, boolean isChecked);
    }

}
