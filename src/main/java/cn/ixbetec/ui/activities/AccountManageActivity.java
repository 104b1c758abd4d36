/*
 * Lists the locally stored accounts and lets the user switch to one, add one, log out or request
 * cancellation. The accounts list holds the stored accounts plus a placeholder entry whose user id
 * is "add", appended at the end. onCreate builds this list from storage, then loadAccounts asks
 * the server which ids to keep, rewrites storage and builds the adapter. Switching accounts and
 * logging out go through apiService and update UserPrefs. Both then post IntHolder events, which
 * onEvent turns into navigation and finishing this screen.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.AccountManageAdapter;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.mine.EditMineDataActivity;

import rx.Observable;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账号管理,注销
 */

public class AccountManageActivity extends BasePresenterAppCompatActivity implements ScrollListener {


    @BindView(R.id.account_manage_list)
    ListView mAccountManageList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created only when the loadAccounts response arrives; switchAccount calls
     * notifyDataSetChanged on this instance.
     */
    private AccountManageAdapter adapter;
    private TFProgressDialog progressDialog;
    /**
     * Holds the stored accounts, sorted with AccountObj as the comparator, followed by the "add"
     * placeholder; the size checks in several methods count that placeholder.
     */
    private List<AccountObj> accounts = new ArrayList<>();
    private void loadAccounts() {

        // Joins the ids of every entry except the last, which is the placeholder. For [A, B, add]
        // the loop runs for i=0 and i=1 and yields "A,B". With only the placeholder the string is
        // empty.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < accounts.size() - 1; i++) {
            AccountObj acc = accounts.get(i);
            sb.append(acc.getUserid());
            if (i != accounts.size() - 2) {
                sb.append(",");
            }
        }
        // Every stored account is deleted when the response arrives. Only ids returned in the
        // response data are saved again. On error only a toast is shown.
        addSubscription(apiService.checkAccountList(sb.toString())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    AccountObj.deleteAll();
                    String expireAccount = response.getData();
                    if (!TextUtils.isEmpty(expireAccount)) {
                        String[] expireUserUids = expireAccount.split(",");
                        for (String userUid : expireUserUids) {
                            for (AccountObj accountObj : accounts) {
                                if (TextUtils.equals(accountObj.getUserid(), userUid)) {
                                    accountObj.save();
                                    break;
                                }
                            }
                        }
                    }
                    // Rebuilds the list from storage after the rewrite, then sorts it and appends
                    // a fresh placeholder as onCreate does, before setting a new adapter.
                    accounts.clear();
                    accounts = AccountObj.getAll();
                    AccountObj accountObj = new AccountObj();
                    accountObj.setUserid("add");
                    Collections.sort(accounts, accountObj);
                    accounts.add(accountObj);
                    adapter = new AccountManageAdapter(this, accounts);
                    mAccountManageList.setAdapter(adapter);
                }, e -> Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show()));
    }

    /**
     * Dismisses only when a dialog exists and is not hidden; any exception from dismiss is
     * swallowed after a stack trace is printed.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && !progressDialog.isHidden()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                try {
                    throw new Exception("fragemtn");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Makes no server call: it shows the progress dialog, waits 1500 ms on a timer, then on the
     * main thread hides the dialog and shows a long toast.
     */
    public void clickAccountCancellation(View view) {

        showProgressDialog();

        Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                dismissProgressDialog();
                ToastUtil.showToast("");
                Toast.makeText(AccountManageActivity.this, "注销请求已提交，客服后续会联系你核实信息进行账号注销", Toast.LENGTH_LONG).show();

            }
        });
    }

    public void clickAccountExit(View view) {
        // A size of two or less means at most one real account besides the placeholder, so the
        // account is logged out on the server instead of switching to another one.
        if (accounts.size() <= 2) {
            // The local record and prefs are cleared only when the logout response arrives,
            // and IntHolder(3) makes onEvent open MainActivity and finish.
            addSubscription(apiService
                    .logout(UserPrefs.getUserUid())
                    .compose(SchedulerTransformers.io())
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse baseResponse) {
                            AccountObj.deleteById(UserPrefs.getUserUid());
                            UserPrefs.clearPublishDraft();
                            UserPrefs.setUserAccount("");
                            UserPrefs.setAvatar("");
                            UserPrefs.setUserType(0);
                            UserPrefs.setUsername("");
                            UserPrefs.setUserUid("");
                            UserPrefs.setPreUserUid("");
                            EventBus.getDefault().post(new IntHolder(3));
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            Toast.makeText(AccountManageActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        } else {
            // With several accounts the user confirms first, and confirming removes the current
            // account and switches to another one.
            final TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("目前为多账号，退出此账号将自动切换到下一个账号");
            dialog.setPositiveButton(R.string.dialog_submit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The size is checked again when the button is tapped. The current user's
                    // stored record is deleted, the first list entry is removed, and the entry now
                    // at index 0 becomes the switch target at position 0.
                    if (accounts.size() > 2) {
                        AccountObj.deleteById(UserPrefs.getUserUid());
                        accounts.remove(0);
                        AccountObj accountObj = accounts.get(0);
                        switchAccount(0, accountObj);
                    }
                }
            });
            dialog.setNegativeButton(R.string.dialog_cancle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    public void clickChangeAccount(View v) {

        // The row view carries its AccountObj and its list index as tags, and the string form of
        // the index tag must parse as an int.
        AccountObj accountObj = (AccountObj) v.getTag(R.string.tag_obj);
        int position = Integer.parseInt(v.getTag(R.string.tag_index).toString());
        // The placeholder row stores the current user as the previous user and posts IntHolder(1),
        // which opens AddAccountActivity and keeps this screen open.
        if (accountObj.getUserid().equals("add")) {
            UserPrefs.setPreUserUid(UserPrefs.getUserUid());
            EventBus.getDefault().post(new IntHolder(1));
        } else {
            // Tapping the account already in use does nothing.
            if (UserPrefs.getUserUid().equals(accountObj.getUserid())) {
                return;
            } else {
                //切换账号
                switchAccount(position, accountObj);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The list is sorted before the placeholder is appended, so the placeholder ends up last;
        // the ListView has no adapter until the loadAccounts response arrives.
        accounts = AccountObj.getAll();
        AccountObj accountObj = new AccountObj();
        accountObj.setUserid("add");
        Collections.sort(accounts, accountObj);
        accounts.add(accountObj);
        loadAccounts();
    }

    @Subscribe
    public void onEvent(IntHolder holder) {
        // Value 3 opens MainActivity and value 1 opens AddAccountActivity. Every value except 1
        // finishes this screen, so the values 2 and 4 that switchAccount posts just close it.
        if (holder.value == 3) {
            MainActivity.start(this);
        } else if (holder.value == 1) {
            AddAccountActivity.start(this);
        }
        if (holder.value != 1) {
            finish();
        }
    }

    /**
     * On success the prefs are filled from the chosen account and from the response's user info.
     * The account is then stamped with the current time and saved, and the list entry at position
     * is replaced before the list is re-sorted.
     */
    private void switchAccount(int position, AccountObj accountObj) {
        addSubscription(apiService.changeLoginUser(accountObj.getUserid())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        UserPrefs.setUserAccount(accountObj.getUseraccount());
                        UserPrefs.setAvatar(response.getUserInfo().getAvatar());
                        UserPrefs.setUserType(response.getUserInfo().getType());
                        UserPrefs.setUsername(response.getUserInfo().getNickName());
                        UserPrefs.setUserUid(accountObj.getUserid());
                        // Appending an empty string turns the from value into a String for the
                        // prefs.
                        UserPrefs.setFrom(response.getUserInfo().getFrom() + "");
                        accountObj.setUpdateDate(System.currentTimeMillis());
                        accountObj.save();
                        accounts.set(position, accountObj);
                        Collections.sort(accounts, accountObj);
                        adapter.notifyDataSetChanged();
                        // Limit type 0 clears the publish draft and posts 2, which closes this
                        // screen. Type 1 opens EditMineDataActivity for the new user and posts 4,
                        // which also closes it. Any other type leaves the screen open.
                        if (response.getLimitType() == 0) {
                            UserPrefs.clearPublishDraft();
                            EventBus.getDefault().post(new IntHolder(2));
                        } else if (response.getLimitType() == 1) {
                            EditMineDataActivity.start(AccountManageActivity.this, UserPrefs.getUserUid(),true);
                            EventBus.getDefault().post(new IntHolder(4));
                        }
                    } else {
                        Toast.makeText(this, "切换账户失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(this, "切换账户失败,请重试", Toast.LENGTH_SHORT).show()));
    }

    /**
     * The dialog is created once and reused under the same tag for later shows.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("申请提交中");
        }
        progressDialog.show(getSupportFragmentManager(), "progressDialog");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountManageActivity.class);
        context.startActivity(intent);
    }
}
