/*
 * Plain holder for one banner page, which LoopPagerAdapter keeps as the page view's tag. A click
 * reads back the string the adapter tagged on the image, using adapter.context, which getView
 * sets. If that string contains the hard-coded substring, it opens SelectBookTypeActivity;
 * otherwise it opens WebViewActivity with the string. An empty or missing tag does nothing.
 */
package cn.ixbetec.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.WebViewActivity;
import cn.ixbetec.albumbook.SelectBookTypeActivity;

class LoopPagerAdapter$ViewHolder {
	@Bind({R.id.imageView})
	ImageView imageView;

	final LoopPagerAdapter adapter;

	public LoopPagerAdapter$ViewHolder(LoopPagerAdapter adapter, View view) {
		this.adapter = adapter;
		ButterKnife.bind(this, view);
	}

	@OnClick({R.id.imageView})
	public void clikAbanerImage(View view) {
		String pic = (String) view.getTag(2131231570);
		if (!TextUtils.isEmpty(pic)) {
			if (pic.contains("open2016025_book")) {
				SelectBookTypeActivity.start(adapter.context);
			} else {
				WebViewActivity.start(adapter.context, pic, "");
			}
		}
	}
}
