/*
 * Shows photo upload progress in a full-height bottom sheet that cannot be dragged away, using a
 * circular wave and a percentage. EventBus handlers drive it: PhotoPageItem events move the water
 * level to the event's score, and AlbumPageStub events turn the message text into a retry button
 * that calls clickDone on the owning activity. onCreateView binds the views and starts the endless
 * wave animations, and onDestroyView cancels them. Closing opens a confirm dialog whose cancel
 * choice notifies the listener through showBar.
 */
package cn.ixbetec.ui.albumbook;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BaseBottomSheetFragment;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.views.IconText;
import cn.ixbetec.ui.albumbook.photopage.AlbumPageStub;
import cn.ixbetec.ui.albumbook.photopage.PhotoPageItem;
import cn.ixbetec.ui.dialogs.TFDialog;

import com.gelitenight.waveview.library.WaveView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadPhotoFragment extends BaseBottomSheetFragment implements ScrollListener {

    @BindView(R.id.tv_close)
    IconText tvClose;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.waveView)
    WaveView waveView;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Set through setListener, and null-checked before every use.
     */
    private EditView listener;

    /**
     * Holds the most recent water-level animation. Each progress event replaces it, and
     * onDestroyView cancels the last one.
     */
    private ObjectAnimator waveAnimator;

    /**
     * The endless wave animations started in setupWaveView; cancelled when the view is destroyed.
     */
    private AnimatorSet animatorSet;

    public static UploadPhotoFragment newInstance() {
        return new UploadPhotoFragment();
    }

    @Override
    public void onDestroyView() {
        // The animations are cancelled before super.onDestroyView, so they stop driving waveView
        // once the view is gone.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        super.onDestroyView();
    }

    private void showCancelConfirmDialog() {
        // Reuses a confirm dialog that is already attached to the child fragment manager instead
        // of stacking a second one.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("confirmDialog");
        if (fragment == null) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.confirm_title);
            dialog.setMessage("是否取消上传照片?");
            // The negative button dismisses the dialog and calls showBar. In
            // SelectPhotoWithCloudActivity, showBar removes this sheet. The positive button only
            // dismisses, so the upload keeps going.
            dialog.setNegativeButton("取消", v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.showBar();
                }
            });
            dialog.setPositiveButton("继续上传", v -> {
                dialog.dismiss();
            });
            dialog.show(getChildFragmentManager(), "confirmDialog");
        } else {
            getChildFragmentManager().beginTransaction().show(fragment).commit();
        }
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album_upload_pending, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // Called after ButterKnife.bind, because setupWaveView uses the bound views.
        setupWaveView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog d = getDialog();
        if (d != null) {
            View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            // A height of -1 is MATCH_PARENT, so the sheet container fills the dialog.
            layoutParams.height = -1;
        }

        final View rootView = getView();
        // Posted so it runs after the view is attached, when its parent is the sheet container
        // that carries the BottomSheetBehavior.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) rootView.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

                // The peek height set below is the screen height, so snapping back to COLLAPSED
                // still shows the whole sheet.
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // the sheet cannot be dragged away: snap back when dragging starts
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
                //修改默认高度
                behavior.setPeekHeight(DisplayUtils.getScreenHeight(getActivity()));
            }
        });
    }

    /**
     * Runs on the main thread, so it can change views directly. Any exception is logged instead of
     * being thrown. Retry works only when the listener is a SelectPhotoWithCloudActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadErrorEvent(AlbumPageStub event) {
        try {
            ToastUtil.showToast("上传照片失败");
            tvMessage.setText("重试");
            tvMessage.setOnClickListener(v -> {
                if (listener != null && listener instanceof SelectPhotoWithCloudActivity) {
                    ((SelectPhotoWithCloudActivity) listener).clickDone(((SelectPhotoWithCloudActivity) listener).tvCategory);
                }
            });
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace("UploadPhotoFragment", "error", e);
        }
    }

    /**
     * Delivered on a background thread, so all view work is posted to the UI thread through
     * tvClose.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUploadItemEvent(PhotoPageItem event) {
        tvClose.post(() -> {
            // The score is a fraction: 0.37 becomes 37%, and the cast truncates, so 0.999 shows
            // 99%. With a single value, ofFloat animates from the current water level to the score
            // over one second.
            int percent = (int) (event.getScore() * 100);
            tvProgress.setText(percent + "%");
            waveAnimator = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", event.getScore())
                    .setDuration(1000);
            waveAnimator.start();
        });
    }

    protected void setupWaveView() {
        // Each tap on the close view opens or shows the cancel confirmation. Stream errors are
        // logged.
        RxView.clicks(tvClose).subscribe(v -> showCancelConfirmDialog()
                , e -> {
                    LogUtils2.logErrorWithTrace("UploadPhotoFragment", "error", e);
                });

        progressBar.setVisibility(View.GONE);
        waveView.setBorder(8, getResources().getColor(R.color.white_50));
        waveView.setWaterLevelRatio(0f);
        int waterColor = getResources().getColor(R.color.blue_light);
        int borderColor = getResources().getColor(R.color.colorPrimaryDark);
        waveView.setWaveColor(waterColor, borderColor);
        waveView.setShapeType(WaveView.ShapeType.CIRCLE);
        waveView.setShowWave(true);
        final List<Animator> animators = new ArrayList<>();
        // Shifts the wave from 0 to 1 once per second, linearly and without end, so the wave
        // appears to move.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);
        // Swells the amplitude from 0.0001 to 0.05 over five seconds and back again (REVERSE),
        // forever.
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(5000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);
        // Both animations run together in one set, so onDestroyView can cancel them with a single
        // call.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }


    /**
     * Its two fields are filled by UploadPhotoFragment$ItemViewHolder_ViewBinding.
     */
    protected static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        protected ItemViewHolder() {
            super(null);
        }
    }

    /**
     * Must be set before the sheet is shown, which is the order toggleMode uses.
     */
    public void setListener(EditView listener) {
        this.listener = listener;
    }
}
