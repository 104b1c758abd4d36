/*
 * Binds the GridView with id fgm_pic_grid into FragmentSelectPhoneImage.photoGrid, cast through
 * castView. reset sets that field back to null, so the fragment no longer holds the grid.
 */
package cn.ixbetec.fragments;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.ixbetec.R;

/**
 * Compile-time injector (AOP) that can instantiate views easily
 * 实现了 Injector (注入器)接口，实现对FragmentSelectPhoneImage类中各个成员变量的绑定
 */
public class FragmentSelectPhoneImage$$ViewInjector<T extends FragmentSelectPhoneImage> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.a(source, R.id.fgm_pic_grid, "field 'picGrid'");
        target.photoGrid = (GridView) finder.castView(view, R.id.fgm_pic_grid, "field 'picGrid'");
    }

    @Override
    public void reset(T target) {
        target.photoGrid = null;
    }
}
