/*
 * Full-screen viewer for one image, passed as the "imgUrl" extra. onCreate loads the image with
 * Glide into a zoomable PhotoView, hides the progress bar when the load either succeeds or fails,
 * and any tap closes the screen. clickSave copies the same image into the DCIM folder and then
 * asks for a media scan.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Description :单图片view
 */
public class SinglePhotoViewerActivity extends BasePresenterAppCompatActivity implements PhotoViewAttacher.OnViewTapListener {

    @BindView(R.id.single_pic_view_progerss)
    ProgressBar mProgressBar;
    @BindView(R.id.single_pic_viewer_img)
    PhotoView mSinglePicViewerImg;

    private String imgUrl;

    public static void start(Context context, String imgUrl) {
        Intent starter = new Intent(context, SinglePhotoViewerActivity.class);
        starter.putExtra("imgUrl", imgUrl);
        context.startActivity(starter);
    }

    /**
     * A local path is copied on the calling thread, and the DCIM folder is scanned so the copy
     * shows up in galleries. Anything else goes through BookTypeUtil.saveImageToDcim, and the
     * value it emits is what gets scanned. Either way, a failure only shows the fail toast.
     */
    public void clickSave(View view) {
        final String saveDirPath = CacheFileUtil.getDcimDir().getAbsolutePath();
        if (imgUrl.startsWith("/")) {
            try {
                CacheFileUtil.copyFile(imgUrl, saveDirPath);
                showToast(R.string.save_photo_to_dcim_success);
                DisplayUtils.scanFile(saveDirPath, this);
            } catch (IOException e) {
                showToast(R.string.save_to_dcim_fail);
            }
        } else {
            addSubscription(
                    BookTypeUtil.saveImageToDcim(imgUrl)
                            .subscribe(resource -> {
                                showToast(R.string.save_photo_to_dcim_success);
                                DisplayUtils.scanFile(resource, this);
                            }, e -> {
                                showToast(R.string.save_to_dcim_fail);
                            })
            );
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod_photo_viewer);
        ButterKnife.bind(this);
        mSinglePicViewerImg.setOnViewTapListener(this);
        imgUrl = getIntent().getStringExtra("imgUrl");
        if (imgUrl.startsWith("file://")) {
            imgUrl = imgUrl.replace("file://", "");
            DrawableRequestBuilder requestManager = Glide.with(this)
                    .load(new File(imgUrl));
            requestManager.placeholder(R.drawable.cell_default_image);
            requestManager.error(R.drawable.cell_default_image);
            requestManager.dontAnimate();
            // Each opening decodes the image again instead of reusing a copy held in memory.
            requestManager.skipMemoryCache(true);
            requestManager.listener(new RequestListener<File, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    // Returning false lets Glide go on and put the error drawable into the view.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean
                        isFromMemoryCache, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    // Returning false lets Glide display the loaded image itself; the listener
                    // only hides the spinner.
                    return false;
                }
            });
            requestManager.into(mSinglePicViewerImg);
        } else {
            DrawableRequestBuilder requestManager = Glide.with(this)
                    .load(imgUrl);
            requestManager.placeholder(R.drawable.cell_default_image);
            requestManager.error(R.drawable.cell_default_image);
            requestManager.dontAnimate();
            requestManager.skipMemoryCache(true);
            requestManager.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean
                        isFromMemoryCache, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    return false;
                }
            });
            requestManager.into(mSinglePicViewerImg);
        }
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        finish();
    }


}
