/*
 * ButterKnife binder for BookCoverModuleFragement: inject assigns moduleRecyclerView from the view
 * with id m_module_recyclerview, and reset sets it back to null.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

/**
 * 封面样式
 */
public class BookCoverModuleFragement$$ViewInjector<T extends BookCoverModuleFragement>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target,
            Object source) {

        target.moduleRecyclerView = finder.castView((View) finder
                .a(source, R.id.m_module_recyclerview,
                        "field 'mModuleRecyclerView'"), R.id.m_module_recyclerview,
                "field 'mModuleRecyclerView'");
    }

    @Override
    public void reset(T target) {

        // Cleared so the fragment no longer holds the view after reset.
        target.moduleRecyclerView = null;
    }

}
