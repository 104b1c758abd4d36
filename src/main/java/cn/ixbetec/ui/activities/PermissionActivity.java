/*
 * Lets the user set a book's visibility level and a directory flag, review the extra users who
 * were granted access, mark some of them for removal, and save it all through the API. The two
 * radio groups feed the right and directory fields through onCheckedChanged. Choosing level 1 or 2
 * reloads the white list into the parallel users and permissionStates lists, which
 * PermissionAdapter draws and row taps toggle. The complete menu item runs submit, which sends the
 * marked users first, may stop or unpublish depending on sale status, and then posts the settings
 * map, closing the screen on any server reply.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.event.IdNameHolder;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionActivity extends BasePresenterAppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.content_choice_yes)
    RadioButton mContentChoiceYes;
    @BindView(R.id.content_choice_no)
    RadioButton mContentChoiceNo;
    @BindView(R.id.content_choice)
    RadioGroup mContentChoice;
    @BindView(R.id.bookcreatetwo_open)
    RadioButton mBookcreatetwoOpen;
    @BindView(R.id.bookcreatetwo_mine)
    RadioButton mBookcreatetwoMine;
    @BindView(R.id.bookcreatetwo_friend)
    RadioButton mBookcreatetwoFriend;
    @BindView(R.id.bookcreatetwo_auth)
    RadioGroup mBookcreatetwoAuth;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.premission_tip)
    TextView mPremissionTip;
    @BindView(R.id.premission_list)
    ListView mPremissionList;
    @BindView(R.id.premission_layout)
    LinearLayout mPremissionLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Visibility level sent as "right": 0, 1 or 2, set by the three auth radio buttons in
     * onCheckedChanged; restoreCheckedStates shows any other stored book value as 1.
     */
    private int right;
    private int bookType;
    /**
     * Sent as "directory": 1 while content_choice_yes is checked, otherwise 0.
     */
    private int directory;
    private String title = "";
    /**
     * Stays "" when a book is passed, because onCreate only reads the author extra in create mode.
     */
    private String author = "";
    /**
     * May be null, in which case submit leaves "summary" out of the request map.
     */
    private String summary;

    /**
     * Null in create mode, when the intent has no "module" extra; most methods branch on it to
     * choose between create and edit behaviour.
     */
    private BookObj book = null;
    /**
     * Parallel to permissionStates: the label at index i belongs to the user at index i, and
     * loadPermissionUsers replaces both together.
     */
    private List<UserObj> users;
    private List<String> permissionStates;
    private PermissionAdapter permissionAdapter;

    private int getRight() {
        return right;
    }

    /**
     * Joins the ids of users whose row label is "恢复权限" with commas. For example, labels
     * ["取消权限","恢复权限","恢复权限"] over users a, b, c build "b,c,", and the final substring drops the
     * trailing comma to give "b,c". Returns null when either list is missing or no row is marked,
     * which cancelPermissions treats as nothing to send.
     */
    private String getRestoredUserIds() {
        if (permissionStates == null || users == null) {
            return null;
        }
        String ids = "";
        for (int i = 0; i < permissionStates.size(); i++) {
            if (permissionStates.get(i).equals("恢复权限")) {
                ids += users.get(i).getUserId() + ",";
            }
        }

        if (ids.length() <= 0) {
            return null;
        }
        return ids.substring(0, ids.length() - 1);
    }

    /**
     * Runs from the confirm dialog in submit when a listed book's level changes. It asks the
     * server to open the book with right 1 under a progress dialog. On success it marks the local
     * copy with sale status 4 and calls submit again, which now passes both sale-status checks and
     * saves. Server failures show their message; other errors only close the dialog.
     */
    private void unpublishBook() {
        final TFProgressDialog dialog = new TFProgressDialog();
        dialog.show(getSupportFragmentManager(), "dialog");

        addSubscription(apiService.openBookWithRight(book.getBookId(), 1, bookType)
                .compose(RxUtils.io())
                .subscribe(response -> {
                    dialog.dismiss();
                    if (response.success()) {
                        book.setSaleStatus(4);
                        submit();
                    } else {
                        Toast.makeText(PermissionActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    dialog.dismiss();
                    if (error instanceof ApiResponseException) {
                        ToastUtil.showToast(error.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Fetches the white list for the current bookType and right, and does nothing in create mode.
     * On success the users list is replaced and every row is reset to "取消权限". The panel is shown
     * with a fresh adapter only when at least one user comes back, so an empty list leaves it
     * hidden as onCheckedChanged left it. Errors only close the progress dialog.
     */
    private void loadPermissionUsers() {
        if (book == null) {
            return;
        }
        final TFProgressDialog dialog = new TFProgressDialog();
        dialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.getWhiteList(book.getBookId(), String.valueOf(bookType), String.valueOf(getRight()))
                .compose(RxUtils.io())
                .subscribe(response -> {
                    dialog.dismiss();
                    if (response.success()) {
                        users = response.getDataList();
                        permissionStates.clear();
                        if (users.size() > 0) {
                            mPremissionLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < users.size(); i++) {
                                permissionStates.add("取消权限");
                            }
                            permissionAdapter = new PermissionAdapter(this);
                            mPremissionList.setAdapter(permissionAdapter);
                        }
                    } else {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    dialog.dismiss();
                }));
    }

    /**
     * Sends operation "3" for the marked users with no progress dialog and without waiting, so
     * submit carries on at once and a failure only appears as a toast. No request is made in
     * create mode or when no row is marked.
     */
    private void cancelPermissions() {
        if (book == null) {
            return;
        }
        if (getRestoredUserIds() == null) {
            return;
        }
        addSubscription(apiService.applyAlbumOperation(null, "3", book.getBookId(), String.valueOf(bookType), getRestoredUserIds())
                .compose(RxUtils.io())
                .subscribe(response -> {
                    if (!response.success()) {
                        Toast.makeText(PermissionActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    if (error instanceof ApiResponseException) {
                        ToastUtil.showToast(error.getLocalizedMessage());
                    }
                }));
    }

    private void submit() {

        // Runs before the sale-status checks, so the marked users are sent even when one of the
        // dialogs below stops the save.
        cancelPermissions();

        // Sale status 2 with a changed level shows an information dialog and saves nothing else;
        // an unchanged level falls through to the normal save.
        if (book != null && book.getSaleStatus() == 2) {
            if (book.getRight() != getRight()) {
                final TFDialog alert = TFDialog.create();
                alert.setTitle(R.string.apply_sale_status_down);
                alert.setMessage("本书正在审核，不能更改权限！");
                alert.setPositiveButton(R.string.dialog_submit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.dismiss();
                    }
                });
                alert.show(getSupportFragmentManager(), "");
                return;
            }
        }

        // Sale status 3 with a changed level needs confirmation. The positive button calls
        // unpublishBook, which calls submit again once the status is 4.
        if (book != null && book.getSaleStatus() == 3) {
            if (book.getRight() != getRight()) {
                final TFDialog dialog = TFDialog.create();
                dialog.setTitle(R.string.apply_sale_status_down);
                dialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
                dialog.setPositiveButton(R.string.dialog_submit, v1 -> {
                    dialog.dismiss();
                    this.unpublishBook();
                });

                dialog.setNegativeButton(R.string.dialog_cancle, v1 -> {
                    dialog.dismiss();
                });
                dialog.show(getSupportFragmentManager(), "");
                return;
            }
        }
        PreferenceUtils.putString(tag + "desc", "");

        final TFProgressDialog dialog = new TFProgressDialog();
        dialog.setDefaultMessage("正在提交");
        dialog.show(getSupportFragmentManager(), "dialog");


        final Map<String, String> map = new HashMap<>();
        map.put("type", bookType + "");
        if (null != summary) {
            map.put("summary", summary);
        }
        // In create mode bookId is sent as an empty string.
        map.put("bookId", book != null ? book.getBookId() : "");

        // authorName is blanked when it equals the default: the current username in create mode,
        // or the book's subtitle in edit mode. In edit mode author is still "" here, so authorName
        // ends up "" on both branches.
        if (book == null) {
            map.put("authorName", UserPrefs.getUsername().equals(author) ? "" : author);
        } else {
            map.put("authorName", author.equals(book.getSubTitle()) ? "" : author);
        }

        // Every title path passes through Uri.encode, so spaces and non-ASCII characters are sent
        // percent-encoded.
        if (TextUtils.isEmpty(title)) {
            // an empty title falls back to the book's own title
            if (book == null || !title.equals(book.getTitle())) {
                map.put("title", Uri.encode(book != null ? book.getTitle() : title));
            } else {
                map.put("title", Uri.encode(title));
            }
        } else {
            map.put("title", Uri.encode(title));
        }
        map.put("right", getRight() + "");
        map.put("directory", directory + "");

        map.put("fingerprint", "");

        // The server's message is shown whatever the outcome. On success an IdNameHolder event
        // carries the user id with 2 for an edit or 1 for a create. The screen closes after any
        // reply but stays open on a request error.
        addSubscription(apiService.createAlbumBookMap(map)
                .compose(RxUtils.io())
                .subscribe(response -> {
                    dialog.dismiss();
                    Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    if (response.success()) {
                        EventBus.getDefault().post(new IdNameHolder(UserPrefs.getUserUid(), book != null ? 2 : 1));
                    }
                    finish();
                }, error -> {
                    dialog.dismiss();
                    Toast.makeText(this, book == null ? R.string.create_book_fail : R.string.modify_book_fail, Toast.LENGTH_SHORT).show();
                }));

    }

    /**
     * Sets both radio groups from the book, or to defaults in create mode, and hides the content
     * choice for pod type 8 or book types 1 and 4. onCreate registers the listener first, so each
     * check that changes the selection also runs onCheckedChanged. That sets right and directory
     * and may start loadPermissionUsers.
     */
    private void restoreCheckedStates() {
        if (book != null && book.getPodType() == 8) {
            mLlContent.setVisibility(View.GONE);
        }
        if (bookType == 1 || bookType == 4) {
            mLlContent.setVisibility(View.GONE);
        }
        if (book != null) {
            switch (book.getRight()) {
                case 0:
                    mBookcreatetwoAuth.check(R.id.bookcreatetwo_open);
                    break;
                case 1:
                    mBookcreatetwoAuth.check(R.id.bookcreatetwo_mine);
                    break;
                case 2:
                    mBookcreatetwoAuth.check(R.id.bookcreatetwo_friend);
                    break;
                // Unknown stored levels show as bookcreatetwo_mine, so right becomes 1.
                default:
                    mBookcreatetwoAuth.check(R.id.bookcreatetwo_mine);
                    break;
            }
            if (book.getDirectory() == 1) {
                mContentChoice.check(R.id.content_choice_yes);
            } else {
                mContentChoice.check(R.id.content_choice_no);
            }
        } else {
            mContentChoice.check(R.id.content_choice_yes);
            mBookcreatetwoAuth.check(R.id.bookcreatetwo_mine);
        }
    }

    /**
     * The content group writes directory to the field and, in edit mode, also to the book. The
     * auth group hides the user panel on every change. Levels 1 and 2 reload the white list, which
     * shows the panel again if users come back, and set the tip text; level 0 keeps the panel
     * hidden and loads nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == mContentChoice) {
            switch (checkedId) {
                case R.id.content_choice_yes:
                    if (book != null) {
                        book.setDirectory(1);
                    }
                    directory = 1;
                    break;
                case R.id.content_choice_no:
                    if (book != null) {
                        book.setDirectory(0);
                    }
                    directory = 0;
                    break;
                default:
                    break;
            }
        } else if (group == mBookcreatetwoAuth) {
            switch (checkedId) {
                case R.id.bookcreatetwo_open:
                    right = 0;
                    mPremissionLayout.setVisibility(View.GONE);
                    break;
                case R.id.bookcreatetwo_mine:
                    right = 1;
                    mPremissionLayout.setVisibility(View.GONE);
                    loadPermissionUsers();
                    mPremissionTip.setText("这本书除了自己，您还对以下用户开放权限");
                    break;
                case R.id.bookcreatetwo_friend:
                    right = 2;
                    mPremissionLayout.setVisibility(View.GONE);
                    loadPermissionUsers();
                    mPremissionTip.setText("这本书除了好友，您还对以下用户开放权限");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Needs the intent extras, since getExtras is used without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premission);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mContentChoice.setOnCheckedChangeListener(this);
        mBookcreatetwoAuth.setOnCheckedChangeListener(this);

        Bundle extras = getIntent().getExtras();
        getSupportActionBar().setTitle("修改其他");
        // A "module" extra means edit mode: the book supplies the title and author stays "".
        // Otherwise the title and author extras are read for a new book.
        if (extras.containsKey("module")) {
            book = extras.getParcelable("module");
            title = book.getTitle();
            summary = extras.getString("content");
        } else {
            title = extras.getString("title");
            author = extras.getString("author");
            summary = extras.getString("content");
        }

        // Read before restoreCheckedStates, because that method hides the content choice for types
        // 1 and 4 and the white-list request it may start sends bookType.
        bookType = extras.getInt("book_type", 0);
        restoreCheckedStates();

        permissionStates = new ArrayList<>();
        // Tapping a row flips its label between "取消权限" and "恢复权限" and redraws the list;
        // getRestoredUserIds later collects the rows left on "恢复权限".
        mPremissionList.setOnItemClickListener((parent, view, position, id) -> {
            // 权限操作
            if (permissionStates.get(position).equals("取消权限")) {
                permissionStates.set(position, "恢复权限");
                if (permissionAdapter != null) {
                    permissionAdapter.notifyDataSetChanged();
                }
            } else {
                permissionStates.set(position, "取消权限");
                if (permissionAdapter != null) {
                    permissionAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The complete action starts submit; other items go to the base class.
        if (item.getItemId() == R.id.action_complete) {
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always passes a book, so screens opened this way run in edit mode; the cast makes putExtra
     * use its Parcelable overload.
     */
    public static void start(Context context, BookObj book, String content, int bookType) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("module", (Parcelable) book);
        intent.putExtra("content", content);
        intent.putExtra("book_type", bookType);
        context.startActivity(intent);
    }

    /**
     * Draws the outer users list with each row's label from permissionStates, reading both fields
     * directly, so it has to be rebuilt or notified after either one changes.
     */
    public class PermissionAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private TextView showView;

        public PermissionAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are not used; every row reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UserObj user = users.get(position);

            // A new row is inflated on every call and convertView is not reused, so a row never
            // keeps state from an earlier position.
            View view = inflater.inflate(R.layout.item_premission_list, null);
            final TextView nameView = (TextView) view.findViewById(R.id.premission_name);
            // showView is a field but is overwritten on every call, so it only holds the label
            // view of the row built last.
            showView = (TextView) view.findViewById(R.id.premission_show);
            final ImageView logoView = (ImageView) view.findViewById(R.id.premission_logo);

            nameView.setText(user.getNickName());
            String state = permissionStates.get(position);

            // Rows marked "恢复权限" are drawn grey on shape_premission_pre; all other rows are white
            // on shape_premission.
            if (state.equals("恢复权限")) {
                nameView.setTextColor(Color.rgb(146, 147, 161));
                showView.setTextColor(Color.rgb(146, 147, 161));
                showView.setBackgroundResource(R.drawable.shape_premission_pre);
            } else {
                nameView.setTextColor(Color.rgb(255, 255, 255));
                showView.setTextColor(Color.rgb(255, 255, 255));
                showView.setBackgroundResource(R.drawable.shape_premission);
            }
            showView.setText(state);

            // Loads the avatar with Glide. A text image built from the nickname at 80dp serves as
            // both placeholder and error image, and the picture is center-cropped and then cut to
            // a circle.
            DrawableRequestBuilder requestBuilder = Glide.with(context)
                    .load(user.getAvatar());
            requestBuilder.placeholder(TextLinkBuilder.buildLink(user.getNickName(), DisplayUtils.dpToPx(getResources(), 80.0F)));
            requestBuilder.error(TextLinkBuilder.buildLink(user.getNickName(), DisplayUtils.dpToPx(getResources(), 80.0F)));
            requestBuilder.centerCrop();
            requestBuilder.bitmapTransform(new CropCircleTransformation(context));
            requestBuilder.into(logoView);

            return view;
        }
    }

}
