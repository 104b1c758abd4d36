package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.common.utils.FileCache;
import cn.ixbetec.utils.BookTypeUtil;

import com.bumptech.glide.Glide;
import com.wbtech.ums.UmsAgent;

import java.io.File;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SinglePhotoViewerActivity extends BaseAppCompatActivity implements PhotoViewAttacher.OnViewTapListener {

    @Bind(R.id.img_single_pic_viewer)
    PhotoView mSinglePicViewerImg;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;

    private String imageUrl;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SinglePhotoViewerActivity.class);
        intent.putExtra("imgUrl", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_photo_viewer);
        ButterKnife.bind(this);

        mSinglePicViewerImg.setOnViewTapListener(this);
        imageUrl = getIntent().getStringExtra("imgUrl");
        // Requires a non-null imgUrl extra, since startsWith is called on it directly.
        if (imageUrl.startsWith("file://")) {
            imageUrl = imageUrl.replace("file://", "");
            Glide.with(SinglePhotoViewerActivity.this).load(new File(imageUrl)).a(R.drawable.default_image).b(R.drawable.default_image).b().a(true).a(new LocalImageLoadListener(this)).into(mSinglePicViewerImg);
        } else {
            Glide.with(SinglePhotoViewerActivity.this).load(imageUrl).a(R.drawable.default_image).b(R.drawable.default_image).b().a(true).a(new RemoteImageLoadListener(this)).into(mSinglePicViewerImg);
        }
    }

    public void clickSave(View view) {
        final String savePath = FileCache.getImageSaveDir().getAbsolutePath();
        // Local paths are copied synchronously on this thread; anything else, such as an http
        // address, goes through the asynchronous download.
        if (imageUrl.startsWith("/")) {
            try {
                // Copies into the save directory, then passes that directory path to
                // notifyGallery; an IOException shows the error toast instead.
                FileCache.copyFile(imageUrl, savePath);
                showToast(getString(R.string.save_success));
                DensityUtil.notifyGallery(savePath, SinglePhotoViewerActivity.this);
            } catch (IOException e) {
                showToast(getString(R.string.save_error));
            }
        } else {
            addSubscription(BookTypeUtil.downloadImage(imageUrl)
                    .a(this::onImageSaved, this::onSaveError));
        }
    }


    /**
     * Receives the path emitted by downloadImage and tells the gallery about it after the success
     * toast.
     */
    private void onImageSaved(final String savePath) {
        showToast(getString(R.string.save_success));
        DensityUtil.notifyGallery(savePath, SinglePhotoViewerActivity.this);
    }

    private void onSaveError(Throwable e) {
        showToast(getString(R.string.save_error));
    }


    @Override
    public void onViewTap(View view, float x, float y) {
        // Any tap on the photo finishes the activity, whatever its coordinates.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(SinglePhotoViewerActivity.this, "TimeBook| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
