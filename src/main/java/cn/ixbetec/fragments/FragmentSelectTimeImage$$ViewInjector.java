/*
 * Binds the ListView with id fgm_select_time_image_list into FragmentSelectTimeImage.listView
 * through the finder and castView. reset sets that field back to null, so the fragment no longer
 * holds the list.
 */
package cn.ixbetec.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.ixbetec.R;

/**
 * Compile-time injector (AOP) that can instantiate views easily
 * 实现了 Injector (注入器)接口，实现对FragmentSelectTimeImage类中各个成员变量的绑定
 */
public class FragmentSelectTimeImage$$ViewInjector<T extends FragmentSelectTimeImage> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.a(source, R.id.fgm_select_time_image_list, "field 'mListView'");
        target.listView = (ListView) finder.castView(view, R.id.fgm_select_time_image_list, "field 'mListView'");
    }

    @Override
    public void reset(T target) {
        target.listView = null;
    }
}
