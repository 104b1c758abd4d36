/*
 * Lets the user enter a six-digit circle number on an on-screen keypad and look it up. Digits are
 * kept in the inputDigits stack: digit keys push, the delete key pops, and the six-column box grid
 * is refreshed after each change. The submit key joins the stack into a string and sends it to
 * apiService.queryCircle. JoinCircleAction and showJoinError are handed on along with the query to
 * handle its outcome.
 */
package cn.ixbetec.circle.activities;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.NumBoxItem;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.adapters.KeyBordAdapter;
import cn.ixbetec.circle.adapters.KeyClickListener;
import cn.ixbetec.circle.adapters.NumBoxAdapter;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class JoinCircleActivity extends BaseAppCompatActivity implements KeyClickListener {

    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view_num)
    RecyclerView recyclerViewNum;
    @Bind(R.id.recycler_view_key_bord)
    RecyclerView recyclerViewKeyBord;
    @Bind(R.id.ll_circle_no_exist)
    LinearLayout llCircleNoExist;
    /**
     * Holds at most six digits, with the first digit typed at the bottom of the stack.
     */
    private Stack<String> inputDigits;// inputed digits of circle no.
    private NumBoxAdapter numBoxAdapter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, JoinCircleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_circle);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initNumBoxList();
        initKeyBoard();
    }

    // init digit boxes view
    private void initNumBoxList() {
        // Six columns, one box for each digit of the circle number.
        recyclerViewNum.setLayoutManager(new GridLayoutManager(this, 6));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(""));
        decoration.setPaint(paint);
        recyclerViewNum.addItemDecoration(decoration);

        inputDigits = new Stack<>();
        numBoxAdapter = new NumBoxAdapter(inputDigits,this);
        recyclerViewNum.setAdapter(numBoxAdapter);
    }

    // init key board
    private void initKeyBoard() {
        recyclerViewKeyBord.setLayoutManager(new GridLayoutManager(this, 3));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(""));
        decoration.setPaint(paint);
        recyclerViewKeyBord.addItemDecoration(decoration);

        // type 3: digit key, 1: delete key, 2: submit key
        List<NumBoxItem> data = new ArrayList<>();
        // Keys in grid order with three columns: 1 2 3, 4 5 6, 7 8 delete, 9 0 submit.
        for (int i = 1; i <= 8; i++) data.add(new NumBoxItem(3, i));
        data.add(new NumBoxItem(1));
        data.add(new NumBoxItem(3, 9));
        data.add(new NumBoxItem(3, 0));
        data.add(new NumBoxItem(2));
        KeyBordAdapter adapter = new KeyBordAdapter(data,this);
        adapter.setListener(this);
        recyclerViewKeyBord.setAdapter(adapter);
    }

    /**
     * key  click callback
     */
    @Override
    public void onKeyClick(NumBoxItem numBoxItem) {
        // Any key press hides the not-found notice.
        if(llCircleNoExist.getVisibility() == View.VISIBLE){
            llCircleNoExist.setVisibility(View.INVISIBLE);
        }
        // Delete on an empty stack does nothing, and a digit after the sixth is dropped. Key types
        // other than 1, 2 and 3 are ignored.
        switch (numBoxItem.getType()) {
            case 1:// 删除
                if(inputDigits.size() == 0)
                    return;
                inputDigits.pop();
                numBoxAdapter.notifyDataSetChanged();
                break;
            case 3:// number...
                if(inputDigits.size() == 6)return;
                inputDigits.push(String.valueOf(numBoxItem.getNumber()));
                numBoxAdapter.notifyDataSetChanged();
                break;
            case 2:// 提交数据
                submitCircleNo();
                break;
        }
    }

    // submit subscription
    private void submitCircleNo() {
        // Only a full six-digit number is submitted. Anything shorter shows a toast and sends no
        // request.
        if(inputDigits.size() != 6){
            showToast("");
            return;
        }
        StringBuilder sb = new StringBuilder();
        // A Stack iterates from bottom to top, so digits join in typing order. Pressing 1, 2, 3,
        // 4, 5, 6 gives 123456.
        for(String number : inputDigits){
            sb.append(number);
        }
        String circleNo = sb.toString();
        // The resulting subscription is passed to addSubscription. JoinCircleAction receives this
        // activity and the joined number.
        addSubscription(apiService.queryCircle(sb.toString())
                .a(RxSchedulers.applySchedulers())
                .a(new JoinCircleAction(this, circleNo), this::showJoinError));
    }

    private void showJoinError(Throwable t) {
        // Every error is reported as a non-existent circle number, whatever its cause.
        showToastRes(R.string.err_circle_no_not_exist);
    }

    // open circle info activity
    private void openCircleInfo(String circleNo) {
        CircleInfoActivity.start(this, circleNo);
    }

    // open circle time line activity
    final void openTimeLine(String circleId) {
        TimeLineActivity.launch(this, circleId);
    }
}
