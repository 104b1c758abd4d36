/*
 * Shows one result screen of the WeChat binding and import flow, chosen by an integer state passed
 * in the arguments together with three account names. onCreate copies the arguments into fields.
 * onCreateView binds the views and calls refreshView, which sets text, images, visibility and the
 * activity title for the current state. The main button's action also depends on state: for -3 it
 * requests a book again and, on success, moves the fragment to state 1 and redraws in place. When
 * the fragment stops in state 2, it posts an import event on the default EventBus.
 */
package cn.ixbetec.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.data.event.WeChatImportingEvent;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.activities.WeChatAddFriendActivity;
import cn.ixbetec.ui.activities.WeChatBindAccountActivity;
import cn.ixbetec.ui.activities.WeChatBookStoreActivity;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.EventBus;

public class WeChatStateFragment extends BasePresenterFragment {
    @BindView(R.id.tvMainTip)
    TextView mTvMainTip;
    @BindView(R.id.ivMainTip)
    ImageView mIvMainTip;
    @BindView(R.id.tvSubTip)
    TextView mTvSubTip;
    @BindView(R.id.btnWeChatStateOK)
    Button mBtnWeChatStateOK;
    @BindView(R.id.tvTip1)
    TextView mTvTip1;
    @BindView(R.id.tvTip2)
    TextView mTvTip2;
    @BindView(R.id.tvTip3)
    TextView mTvTip3;
    @BindView(R.id.rlShortTip)
    RelativeLayout mRlShortTip;
    /**
     * Stays 0 when there are no arguments; clickOK changes it to 1 after a successful retry.
     */
    int state=0;
    /**
     * A name left null shows up as the text "null", because refreshView inserts these names
     * through String.format and string concatenation.
     */
    String weChatName;
    String tfWeChatName;
    String tfWeChatNickName;
    @BindView(R.id.tvImgDesc)
    TextView mTvImgDesc;
    @BindView(R.id.vTel)
    View mVTel;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    /**
     * -3 导入时发生错误  -1未加粉  0审核中  1绑定关注完成  2导入中
     */
    public static WeChatStateFragment newInstance(int state, String weChatName, String tfWeChatName, String tfWeChatNickName) {
        WeChatStateFragment fragment = new WeChatStateFragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        args.putString("weChatName", weChatName);
        args.putString("tfWeChatName", tfWeChatName);
        args.putString("tfWeChatNickName", tfWeChatNickName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the state stays 0 and all names stay null.
        if (getArguments() != null) {
            state = getArguments().getInt("state");
            weChatName = getArguments().getString("weChatName");
            tfWeChatName = getArguments().getString("tfWeChatName");
            tfWeChatNickName = getArguments().getString("tfWeChatNickName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wechat_state, container, false);
        // Binding must come before refreshView, because refreshView writes to the bound fields.
        ButterKnife.bind(this, view);

        refreshView();
        return view;
    }

    /**
     * Setting the title casts the host to WeChatBookStoreActivity, so any other host activity
     * throws ClassCastException. A state with no case, such as -2, leaves everything except
     * tvImgDesc as inflated. Redrawing after the change from -3 to 1 works because case 1 hides
     * the sub tip, the button and the short-tip row that the -3 screen used.
     */
    private void refreshView() {
        //设置页面关闭也没关系 标题栏
        mTvImgDesc.setVisibility(View.GONE);
        switch (state) {
            case -1:
                // tfWeChatName is placed inside the quotes through %s.
                mTvMainTip.setText(String.format("您的账号还未完成绑定，点击添加\"%s\"为好友后才能进行内容排版。", tfWeChatName));
                mIvMainTip.setImageResource(R.drawable.tf_state_fidgety);
                mTvImgDesc.setVisibility(View.VISIBLE);
                mTvSubTip.setVisibility(View.GONE);
                mBtnWeChatStateOK.setText("点此关注");
                mRlShortTip.setVisibility(View.VISIBLE);
                ((WeChatBookStoreActivity) getActivity()).getSupportActionBar().setTitle("绑定结果");
                break;
            case 0:
                // Html.fromHtml renders the font tag, so weChatName appears in colour inside the
                // sentence.
                mTvMainTip.setText(Html.fromHtml("亲爱的<font color='#039ae3'>" + weChatName + "</font>，您已成功提交绑定申请，我们正在验证您的帐号信息，请耐心等候！"));
                mIvMainTip.setImageResource(R.drawable.tf_state_cool);
                mTvImgDesc.setVisibility(View.VISIBLE);
                mTvImgDesc.setText("此页面关闭也没关系哦~~~");
                mTvSubTip.setVisibility(View.GONE);
                mBtnWeChatStateOK.setVisibility(View.VISIBLE);
                mBtnWeChatStateOK.setText("返回修改");
                mRlShortTip.setVisibility(View.VISIBLE);
                ((WeChatBookStoreActivity) getActivity()).getSupportActionBar().setTitle("等待验证");
                break;
            case 1:
                mTvImgDesc.setVisibility(View.VISIBLE);
                mIvMainTip.setImageResource(R.drawable.tf_state_cool);
                mTvImgDesc.setText("此页面关闭也没关系哦~~~");
                mTvMainTip.setText("您已成功绑定小编帐号，我们正在导入您的朋友圈数据并进行排版，完成后会以系统消息的方式通知您，请耐心等候！");
                mTvSubTip.setVisibility(View.GONE);
                mBtnWeChatStateOK.setVisibility(View.GONE);
                mRlShortTip.setVisibility(View.GONE);
                ((WeChatBookStoreActivity) getActivity()).getSupportActionBar().setTitle("绑定结果");
                break;
            case 2:
                mTvSubTip.setTextColor(Color.BLACK);
                mTvSubTip.setText("我们正在更新您的朋友圈数据，请耐心等候！");
                // The cast needs anim_state_loading to be an animation-list drawable; start()
                // begins its frame loop at once.
                mIvMainTip.setImageResource(R.drawable.anim_state_loading);
                ((AnimationDrawable) mIvMainTip.getDrawable()).start();
                mTvMainTip.setVisibility(View.GONE);
                mBtnWeChatStateOK.setVisibility(View.GONE);
                mRlShortTip.setVisibility(View.GONE);
                // The content container fills its parent and centres its children, so the loading
                // animation sits in the middle of the parent.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mLlContent.setLayoutParams(params);
                mLlContent.setGravity(Gravity.CENTER);
                break;
            case -3:
                // Like case 0, this shows weChatName in colour; the button is restyled with a pink
                // background as a retry button.
                mTvMainTip.setText(Html.fromHtml("亲爱的<font color='#039ae3'>" + weChatName + "</font>，你的朋友圈信息导入失败，请确认你的微信账号是否符合以下条件:\n1. 已开通朋友圈并发布过原创内容\n2. 朋友圈访问权限设置为对好友开放"));
                mIvMainTip.setImageResource(R.drawable.tf_state_fidgety);
                mTvSubTip.setText("已发布过原创内容并允许小编查看朋友圈，请点击");
                mTvSubTip.setTextColor(Color.BLACK);
                mBtnWeChatStateOK.setBackgroundResource(R.drawable.selector_pink_btn_bg);
                mBtnWeChatStateOK.setText("重新提交申请");
                mRlShortTip.setVisibility(View.GONE);
                ((WeChatBookStoreActivity) getActivity()).getSupportActionBar().setTitle("绑定结果");
                break;
        }
    }

    /**
     * States 1 and 2 have no action here, and those screens hide this button.
     */
    @OnClick(R.id.btnWeChatStateOK)
    public void clickOK(View view) {
        switch (state) {
            case 0:
                clickChangeAccount(view);
                break;
            case -1:
                // Opens the add-friend screen with all three stored names.
                WeChatAddFriendActivity.start(getActivity(), weChatName, tfWeChatName, tfWeChatNickName,true,0);
                break;
            case -3:
                addSubscription(apiService.addWeChatBook()
                        .compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            // On success the state becomes 1, a click statistic is inserted
                            // through DBFlow and the screen is redrawn without leaving the
                            // fragment.
                            if (response.success()) {
                                state = 1;
                                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_044", 5,"2"));
                                refreshView();
                            } else {
                                Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                            }
                        }, e -> {
                            // Only an ApiResponseException's own message is shown; any other
                            // failure gets a fixed retry-later toast.
                            if (e instanceof ApiResponseException) {
                                ToastUtil.showToast(e.getLocalizedMessage());
                            } else {
                                Toast.makeText(getActivity(), "服务器返回失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }));
                break;
        }
    }

    /**
     * clickOK also calls this in state 0, so both the short-tip row and the button reopen account
     * binding with the current name.
     */
    @OnClick(R.id.rlShortTip)
    public void clickChangeAccount(View view) {
        WeChatBindAccountActivity.start(getActivity(), weChatName);
    }

    @OnClick(R.id.tvWeChatTel)
    public void clickTel(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; NEW_TASK starts it in a new task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01234567890"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posted on every stop while the state is 2, so listeners are told each time this screen
        // stops during the import.
        if (state == 2){
            EventBus.getDefault().post(new WeChatImportingEvent());
        }
    }
}
