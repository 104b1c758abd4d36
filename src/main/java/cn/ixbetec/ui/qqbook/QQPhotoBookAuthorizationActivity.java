/*
 * Shows the state of the QQ photo-book authorization and, once authorized, starts the photo
 * import. onCreate binds views with ButterKnife, sets up the toolbar and draws the page once
 * through initData. The authorized flag decides which of two layouts updateAuthorizationView
 * renders and whether clickStartLoad does anything. clickStartLoad asks TopicService for the
 * import status and sends the user to a progress screen, a loading screen or an action from
 * QQPhotoBookActionFactory. AuthHandler holds the activity weakly and, on its messages, can finish
 * the activity or reset it to the unauthorized layout.
 */
package cn.ixbetec.ui.qqbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.qqbook.event.QQPhotoBookActionFactory;
import cn.ixbetec.ui.order.TopicService;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.lang.ref.WeakReference;

public class QQPhotoBookAuthorizationActivity extends BasePresenterAppCompatActivity {

    /**
     * Selects the layout drawn by updateAuthorizationView and gates clickStartLoad; AuthHandler
     * message 3 sets it to false.
     */
    private boolean authorized;
    /**
     * Avatar URL and display name are used only in the authorized layout.
     */
    private String avatarUrl;
    private String userName;

    @BindView(R.id.qq_avatar)
    ImageView mQQAvatarImageView;

    @BindView(R.id.qq_username)
    TextView mUserView;

    @BindView(R.id.authorization_image)
    ImageView mAuthorizationImageView;

    @BindView(R.id.authorization_presentation)
    TextView mAuthorizationTextView;

    @BindView(R.id.make_button)
    Button mMakeButton;

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    /**
     * Guards initData in onCreate so the page is drawn once per instance.
     */
    private boolean initialized;

    public QQPhotoBookAuthorizationActivity() {
        new AuthHandler(this);
    }

    private void readExtras() {
        getIntent().getBooleanExtra("KEY_IS_IMPORTED", false);
    }

    private void initData() {
        updateAuthorizationView();
    }


    /**
     * 更新授权页面
     */
    private void updateAuthorizationView() {
        // Authorized: loads the avatar with Glide into a circle, shows the user name, and turns
        // the button into the load action. The drawable built from the stored username serves as
        // both the placeholder and the error image.
        if (authorized) {
            DrawableRequestBuilder requestBuilder = Glide.with(this).load(avatarUrl);
            requestBuilder.placeholder(TextLinkBuilder.buildLink(UserPrefs.getUsername()));
            requestBuilder.error(TextLinkBuilder.buildLink(UserPrefs.getUsername()));
            requestBuilder.centerCrop();
            requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(this)});
            requestBuilder.into(mQQAvatarImageView);
            mUserView.setText(userName);
            mUserView.setVisibility(View.VISIBLE);
            mAuthorizationImageView.setImageResource(R.drawable.ic_authorization_success);
            mAuthorizationTextView.setText(R.string.qq_authorization_success_msg);
            mMakeButton.setText(R.string.qq_authorization_load_btn);
        } else {
            // Unauthorized: uses the default avatar and hides the name with INVISIBLE, so it still
            // takes up its space. The button becomes a retry.
            mQQAvatarImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_qq_photo_book_authorization_def));
            mUserView.setVisibility(View.INVISIBLE);
            mAuthorizationImageView.setImageResource(R.drawable.ic_authorization_fail);
            // The presentation string is a format pattern that receives the stored username.
            String authorizationPresentation = String.format(getString(R.string.qq_authorization_presentation), UserPrefs.getUsername());
            mAuthorizationTextView.setText(authorizationPresentation);
            mMakeButton.setText(R.string.qq_authorization_again);
        }
    }

    /**
     * Does nothing unless authorized. Otherwise it checks the import status on the io scheduler
     * and routes by the response. The subscription goes through addSubscription.
     */
    public void clickStartLoad(View view) {
        if (authorized) {
            addSubscription(TopicService.getQQPhotoBookImportStatus()
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        if (response.success()) {
                            // Progress below 1, such as 0.5, opens the progress screen. A progress
                            // of 1 or more passes the response's error code to
                            // QQPhotoBookActionFactory, and the chosen action runs against this
                            // activity.
                            if (response.getProgress() < 1) {
                                QQPhotoImportProgressActivity.launch(this);
                            } else {
                                QQPhotoBookActionFactory
                                        .create(response.getErrorCode())
                                        .perform(QQPhotoBookAuthorizationActivity.this);
                            }
                        } else {
                            // A failed response with error code 9912 opens the loading screen with
                            // arguments 1 and true. Any other failure shows the response's info
                            // text.
                            if (response.getErrorCode() == 9912) {
                                QQPhotoBookLoadingActivity.launch(this, 1, true);
                            } else {
                                showMessage2(response.info);
                            }
                        }
                        // Every response path ends here and closes the activity. Only the error
                        // callback leaves it open, after logging.
                        finish();
                    }, throwable -> {
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    }));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_authorization);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        readExtras();

        if (!initialized) {
            initData();
            initialized = true;
        }
    }

    /**
     * Stores isCalledByRestart under KEY_IS_IMPORTED, the same key readExtras reads.
     */
    public static void start(Context context, boolean isCalledByRestart) {
        Intent intent = new Intent(context, QQPhotoBookAuthorizationActivity.class);
        intent.putExtra("KEY_IS_IMPORTED", isCalledByRestart);
        context.startActivity(intent);
    }

    /**
     * Keeps only a WeakReference to the activity, so the handler does not stop it from being
     * garbage-collected.
     */
    static class AuthHandler extends Handler {
        private WeakReference<QQPhotoBookAuthorizationActivity> activityRef;

        public AuthHandler(QQPhotoBookAuthorizationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            QQPhotoBookAuthorizationActivity activity = activityRef.get();
            // If the activity has already been collected, the message is dropped.
            if (null == activity) return;
            switch (message.what) {
                // Message 1 is ignored, 2 finishes the activity, and 3 switches it to the
                // unauthorized layout and redraws it.
                case 1:
                    break;
                case 2:
                    activity.finish();
                    break;
                case 3:
                    activity.authorized = false;
                    activity.updateAuthorizationView();
                    break;
            }
        }
    }
}
