/*
 * Lays out a book cover from a cover template inside an absolute layout. bind picks the template,
 * groups its areas by type in templateAreaMap, then buildViews adds one child per area, placing
 * and sizing each by multiplying template coordinates by scale. Area types 0 to 4 become a colour
 * block, an editable title, author or other text, a plain text, a cropping cover image or a
 * background picture; other types are grouped but get no view. Click and modify listeners are read
 * only while views are built, so they must be set before bind. Later colour changes update both
 * the template areas and the built views.
 */
package cn.ixbetec.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.activities.BookcreateSteponeActivity;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.models.BookCaverModuleItem;
import cn.ixbetec.models.BookCoverModuleAreaItem;
import cn.ixbetec.models.TimeBookItem;

import com.squareup.picasso.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookCoverView extends AbsoluteLayout {

	private BookCaverModuleItem template;

	private TimeBookItem book;

	// 模版数据
	private HashMap<Integer, List<BookCoverModuleAreaItem>> templateAreaMap;
	// 标题view
	private TextView titleEditText;
	private BookCoverModuleAreaItem titleArea;
	// 作者view
	private TextView authorEditText;
	private BookCoverModuleAreaItem authorArea;

	private int viewWidth = 0;
	private int viewHeight = 0;
	/**
	 * Ratio of view width to template width; every area's left, top, width, height and font size
	 * are multiplied by it.
	 */
	private float scale;

	private int textColor;
	private int bgColor;

	// 1.背景色块
	private List<ImageView> backgroundViews;
	// 2.书名、作者等可编辑文本
	private List<TextView> textViews;

	private List<TextView> plainTextViews;
	// 3.封面图片
	private List<BookCoverPreviewScalableCropImageView> cropImageViews;

	// title点击事件
	private OnClickListener titleClickListener;
	// author父窗口点击事件
	private OnClickListener authorClickListener;

	private OnClickListener modifyListener;

	/**
	 * Full-size child added before any area view, so it stays beneath them; setBgColor recolours
	 * it together with the container.
	 */
	private View animationView;// 用于封面换色

	/**
	 * Sizes are in pixels; if either is 0, buildViews derives both from the screen width.
	 */
	public BookCoverView(Context context, int viewWidth, int viewHeight) {
		super(context);
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
	}

	/**
	 * Width and height stay 0 here, so buildViews sizes the cover from the screen width.
	 */
	public BookCoverView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Each call clears all children and rebuilds them from scratch. Non-null title and author
	 * override the book's own values.
	 */
	public void bind(TimeBookItem book, BookCaverModuleItem info, String title,
			String author) {
		this.template = info;
		this.book = book;

		removeAllViews();

		if (book != null) {
			BookCaverModuleItem tpl = book.getTemplate();
			// When the book already holds a template with the same id as info, that copy is used
			// instead, so the book's stored area data seeds the views.
			if (tpl != null && tpl.getId() != null
					&& tpl.getId().equals(template.getId())) {
				// 若tpl与template相同。以book中封面模版内容作为初始化数据。
				this.template = tpl;
			}
		}

		buildTemplateMap();
		buildViews(title, author);
	}

	// 设置标题点击事件
	public void setTitleOnClickListener(OnClickListener l) {
		// A null listener is ignored, so an earlier one cannot be cleared here; a new listener
		// reaches only views built by a later bind.
		if (l != null) {
			titleClickListener = l;
		}
	}

	// 设置作者父窗口点击事件
	public void setAuthorOnClickListener(OnClickListener l) {
		if (l != null) {
			authorClickListener = l;
		}
	}

	public void setModifyListener(OnClickListener l) {
		modifyListener = l;
	}

	/**
	 * Keeps template order inside each type list; setTextColor later reads lists 1 and 2 from this
	 * map.
	 */
	private void buildTemplateMap() {

		// region 分类模版数据
		templateAreaMap = new HashMap<Integer, List<BookCoverModuleAreaItem>>();
		for (BookCoverModuleAreaItem area : template.getTemplateList()) {
			int key = area.getType();
			if (templateAreaMap.containsKey(key)) {
				List<BookCoverModuleAreaItem> list = templateAreaMap.get(key);
				list.add(area);

			} else {
				List<BookCoverModuleAreaItem> list = new ArrayList<BookCoverModuleAreaItem>();
				list.add(area);
				templateAreaMap.put(key, list);
			}
		}
		// endregion
	}

	// 根据模板给的默认数据创建视图
	private void buildViews(String title, String author) {

		if (template == null || templateAreaMap == null) {
			// 模板不存在，不处置
			return;
		}

		// Needs an Activity context. Example: screen 1080, template 490 by 700 gives viewWidth
		// 980, viewHeight 980*700/490 = 1400 and scale 980/490 = 2.
		if (viewWidth == 0 || viewHeight == 0) {
			// 如果长宽为0
			viewWidth = DeviceUtil.getScreenWidth((Activity) getContext()) - 100;
			viewHeight = (int) (viewWidth * template.getHeight() / template
					.getWidth());
		}

		// 屏幕宽度 / 模版宽度
		scale = viewWidth / template.getWidth();

		// 容器布局方式
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				viewWidth, viewHeight);
		// Template colours are stored without '#', so it is prefixed here; Color.parseColor throws
		// IllegalArgumentException on a malformed value.
		int bgColor = Color.parseColor("#" + template.getBgColor());
		// 容器属性
		this.setBackgroundColor(bgColor);
		this.setLayoutParams(linearLayoutParams);

		animationView = new View(getContext());
		animationView.setLayoutParams(new AbsoluteLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 0));
		animationView.setBackgroundColor(bgColor);
		addView(animationView);

		// 实例化model类
		backgroundViews = new ArrayList<ImageView>();
		cropImageViews = new ArrayList<BookCoverPreviewScalableCropImageView>();
		plainTextViews = new ArrayList<TextView>();

		textViews = new ArrayList<TextView>();

		TextView currentTextView;
		// 循环封面每一个区块
		for (BookCoverModuleAreaItem area : template.getTemplateList()) {

			switch (area.getType()) {
			case 0:
				// 背景色
				ImageView backgroundView = new ImageView(this.getContext());
				// The MATCH_PARENT values are only placeholders; the scaled area width and height
				// replace them right after.
				LayoutParams params = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
						(int) (area.getLeft() * scale),
						(int) (area.getTop() * scale));
				params.width = (int) (area.getWidth() * scale);
				params.height = (int) (area.getHeight() * scale);
				backgroundView.setLayoutParams(params);

				backgroundView.setBackgroundColor(Color.parseColor("#"
						+ area.getBgColor()));
				backgroundViews.add(backgroundView);

				addView(backgroundView);

				break;

			case 1:
				// 书名、作者等文本
				currentTextView = new TextView(this.getContext());

				String text = null;

				// 模式 单行
				currentTextView.setSingleLine();
				// Font is converted to sp as textFont*scale/2.5, e.g. font 30 at scale 2 gives 24
				// sp; fitTextSize may shrink it further.
				currentTextView.setTextSize(area.getTextFont() * scale / 2.5f);
				currentTextView.setTextColor(Color.parseColor("#"
						+ area.getTextColor()));

				currentTextView
						.setBackgroundResource(R.drawable.bookcover_text_background);
				currentTextView.setHint(area.getSummary());
				currentTextView.setHintTextColor(Color.parseColor("#039ae3"));

				switch (area.getTextAlign()) {
				case 0:
					// 左对齐 center vertical left
					currentTextView.setGravity(Gravity.CENTER_VERTICAL
							| Gravity.LEFT);
					currentTextView.setPadding(
							DeviceUtil.dpToPx(
                                   getResources(), 5), 0, 0, 0);
					break;
				case 1:
					// 右对齐
					currentTextView.setGravity(Gravity.CENTER_VERTICAL
							| Gravity.RIGHT);
					currentTextView.setPadding(0, 0, DeviceUtil.dpToPx(
                            getResources(), 5), 0);
					break;
				case 2:
					// 居中
					currentTextView.setGravity(Gravity.CENTER);
					currentTextView.setPadding(0, 0, 0, 0);
					break;
				default:
					// 居中
					currentTextView.setGravity(Gravity.CENTER);
					currentTextView.setPadding(0, 0, 0, 0);
					break;
				}

				int textViewWidth = (int) (area.getWidth() * scale);
				// Area height gets 10% extra, e.g. height 40 at scale 2 gives 88 px.
				int textViewHeight = (int) (area.getHeight() * scale * 1.1f);
				int textViewLeft = (int) (area.getLeft() * scale);
				int textViewTop = (int) (area.getTop() * scale);

				currentTextView.setLayoutParams(new LayoutParams(
						textViewWidth, textViewHeight, textViewLeft,
						(int) textViewTop));

				textViews.add(currentTextView);
				addView(currentTextView);

				// 文本类型
				switch (area.getTextType()) {

				case 0:
					// 书名
					if (titleClickListener != null) {
						currentTextView.setOnClickListener(titleClickListener);
					}

					if (title != null)
						text = title;
					else if (book != null)
						text = book.getTitle();

					// Replaces the summary hint set above for title and author fields.
					currentTextView.setHint("请输入书名");
					titleEditText = currentTextView;
					titleArea = area;
					break;
				case 1:
					// 作者
					if (authorClickListener != null) {
						currentTextView.setOnClickListener(authorClickListener);
					}

					if (author != null)
						text = author;
					else if (book != null)
						text = book.getAuthorName();

					currentTextView.setHint("请输入作者");
					authorEditText = currentTextView;
					authorArea = area;
					break;
				default:
					// 其他文本
					text = area.getText();
					break;
				}
				// The chosen text is written back only when the area has none, so text already
				// held by the template stays in the model even when the view shows a newer one.
				if (StringUtil.isEmpty(area.getText())) {
					area.setText(text);
				}

				currentTextView.setText(text);
				// With no text, the hint is measured instead, so an empty field is sized for its
				// prompt.
				if (StringUtil.isEmpty(text))
					text = currentTextView.getHint().toString();

				fitTextSize(currentTextView, text);

				break;

			// Type 2 gets no background drawable and no click listener, and its text comes only
			// from the template.
			case 2:
				// 普通文本
				currentTextView = new TextView(this.getContext());

				currentTextView.setTextSize(area.getTextFont() * scale / 2.5f);
				currentTextView.setTextColor(Color.parseColor("#"
						+ area.getTextColor()));
				currentTextView.setHint(area.getSummary());
				currentTextView.setHintTextColor(Color.parseColor("#039ae3"));
				// 模式 单行
				currentTextView.setSingleLine();

				switch (area.getTextAlign()) {
				case 0:
					// 左对齐
					currentTextView.setGravity(Gravity.LEFT);
					currentTextView.setPadding(
							DeviceUtil.dpToPx(getResources(), 5), 0, 0, 0);
					break;
				case 1:
					// 右对齐
					currentTextView.setGravity(Gravity.RIGHT);
					currentTextView.setPadding(0, 0,
							DeviceUtil.dpToPx(getResources(), 5), 0);
					break;
				case 2:
					// 居中
					currentTextView.setGravity(Gravity.CENTER);
					currentTextView.setPadding(0, 0, 0, 0);
					break;
				default:
					// 居中
					currentTextView.setGravity(Gravity.CENTER);
					currentTextView.setPadding(0, 0, 0, 0);
					break;
				}

				currentTextView.setLayoutParams(new LayoutParams(
						(int) (area.getWidth() * scale),
						(int) (area.getHeight() * scale * 1.1f),
						(int) (area.getLeft() * scale),
						(int) (area.getTop() * scale)));

				plainTextViews.add(currentTextView);
				addView(currentTextView);

				String plainText = area.getText();
				currentTextView.setText(plainText);
				fitTextSize(currentTextView, plainText);

				break;

			case 3:

				BookCoverPreviewScalableCropImageView coverImg = new BookCoverPreviewScalableCropImageView(
						this.getContext());

				String imgsrc = area.getBgImage();
				// Takes the name between the last '/' and the last '.', e.g. "a/b/0.jpg" gives
				// "0"; with no '.' after the last '/', the whole source string is used.
				int beginIndex = imgsrc.lastIndexOf("/") + 1;
				int endIndex = imgsrc.lastIndexOf(".");
				// 取图片文件名（不含扩展名）
				String imgName = beginIndex > -1 && endIndex >= beginIndex
						? imgsrc.substring(beginIndex, endIndex) : imgsrc;
				// Requires the context to be BookcreateSteponeActivity. isEdited is true when that
				// activity has a selected image path or the file name differs from "0".
				boolean isEdited = !StringUtil.isEmpty(((BookcreateSteponeActivity) this
						.getContext()).getSelectedImagePath())
						|| !StringUtil.isEqual(imgName, "0");

				coverImg.setCoverData(template.getId(), area, scale, imgsrc,
						isEdited);
				coverImg.setModifyListener(modifyListener);

				cropImageViews.add(coverImg);
				addView(coverImg);

				break;
			case 4:
				// 背景图
				final ImageView backView = new ImageView(this.getContext());

				// 左上角坐标
				int left = (int) (area.getLeft() * scale);
				int top = (int) (area.getTop() * scale);

				LayoutParams bgImageLayoutParams = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
						left, top);

				// 长，宽
				bgImageLayoutParams.width = (int) (area.getWidth() * scale);
				bgImageLayoutParams.height = (int) (area.getHeight() * scale);

				backView.setLayoutParams(bgImageLayoutParams);

				backView.setScaleType(ImageView.ScaleType.FIT_XY);
				// Final copies are needed because the anonymous callback reads them after this
				// loop iteration ends.
				final String templeteId = template.getId();
				final String tempCode = area.getCode();
				PicUtil.getPicasso()
						.a(area.getBgImage())
						.c()
						.a((int) (area.getWidth() * scale),
								(int) (area.getHeight() * scale))
						.a(2130837661)
						.a(backView, new Callback() {

							@Override
							public void onSuccess() {

							}

							// On a failed load, falls back to a bundled asset named from the
							// template id and area code, e.g. "<id>_<code>.jpg".
							@Override
							public void onError() {

								// 加载默认背景图
								PicUtil.getPicasso()
										.a("file:///android_asset/bookcover/"
												+ templeteId + "_" + tempCode
												+ ".jpg").a(backView);

							}
						});

				// 添加view
				addView(backView);

				break;
			}
		}

	}

	// 按视图尺寸缩小文字字号
	public void fitTextSize(TextView tv, String newText) {

		// Only shrinks text, never enlarges it; null or empty text leaves the size unchanged. The
		// layout params must already be set, since their width and height are the limits.
		if (tv != null && newText != null && newText.length() >= 1) {
			// 模板上的size
			ViewGroup.LayoutParams params = tv.getLayoutParams();

			int rightPadding = tv.getPaddingRight();
			int leftPadding = tv.getPaddingLeft();
			int topPadding = tv.getPaddingTop();
			int bottomPadding = tv.getPaddingBottom();

			Rect rect = new Rect();
			tv.getPaint().getTextBounds(newText, 0, newText.length(), rect);
			// 获取左右的padding距离。

			float newWidth = (leftPadding + rect.width() + rightPadding) * 1.03125f;
			float newHeight = (topPadding + rect.height() + bottomPadding) * 1.3f;

			float diffHeight = newHeight - params.height;
			float diffWidth = newWidth - params.width;

			// Shrinks along the axis that overflows more, scaling the pixel size by limit over
			// measured size. Example: width limit 200 and measured 250, with a smaller height
			// overflow, gives 0.8 times the current size.
			if (diffHeight > 0 && diffHeight > diffWidth) {
				float mTextSize = tv.getTextSize();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height
						* mTextSize / newHeight);
			} else {
				if (diffWidth > 0 && diffWidth > diffHeight) {
					float mTextSize = tv.getTextSize();
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.width
							* mTextSize / newWidth);
				}
			}
		}

	}

	public HashMap<Integer, List<BookCoverModuleAreaItem>> getTemplateAreaMap() {
		return templateAreaMap;
	}

	public BookCaverModuleItem getTemplate() {
		return template;
	}

	/**
	 * Acts only on ScalableCropImageView instances; any other view is ignored.
	 */
	public void setCoverImage(View view, String text) {
		if (view instanceof ScalableCropImageView) {
			ScalableCropImageView coverImg = (ScalableCropImageView) view;
			coverImg.setCoverBitmap(text);
		}
	}

	public TextView getTitleEditText() {
		return titleEditText;
	}

	public BookCoverModuleAreaItem getTitleArea() {
		return titleArea;
	}

	public TextView getAuthorEditText() {
		return authorEditText;
	}

	public BookCoverModuleAreaItem getAuthorArea() {
		return authorArea;
	}

	public void setTextColor(int color) {

		// Type 1 and 2 areas carry text colours; both the model and the views are updated so later
		// reads match what is shown.
		List<BookCoverModuleAreaItem> textList = templateAreaMap
				.get(1);
		if (textList != null && !textList.isEmpty()) {
			for (BookCoverModuleAreaItem item : textList) {
				item.setTextColor(color);
			}
		}
		List<BookCoverModuleAreaItem> backList = templateAreaMap
				.get(2);

		if (backList != null && !backList.isEmpty()) {
			for (BookCoverModuleAreaItem item : backList) {
				item.setTextColor(color);
			}
		}
		if(textViews!=null&&!textViews.isEmpty()){
			for(TextView view:textViews){
				view.setTextColor(color);
			}
		}
		
		if(plainTextViews!=null&&!plainTextViews.isEmpty()){
			for(TextView view:plainTextViews){
				view.setTextColor(color);
			}
		}
 		textColor = color;
	}

	

	/**
	 * Requires buildViews to have run; before that, animationView is null.
	 */
	public void setBgColor(int color) {
		template.setBgColor(color);
		this.setBackgroundColor(color);
		bgColor = color;
		animationView.setBackgroundColor(color);
	}

	/**
	 * Returns null when there are no crop views or before bind; otherwise a list that skips views
	 * whose file came back null, so it may be empty.
	 */
	public List<File> getBackFiles() throws IOException {
		List<File> backs = null;
		if (cropImageViews != null && !cropImageViews.isEmpty()) {
			backs = new ArrayList<File>();
			for (BookCoverPreviewScalableCropImageView view : cropImageViews) {
				Bitmap bitmap = view.getCroppedImage();
				File tmpFile = view.getCoverFile(bitmap);
				if (tmpFile!=null){
					backs.add(tmpFile);
				}
			}
		}
		return backs;
	}

	public View getAnimationView() {
		return animationView;
	}

}
