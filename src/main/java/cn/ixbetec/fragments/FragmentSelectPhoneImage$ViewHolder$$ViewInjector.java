/*
 * Binds a grid cell's two ImageViews, item_pic_image into image and item_layout_hover_pic into
 * hover, on a FragmentSelectPhoneImage.ViewHolder. Each goes through the finder and castView.
 * reset nulls both, so the holder drops the cell's views.
 */
package cn.ixbetec.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.ixbetec.R;

/**
 * Compile-time injector (AOP) that can instantiate views easily
 * 实现了 Injector (注入器)接口，实现对FragmentSelectPhoneImage.ViewHolder类中各个成员变量的绑定
 */
public class FragmentSelectPhoneImage$ViewHolder$$ViewInjector<T extends FragmentSelectPhoneImage.ViewHolder> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.a(source, R.id.item_pic_image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.item_pic_image, "field 'image'");
        view = (View) finder.a(source, R.id.item_layout_hover_pic, "field 'hover'");
        target.hover = (ImageView) finder.castView(view, R.id.item_layout_hover_pic, "field 'hover'");
    }

    @Override
    public void reset(T target) {
        target.image = null;
        target.hover = null;
    }
}
