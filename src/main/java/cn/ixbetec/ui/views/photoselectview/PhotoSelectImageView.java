/*
 * A photo tile that inflates image_view_photo_select, binds its image and checkbox, and delegates
 * Checkable state to the checkbox. setContent turns a PhotoModel into a uri with RxJava and hands
 * it to Glide; contentSubscription holds the one pending load so that a newer call can cancel it.
 * Constructors finish inflateAndBind before setContent can run, which matters since the load
 * writes into ivPhoto.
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
import cn.ixbetec.support.api.models.db.PhotoModel;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioFrameLayout;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoSelectImageView extends RatioFrameLayout implements Checkable {
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.cb_sel)
    CheckBox cbSel;

    /**
     * The load started by the latest setContent call; null until the first one.
     */
    private Subscription contentSubscription;

    public CheckBox getCbSel() {
        return cbSel;
    }

    public ImageView getIvPhoto() {
        return ivPhoto;
    }

    public PhotoSelectImageView(Context context) {
        super(context);
        inflateAndBind();
    }

    public PhotoSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind();
    }

    public PhotoSelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PhotoSelectImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

    // Resolves the photo's uri off the main thread, then loads it on the main thread
    public void setContent(PhotoModel model) {
        // Cancelling the earlier load keeps its uri, if it resolves later, from overwriting the
        // image of a newer model when the view is reused.
        if (contentSubscription != null) {
            contentSubscription.unsubscribe();
        }
        // subscribeOn puts just and the map to getUri on the io scheduler; observeOn moves only
        // the subscriber to the main thread, where Glide's into must be called.
        contentSubscription = Observable.just(model)
                  .subscribeOn(Schedulers.io())
                  .map(PhotoModel::getUri)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(uri -> {
                      // Glide decodes at 200 by 200 pixels and center-crops, so a 4000 by 3000
                      // photo is scaled to about 267 by 200 and its sides are trimmed to 200 by
                      // 200.
                      Glide.with(getContext())
                           .load(uri)
                           .override(200, 200)
                           .centerCrop()
                           .into(ivPhoto);
                  });
    }
}
