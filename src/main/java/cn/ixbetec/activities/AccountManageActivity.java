/*
 * Lists the stored accounts and lets the user switch to one, add one, or log out of the current
 * one. onCreate builds accountList from storage, sorts it and appends a sentinel entry whose user
 * id is "add", and the adapter shows that list. switchAccount, clickAccountExit and
 * clickChangeAccount all read accountList by index, so they rely on the sentinel always being the
 * last element. The selected flags in accountList are the shared state: a switch rewrites them for
 * every real account and saves the chosen id through UserPrefs. DataChangedEvent types 3 and 1
 * send the user to the login or add-account screen.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.AccountManageAdapter;
import cn.ixbetec.api.models.db.AccountObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 账号管理 activity
 */
public class AccountManageActivity extends BaseAppCompatActivity implements ActionCallback {

    @Bind(R.id.account_manage_list)
    ListView mAccountManageList;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds every stored account followed by the "add" sentinel, so its size is always one more
     * than the number of real accounts.
     */
    List<AccountObj> accountList = new ArrayList<>();
    AccountManageAdapter adapter;

    /**
     * 跳转到AccountManageActivity
     *
     * @param context context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The list comes from storage, is sorted with the new object as its Comparator, and the
        // sentinel is appended only after sorting, which keeps it last.
        accountList = AccountObj.getAll();
        AccountObj accountObj = new AccountObj();
        accountObj.setUserid("add");
        Collections.sort(accountList, accountObj);
        accountList.add(accountObj);
        adapter = new AccountManageAdapter(this, accountList);
        mAccountManageList.setAdapter(adapter);
    }

    /**
     * 切换账号
     *
     * @param position position
     * @param account  account
     */
    final void switchAccount(final int position, final AccountObj account) {
        // The account is marked selected and saved only when the switch response reports success;
        // on failure accountList and the stored data stay as they were.
        addSubscription(BookService.switchAccount(account.getUserid())
                        .a(RxSchedulers.applySchedulers())
                        .c(baseResponse1 -> {
                                if (baseResponse1.success()) {
                                    account.setSelected(true);
                                    // Every real account in the list is written back through
                                    // AccountObj.insert, so the stored selected flags match the
                                    // list. Only the entry at position keeps its flag.
                                    for (int i = 0; i < accountList.size(); i++) {
                                        if (i != position && accountList.get(i).isSelected()) {
                                            accountList.get(i).setSelected(false);
                                        }
                                        if (!"add".equals(accountList.get(i).getUserid())) {
                                            AccountObj.insert(accountList.get(i));
                                        }
                                    }
                                    // Saving the new user id before finish lets the next screen
                                    // read the switched account.
                                    UserPrefs.saveUserId(account.getUserid());
                                    finish();
                                } else {
                                    // The toast shows the server's own info text.
                                    Toast.makeText(AccountManageActivity.this, baseResponse1.getInfo(), Toast.LENGTH_SHORT).show();
                                }
                        })
        );
    }

