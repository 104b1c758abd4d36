/*
 * Compound view that inflates a photo-select layout into itself and binds its photo, background,
 * checkbox and ratio container through ButterKnife. It implements Checkable by forwarding every
 * call to the checkbox. setContent loads a PhotoModel's uri into the photo view with Glide at a
 * fixed 200x200 size, center-cropped. All four constructors go through initView, so the child
 * fields are set before any other method runs.
 */
package cn.ixbetec.ui.views.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.db.PhotoModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioFrameLayout;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description :带选中效果的图片View
 */
public class PhotoingSelectImageView extends RatioFrameLayout implements Checkable {

    /**
     * 父容器控件
     */
    @BindView(R.id.rfl_photo)
    RatioFrameLayout mRatioFrameLayout;
    /**
     * 图片背景
     */
    @BindView(R.id.iv_background)
    ImageView mIvBackGround;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.cb_sel)
    CheckBox cbSel;

    public PhotoingSelectImageView(Context context) {
        super(context);
        initView();
    }

    public PhotoingSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PhotoingSelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PhotoingSelectImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // inflate with this as root attaches the layout's children to this view and returns it.
        // ButterKnife then finds the ids inside it, and the generated _ViewBinding fills the
        // fields.
        ButterKnife.bind(inflate(getContext(), R.layout.imaging_view_photo_select, this));
    }

    public CheckBox getCbSel() {
        return cbSel;
    }

    public ImageView getIvBackGround() {
        return mIvBackGround;
    }

    public ImageView getIvPhoto() {
        return ivPhoto;
    }

    public RatioFrameLayout getRatioFrameLayout() {
        return mRatioFrameLayout;
    }

    @Override
    public boolean isChecked() {
        // The checked state lives only in the checkbox. The frame keeps no flag of its own.
        return cbSel.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        cbSel.setChecked(checked);
    }

    public void setContent(PhotoModel dataModel) {
        // getUri runs on an io thread, then the Glide request is built and started on the main
        // thread.
        Observable.just(dataModel)
                .observeOn(Schedulers.io())
                .map(PhotoModel::getUri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> {
                    DrawableRequestBuilder request = Glide.with(getContext()).load(uri);
                    // override sets the target size to 200x200 pixels, and centerCrop fills that
                    // box and crops whatever overflows it.
                    request.override(200, 200);
                    request.centerCrop();
                    request.into(ivPhoto);
                });

    }

    /**
     * The listener is attached as a click listener on the checkbox. It fires when the box is
     * tapped, not when setChecked or toggle is called.
     */
    public void setOnCheckedListener(OnClickListener onCheckedListener) {
        cbSel.setOnClickListener(onCheckedListener);
    }

    @Override
    public void toggle() {
        cbSel.toggle();
    }
}
