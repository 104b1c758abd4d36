/*
 * Shows one tip screen chosen by an int extra: 5 shows the add-friend tip and 6 shows the
 * circle-of-friends tip; StatusIndicatorsActivity starts it with 6 just before launching WeChat.
 * start packs the value into the intent, onCreate binds views and reads it back, and updateUi sets
 * up the toolbar and toggles the two tips. Back, the toolbar up arrow and the OK button all go
 * through onBackPressed, which calls finishAllActivities instead of the default back behaviour.
 */
package cn.ixbetec.ui.wxbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;

public class FromWeChatReturnActivity extends BaseWxBookActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tip_add_friend)
    TextView mTvTipAddFriend;
    @BindView(R.id.tv_tip_open_circle_of_friends)
    TextView mTvTipOpenCircleOfFriends;
    @BindView(R.id.bt_ok)
    Button mBtOk;

    public static void start(Context context, int errorNum) {
        Intent intent = new Intent(context, FromWeChatReturnActivity.class);
        intent.putExtra("errorNum", errorNum);
        context.startActivity(intent);
    }

    /**
     * Must run after ButterKnife.bind, since it touches bound views. Values other than 5 and 6
     * leave the title and tip visibility as the layout defines them.
     */
    private void updateUi(int errorNum) {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (errorNum == 5) {
            mTvTitle.setText("添加好友");
            mTvTipAddFriend.setVisibility(View.VISIBLE);
            mTvTipOpenCircleOfFriends.setVisibility(View.GONE);
        } else if (errorNum == 6) {
            mTvTitle.setText("开通朋友圈");
            mTvTipAddFriend.setVisibility(View.GONE);
            mTvTipOpenCircleOfFriends.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onBackPressed() {
        finishAllActivities();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_from_we_chat_return);
        ButterKnife.bind(this);

        // A missing extra falls back to 6, so the screen then shows the circle-of-friends tip.
        int errorNum = getIntent().getIntExtra("errorNum", 6);

        updateUi(errorNum);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.bt_ok)
    public void onViewClicked() {
        onBackPressed();
    }
}
