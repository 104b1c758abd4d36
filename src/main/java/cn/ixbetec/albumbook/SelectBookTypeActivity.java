/*
 * Shows the available book types in a two-column grid and sends a tapped type to its next screen.
 * setupGrid fills the recycler view with the list from BookType.getBookTypes. clickMain reads the
 * type from the tapped view's tag, starts SavePicInfoService when its needsRun flag is set, and
 * then opens either the birthday screen or photo selection.
 */
package cn.ixbetec.albumbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.albumbook.adapters.RecyclerGridAdapter;
import cn.ixbetec.albumbook.models.BookType;
import cn.ixbetec.albumbook.service.SavePicInfoService;
import cn.ixbetec.bases.BaseAppCompatActivity;

import java.util.List;

public class SelectBookTypeActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectBookTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_book_type);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupGrid();

    }

    private void setupGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        List<BookType> list = BookType.getBookTypes();
        RecyclerGridAdapter adapter = new RecyclerGridAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    public void clickMain(View v) {
        // the item's book type is stored as a view tag
        int tag = (Integer) v.getTag(2131231568);
        // The service is started with the application context rather than this activity.
        if (SavePicInfoService.needsRun) {
            startService(new Intent(IxbeTecApp.getInstance(), SavePicInfoService.class));
        }
        // Type 1 goes to the birthday screen first; every other type goes straight to photo
        // selection with its tag.
        if (tag == 1) {
            AlbumBookSetBirthdayActivity.start(this);
        } else {
            SelectPhotoActivity.startForBookTag(this, tag);
        }
    }

}
