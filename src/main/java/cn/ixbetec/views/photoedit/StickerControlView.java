/*
 * Lists the image assets in the "sticker" folder and shows them through StickerAdapter in the
 * inherited recycler view.
 */
package cn.ixbetec.views.photoedit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StickerControlView extends BaseImageEditControlView {
	private final String category = "sticker";
	StickerControlView$StickerAdapter adapter;
	List<String> stickerFiles = new ArrayList<String>(10);

	public StickerControlView(Context context) {
		super(context);
		initViews();
	}

	public void initViews() {
		try {
			for (String stickerFile : getContext().getAssets()
					.list(category)) {
				if (stickerFile != null && !"".equalsIgnoreCase(stickerFile)) {
					// The match is case-sensitive, so "cat.PNG" is skipped.
					if (stickerFile.endsWith(".jpg") || stickerFile.endsWith
							(".png")) {
						stickerFiles.add(stickerFile);
					}
				}
			}
		} catch (Exception e) {
			// keep the stickers found so far
		}

		// The adapter is made only after the list is filled, since its count reads that list.
		adapter = new StickerControlView$StickerAdapter(this);
		recyclerView.setAdapter(adapter);
	}
}
