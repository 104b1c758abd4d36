/*
 * Fills and clears the single textView field of a CircleContactAdapter$LetterViewHolder from a
 * letter header view, using one integer id.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

public class CircleContactAdapter$LetterViewHolder$$ViewInjector<T extends CircleContactAdapter$LetterViewHolder> implements ButterKnife$Injector<T> {
  @Override
  public void inject(ButterKnife$Finder finder, T target, Object source) {
    View view;
    // The simple adapter's letter holder uses the same id, since both adapters inflate the same
    // header layout id.
    view = (View) finder.a(source, 2131690772, "field 'tv'");
    target.textView = (TextView)finder.a(view, 2131690772, "field 'tv'");
  }

  @Override
  public void reset(T target) {
    target.textView = null;
  }
}
