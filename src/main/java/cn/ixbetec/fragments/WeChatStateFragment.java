/*
 * Shows the progress of binding a WeChat account and importing its data. One integer state from
 * the arguments bundle chooses the texts, images, visibility and action bar title. newInstance
 * writes the state and three names into the bundle, onCreate reads them back, and onCreateView
 * binds the views before refreshView draws them. clickOK branches on the same state; in state -3 a
 * successful resubmission moves the state to 1 and redraws the page. In state 2 a sync animation
 * runs, and a WeChatSyncStopEvent is handed to the default EventBus when the fragment stops.
 */
package cn.ixbetec.fragments;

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

import org.greenrobot.eventbus.EventBus;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.WeChatAddFriendActivity;
import cn.ixbetec.activities.WeChatBindAccountActivity;
import cn.ixbetec.activities.WeChatBookStoreActivity;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.events.WeChatSyncStopEvent;
import cn.ixbetec.utils.rx.RxSchedulers;

/**
 * 微信导入状态页面
 */
public class WeChatStateFragment extends BaseFragment {

    @Bind(R.id.tvMainTip)
    TextView mTvMainTip;
    @Bind(R.id.ivMainTip)
    ImageView mIvMainTip;
    @Bind(R.id.tvSubTip)
    TextView mTvSubTip;
    @Bind(R.id.btnWeChatStateOK)
    Button mBtnWeChatStateOK;
    @Bind(R.id.tvTip1)
    TextView mTvTip1;
    @Bind(R.id.tvTip2)
    TextView mTvTip2;
    @Bind(R.id.tvTip3)
    TextView mTvTip3;
    @Bind(R.id.rlShortTip)
    RelativeLayout mRlShortTip;
    @Bind(R.id.tvImgDesc)
    TextView mTvImgDesc;
    @Bind(R.id.vTel)
    View mVTel;
    @Bind(R.id.llContent)
    LinearLayout mLlContent;

    /**
     * 状态
     * -3-朋友圈导入失败
     * -1-未完成绑定
     * 0-等待验证
     * 1-正在导入
     * 2-正在更新
     */
    int state = 0;

    /**
     * These keys must match the ones read in onCreate. weChatName appears in the greetings,
     * tfWeChatName in the add-friend prompt, and all three names are forwarded to the add-friend
     * screen.
     */
    public static WeChatStateFragment newInstance(int state, String weChatName, String tfWeChatName, String tfWeChatNickNameStr) {

        Bundle args = new Bundle();
        args.putInt("state", state);
        args.putString("weChatName", weChatName);
        args.putString("tfWeChatName", tfWeChatName);
        args.putString("tfWeChatNickName", tfWeChatNickNameStr);
        WeChatStateFragment fragment = new WeChatStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    String weChatName;
    String tfWeChatName;
    String tfWeChatNickName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, state stays 0 (waiting for verification) and the names stay null,
        // which string concatenation renders as "null".
        if (getArguments() != null) {
            state = getArguments().getInt("state");
            weChatName = getArguments().getString("weChatName");
            tfWeChatName = getArguments().getString("tfWeChatName");
            tfWeChatNickName = getArguments().getString("tfWeChatNickName");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_we_chat_state, container, false);
        // Binding must come before refreshView, which writes to the bound views at once.
        ButterKnife.bind(this, view);
        refreshView();
        return view;
    }

