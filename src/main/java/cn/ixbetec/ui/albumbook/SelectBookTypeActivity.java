/*
 * Activity that lists book-type tags from bookModel.queryTag(7) in a vertical RecyclerView through
 * an EasyAdapter, and opens photo selection when a row is tapped. onCreate binds the layout and
 * sets up the list, then initAdapter builds the adapter and fills it once the query returns.
 * clickMain is a separate path: it reads a type from the clicked view, starts SavePicInfoService
 * and sends type 1 to the birthday screen.
 */
package cn.ixbetec.ui.albumbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.open.api.bean.response.Tag;
import cn.ixbetec.open.api.bean.response.Tags;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.components.EasyAdapter;
import cn.ixbetec.support.mvp.model.BookModel;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ImageLoader;
import cn.ixbetec.ui.albumbook.service.SavePicInfoService;
import cn.ixbetec.ui.views.recyclerview.divider.ItemSpaceDecoration;

public class SelectBookTypeActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BookModel bookModel = new BookModel();


    private void initAdapter() {
        EasyAdapter.Builder builder = new EasyAdapter.Builder();
        builder.viewHolderCreator(parent -> {
            // recyclerView is given as parent only for layout params, with attach false, so the
            // adapter can attach the row itself later.
            View view = getLayoutInflater().inflate(R.layout.item_select_book_type, recyclerView, false);
            return new BookTypeViewHolder(view);
        });
        // Items are Tag objects.
        builder.viewHolderBinder((data, holder, position) -> {
            BookTypeViewHolder h = (BookTypeViewHolder) holder;
            Tag item = (Tag) data;
            h.tvTitle.setText(item.getShowName());
            h.tvSubTitle.setText(item.getShowRemark());
            ImageLoader.load(item.getImgUrl(), h.ivCover, R.color.bg_trans_30_black);
        });
        builder.onItemClick((data, realPosition) -> {
            Tag item = (Tag) data;
            LogUtils2.logDebug(tag, "name : " + item.getShowName());
            // The tapped tag is only logged, and the launch passes 9 and 600 whichever row was
            // tapped.
            SelectPhotoActivity.launchForBook(this, 9, 600);
        });
        // The returned adapter is kept so the query callback below can add items to its list and
        // refresh the view.
        EasyAdapter adapter = builder.into(recyclerView);
        bookModel.queryTag(7).subscribe(
                response -> {
                    if (response.success()) {
                        adapter.getItems().addAll(((Tags) response.getData()).getTagList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a failed response nothing is added, the list stays empty and the
                        // error handler logs it.
                        throw new RuntimeException("Request data error.");
                    }
                },
                e -> {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }

        );
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectBookTypeActivity.class));
    }

    /**
     * 书籍类型点击事件
     *
     * @param view 被点击的书籍类型按钮，tag 中保存书籍类型
     */
    public void clickMain(View view) {
        // The view must carry an Integer under key R.string.tag_ex, or this unboxing cast throws.
        int bookType = ((int) view.getTag(R.string.tag_ex));
        // The service starts before the branch, so it runs for every book type, birthday included.
        startService(new Intent(IxbeTecApp.getInstance(), SavePicInfoService.class));
        if (bookType == 1) {  // 生日
            AlbumBookSetBirthdayActivity.start(this);
        } else {
            SelectPhotoActivity.launchForBook(this, bookType, 600);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_book_type);
        // Binding must follow setContentView so recyclerView can be found, and initAdapter below
        // depends on that field.
        ButterKnife.bind(this);
        findViewById(R.id.tv_close).setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int space = getResources().getDimensionPixelSize(R.dimen.size_12);
        // The Rect carries size_12 pixels in its left, top and right slots and 0 in its bottom
        // slot.
        recyclerView.addItemDecoration(new ItemSpaceDecoration(new Rect(space, space, space, 0)));
        initAdapter();
    }

    /**
     * Row holder also used by SelectBookTypeSheetFragment; its fields are not private because the
     * binding class in this package assigns them directly.
     */
    public static class BookTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        protected TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        protected TextView tvSubTitle;
        @BindView(R.id.iv_cover)
        protected ImageView ivCover;

        public BookTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
