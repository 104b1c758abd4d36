/*
 * A photo tile whose image is a PhotoView, inflated from view_photo_select and bound with
 * ButterKnife, with its checked state kept by the checkbox. setContent loads an ImgObj's url
 * through Glide into that view. There is no four-argument constructor here.
 */
package cn.ixbetec.ui.views.photoselectview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ImgObj;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioFrameLayout;

import uk.co.senab.photoview.PhotoView;

public class PhotoSelectView extends RatioFrameLayout implements Checkable {
    @BindView(R.id.iv_photo)
    PhotoView ivPhoto;
    @BindView(R.id.cb_sel)
    CheckBox cbSel;


    public CheckBox getCbSel() {
        return cbSel;
    }

    /**
     * Hands out the PhotoView typed as ImageView; callers needing its zoom features must cast.
     */
    public ImageView getIvPhoto() {
        return ivPhoto;
    }


    public PhotoSelectView(Context context) {
        super(context);
        inflateAndBind();
    }

    public PhotoSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind();
    }

    public PhotoSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind();
    }


    private void inflateAndBind() {
        View view = inflate(getContext(), R.layout.view_photo_select, this);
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


    public void setOnCheckedListener(OnClickListener listener) {
        cbSel.setOnClickListener(listener);
    }

    /**
     * The ImgObj's url is loaded, with thumbnail(0.1f) first showing a copy decoded at a tenth of
     * the target size, about 100 pixels for a 1000-pixel-wide target, until the full image
     * arrives; a null argument throws before Glide is reached.
     */
    public void setContent(ImgObj uri) {
        Glide.with(getContext())
             .load(uri.getUrl())
             .thumbnail(0.1f)
             .centerCrop()
             .into(ivPhoto);
    }

    @Override
    public void toggle() {
        cbSel.toggle();
    }
}
