/*
 * Shows a two-page screen for finding friends. A view pager holds a BlogFragment page and a
 * WinxinFragment page, and a tab bar with custom badge tab views sits on top of it. onCreate binds
 * the views, builds the pager, links the tabs to it and then replaces the tab views, so setupTabs
 * must run after setupWithViewPager has created the tabs. The public click methods are called from
 * views inside the pages; each reads a Contact or GuessObj from the view's tag under
 * R.string.tag_obj and then either opens another screen or toggles a follow relationship through
 * apiService. A CompleteListener set from outside is fired when a permission request with code 100
 * is granted.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.Contact;
import cn.ixbetec.support.api.models.GuessObj;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.ui.fragments.BlogFragment;
import cn.ixbetec.ui.fragments.WinxinFragment;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.views.BadgeTabView;
import cn.ixbetec.ui.views.TabLayout;
import cn.ixbetec.ui.views.viewpager.DisabledScrollViewPager;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class FindFriendsActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    DisabledScrollViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Used for the tab views and, through onPageSelected, for the action bar title; the index
     * matches the pager position.
     */
    String[] tabTitles = {"通讯录好友", "微信好友"};
    /**
     * Null until onCreateOptionsMenu runs; onPageSelected shows this item only while page 0 is
     * selected.
     */
    MenuItem menuSearch;
    /**
     * Last tab position handed to the pager; it is used to put the indicator back when a position
     * outside the pages is selected.
     */
    int selectedTab;

    /**
     * setup tab View
     */
    private void setupTabs() {
        // getTabAt(0) and getTabAt(1) assume setupWithViewPager has already created two tabs,
        // which is why onCreate calls this method after it.
        BadgeTabView tabVu0 = new BadgeTabView(this);
        BadgeTabView tabVu1 = new BadgeTabView(this);
        tabVu0.setText(tabTitles[0]);
        tabVu1.setText(tabTitles[1]);
        mTabs.getTabAt(0).setCustomView(tabVu0);
        mTabs.getTabAt(1).setCustomView(tabVu1);
        ((View) (mTabs.getTabAt(1).getCustomView().getParent())).setOnClickListener(new View.OnClickListener() {
            // Set on the parent of the second tab's custom view; the body is empty, so a click on
            // that container runs no code here.
            @Override
            public void onClick(View v) {
            }
        });

        mTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 and 1 both take this branch, so with two tabs the pager always
                // follows the tab and selectedTab records it.
                if (tab.getPosition() != 2) {
                    mViewPager.setCurrentItem(tab.getPosition());
                    selectedTab = tab.getPosition();
                } else {
                    // keep the indicator on the previously selected tab
                    mTabs.setScrollPosition(selectedTab, 0f, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Marks the first badge view selected so the highlighted tab matches pager page 0 at
        // start.
        tabVu0.setSelected(true);
    }

    /**
     * The intent carries no extras, so nothing else is needed to open this screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FindFriendsActivity.class);
        context.startActivity(starter);
    }

    /**
     * 赞
     */
    public void clickAppreciate(View view) {
        // Only the tv_appreciate view acts here; changeRelationship returns the new status, which
        // is sent to the server as a decimal string.
        if (view.getId() == R.id.tv_appreciate) {
            TextView textView = (TextView) view;
            final Contact contact = (Contact) view.getTag(R.string.tag_obj);
            // The relationship is toggled and the label updated before the request. The error
            // handler toggles it back, restores the label and shows a short message.
            int status = contact.changeRelationship();
            textView.setText(contact.getRelationshipName());
            // addSubscription ties the request to this activity; on success the server's info text
            // is shown as a toast.
            addSubscription(apiService.attentionUser(contact.getUserId(), status + "")
                    .compose(SchedulerTransformers.<BaseResponse>io())
                    .subscribe((data) ->{
                            Toast.makeText(FindFriendsActivity.this, data.info, Toast.LENGTH_SHORT).show();
                    }, error ->{
                        contact.changeRelationship();
                        textView.setText(contact.getRelationshipName());
                        Toast.makeText(FindFriendsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * 跳转个人中心
     */
    public void clickAvatar(View view) {
        Contact contact = (Contact) view.getTag(R.string.tag_obj);
        // Builds a UserObj from the tagged Contact's id, nickname, avatar and type, because the
        // profile screen takes a UserObj.
        UserObj userObj = new UserObj(contact.getUserId(), contact.getNickName(), contact.getAvatar(), contact.getType());
        MineActivity.start(FindFriendsActivity.this, userObj);
    }

    /**
     * 查看我的书籍
     */
    public void clickMineOneImg(View view) {
        GuessObj guessObj = (GuessObj) view.getTag(R.string.tag_obj);
        // Book type 21 opens TFOTimeBookActivity with the whole book info; every other type goes
        // to PodActivity with the book id, the type converted by BookTypeUtil, and 1.
        if (guessObj.getBookInfo().getBookType() == 21) {
            TFOTimeBookActivity.start(this, guessObj.getBookInfo());
        } else {
            PodActivity.startPod(FindFriendsActivity.this, guessObj.getBookInfo().getBookId(), BookTypeUtil.convertBookType(guessObj.getBookInfo().getBookType()), 1);
        }
    }

    /**
     * 赞
     */
    public void clickMineOneTv(View view) {
        // Same toggle as clickAppreciate, but for the first GuessObj slot: the label flips before
        // the request, and the error handler flips the relationship and the label back. The user
        // id comes from getUserInfo().
        if (view.getId() == R.id.tv_one_appreciate) {
            TextView textView = (TextView) view;
            final GuessObj guessObj = (GuessObj) view.getTag(R.string.tag_obj);
            final int status = guessObj.changeRelationship();
            textView.setText(guessObj.getRelationshipName());
            addSubscription(apiService.attentionUser(guessObj.getUserInfo().getUserId(), status + "")
                    .compose(SchedulerTransformers.<BaseResponse>io())
                    .subscribe((data) ->{
                Toast.makeText(FindFriendsActivity.this, data.info, Toast.LENGTH_SHORT).show();
            }, error ->{
                guessObj.changeRelationship();
                textView.setText(guessObj.getRelationshipName());
                Toast.makeText(FindFriendsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }));
        }
    }

    /**
     * 查看我的书籍
     */
    public void clickMineTwoImg(View view) {
        GuessObj guessObj = (GuessObj) view.getTag(R.string.tag_obj);
        // This method does not check for type 21, so every book tagged here opens in PodActivity.
        PodActivity.startPod(FindFriendsActivity.this, guessObj.getBookInfo().getBookId(), BookTypeUtil.convertBookType(guessObj.getBookInfo().getBookType()), 1);
    }

    /**
     * 赞
     */
    public void clickMineTwoTv(View view) {
        // Toggle for the second GuessObj slot, guarded by tv_two_appreciate; success shows the
        // server info, and failure restores the old relationship and label and shows an error
        // toast.
        if (view.getId() == R.id.tv_two_appreciate) {
            TextView textView = (TextView) view;
            final GuessObj guessObj = (GuessObj) view.getTag(R.string.tag_obj);
            final int status = guessObj.changeRelationship();
            textView.setText(guessObj.getRelationshipName());
            addSubscription(apiService.attentionUser(guessObj.getUserInfo().getUserId(), status + "")
                    .compose(SchedulerTransformers.<BaseResponse>io())
                    .subscribe((data) ->{
                        Toast.makeText(FindFriendsActivity.this, data.info, Toast.LENGTH_SHORT).show();
                    }, error ->{
                        guessObj.changeRelationship();
                        textView.setText(guessObj.getRelationshipName());
                        Toast.makeText(FindFriendsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * This handler and the three after it do the same thing, opening MineActivity for the tagged
     * GuessObj's user; they differ only in which view is wired to each.
     */
    public void clickToMineOneAvatar(View view) {
        GuessObj guessObj = (GuessObj) view.getTag(R.string.tag_obj);
        UserObj userObj = guessObj.getUserInfo();
        MineActivity.start(FindFriendsActivity.this, userObj);
    }

    public void clickToMineOneTitle(View view) {
        GuessObj guessObj = (GuessObj) view.getTag(R.string.tag_obj);
        UserObj userObj = guessObj.getUserInfo();
        MineActivity.start(FindFriendsActivity.this, userObj);
    }

    public void clickToMineTwoAvatar(View view) {
        GuessObj guessObj = (GuessObj) view.getTag(R.string.tag_obj);
        UserObj userObj = guessObj.getUserInfo();
        MineActivity.start(FindFriendsActivity.this, userObj);
    }

    public void clickToMineTwoTitle(View view) {
        GuessObj guessObj = (GuessObj) view.getTag(R.string.tag_obj);
        UserObj userObj = guessObj.getUserInfo();
        MineActivity.start(FindFriendsActivity.this, userObj);
    }

    /**
     * 邀请安装
     */
    public void onClickInvite(View view) {
        Contact contact = (Contact) view.getTag(R.string.tag_obj);
        // Opens an SMS composer addressed to the tagged contact's phone through a smsto: URI, with
        // the invitation text passed in the sms_body extra.
        Uri uri = Uri.parse("smsto:" + contact.getPhone());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.putExtra("sms_body", "我在拾页书坊，快来和我一起玩转这个分秒成书的神奇网站吧！ http://www.bookapp.example/app.html");
        startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_firends);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setupViewPager(mViewPager);
        mTabs.setupWithViewPager(mViewPager);

        ViewCompat.setElevation(mTabs, 6);
        setupTabs();

        // Inserts one exposure row into the local DBFlow table each time onCreate runs, including
        // when the activity is recreated.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_028", 6));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_acitivity_home_dynamic, menu);

        // Kept in a field so onPageSelected can hide search away from the first page.
        menuSearch = menu.findItem(R.id.action_home_search);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home_search:
                // Opens search with type 1; returning true marks the item as handled, and any
                // other item goes to super.
                SearchActivity.startWithType(this, 1);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // All three conditions must hold: at least one result, the first one granted, and request
        // code 100. completeListener is called without a null check, so setCompleteListener must
        // be called before a request with code 100 is made.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 100) {
            completeListener.onComplete();
        }
    }

    /**
     * setup viewpager
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // The order of addFragment calls fixes the page order: BlogFragment is position 0 and
        // WinxinFragment is position 1. The titles are empty because the tab text comes from the
        // custom views.
        pagerAdapter.addFragment(new BlogFragment(), "");
        pagerAdapter.addFragment(new WinxinFragment(), "");

        // A limit of one page on each side keeps both fragments created while either page is
        // shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // When the pager sits on page 1 and is dragged past it (offset above 0), scrolling
                // is switched off and the pager is set back to 1. Any other scroll switches
                // scrolling on again.
                if (position == 1 && positionOffset > 0) {
                    mViewPager.setScrollable(false);
                    mViewPager.setCurrentItem(position);
                } else {
                    mViewPager.setScrollable(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The action bar title is taken from tabTitles for any position except 2; the
                // search item is visible only at position 0.
                if (position != 2) {
                    getSupportActionBar().setTitle(tabTitles[position]);
                }
                if (position != 0) {
                    menuSearch.setVisible(false);
                } else {
                    menuSearch.setVisible(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fired from onRequestPermissionsResult once a request with code 100 is granted.
     */
    public interface CompleteListener {
        void onComplete();
    }

    private CompleteListener completeListener;

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Holds fragments and titles in two parallel lists; addFragment appends to both, so index i in
     * each list refers to the same page and getCount follows the fragment list.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called in setupViewPager before the adapter is set on the pager.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
