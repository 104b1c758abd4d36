/*
 * Shows an event page in a container that holds one visible fragment at a time, with a join button
 * and a share menu item. onCreate reads the EventItem from the "event" extra placed by start, sets
 * up the join button from the item's flags and shows a WebViewFragment for the event URL. When the
 * event is flagged normal, a custom title bar with radio buttons switches between that page and a
 * production list. Back first steps back inside the visible web page, and share uses what the page
 * reports, falling back to the event's data.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.BitmapSaver;
import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.api.models.WebViewShareContentObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.fragments.EventProductionListFragment;
import cn.ixbetec.ui.fragments.WebViewFragment;
import cn.ixbetec.ui.login.NewLoginActivity;

import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class EventDetailActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.layout_tvJoin)
    LinearLayout tvJoinLayout;
    @BindView(R.id.tvJoin)
    TextView mTvJoin;
    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;
    /**
     * Read from the intent in onCreate; the join, share and tab code all dereference it
     * afterwards.
     */
    private EventItem eventItem;
    /**
     * Set only by setupActionBar, so it stays null unless the event is flagged normal, and then no
     * tab listener is installed.
     */
    private RadioGroup radioGroup;
    /**
     * Does nothing until a WebViewFragment has been added. The share URL is the page's own URL
     * when non-empty, otherwise the event URL.
     */
    private void shareEvent() {
        WebViewFragment mWebViewFragment = findWebViewFragment();
        if (mWebViewFragment == null) {
            return;
        }
        WebViewShareContentObj shareContentObj = mWebViewFragment.getShareContent();
        String url = android.text.TextUtils.isEmpty(shareContentObj.getUrl()) ? eventItem.getUrl() : shareContentObj.getUrl();

        // Fall back to default title, text and app icon when the page provides none
        ShareDialog shareDialog = new ShareDialog(this);
        // Title and text fall back to fixed default text; the text is content, a space, then the
        // URL, so content "X" with URL "u" gives "X u". The icon falls back to a saved copy of the
        // launcher icon.
        shareDialog.share(TextUtils.isEmpty(shareContentObj.getTitle()) ? "参与时光流影活动，赢取免费出书福利，召唤小伙伴一起来" : shareContentObj.getTitle(),
                (TextUtils.isEmpty(shareContentObj.getContent()) ? "参与时光流影活动，赢取免费出书福利，召唤小伙伴一起来 " : shareContentObj.getContent() + " ") + url,
                android.text.TextUtils.isEmpty(shareContentObj.getIcon()) ? BitmapSaver.saveResourceImage(this, R.mipmap.ic_launcher) : shareContentObj.getIcon(),
                url);
    }

    /**
     * Scans from the most recently added fragment backwards and returns the first WebViewFragment,
     * visible or not, or null when there is none.
     */
    private WebViewFragment findWebViewFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (fragments.get(i) instanceof WebViewFragment) {
                    return (WebViewFragment) fragments.get(i);
                }
            }
        }
        return null;
    }

    /**
     * onCreate casts the "event" extra back with getSerializableExtra, so the item must be
     * Serializable and this key must match.
     */
    public static void start(Context context, EventItem eventItem) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra("event", eventItem);
        context.startActivity(intent);
    }

    private void setupActionBar() {
        // Inflated with no parent; its size and centring come from the LayoutParams passed to
        // setCustomView below.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_event_detail_title_bar, null);
        radioGroup = ButterKnife.findById(view, R.id.mRadioGroup);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        getSupportActionBar().setCustomView(view, layout);
    }

    /**
     * Same back-to-front scan as findWebViewFragment but by visibility; since showFragment hides
     * the previous fragment, this is the one currently on screen.
     */
    public Fragment findVisibleFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return null;
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            final Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Users with no stored uid are sent to login. Otherwise an empty action URL opens the publish
     * editor for this event, and a non-empty one opens that URL in a web view.
     */
    public void clickJoinEvent(View view) {
        if (android.text.TextUtils.isEmpty(UserPrefs.getUserUid())) {
            NewLoginActivity.start(this);
            return;
        }
        if (eventItem != null) {
            if (android.text.TextUtils.isEmpty(eventItem.getActionUrl())) {
                PublishEditActivity.startEventPublish(this, eventItem.getEventId());
            } else {
                WebViewActivity.startWebView(this, eventItem.getActionUrl(), eventItem.getTitle());
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment visibleFragment = findVisibleFragment();
        // Only a visible WebViewFragment counts, so with the production list showing, back leaves
        // the screen at once.
        WebView webView = visibleFragment instanceof WebViewFragment ? ((WebViewFragment) visibleFragment).getWebView() : null;
        // Navigate back inside the page before leaving the screen
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // RESULT_OK is set on every exit from this screen through back.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        eventItem = (EventItem) getIntent().getSerializableExtra("event");

        // Flags are compared as ints: isNormal 1 adds the tab bar, isShowButton 0 hides the join
        // area, and activate 1 enables joining.
        if (eventItem.getIsNormal() == 1) {
            setupActionBar();
        }
        if (eventItem.getIsShowButton() == 0) {
            tvJoinLayout.setVisibility(View.GONE);
        }
        if (eventItem.getActivate() == 1) {
            // A custom action label replaces the default join text only when it is non-empty.
            if (!android.text.TextUtils.isEmpty(eventItem.getShowActionName())) {
                mTvJoin.setText(eventItem.getShowActionName());
            } else {
                mTvJoin.setText(R.string.event_join);
            }
            mTvJoin.setClickable(true);
            mTvJoin.setEnabled(true);
        } else {
            mTvJoin.setText(R.string.event_finished);
            mTvJoin.setClickable(false);
            mTvJoin.setEnabled(false);
        }
        if (radioGroup != null) {
            // Each tab switch builds a new fragment instance, so showFragment adds it to the
            // container and hides the one shown before.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rbIntroduction:
                        showFragment(WebViewFragment.newInstance(eventItem.getUrl()));
                        break;
                    case R.id.rbProduction:
                        showFragment(EventProductionListFragment.newInstance(eventItem.getEventId()));
                        break;
                }
            });
        }
        // The introduction page is shown at start whether or not the tab bar exists.
        showFragment(WebViewFragment.newInstance(eventItem.getUrl()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and share are consumed by returning true; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.time_detail_oper) {
            shareEvent();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_activity_time_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The visible fragment is captured before the transaction changes anything, so it can be
     * hidden once the new one is added or shown. An already-added instance is shown again rather
     * than added twice. commitAllowingStateLoss lets this run after state is saved, at the cost of
     * the change possibly not being restored.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment lastFragment = findVisibleFragment();
        if (fragmentManager.getFragments() != null && fragmentManager.getFragments().contains(fragment)) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fl_container, fragment);
        }
        // The equals check keeps a fragment that is already visible from being hidden in the same
        // transaction that shows it.
        if (lastFragment != null && !fragment.equals(lastFragment)) {
            fragmentTransaction.hide(lastFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
}
