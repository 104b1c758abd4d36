/*
 * Has the user authorize a QZone account through ShareSDK, submits a QQ photo book import to the
 * server, and shows either the authorized account or a prompt to retry. onCreate requests
 * authorization once per instance. submitImport sends the account details, and both its response
 * and its error set authorized and redraw the view. The make button continues when authorized, or
 * asks for authorization again when not.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.ixbetec.R;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.ResourceUtils;
import cn.ixbetec.common.utils.ThirdPartyLoginListener;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.glide.transformations.CircleTransformation;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.drawables.AvatarPlaceholder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.wbtech.ums.UmsAgent;

public class QQPhotoBookAuthorizationActivity extends BaseAppCompatActivity {

    @Bind(R.id.qq_avatar_image_view)
    ImageView mQQAvatarImageView;

    @Bind(R.id.user_text_view)
    TextView mUserView;

    @Bind(R.id.authorization_image_view)
    ImageView mAuthorizationImageView;

    @Bind(R.id.authorization_text_view)
    TextView mAuthorizationTextView;

    @Bind(R.id.make_button)
    Button mMakeButton;
    @Bind(R.id.toolbar)
    Toolbar toolBar;
    /**
     * Chooses both the view drawn by updateAuthorizationView and what clickStartLoad does. It is
     * false until an import response reports success.
     */
    boolean authorized;
    String userName, avatarUrl;
    /**
     * Taken from the KEY_IS_IMPORTED extra, defaulting to false. When true, an authorized click
     * only closes the screen and does not open the loading screen.
     */
    private boolean imported;
    private boolean authRequested;//是否请求过授权，防止重复请求

    public static void start(Context context, boolean imported) {
        Intent intent = new Intent(context, QQPhotoBookAuthorizationActivity.class);
        intent.putExtra("KEY_IS_IMPORTED", imported);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968687);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initImportedFlag();
        // authRequested starts false in every new instance and is not saved. The guard therefore
        // blocks a repeat only within this instance, and a recreated activity asks again.
        if(!authRequested){
            Platform platform = ShareSDK.getPlatform(this, QZone.NAME);
            ResourceUtils.authorize(this, platform, authListener);
            authRequested = true;
        }
    }

    private void initImportedFlag() {
        imported = getIntent().getBooleanExtra("KEY_IS_IMPORTED", false);
    }

    Handler handler = new AuthorizationHandler(this);

    private ThirdPartyLoginListener authListener = new AuthorizationListener(this);

    /**
     * When authorized, Glide loads avatarUrl into the avatar view with AvatarPlaceholder drawables
     * built from the stored user name and a CircleTransformation, and userName is shown. Otherwise
     * a fixed drawable is set, the name view goes INVISIBLE and keeps its space, and the prompt
     * and button texts change.
     */
    final void updateAuthorizationView() {
        if (authorized) {
            Glide.a(this).a(avatarUrl)
                    .a(AvatarPlaceholder.create(UserPrefs.getUserName()))
                    .b(AvatarPlaceholder.create(UserPrefs.getUserName()))
                    .a()
                    .a(new Transformation[]{new CircleTransformation(this)})
                    .a(mQQAvatarImageView);
            mUserView.setText(userName);
            mUserView.setVisibility(View.VISIBLE);
            mAuthorizationImageView.setImageResource(2130837836);
            mAuthorizationTextView.setText(2131231438);
            mMakeButton.setText(2131231436);
        } else {
            mQQAvatarImageView.setImageDrawable(getResources().getDrawable(2130838123));
            mUserView.setVisibility(View.INVISIBLE);
            mAuthorizationImageView.setImageResource(2130837834);
            // The stored user name is substituted into the prompt's format string.
            String text = String.format(getString(2131231437), UserPrefs.getUserName());
            mAuthorizationTextView.setText(text);
            mMakeButton.setText(2131231433);
        }
    }

    /**
     * Authorized: calls UmsAgent with the key qqbook_import, then finishes. If the book was not
     * imported, QQPhotoBookLoadingActivity is first started with 0 and false. Unauthorized:
     * requests QZone authorization again with the same listener, without checking authRequested.
     */
    public void clickStartLoad(View view) {
        if(authorized) {
            UmsAgent.b(this, "qqbook_import");
            if (imported) {
                finish();
            } else {
                QQPhotoBookLoadingActivity.start(this, 0, false);
                finish();
            }
        } else {
            Platform platform = ShareSDK.getPlatform(this, QZone.NAME);
            ResourceUtils.authorize(this, platform, authListener);
        }
    }

    /**
     * birthdayAndFriendId is sent as its decimal string. The result is routed through
     * RxSchedulers.applySchedulers to onAuthorizationResponse or onAuthorizationError, so the view
     * is redrawn whichever way the request ends.
     */
    final void submitImport(String openId, long birthdayAndFriendId, String openName, String openAvatar, String oid, String accessToken) {
        addSubscription(
                BookService.importQqBook(openId, String.valueOf(birthdayAndFriendId), openName, openAvatar, oid, accessToken)
                        .a(RxSchedulers.applySchedulers())
                        .a(
                                response -> onAuthorizationResponse(response)
                                , throwable -> onAuthorizationError(throwable)
                        )
        );
    }

    private void onAuthorizationResponse(BaseResponse response) {
        // A response that arrives but does not report success also leaves the screen unauthorized.
        authorized = response.success();
        updateAuthorizationView();
    }

    private void onAuthorizationError(Throwable throwable) {
        authorized = false;
        updateAuthorizationView();
    }
}
