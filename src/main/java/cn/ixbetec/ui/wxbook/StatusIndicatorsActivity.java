/*
 * Explains why a WeChat-sourced book cannot go ahead and lets the user act on it, with the case
 * picked by an errorNum extra of 5 to 8. The start methods pack the extras; onCreate binds views,
 * copies the extras into fields and calls updateUi, which fills the screen for that case. The go
 * button, or the state view's retry, calls retryRequest, which asks the server to add a book (5
 * and 6) or refresh the book with bookId (other values). On success navigateByErrorNum opens the
 * add-editor screen or launches WeChat; on failure a message or the state view is shown.
 */
package cn.ixbetec.ui.wxbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class StatusIndicatorsActivity extends BaseWxBookActivity {
    
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_binding_wx_number)
    TextView mTvBindingWxNumber;
    @BindView(R.id.rl_binding_wx_number)
    RelativeLayout mRlBindingWxNumber;
    @BindView(R.id.iv_error_tip_circle_of_friends_no_data)
    ImageView mIvErrorTipCircleOfFriendsNoData;
    @BindView(R.id.tv_error_tip_no_add_editor)
    TextView mTvErrorTipNoAddEditor;
    @BindView(R.id.ll_error_tip_no_add_editor)
    LinearLayout mLlErrorTipNoAddEditor;
    @BindView(R.id.bt_go_to_wx)
    Button mBtGoToWx;
    @BindView(R.id.tv_call_me)
    TextView mTvCallMe;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    /**
     * Shown in the binding row and passed on when the row is tapped to rebind.
     */
    private String currentWeChatNum;
    /**
     * Case selector read by updateUi, retryRequest, navigateByErrorNum and the click handler; 5
     * and 7 are add-editor cases, 6 and 8 are circle-of-friends cases, and only 7 and 8 disable
     * the binding row.
     */
    private int errorNum;
    /**
     * Set only when started through startWithBookId; updateWeChatBookData receives it for cases
     * other than 5 and 6.
     */
    private String bookId;
    
    /**
     * Puts no bookId extra, so bookId reads back as null in onCreate.
     */
    public static void start(Context context, int errorNum,
                             String currentWeChatNum, boolean isFromError) {
        Intent intent = new Intent(context, StatusIndicatorsActivity.class);
        intent.putExtra("errorNum", errorNum);
        intent.putExtra("currentWeChatNum", currentWeChatNum);
        intent.putExtra("isFromError", isFromError);
        context.startActivity(intent);
    }
    
    public static void startWithBookId(Context context,
                                       int errorNum,
                                       String currentWeChatNum,
                                       String bookId,
                                       boolean isFromError) {
        Intent intent = new Intent(context, StatusIndicatorsActivity.class);
        intent.putExtra("errorNum", errorNum);
        intent.putExtra("currentWeChatNum", currentWeChatNum);
        intent.putExtra("isFromError", isFromError);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_indicators);
        ButterKnife.bind(this);
        
        bookId = getIntent().getStringExtra("bookId");
        // A missing extra defaults to 6, giving the circle-of-friends layout and the add-book
        // request.
        errorNum = getIntent().getIntExtra("errorNum", 6);
        currentWeChatNum = getIntent().getStringExtra("currentWeChatNum");
        getIntent().getBooleanExtra("isFromError", false);
        
        updateUi();
    }
    
    private void updateUi() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        mTvBindingWxNumber.setText(currentWeChatNum);
        
        // Example: errorNum 7 hides the image, shows the add-editor text, disables the binding row
        // and sets the button to "去添加"; 8 shows the image instead and sets "去设置".
        if (errorNum == 5) {
            mIvErrorTipCircleOfFriendsNoData.setVisibility(View.GONE);
            mLlErrorTipNoAddEditor.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the quoted reply word in the colour #039ae3 inside the tip
            // text.
            mTvErrorTipNoAddEditor.setText(Html.fromHtml("添加小编为好友，回复<font color=\'#039ae3\'>\"做书\"</font>为您免费排版"));
            mBtGoToWx.setText("去添加");
        } else if (errorNum == 6) {
            mIvErrorTipCircleOfFriendsNoData.setVisibility(View.VISIBLE);
            mLlErrorTipNoAddEditor.setVisibility(View.GONE);
            mBtGoToWx.setText("去设置");
        } else if (errorNum == 7) {
            mIvErrorTipCircleOfFriendsNoData.setVisibility(View.GONE);
            mLlErrorTipNoAddEditor.setVisibility(View.VISIBLE);
            mTvErrorTipNoAddEditor.setText(Html.fromHtml("添加小编为好友，回复<font color=\'#039ae3\'>\"做书\"</font>为您免费排版"));
            // A disabled view does not fire its click listener, so the rebind action is
            // unavailable in cases 7 and 8.
            mRlBindingWxNumber.setEnabled(false);
            mBtGoToWx.setText("去添加");
        } else if (errorNum == 8) {
            mIvErrorTipCircleOfFriendsNoData.setVisibility(View.VISIBLE);
            mLlErrorTipNoAddEditor.setVisibility(View.GONE);
            mRlBindingWxNumber.setEnabled(false);
            mBtGoToWx.setText("去设置");
        }
        
        
        // The state view's retry repeats the same request that the go button sends.
        mStateView.setOnRetryListener(this::retryRequest);
    }
    
    private void retryRequest() {
        // Both the success path and the error path below dismiss this dialog.
        showProgressDialog("");
        
        // Cases 5 and 6 create a book with addWeChatBook; any other value, including 7 and 8,
        // refreshes the existing one by bookId.
        if (errorNum != 5 && errorNum != 6) {
            addSubscription(apiService.updateWeChatBookData(bookId)
                    .compose(RxUtils.io())
                    .subscribe(response -> {
                        dismissProgressDialog();
                        mStateView.setVisibility(View.GONE);
                        navigateByErrorNum();
                    }, ex -> {
                        dismissProgressDialog();
                        // An ApiResponseException's message is shown as text with the state view
                        // hidden; any other error is shown in the state view, whose retry calls
                        // this method again.
                        if (ex instanceof ApiResponseException) {
                            mStateView.setVisibility(View.GONE);
                            showMessage2(ex.getMessage());
                        } else {
                            mStateView.setVisibility(View.VISIBLE);
                            mStateView.showException(ex);
                        }
                    }));
        } else {
            addSubscription(apiService.addWeChatBook()
                    .compose(RxUtils.io())
                    .subscribe(response -> {
                        dismissProgressDialog();
                        mStateView.setVisibility(View.GONE);
                        navigateByErrorNum();
                    }, ex -> {
                        Log.e(tag, "wechatAddNewBook: ", ex);
                        dismissProgressDialog();
                        if (ex instanceof ApiResponseException) {
                            mStateView.setVisibility(View.GONE);
                            showMessage2(ex.getMessage());
                        } else {
                            mStateView.setVisibility(View.VISIBLE);
                            mStateView.showException(ex);
                        }
                    }));
        }
    }
    
    /**
     * Runs only after a successful request. Cases 5 and 7 open AddEditorFriendActivity with 0;
     * cases 6 and 8 look up the launch intent for com.tencent.mm and, when it exists, start
     * FromWeChatReturnActivity with 6 and then the WeChat app.
     */
    private void navigateByErrorNum() {
        if (errorNum == 5) {
            //跳转加小编
            AddEditorFriendActivity.start(this, 0);
        } else if (errorNum == 6) {
            //跳转开通朋友圈
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            // No launch intent means WeChat is not installed; a message is shown and nothing is
            // started.
            if (intent == null) {
                showMessage2("您还没有安装微信");
                return;
            }
            FromWeChatReturnActivity.start(this, 6);
            startActivity(intent);
        } else if (errorNum == 7) {
            // 加小编为好友
            AddEditorFriendActivity.start(this, 0);
        } else if (errorNum == 8) {
            //开通朋友圈
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (intent == null) {
                showMessage2("您还没有安装微信");
                return;
            }
            FromWeChatReturnActivity.start(this, 6);
            startActivity(intent);
        }
    }
    
    @OnClick({R.id.rl_binding_wx_number, R.id.bt_go_to_wx, R.id.tv_call_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_binding_wx_number:
                BindingWeChatActivity.start(this, currentWeChatNum);
                break;
            case R.id.bt_go_to_wx:
                // For case 6 the installed-app check runs before any request, so no request is
                // sent when WeChat is missing.
                if (errorNum == 6) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (intent == null) {
                        showMessage2("您还没有安装微信");
                        return;
                    }
                }
                // Every other case sends the request straight away; for case 8 the WeChat check
                // happens later in navigateByErrorNum.
                retryRequest();
                break;
            case R.id.tv_call_me:
                showCallDialog();
                break;
            default:
                break;
        }
    }
}
