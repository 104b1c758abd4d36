/*
 * Plays one book element's video. open() puts the element model into the intent, and onCreate
 * reads it back. onCreate then loads the element's image as the player's thumbnail, binds the
 * element content as the video address and sets up the toolbar. The pause, resume and destroy
 * callbacks each make a call into the player library. onResume also starts playback, so the video
 * starts on first launch and again whenever the activity returns to the foreground.
 */
package cn.ixbetec.open.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.calvafen.player.VideoPlayerView;
import cn.ixbetec.open.R;
import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.ui.base.TFOBaseAppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class VideoPlayActivity extends TFOBaseAppCompatActivity {
    private VideoPlayerView videoPlayerView;
    private Toolbar toolbar;

    private void loadImage(TFOBookElementModel elementModel) {
        SimpleDraweeView draweeView = (SimpleDraweeView) videoPlayerView.getVideoThumbView();
        // 构建的层级配置未设置到 draweeView 上
        GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setFadeDuration(0)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setProgressBarImage(new ProgressBarDrawable())
                .setPlaceholderImage(new ColorDrawable(Color.parseColor("#eef0f5")), ScalingUtils.ScaleType.FIT_XY)
                .setFailureImage(R.drawable.img_load_error, ScalingUtils.ScaleType.FIT_CENTER);
        // The image URL goes through the configured transformer interceptor with the screen width,
        // so the thumbnail is requested at full-width size.
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(TFOpen.getInstance().getConfig()
                .getImageTransformerInterceptor().getFormattedImageUri(elementModel
                        .getImageContentExpand().getImageUrl(), TFOpen.getScreenWidth()));
        // Passing the view's current controller lets Fresco reuse it rather than build a fresh one
        // each time an image is loaded.
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(draweeView.getController())
                .build());
    }

    public static void open(Context context, TFOBookElementModel elementModel) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads, and the model must be Parcelable to travel in
        // the bundle.
        bundle.putParcelable("element_model", elementModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 设置 Toolbar
     */
    private void setupToolbar() {
        // The toolbar is null when the layout has no view with this id, and the action bar then
        // stays unset.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // The bar is hidden and then at once shown again through showToolbar, so it ends up
            // visible.
            getSupportActionBar().hide();
            showToolbar();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tfo_activity_video);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        videoPlayerView = (VideoPlayerView) findViewById(R.id.video_player_view);
        // Assumes the activity was started through open(). Otherwise the extras or the model are
        // null and the following calls throw NullPointerException.
        Bundle bundle = getIntent().getExtras();
        TFOBookElementModel elementModel = bundle.getParcelable("element_model");
        String videoUrl = elementModel.getElementContent();
        String cover = elementModel.getImageContentExpand().getImageUrl();
        loadImage(elementModel);
        videoPlayerView.bind(videoUrl);
        // Hides the player's own fullscreen button so this screen stays in its one layout.
        videoPlayerView.findViewById(R.id.vp_video_fullscreen).setVisibility(View.GONE);
        setupToolbar();
        // Called after setupToolbar, so the fixed title appears on the action bar, which has title
        // display enabled.
        setTitle("寄语");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cn.calvafen.player.b_2.m().h();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cn.calvafen.player.b_2.m().f();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cn.calvafen.player.b_2.m().j();
        // onResume also runs right after onCreate, so playback begins on first display as well as
        // on every return.
        videoPlayerView.startPlayVideo();
    }

    /**
     * show Toolbar
     */
    public void showToolbar() {
        // Calls show() only when an action bar exists and is hidden, so repeated calls do nothing.
        if (getSupportActionBar() != null && !getSupportActionBar().isShowing()) {
            getSupportActionBar().show();
        }
    }

}
