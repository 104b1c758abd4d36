/*
 * Connects the banner ImageView of a LoopPagerAdapter$ViewHolder with ButterKnife and sends its
 * clicks to clikAbanerImage. unbind clears only the field.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixbetec.R;

public class LoopPagerAdapter$ViewHolder$$ViewBinder<T extends LoopPagerAdapter$ViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'clikAbanerImage'");
		target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
		// DebouncingOnClickListener ignores a click that arrives before the previous one's reset
		// has been posted and run, so a quick double tap dispatches once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clikAbanerImage(clicked);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.imageView = null;
	}
}