    /**
     * 根据状态刷新页面
     */
    private void refreshView() {
        // The caption is hidden first, so only states 0, -1 and 1 show it. A value outside the
        // five cases leaves the rest of the layout as inflated.
        mTvImgDesc.setVisibility(View.GONE);
        // Every case except 2 casts the host to WeChatBookStoreActivity to set the title, so the
        // fragment must be hosted by that activity or the cast throws.
        switch (state) {
            //导入失败
            case -3:
                mTvMainTip.setText(Html.fromHtml("亲爱的<font color='#039ae3'>" + weChatName + "</font>，你的朋友圈信息导入失败，请确认你的微信账号是否符合以下条件:\n1. 已开通朋友圈并发布过原创内容\n2. 朋友圈访问权限设置为对好友开放"));
                mIvMainTip.setImageResource(R.drawable.icom_wechat_lock);
                mTvSubTip.setText("已发布过原创内容并允许小编查看朋友圈，请点击");
                mTvSubTip.setTextColor(Color.BLACK);
                mBtnWeChatStateOK.setBackgroundResource(R.drawable.icome_wecaht_aleady_input_bg);
                mBtnWeChatStateOK.setText("重新提交申请");
                mRlShortTip.setVisibility(View.GONE);
                ((WeChatBookStoreActivity) getActivity()).getSupportActionBar().setTitle("绑定结果");
                break;
            //等待验证
            case 0:
                mTvMainTip.setText(Html.fromHtml("亲爱的<font color='#039ae3'>" + weChatName + "</font>，您已成功提交绑定申请，我们正在验证您的帐号信息，请耐心等候！"));
                mIvMainTip.setImageResource(R.drawable.icom_wechat_wait);
                mTvImgDesc.setVisibility(View.VISIBLE);
                mTvImgDesc.setText("此页面关闭也没关系哦~~~");
                mTvSubTip.setVisibility(View.GONE);
                mBtnWeChatStateOK.setVisibility(View.VISIBLE);
                mBtnWeChatStateOK.setText("返回修改");
                mRlShortTip.setVisibility(View.VISIBLE);
                ((WeChatBookStoreActivity) getActivity()).getSupportActionBar().setTitle("等待验证");
                break;
            //未完成绑定
            case -1:
                mTvMainTip.setText(String.format("您的账号还未完成绑定，点击添加\"%s\"为好友后才能进行内容排版。", tfWeChatName));
                mIvMainTip.setImageResource(R.drawable.icom_wechat_lock);
                mTvImgDesc.setVisibility(View.VISIBLE);
                mTvSubTip.setVisibility(View.GONE);
                mBtnWeChatStateOK.setText("点此关注");
                mRlShortTip.setVisibility(View.VISIBLE);
                ((WeChatBookStoreActivity) getActivity()).getSupportActionBar().setTitle("绑定结果");
                break;
            //正在导入
            case 1:
                mTvImgDesc.setVisibility(View.VISIBLE);
                mIvMainTip.setImageResource(R.drawable.icom_wechat_wait);
                mTvImgDesc.setText("此页面关闭也没关系哦~~~");
                mTvMainTip.setText("您已成功绑定小编帐号，我们正在导入您的朋友圈数据并进行排版，完成后会以系统消息的方式通知您，请耐心等候！");
                mTvSubTip.setVisibility(View.GONE);
                mBtnWeChatStateOK.setVisibility(View.GONE);
                mRlShortTip.setVisibility(View.GONE);
                ((WeChatBookStoreActivity) getActivity()).getSupportActionBar().setTitle("绑定结果");
                break;
            //正在更新
            case 2:
                // The updating state hides the main tip and the button and keeps the sub tip as
                // its only text. It also stretches mLlContent to fill its parent with centred
                // content, and it leaves the action bar title unchanged.
                mTvSubTip.setTextColor(Color.BLACK);
                mTvSubTip.setText("我们正在更新您的朋友圈数据，请耐心等候！");
                // This drawable must be an AnimationDrawable, because the next line casts
                // getDrawable() to one and starts it.
                mIvMainTip.setImageResource(R.drawable.we_wecaht_sync_anim);
                ((AnimationDrawable) mIvMainTip.getDrawable()).start();
                mTvMainTip.setVisibility(View.GONE);
                mBtnWeChatStateOK.setVisibility(View.GONE);
                mRlShortTip.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mLlContent.setLayoutParams(layoutParams);
                mLlContent.setGravity(Gravity.CENTER);
                break;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Only the updating state does anything extra on stop.
        if (state == 2) {
            EventBus.getDefault().d(new WeChatSyncStopEvent());
        }
    }

    /**
     * -3-重新提交申请
     * -1-点此关注
     * 0-返回修改
     */
    @OnClick(R.id.btnWeChatStateOK)
    public void clickOK(View view) {
        // States 1 and 2 have no case because refreshView hides the button in both, and any other
        // value does nothing.
        switch (state) {
            //导入失败
            case -3:
                // The two lambdas send the resubmission result to onBindResponse and any error to
                // onBindError.
                addSubscription(apiService.resubmitWeChatBind().a(RxSchedulers.applySchedulers())
                        .a(bindResponse -> onBindResponse(bindResponse), throwable -> onBindError(throwable)));
                break;
            //未完成绑定
            case -1:
                WeChatAddFriendActivity.start(getActivity(), weChatName, tfWeChatName, tfWeChatNickName, true, 0);
                break;
            //等待验证
            case 0:
                // In the waiting state, the button and the short-tip row open the same
                // change-account screen.
                clickChangeAccount(view);
                break;
        }
    }

    private void onBindError(Throwable throwable) {
        // Every failure shows the same fixed toast; the throwable is not inspected.
        Toast.makeText(getActivity(), "服务器返回失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    private void onBindResponse(BaseResponse bindResponse) {
        // On success the state moves from -3 to 1, and refreshView redraws the page in place and
        // hides the button. Otherwise the server's info text is shown as a toast.
        if (bindResponse.success()) {
            state = 1;
            refreshView();
        } else {
            Toast.makeText(getActivity(), bindResponse.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 切换账号
     */
    @OnClick(R.id.rlShortTip)
    public void clickChangeAccount(View view) {
        WeChatBindAccountActivity.start(getActivity(), weChatName);
    }

    /**
     * tel
     */
    @OnClick(2131625421)
    public void clickTel(View view) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // literal id in @OnClick is the one the view binder wires to this method.
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:4000000000"));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);

    }

}
