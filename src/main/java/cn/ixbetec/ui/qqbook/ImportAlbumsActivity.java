/*
 * Hosts an ImportAlbumsView: onCreate creates it, gives it this activity, installs its root view
 * as the content, then has it set up the toolbar.
 */
package cn.ixbetec.ui.qqbook;

import android.os.Bundle;

import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.qqbook.views.ImportAlbumsView;

public class ImportAlbumsActivity extends BasePresenterAppCompatActivity {
    public ImportAlbumsView albumsView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        albumsView = new ImportAlbumsView();
        // The view receives its activity before getRootView and setupToolbar are called.
        albumsView.setActivity(this);
        setContentView(albumsView.getRootView());
        albumsView.setupToolbar();
    }
}