    /**
     * 退出账号按钮点击事件
     *
     * @param view view
     */
    public void clickAccountExit(View view) {
        UmsAgent.b(this, "account_management_logout");
        // The count includes the sentinel, so a size of 2 or less means at most one real account
        // and the user is logged out without being asked.
        if (accountList.size() <= 2) {
            // The local record is deleted before the logout request is sent, so it is gone even if
            // the request fails.
            AccountObj.deleteById(UserPrefs.getUserId());
            addSubscription(BookService.logout(UserPrefs.getUserId())
                            .a(RxSchedulers.applySchedulers())
                            .c(baseResponse -> {
                                    if (baseResponse.success()) {
                                        // Reads the accounts left after the delete, writes each
                                        // one back, then marks the last as selected and stores it
                                        // again so it becomes the current user.
                                        List<AccountObj> list = AccountObj.getAll();
                                        if (list.size() > 0) {
                                            for (int i = 0; i < list.size(); i++) {
                                                AccountObj.insert(list.get(i));
                                            }
                                            AccountObj obj = list.get(list.size() - 1);
                                            obj.setSelected(true);
                                            AccountObj.insert(obj);
                                            UserPrefs.saveUserId(obj.getUserid());
                                            finish();
                                        } else {
                                            // With no accounts left, a type 3 event is built, the
                                            // type that onEvent handles by opening the login
                                            // screen.
                                            EventBus.getDefault().d(new DataChangedEvent(3));
                                        }

                                    }
                            })
            );
        } else {
            // With two or more real accounts, the dialog offers a switch to the next account or a
            // plain logout.
            final TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setMessage("目前为多账号，退出此账号将自动切换到下一个账号");
            tfDialog.setPositiveButton(R.string.exchange_to_next,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tfDialog.dismiss();
                            // If no entry is selected, pos stays 0; because this branch needs at
                            // least two real accounts, index 1 is then chosen.
                            int pos = 0;
                            for (int i = 0; i < accountList.size(); i++) {
                                if (accountList.get(i).isSelected()) {
                                    pos = i;
                                    break;
                                }
                            }
                            AccountObj account;
                            // Takes the entry after the selected one, wrapping to index 0 when the
                            // selected one is the last real account.
                            if (pos < accountList.size() - 2) {
                                account = accountList.get(pos + 1);
                            } else {
                                account = accountList.get(0);
                            }
                            // This repeats the condition above, so the index passed to
                            // switchAccount matches the chosen account; with three accounts plus
                            // the sentinel (size 4) and pos 2, 2 < 2 is false and index 0 is used.
                            switchAccount(pos < accountList.size() - 2 ? pos + 1 : 0, account);

                        }
                    });
            tfDialog.setNegativeButton(R.string.exit_account,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tfDialog.dismiss();
                            // Same steps as the single-account path, except that a type 1 event is
                            // built when no account is left.
                            AccountObj.deleteById(UserPrefs.getUserId());
                            addSubscription(BookService.logout(UserPrefs.getUserId())
                                            .a(RxSchedulers.applySchedulers())
                                            .c(baseResponse -> {
                                                    if (baseResponse.success()) {
                                                        List<AccountObj> list = AccountObj.getAll();

                                                        if (list.size() > 0) {
                                                            for (int i = 0; i < list.size(); i++) {
                                                                AccountObj.insert(list.get(i));
                                                            }
                                                            AccountObj obj = list.get(list.size() - 1);
                                                            obj.setSelected(true);
                                                            AccountObj.insert(obj);
                                                            UserPrefs.saveUserId(obj.getUserid());
                                                            finish();
                                                        } else {
                                                            EventBus.getDefault().d(new DataChangedEvent(1));
                                                        }

                                                    }
                                            })
                            );

                        }
                    });
            tfDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * 更换账号按钮点击事件
     *
     * @param view view
     */
    public void clickChangeAccount(View view) {
        // the item's account and its position are stored as view tags
        AccountObj accountObj = (AccountObj) view.getTag(2131231570);
        // The position tag is parsed from its string form, so it must be present and numeric or
        // this line throws.
        int position = Integer.parseInt(view.getTag(2131231569).toString());
        // The sentinel entry leads to adding an account instead of switching.
        if (accountObj.getUserid().equals("add")) {
            UmsAgent.b(this, "account_management_add");
            UserPrefs.saveUserId(UserPrefs.getUserId());
            EventBus.getDefault().d(new DataChangedEvent(1));
        } else {
            // Tapping the account that is already current does nothing.
            if (!UserPrefs.getUserId().equals(accountObj.getUserid())) {
                UmsAgent.b(this, "account_management_switch");
                switchAccount(position, accountObj);
            }
        }

    }

    @Subscribe
    public void onEvent(DataChangedEvent event) {
        // Type 3 opens the login screen and type 1 opens AddAccountActivity; only type 1 leaves
        // this screen open, so any other type, known or not, ends with finish.
        if (event.type == 3) {
            NewLoginActivity.start(this, 0);
        } else if (event.type == 1) {
            AddAccountActivity.start(this);
        }
        if (event.type != 1) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PersonalCenter| |" + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }

}
