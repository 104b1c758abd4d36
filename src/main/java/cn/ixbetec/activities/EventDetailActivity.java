/*
 * Shows one event that arrives as a serialized EventItem in the intent. The toolbar's custom view
 * holds a tab RadioGroup, and the checked tab decides the container's content: a web page for the
 * event URL or a production list for the event id. switchFragment adds or shows the chosen
 * fragment and hides whichever one was visible. The join button is enabled only when the event's
 * activate flag is 1. Back and share both act on the WebViewFragment obtained for the event URL.
 */
package cn.ixbetec.activities;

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
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.EventItem;
import cn.ixbetec.api.models.WebViewShareContentObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.ResourceUtils;
import cn.ixbetec.dialogs.ShareDialog;
import cn.ixbetec.fragments.EventProductionListFragment;
import cn.ixbetec.fragments.WebViewFragment;

import java.util.List;

public class EventDetailActivity extends BaseAppCompatActivity {

    /**
     * Read from the intent in onCreate; showTab, clickJoinEvent, onBackPressed and shareEvent all
     * use it.
     */
    private EventItem event;
    @Bind(R.id.fl_container)
    FrameLayout mFlContainer;
    @Bind(R.id.tv_join)
    TextView mTvJoin;
    /**
     * Not bound by ButterKnife because it sits in the custom action bar view; setupCustomActionBar
     * finds it, so that call must come before the listener is set in onCreate.
     */
    private RadioGroup tabGroup;
    @Bind(R.id.toolBar)
    Toolbar mToolBar;

    /**
     * The extra key "event" must match the key read with getSerializableExtra in onCreate.
     */
    public static void open(Context context, EventItem event) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra("event", event);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        ButterKnife.bind(this);
        // The toolbar must become the support action bar before getSupportActionBar and
        // setupCustomActionBar use it.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupCustomActionBar();

        event = (EventItem) getIntent().getSerializableExtra("event");
        // Any activate value other than 1, for example 0, shows the closed text and disables the
        // button, so clickJoinEvent cannot be triggered from it.
        if (event.getActivate() == 1) {
            mTvJoin.setText(R.string.join_event);
            mTvJoin.setClickable(true);
            mTvJoin.setEnabled(true);
        } else {
            mTvJoin.setText(R.string.event_close);
            mTvJoin.setClickable(false);
            mTvJoin.setEnabled(false);
        }

        tabGroup.setOnCheckedChangeListener((group, checkedId) -> showTab(group, checkedId));

        // The detail page is shown directly, so the first content does not depend on a tab change
        // event.
        Fragment fragment = WebViewFragment.getInstance(event.getUrl());
        switchFragment(fragment);
    }

    private void showTab(RadioGroup group, int checkedId) {
        // Ids other than the two tab buttons are ignored, and the current fragment stays.
        switch (checkedId) {
            case R.id.rbt_detail:
                switchFragment(WebViewFragment.getInstance(event.getUrl()));
                break;
            case R.id.rbt_join_people:
                switchFragment(EventProductionListFragment.newInstance(event.getEventId()));
                break;
        }
    }

    /**
     * 初始化自定义ActionBar
     */
    private void setupCustomActionBar() {
        // Inflated without a parent, so its layout comes from the params passed to setCustomView
        // below.
        View customNav = LayoutInflater.from(this).inflate(R.layout.custom_tab_bar, null);
        tabGroup = ButterKnife.findById(customNav, R.id.rg_tab);

        // Title and home icon are hidden so the centered tab group takes the title's place, while
        // the up arrow enabled in onCreate remains.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        getSupportActionBar().setCustomView(customNav, params);
    }

    /**
     * Does nothing when no event is set; otherwise opens the publish screen for this event's id.
     */
    public void clickJoinEvent(View view) {
        if (event != null) {
            PublishEditActivity.startForEvent(this, event.getEventId());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_event, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returns true whatever the superclass returns, so the menu is displayed.
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    public void switchFragment(Fragment currentFragment) {

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment visibleFragment = getVisibleFragment();
        // getFragments can be null before anything was added. A fragment not yet in the manager's
        // list is added to fl_container; one already there is only shown again.
        if (manager.getFragments() == null || !manager.getFragments().contains(currentFragment)) {
            transaction.add(R.id.fl_container, currentFragment);
        } else {
            transaction.show(currentFragment);
        }

        // Hides the previously visible fragment unless it is the one being shown, so a single
        // fragment stays visible in the container.
        if (visibleFragment != null && !currentFragment.equals(visibleFragment)) {
            transaction.hide(visibleFragment);
        }
        // commitAllowingStateLoss lets the switch proceed even after state was saved, at the cost
        // that the change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> manList = fragmentManager.getFragments();
        if (manList != null) {
            // Scans from the end, so the most recently added visible fragment is returned.
            for (int ii = manList.size() - 1; ii >= 0; ii--) {
                Fragment frag = manList.get(ii);
                if (frag != null && frag.isVisible()) {
                    return frag;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and share are consumed here; any other item goes to the superclass, and its answer
        // is returned.
        boolean isHandle = true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.item_share) {
            shareEvent();
        } else {
            isHandle = super.onOptionsItemSelected(item);
        }
        return isHandle;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web page's history; only when it cannot go back does the
        // activity finish with RESULT_OK.
        WebView webView = WebViewFragment.getInstance(event.getUrl()).getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void shareEvent() {
        WebViewShareContentObj shareObj = WebViewFragment.getInstance(event.getUrl()).getShareContent();
        // Each empty field of the share content falls back to a default. The URL falls back to the
        // event URL, the title and content to fixed text, and the icon to the launcher icon's
        // resource URL. Example: empty content with URL "u" gives the fixed text, a space and "u".
        String url = TextUtils.isEmpty(shareObj.getUrl()) ? event.getUrl() : shareObj.getUrl();

        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.share(
                TextUtils.isEmpty(shareObj.getTitle()) ? "参与岁月书坊活动，赢取免费出书福利，召唤小伙伴一起来" : shareObj.getTitle(),
                TextUtils.isEmpty(shareObj.getContent()) ? "参与岁月书坊活动，赢取免费出书福利，召唤小伙伴一起来 " + url : shareObj.getContent() + " " + url,
                TextUtils.isEmpty(shareObj.getIcon()) ? ResourceUtils.getResourceUrl(EventDetailActivity.this, R.mipmap.ic_launcher) : shareObj.getIcon(),
                url);

    }
}
