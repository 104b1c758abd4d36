/*
 * Shows the same single-choice dialog as InsertArticleSelectDialog, but builds its options locally
 * instead of requesting them. show() checks its arguments, dismisses any dialog it showed earlier,
 * and builds a list with a front entry, an optional entry for after a given article, and an end
 * entry. It then sets the list and listener and shows the dialog at once. OK dismisses and reports
 * the adapter's selected position and item; Cancel only dismisses.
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
import cn.ixbetec.open.ui.adapter.SingleAticleSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class InsertArticleSelectDialog2 extends Dialog {
    private AppCompatTextView tvTitle;
    private RecyclerView rvList;
    private AppCompatTextView tvCancel;
    private AppCompatTextView tvOk;
    private SingleAticleSelectAdapter adapter;
    private List<TimeBookArticleObj> list = new ArrayList<>(3);
    private PositionSelectedListener positionSelectedListener;

    /**
     * Shared by all instances and read from resources only while it is still zero or below, so
     * every dialog uses the first value resolved.
     */
    private static int itemOffset;

    /**
     * Private constructors leave show as the only way to create an instance.
     */
    private InsertArticleSelectDialog2(Context context) {
        super(context);
        init();
    }

    private InsertArticleSelectDialog2(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private InsertArticleSelectDialog2(Context context, boolean cancelable, OnCancelListener cancelListener) {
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
            // show always sets a listener, which it has already checked for null, before the
            // dialog appears, so this call has a target.
            getPositionSelectedListener().selectedItem(adapter.getSelectPosition(), adapter.getSelectItem());
        });
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only rows after the first get a top offset, giving even gaps between rows and
                // none above the list.
                if(parent.getChildLayoutPosition(view) > 0){
                    outRect.top = itemOffset;
                }
            }
        });


        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }

    private void setList(List<TimeBookArticleObj> list) {
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Tracks the dialog last created by show, so a second call dismisses it rather than stacking
     * two dialogs.
     */
    private static InsertArticleSelectDialog2 insertArticleSelectDialog;


    /**
     * 弹出选择框，选项为“本书最前”、“\"某篇文章\"之后”（有文章信息时）和“本书最后”
     */
    public static void show(Context context, String bookId, String firstArticleId, String firstArticleName , PositionSelectedListener positionSelectedListener) {
        // Unlike the first dialog, these checks guard a synchronous path: the dialog is shown
        // before show returns, and there is no Subscription to cancel.
        if (positionSelectedListener == null) throw new NullPointerException("回调监听不能为空！否则怎么获取用户的选择结果呢？");
        if (TextUtils.isEmpty(bookId)) throw new NullPointerException("bookId不能为空！");

        if (insertArticleSelectDialog != null && insertArticleSelectDialog.isShowing()) {
            insertArticleSelectDialog.dismiss();
        }
        insertArticleSelectDialog = null;
        insertArticleSelectDialog = new InsertArticleSelectDialog2(context);

        // The list holds two or three entries, so a position alone is ambiguous: position 1 is the
        // end entry when no article is given but the after-article entry when one is given. The
        // item's ids tell them apart.
        List<TimeBookArticleObj>  list = new ArrayList<>();

        // The front entry sets both article_id and content_id to "0".
        TimeBookArticleObj timeBookArticleObj = new TimeBookArticleObj();
        timeBookArticleObj.setArticle_id("0");
        timeBookArticleObj.setContent_id("0");
        timeBookArticleObj.setText_tip("本书最前");
        list.add(timeBookArticleObj);

        // The middle entry appears only when both the id and the name are non-empty; with id "42"
        // and name "Intro" it carries id "42" for both ids and the tip text wraps "Intro" in
        // quotes before the suffix.
        if(!TextUtils.isEmpty(firstArticleId) && !TextUtils.isEmpty(firstArticleName)){
            TimeBookArticleObj timeBookArticleObj1 = new TimeBookArticleObj();
            timeBookArticleObj1.setArticle_id(firstArticleId);
            timeBookArticleObj1.setContent_id(firstArticleId);
            timeBookArticleObj1.setText_tip("\"" + firstArticleName + "\"之后");
            list.add(timeBookArticleObj1);
        }

        // The end entry is always added last and uses "1" for both ids.
        TimeBookArticleObj timeBookArticleObj2 = new TimeBookArticleObj();
        timeBookArticleObj2.setArticle_id("1");
        timeBookArticleObj2.setContent_id("1");
        timeBookArticleObj2.setText_tip("本书最后");
        list.add(timeBookArticleObj2);

        insertArticleSelectDialog.setList(list);
        insertArticleSelectDialog.setPositionSelectedListener(positionSelectedListener);
        // The dialog is shown on the calling thread, so show must be called from a thread that may
        // create and show dialogs.
        insertArticleSelectDialog.show();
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
