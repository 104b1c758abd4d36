/*
 * Screen for entering a six-digit circle number on an on-screen keypad and opening that circle.
 * Digit and delete keys push and pop the pinDigits stack, which is also given to the number-box
 * adapter and refreshed after each change. The join key sends the number to the server. Depending
 * on the reply it shows a not-found notice, opens the circle's timeline for members, or opens the
 * circle info page for others.
 */
package cn.ixbetec.ui.circle.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.NumBoxItem;
import cn.ixbetec.support.api.models.circle.CircleInfoResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.circle.adapters.KeyBordAdapter;
import cn.ixbetec.ui.circle.adapters.NumBoxAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.DividerGridItemDecoration;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class JoinCircleActivity extends BasePresenterAppCompatActivity implements KeyBordAdapter.OnKeyClickListener {

    @BindView(R.id.toolbar)
    Toolbar      toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.recyclerView_num)
    RecyclerView recyclerViewNum;
    @BindView(R.id.recyclerView_keyBord)
    RecyclerView recyclerViewKeyBord;
    @BindView(R.id.ll_circle_no_exist)
    LinearLayout llCircleNoExist;
    /**
     * Holds the entered digits in typing order, at most six; the same instance backs the number
     * box, so it must not be replaced.
     */
    private Stack<String> pinDigits;
    private NumBoxAdapter numAdapter;

    /**
     * Stack iteration runs bottom to top, so the digits come out in the order typed: pressing
     * 1,2,3,4,5,6 gives "123456".
     */
    private void joinCircle() {
        if (pinDigits.size() != 6) {
            showMessage2("圈号不正确");
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String pinDigit : pinDigits) {
            builder.append(pinDigit);
        }
        final String code = builder.toString();
        addSubscription(apiService.checkCircleExists(builder.toString())
                    .compose(RxUtils.io())
                    .subscribe(new Action1<CircleInfoResponse>() {
                        @Override
                        public void call(CircleInfoResponse circleInfoResponse) {
                            // A failed reply shows the not-found notice just like exist 0, while a
                            // network error only shows a timeout toast.
                            if (circleInfoResponse.success()) {
                                int exist = circleInfoResponse.getExist();
                                if (exist == 0) {
                                    llCircleNoExist.setVisibility(View.VISIBLE);
                                }
                                // An exist value of 1 with member 1 opens the timeline; any other
                                // member value opens the info page.
                                if (exist == 1) {
                                    if (circleInfoResponse.getMember() == 1) {
                                        //跳转圈子
                                        openTimeLine(code);
                                    } else {
                                        //跳转圈子信息页
                                        openCircleInfo(code);
                                    }
                                }
                            } else {
                                llCircleNoExist.setVisibility(View.VISIBLE);
                            }
                        }
                    }, throwable -> showToast(R.string.state_error_timeout)));

    }

    /**
     * Six columns give one box per digit.
     */
    private void initNumberBox() {
        recyclerViewNum.setLayoutManager(new GridLayoutManager(this, 6));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#e0e0e0"));
        decoration.setPaint(paint);
        recyclerViewNum.addItemDecoration(decoration);
        pinDigits = new Stack<>();

        numAdapter = new NumBoxAdapter(pinDigits, this);
        recyclerViewNum.setAdapter(numAdapter);
    }

    /**
     * With three columns and items filling row by row, the keypad reads 1 2 3, then 4 5 6, then 7
     * 8 delete, then 9 0 join.
     */
    private void initKeyBoard() {
        recyclerViewKeyBord.setLayoutManager(new GridLayoutManager(this, 3));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#e0e0e0"));
        decoration.setPaint(paint);
        recyclerViewKeyBord.addItemDecoration(decoration);
        int i = 1;
        List<NumBoxItem> numBoxItems = new ArrayList<>();
        // key types: 1 = delete, 2 = join, 3 = digit
        while (i <= 8) {
            numBoxItems.add(new NumBoxItem(3, i++));
        }
        numBoxItems.add(new NumBoxItem(1));
        numBoxItems.add(new NumBoxItem(3, 9));
        numBoxItems.add(new NumBoxItem(3, 0));
        numBoxItems.add(new NumBoxItem(2));
        KeyBordAdapter adapter = new KeyBordAdapter(numBoxItems, this);
        adapter.setOnKeyClickListener(this);
        recyclerViewKeyBord.setAdapter(adapter);
    }

    private void openCircleInfo(String code) {
        CircleInfoActivity.start(this, code);
    }

    private void openTimeLine(String code) {
        TimeLineActivity.startById(this, code);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_circle);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initNumberBox();
        initKeyBoard();
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, JoinCircleActivity.class));
    }


    @Override
    public void onKeyClick(NumBoxItem numBoxItem) {
        if (llCircleNoExist.getVisibility() == View.VISIBLE) {
            llCircleNoExist.setVisibility(View.INVISIBLE);
        }
        switch (numBoxItem.getType()) {
            case 3:
                if (pinDigits.size() == 6) {
                    return;
                }
                pinDigits.push(String.valueOf(numBoxItem.getNumber()));
                numAdapter.notifyDataSetChanged();
                break;
            case 1:
                if (pinDigits.size() == 0) {
                    return;
                }
                pinDigits.pop();
                numAdapter.notifyDataSetChanged();
                break;
            case 2:
                joinCircle();
                break;
        }
    }
}
