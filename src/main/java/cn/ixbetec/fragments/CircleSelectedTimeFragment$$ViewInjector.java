/*
 * Binds six views of the selected-circle layout into a CircleSelectedTimeFragment and clears them
 * again. inject fills userIcon, userName, userClient, content, rootCard and eventName, each from
 * one resource id, and reset sets the same six fields back to null.
 */
package cn.ixbetec.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.ixbetec.R;
import cn.ixbetec.views.EllipsizingTextView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

/**
 * Compile-time injector (AOP-like) that can instantiate views easily
 * 实现了 Injector (注入器)接口，实现对CircleSelectedTimeFragment类中各个成员变量的绑定
 */
public class CircleSelectedTimeFragment$$ViewInjector<T extends CircleSelectedTimeFragment> implements Injector<T> {
    /**
     * Each field is filled in two steps. The result of finder.a for the source, id and description
     * is cast to View. castView then casts it to the field's declared type, using the same id and
     * description. The one local view is reused for every pair.
     */
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.a(source, R.id.layout_user_icon, "field 'mUserIcon'");
        target.userIcon = (RoundedImageView) finder.castView(view, R.id.layout_user_icon, "field 'mUserIcon'");
        view = (View) finder.a(source, R.id.layout_username, "field 'mUserName'");
        target.userName = (TextView) finder.castView(view, R.id.layout_username, "field 'mUserName'");
        view = (View) finder.a(source, R.id.layout_user_client, "field 'mUserClient'");
        target.userClient = (TextView) finder.castView(view, R.id.layout_user_client, "field 'mUserClient'");
        view = (View) finder.a(source, R.id.layout_content, "field 'mContent'");
        target.content = (EllipsizingTextView) finder.castView(view, R.id.layout_content, "field 'mContent'");
        view = (View) finder.a(source, R.id.fragment_root_card, "field 'rootCard'");
        target.rootCard = (CardView) finder.castView(view, R.id.fragment_root_card, "field 'rootCard'");
        view = (View) finder.a(source, R.id.common_event_name, "field 'mEventName'");
        target.eventName = (TextView) finder.castView(view, R.id.common_event_name, "field 'mEventName'");
    }

    /**
     * Nulls exactly the fields that inject set, so the target no longer refers to views of a
     * discarded layout. Code that reads those fields afterwards has to cope with null.
     */
    @Override
    public void reset(T target) {
        target.userIcon = null;
        target.userName = null;
        target.userClient = null;
        target.content = null;
        target.rootCard = null;
        target.eventName = null;
    }
}
