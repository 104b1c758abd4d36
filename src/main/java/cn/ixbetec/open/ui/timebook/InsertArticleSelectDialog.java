/*
 * Shows a modal single-choice list of a book's articles, loaded from the data provider, and
 * reports the confirmed choice to a listener. show() checks its arguments, requests the article
 * page through the SchedulersCompat IO transformer and returns the Subscription. On a successful
 * response it dismisses any earlier dialog it created, builds a new one, fills its list, attaches
 * the listener and shows it. init() wires the view: OK dismisses and then passes the adapter's
 * selected position and item to the listener, while Cancel only dismisses.
 */
package cn.ixbetec.open.ui.timebook;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.ui.adapter.SingleAticleSelectAdapter;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class InsertArticleSelectDialog extends Dialog {
    private AppCompatTextView tvTitle;
    private RecyclerView rvList;
    private AppCompatTextView tvCancel;
    private AppCompatTextView tvOk;
    private SingleAticleSelectAdapter adapter;
    /**
     * The adapter is built with this list object, so setList clears and refills it in place and
     * then notifies the adapter instead of assigning a new list.
     */
    private List<TimeBookArticleObj> list = new ArrayList<>(3);
    private PositionSelectedListener positionSelectedListener;

    /**
     * Static, so it is shared by every instance: the first init that finds it zero or below reads
     * it from resources, and later dialogs reuse that value.
     */
    private static int itemOffset;

    /**
     * All constructors are private, so instances come only from show, which uses this one-argument
     * form.
     */
    private InsertArticleSelectDialog(Context context) {
        super(context);
        init();
    }

    private InsertArticleSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private InsertArticleSelectDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {

        if(itemOffset <= 0){
            itemOffset = (int) getContext().getResources().getDimension(R.dimen.size_10);
        }


        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_article_layout, null);
        setContentView(view);
        tvTitle = (AppCompatTextView) view.findViewById(R.id.tv_title);
        rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        tvCancel = (AppCompatTextView) view.findViewById(R.id.tv_cancel);
        tvOk = (AppCompatTextView) view.findViewById(R.id.tv_ok);
        adapter = new SingleAticleSelectAdapter(getContext(), list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);

        tvCancel.setOnClickListener(view1 -> dismiss());
        tvOk.setOnClickListener(view1 -> {
            dismiss();
            // The listener runs after dismiss; it is non-null because show rejects a null listener
            // and sets it before the dialog is shown.
            getPositionSelectedListener().selectedItem(adapter.getSelectPosition(), adapter.getSelectItem());
        });
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a top gap to every row except the first, so the spacing falls between rows;
                // with three rows, rows 1 and 2 each get itemOffset on top.
                if(parent.getChildLayoutPosition(view) > 0){
                    outRect.top = itemOffset;
                }
            }
        });


        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.CENTER);
        // Touches outside the window do not close the dialog, so it closes through the buttons or
        // normal dialog cancellation.
        setCanceledOnTouchOutside(false);
    }

    private void setList(List<TimeBookArticleObj> list) {
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the last dialog created by show, so the next successful show can dismiss it before
     * creating a replacement.
     */
    private static InsertArticleSelectDialog insertArticleSelectDialog;

    /**
     * 弹出选择框
     */
    public static Subscription show(Context context, String bookId, String articleId, PositionSelectedListener positionSelectedListener) {
        // Both checks run before any request is made, so bad arguments throw at once and no
        // subscription is created.
        if (positionSelectedListener == null) throw new NullPointerException("回调监听不能为空！否则怎么获取用户的选择结果呢？");
        if (TextUtils.isEmpty(bookId)) throw new NullPointerException("bookId不能为空！");
        return TFOpenDataProvider.get().pageArticle(bookId, articleId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(tFOBaseResponse -> {
                    // An unsuccessful response shows nothing and calls no listener, and a stream
                    // error is only logged, so in those cases the caller gets no result.
                    if (tFOBaseResponse.success()) {
                        if (insertArticleSelectDialog != null && insertArticleSelectDialog.isShowing()) {
                            insertArticleSelectDialog.dismiss();
                        }
                        insertArticleSelectDialog = null;
                        insertArticleSelectDialog = new InsertArticleSelectDialog(context);
                        insertArticleSelectDialog.setList(tFOBaseResponse.getData());
                        insertArticleSelectDialog.setPositionSelectedListener(positionSelectedListener);
                        insertArticleSelectDialog.show();
                    }
                }, e -> Timber.e(e));
    }

    public interface PositionSelectedListener {
        void selectedItem(int position, TimeBookArticleObj selectItem);
    }

    public PositionSelectedListener getPositionSelectedListener() {
        return positionSelectedListener;
    }

    public void setPositionSelectedListener(PositionSelectedListener positionSelectedListener) {
        this.positionSelectedListener = positionSelectedListener;
    }
}
