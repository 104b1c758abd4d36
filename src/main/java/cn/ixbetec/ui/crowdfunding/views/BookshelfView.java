/*
 * Wraps a bookshelf layout that is inflated on first use and shows books in a two-column grid
 * through a BookShelfAdapter. Call setActivity first, then getView so the grid field is bound.
 * Call setItemClickListener before showBooks, because the listener reaches the adapter only when
 * books are shown.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.crowdfunding.adapters.BookShelfAdapter;
import cn.ixbetec.ui.crowdfunding.responses.CommonBookResponse;
import cn.ixbetec.ui.views.NoScrollGridView;

import java.util.List;

public class BookshelfView {
    @BindView(R.id.gv_bookshelf)
    NoScrollGridView gvBookshelf;

    private View.OnClickListener clickListener;
    private BasePresenterAppCompatActivity activity;
    private View view;

    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Inflates only on the first call and returns the cached view afterwards. The cast requires
     * the layout's root to be a LinearLayout.
     */
    public LinearLayout getView() {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.view_crowdfunding_bookshelf, null, false);
            ButterKnife.bind(this, view);
        }
        return (LinearLayout) view;
    }

    /**
     * Builds a new adapter on each call, replacing any earlier one. gvBookshelf stays null until
     * getView has bound it.
     */
    public void showBooks(List<CommonBookResponse> books) {
        BookShelfAdapter adapter = new BookShelfAdapter(activity);
        adapter.setBooks(books);
        gvBookshelf.setNumColumns(2);
        gvBookshelf.setAdapter(adapter);
        adapter.setClickListener(clickListener);
    }


    public void setItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
