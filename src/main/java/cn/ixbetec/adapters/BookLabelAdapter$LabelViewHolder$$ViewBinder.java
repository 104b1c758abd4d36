/*
 * Wires the label holder's ivLabel to R.id.iv_label and attaches a listener that forwards clicks
 * on that view to the holder's clickChecked. unbind clears only ivLabel.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class BookLabelAdapter$LabelViewHolder$$ViewBinder<T extends BookLabelAdapter$LabelViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        View view;
        // One lookup serves both the field and the click handler, so its description names both;
        // it fails if the row has no iv_label view.
        view = finder.findRequiredView(source, R.id.iv_label, "field 'ivLabel' and method 'clickChecked'");
        target.ivLabel = finder.castView(view, R.id.iv_label, "field 'ivLabel'");
        // Each listener carries its own target, so a click reaches the holder of that row.
        view.setOnClickListener(new LabelClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.ivLabel = null;
    }

    /**
     * Holds the holder it was built for and calls its clickChecked on every click.
     */
    private class LabelClickListener implements View.OnClickListener {

        private T target;

        public LabelClickListener(BookLabelAdapter$LabelViewHolder$$ViewBinder<T> binder,
                                  T target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            target.clickChecked();
        }
    }
}
