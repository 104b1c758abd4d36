/*
 * Shows the user's favourites screen: onCreate builds a vertical layout in code with a toolbar on
 * top, then places a FavoritesFragment inside that same layout, which doubles as the fragment
 * container.
 */
package cn.ixbetec.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.mine.fragments.FavoritesFragment;

public class MyCollectActivity extends BasePresenterAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        layout.addView(toolbar);
        toolbar.setTitle("我的收藏");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow simply finishes this activity.
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbar.setBackgroundResource(R.color.colorPrimary);
        layout.setBackgroundResource(R.color.white);

        //为Fragment容器id
        layout.setId(R.id.content);
        setContentView(layout);

        // This runs on every onCreate, including recreation. replace swaps out any fragment
        // already in the container, while the toolbar view, which is not a fragment, stays in
        // place.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, FavoritesFragment.newInstance())
                .commit();
    }
}
