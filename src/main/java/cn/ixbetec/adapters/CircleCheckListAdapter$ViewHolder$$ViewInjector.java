/*
 * Fills and clears the eight view fields of CircleCheckListAdapter$ViewHolder for ButterKnife.
 * inject passes the source object, each numeric id and a quoted label through finder.a twice and
 * casts the result to the field's type. reset nulls the same eight fields, so a new holder field
 * needs a line in both methods.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import cn.ixbetec.views.roundedimageview.RoundedImageView;

public class CircleCheckListAdapter$ViewHolder$$ViewInjector<T extends CircleCheckListAdapter$ViewHolder>
    implements ButterKnife$Injector<T>
{

    public CircleCheckListAdapter$ViewHolder$$ViewInjector()
    {
    }

    @Override
    public void inject(ButterKnife$Finder finder, T viewholder, Object obj)
    {
        // Labels such as 'tv_userName' are only strings passed to finder.a and differ from the
        // holder's field names.
        viewholder.userIcon = (RoundedImageView)finder.a((View)finder.a(obj, 2131690398, "field 'userIcon'"), 2131690398, "field 'userIcon'");
        viewholder.userName = (TextView)finder.a((View)finder.a(obj, 2131690400, "field 'tv_userName'"), 2131690400, "field 'tv_userName'");
        viewholder.checkMsg = (TextView)finder.a((View)finder.a(obj, 2131690401, "field 'tv_checkMsg'"), 2131690401, "field 'tv_checkMsg'");
        viewholder.decline = (TextView)finder.a((View)finder.a(obj, 2131690403, "field 'tv_decline'"), 2131690403, "field 'tv_decline'");
        viewholder.pass = (TextView)finder.a((View)finder.a(obj, 2131690404, "field 'tv_pass'"), 2131690404, "field 'tv_pass'");
        viewholder.checkingLayout = (LinearLayout)finder.a((View)finder.a(obj, 2131690402, "field 'll_checking'"), 2131690402, "field 'll_checking'");
        // A cast that does not match the widget type the layout declares for that id throws
        // ClassCastException during injection.
        viewholder.passed = (TextView)finder.a((View)finder.a(obj, 2131690405, "field 'tv_passed'"), 2131690405, "field 'tv_passed'");
        viewholder.declined = (TextView)finder.a((View)finder.a(obj, 2131690406, "field 'tv_declined'"), 2131690406, "field 'tv_declined'");
    }

    @Override
    public void reset(T t)
    {
        t.userIcon = null;
        t.userName = null;
        t.checkMsg = null;
        t.decline = null;
        t.pass = null;
        t.checkingLayout = null;
        t.passed = null;
        t.declined = null;
    }
}
