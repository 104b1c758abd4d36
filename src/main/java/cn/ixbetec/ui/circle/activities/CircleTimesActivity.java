/*
 * Shows a circle's time entries as a paged list, optionally limited to one selected contact, with
 * pull-down refresh and pull-up paging. onCreate reads the circle id, contact id and background
 * URL from the intent, paints the toolbar with that image, sets up the refresh helper and loads
 * page one. loadTimes asks the API for one page, updates the menu flag and hands the list to
 * showTimes, which replaces or appends rows depending on the shared page field. The contact filter
 * changes through a face-picker fragment that clickCategory shows or hides and clickFace reacts
 * to. A publish popup dims the window and maps each menu choice to a CirclePublishEditActivity
 * launch.
 */
package cn.ixbetec.ui.circle.activities;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.circle.CircleContactObj;
import cn.ixbetec.support.api.models.circle.CircleTimesResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.circle.adapters.CircleTimesAdapter;
import cn.ixbetec.ui.circle.fragments.CircleTimesFacesFragment;
import cn.ixbetec.ui.views.PublishMenuView;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import rx.functions.Action1;

import java.util.List;

public class CircleTimesActivity extends BasePresenterAppCompatActivity implements PublishMenuView.PublishMenuListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_publish)
    ImageButton btnPublish;
    /**
     * Created on the first open of the picker and added once; after that it is only shown or
     * hidden.
     */
    CircleTimesFacesFragment facesFragment;
    CircleTimesAdapter adapter;
    private PublishMenuView publishPopup;
    private PullToRefreshListener pullListener;
    int circleId = 0;
    /**
     * One-based page number of the last request; showTimes reads it to decide whether to clear old
     * rows, so it must be set before each load.
     */
    int page = 1;
    String bgImgUrl;
    /**
     * Contact filter sent with every request; 0 is the default when the intent has no contact, and
     * clickFace shows the fixed all label in tvCategory for it.
     */
    long contactId = 0;

    boolean facesVisible = false;
    /**
     * Guards the publish button animations so each slide runs only when the flag flips, not on
     * every scroll or pull event.
     */
    boolean buttonHidden = false;
    private PullRefreshHelper refreshHelper;
    /**
     * True when the last response had at least one entry; controls whether the book menu item is
     * visible.
     */
    private boolean hasData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_times);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        circleId = getIntent().getIntExtra("circle_id", 0);
        bgImgUrl = getIntent().getStringExtra("bg_img_url");
        // start stores the contact as an int extra, so it is read as an int and widened into the
        // long field.
        contactId = getIntent().getIntExtra("sel_contact_id", 0);
        // A fixed suffix is appended to the background URL before Glide loads it as a bitmap at
        // screen size.
        com.bumptech.glide.BitmapTypeRequest<String> glideUrl = Glide.with(this)
                .load(bgImgUrl + "@ex-100d").asBitmap();
        glideUrl.dontAnimate();
        glideUrl.into(new SimpleTarget<Bitmap>(DisplayUtils.getScreenWidth(this), DisplayUtils.getScreenHeight(this)) {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                // View.setBackground exists from API 16 on; older devices fall back to the
                // deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    toolbar.setBackground(new BitmapDrawable(getResources(), resource));
                } else {
                    toolbar.setBackgroundDrawable(new BitmapDrawable(getResources(), resource));
                }
            }
        });
        // Must run before loadTimes, because the load callbacks call refreshHelper and expect it
        // to exist.
        initRecyclerView();
        loadTimes(contactId, page);
    }

    private void initRecyclerView() {
        pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                long contactId = CircleTimesActivity.this.contactId;
                // Resetting to page one makes showTimes clear the list before adding the fresh
                // rows.
                page = 1;
                loadTimes(contactId, CircleTimesActivity.this.page);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // Pre-increment sends the next page: after page 1 has loaded, this requests page 2
                // and leaves page at 2.
                loadTimes(contactId, ++page);
            }

            @Override
            public void onScrollStateChanged(int state) {
                if (!buttonHidden) {
                    buttonHidden = true;
                    // Slides the button from 200 pixels down back to its resting place.
                    ObjectAnimator.ofFloat(btnPublish, "translationY", 200, 0).start();
                }
            }

            @Override
            public void onPullProgress(int progress) {
                if (buttonHidden) {
                    buttonHidden = false;
                    // Slides the button 200 pixels down out of its resting place.
                    ObjectAnimator.ofFloat(btnPublish, "translationY", 0, 200).start();
                }
            }
        };
        refreshHelper = new PullRefreshHelper(this, contentRecyclerView, swipeRefreshLayout);
        // Starts with pull-down only; loadTimes enables pull-up once a response says more pages
        // exist.
        refreshHelper.setPullMode(PullRefreshHelper.PullMode.PULL_FORM_START);
        refreshHelper.setPullListener(pullListener);
        // A transparent divider of the normal spacing size spaces the rows apart.
        contentRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.view_space_normal)
                .colorResId(android.R.color.transparent).build());
    }

    /**
     * Toggles the face picker inside fl_container with a fade. The first opening creates and adds
     * the fragment, and each later opening passes it the current contact so its selection matches.
     */
    public void clickCategory(View view) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        if (facesVisible) {
            ft.hide(facesFragment);
            facesVisible = false;
        } else {
            if (facesFragment == null) {
                facesFragment = CircleTimesFacesFragment.newInstance(circleId, contactId, bgImgUrl);
                ft.add(R.id.fl_container, facesFragment);
            } else {
                ft.show(facesFragment);
                facesFragment.setSelContactId(contactId);
            }
            facesVisible = true;
        }
        ft.commit();
    }

    /**
     * Any click here routes through the toggle, so it closes the picker when it is open.
     */
    public void clickEmpty(View view) {
        clickCategory(tvCategory);
    }

    /**
     * The tapped face view carries its CircleContactObj under the tag_obj key; picking the contact
     * already shown does nothing.
     */
    public void clickFace(View view) {
        CircleContactObj selCircleContact = (CircleContactObj) view.getTag(R.string.tag_obj);
        if (contactId == selCircleContact.getContactId()) {
            return;
        }
        contactId = selCircleContact.getContactId();
        // Reloads from page one for the new contact; the label then shows either the fixed all
        // text for id 0 or the contact's real name.
        long contactId = this.contactId;
        page = 1;
        loadTimes(contactId, page);
        if (contactId == 0) {
            tvCategory.setText("全部人脸");
        } else {
            tvCategory.setText(selCircleContact.getRealName());
        }
        // The toggle closes the picker because it is open while a face is being chosen.
        clickEmpty(view);
    }

    /**
     * Lowers the window alpha to 0.4 while the publish popup is open; the dismiss listener sets it
     * back to 1.
     */
    public void clickPublish(View view) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        publishPopup = new PublishMenuView(this);
        publishPopup.setMenuListener(this);
        publishPopup.showAt(view);
        publishPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onMenuItemSelected(int menu) {
        String strCircleId = String.valueOf(circleId);
        switch (menu) {
            case 1:
                CirclePublishEditActivity.startForTitle(this, 1, strCircleId);
                break;
            case 2:
                CirclePublishEditActivity.startForTitle(this, 4, strCircleId);
                break;
            case 3:
                // When BookTypeUtil reports the model string "64", a toast is shown instead of
                // opening mode 2.
                if (!BookTypeUtil.getDeviceModel(CircleTimesActivity.this).equals("64")) {
                    CirclePublishEditActivity.startForTitle(CircleTimesActivity.this, 2, strCircleId);
                } else {
                    Toast.makeText(this, "很抱歉，此机型不支持使用扫描仪！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                CirclePublishEditActivity.startForTitle(this, 0, strCircleId);
                break;
            default:
                break;
        }
    }

    /**
     * The first result creates the adapter and attaches it. Later results on page one replace the
     * rows, and later pages append: loading page 3 adds its entries after those of pages 1 and 2.
     */
    public void showTimes(List<TimeObj> timesResp) {
        if (adapter == null) {
            adapter = new CircleTimesAdapter(CircleTimesActivity.this, timesResp);
            contentRecyclerView.setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.getData().clear();
            }
            adapter.getData().addAll(timesResp);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem add = menu.add(0, 1, 0, "一键成书");
        // Visibility follows hasData; loadTimes calls invalidateOptionsMenu so this runs again
        // after each response.
        add.setVisible(hasData);
        add.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item id 1 is the only menu item this activity adds; the event still goes on to the
        // superclass.
        if (item.getItemId() == 1)
            CircleBookCreateStepOneActivity.launch(this, circleId);
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context from, int circleId, String bgImgUrl) {
        // Opens the activity with no contact filter, using contact id 0.
        start(from, circleId, 0, bgImgUrl);
    }

    public static void start(Context from, int circleId, int contactId, String bgImgUrl) {
        Intent intent = new Intent(from, CircleTimesActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("sel_contact_id", contactId);
        intent.putExtra("bg_img_url", bgImgUrl);
        from.startActivity(intent);
    }

    /**
     * Requests one page of entries for the current circle and the given contact; the subscription
     * is registered through addSubscription.
     */
    private void loadTimes(long selContactId, int page) {
        addSubscription(
                apiService.getCircleTimes(circleId, selContactId, page)
                        .compose(RxUtils.io())
                        .doOnNext((Action1<CircleTimesResponse>) circleTimesResponse -> {
                            // Runs before the subscriber for every response, whether or not it
                            // reports success, so the menu flag follows the raw list size.
                            hasData = circleTimesResponse.getDataList()
                                    .size() > 0;
                            invalidateOptionsMenu();
                        })
                        .subscribe(r -> {
                            // A response that does not report success leaves the list and the pull
                            // mode unchanged.
                            if (!r.success())
                                return;

                            showTimes(r.getDataList());
                            // Pull-up is enabled only while the server says more pages remain; on
                            // the last page only pull-down refresh stays.
                            refreshHelper.setPullMode(!r.isLastPage() ? PullRefreshHelper.PullMode.BOTH : PullRefreshHelper.PullMode.PULL_FORM_START);
                        }, e -> {
                            // On error the refresh spinner stops and the state view shows the
                            // error.
                            refreshHelper.stopRefresh();
                            stateView.showError(e);
                        }, () -> {
                            // On completion the spinner stops and the state view switches to the
                            // list content.
                            refreshHelper.stopRefresh();
                            stateView.showContent();
                        }));
    }
}
