/*
 * Builds a user header row by hand: a fixed-size avatar at the top-left inside the padding, a
 * nickname stacked above a date to its right, and a single-line, right-aligned client label
 * vertically centred at the right edge. setupViews creates the four children once, in every
 * constructor. onMeasure sizes the avatar, then the client label, and gives the nickname and date
 * whatever width is left. onLayout places all four from those measured sizes. setProfile stores
 * the user as a tag on the avatar and loads a circle-cropped avatar through Glide, while the setTv
 * methods only change label text.
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

/**
 * 用户信息展示View
 */
public class TFProfileView extends ViewGroup {
	/**
	 * Its id iv_dynamic_header lets a shared click listener, such as TFTimeCardView.onClick, tell
	 * avatar taps apart; its tag carries the UserObj set in setProfile.
	 */
	public ImageView headerView;
	TextView nickNameView,clientView;
	public TextView dateView;

	public TFProfileView(Context context) {
		super(context);
		setupViews();
	}

	public TFProfileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	public TFProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupViews();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TFProfileView(Context context, AttributeSet attrs, int defStyleAttr,
						 int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		setupViews();
	}

	/**
	 * Every child gets MarginLayoutParams because measureChildWithMargins casts each child's
	 * params to that type; any other params type would throw ClassCastException during measure.
	 */
	private void setupViews() {
		setPadding(getResources().getDimensionPixelOffset(R.dimen.view_space_normal), getResources().getDimensionPixelOffset(R.dimen.view_space_normal),
				getResources().getDimensionPixelOffset(R.dimen.view_space_normal), getResources().getDimensionPixelOffset(R.dimen.view_space_normal));
		headerView = new ImageView(getContext());
		headerView.setId(R.id.iv_dynamic_header);
		headerView.setLayoutParams(new MarginLayoutParams(getResources().getDimensionPixelOffset(R.dimen.size_48),
				getResources().getDimensionPixelOffset(R.dimen.size_48)));
		addView(headerView);
		// nickNameView and dateView share this one params object, so a margin set on one applies
		// to both.
		MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		clientView = new TextView(getContext());
		nickNameView = new TextView(getContext());
		dateView = new TextView(getContext());
		
		clientView.setSingleLine();
		clientView.setGravity(Gravity.RIGHT);
		// The client label has a fixed width of size_160 rather than wrap_content, so it always
		// reserves the same column at the right, whatever its text.
		clientView.setLayoutParams(new MarginLayoutParams(getResources().getDimensionPixelOffset(R.dimen.size_160), ViewGroup.LayoutParams.WRAP_CONTENT));
		nickNameView.setLayoutParams(layoutParams);
		dateView.setLayoutParams(layoutParams);

		nickNameView.setTextColor(Color.parseColor("#333333"));
		dateView.setTextColor(Color.parseColor("#999999"));
		clientView.setTextColor(Color.parseColor("#999999"));
		
		addView(clientView);
		addView(nickNameView);
		addView(dateView);
	}

	/**
	 * Unlike ViewGroup's own version, this adds no parent padding itself. Callers must pass
	 * padding in widthUsed or heightUsed, or subtract it from the spec first, as onMeasure does
	 * for each of the four children.
	 */
	@Override
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec,
			int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
		final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
		
		final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
				widthUsed + lp.leftMargin + lp.rightMargin,
				lp.width);
		final int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
				heightUsed + lp.topMargin + lp.bottomMargin,
				lp.height);

		child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int parentLeft = getPaddingLeft();
		final int parentTop = getPaddingTop();
		final int parentRight = getPaddingRight();
		// A 4dp gap separates the avatar from the nickname and date column.
		final int margin=DisplayUtils.dp2px(getResources(),4.0F); 

		headerView.layout(parentLeft, parentTop, parentLeft + headerView.getMeasuredWidth(),
			parentTop + headerView.getMeasuredHeight());
		// Nickname and date form one block centred in the full measured height: top = (H - nickH -
		// dateH) / 2. With H=80, nickH=20 and dateH=16, top is 22, the nickname spans 22–42 and
		// the date 42–58.
		nickNameView.layout(parentLeft + headerView.getMeasuredWidth() + margin, (getMeasuredHeight()-nickNameView.getMeasuredHeight()-dateView.getMeasuredHeight())/2,
				parentLeft + headerView.getMeasuredWidth() + nickNameView.getMeasuredWidth() + margin,
				(getMeasuredHeight()-nickNameView.getMeasuredHeight()-dateView.getMeasuredHeight())/2+nickNameView.getMeasuredHeight());
		// The date's top comes from nickNameView.getBottom(), so the nickname must be laid out
		// first; swapping these two calls would place the date using stale bounds.
		dateView.layout(parentLeft + headerView.getMeasuredWidth() + margin, nickNameView.getBottom(),
				parentLeft + headerView.getMeasuredWidth() + dateView.getMeasuredWidth() + margin,
				nickNameView.getBottom() + dateView.getMeasuredHeight());

		// The right edge is the measured width minus right padding; the top is (H - clientH) / 2,
		// centring the label vertically.
		clientView.layout(getMeasuredWidth()-clientView.getMeasuredWidth()-parentRight, (getMeasuredHeight()-clientView.getMeasuredHeight())/2,
				getMeasuredWidth()-parentRight,
				(getMeasuredHeight()-clientView.getMeasuredHeight())/2+clientView.getMeasuredHeight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int paddingLeft = getPaddingLeft();
		final int paddingTop = getPaddingTop();
		final int paddingRight = getPaddingRight();
		final int paddingBottom = getPaddingBottom();
		final int paddingWidth = paddingLeft + paddingRight;
		final int paddingHeight = paddingTop + paddingBottom;
		
		// height tracks the tallest content, and width the sum of the column widths; padding is
		// added only once, in setMeasuredDimension.
		int height = 0;
		int width = 0;

		//1. header，photo
		measureChildWithMargins(headerView, widthMeasureSpec, paddingWidth,
				heightMeasureSpec, paddingHeight);
		
		// width already taken in the parent, padding included
		int widthUsed = paddingWidth + headerView.getMeasuredWidth();
		width = headerView.getMeasuredWidth();
		//图片是确定尺寸的，只有宽度要累加，高度是取图片的高度
		height = Math.max(headerView.getMeasuredHeight(), height);

		//2. client
		measureChildWithMargins(clientView, widthMeasureSpec, paddingWidth + headerView.getMeasuredWidth(),
								heightMeasureSpec, paddingHeight);

		// widthUsed now holds padding plus avatar and client widths, and is subtracted below to
		// size the text column.
		widthUsed += clientView.getMeasuredWidth();
		width += clientView.getMeasuredWidth();
		height = Math.max(clientView.getMeasuredHeight(), height);
		
		//3. nickname，Date
		final int availableWidth = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec)
				- (widthUsed), MeasureSpec.getMode(widthMeasureSpec));

		// Available height for subviews. Protect against the padding
		// being incorrectly subtracted twice.
		final int availableHeight = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec)
				- paddingHeight, MeasureSpec.getMode(heightMeasureSpec));
		
		// The text column gets the parent width minus widthUsed, keeping the parent's mode. For
		// example, 1080 exact minus 32 padding, 144 avatar and 480 client leaves 424 exact.
		// Padding is subtracted from the height spec here, so 0 is passed as used.
		measureChildWithMargins(nickNameView, availableWidth, 0, availableHeight, 0);
		// Passing the nickname's height as heightUsed leaves the date only the height that remains
		// below the nickname.
		measureChildWithMargins(dateView, availableWidth, 0, availableHeight, nickNameView.getMeasuredHeight());

		// The text column is as wide as the wider of its two labels; its height is their sum,
		// compared with the avatar and client heights.
		width += Math.max(nickNameView.getMeasuredWidth(), dateView.getMeasuredWidth());
		height = Math.max(nickNameView.getMeasuredHeight() + dateView.getMeasuredHeight(), height);

		// resolveSize keeps the desired size under UNSPECIFIED, caps it at the spec size under
		// AT_MOST, and uses the spec size under EXACTLY.
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));

	}
	
	public void setOnclickHeaderListener(OnClickListener listener){
		if(headerView!=null){
			headerView.setOnClickListener(listener);
		}
	}
	
	/**
	 * userObj must not be null; its getters are called directly. Both the placeholder and the
	 * error image are built from the nickname by TextLinkBuilder.buildLink. centerCrop runs first,
	 * then the circle crop transformation.
	 */
	public void setProfile(UserObj userObj) {
		headerView.setTag(R.string.tag_obj, userObj);
		setTvNickName(userObj.getNickName());
		DrawableRequestBuilder request = Glide.with(getContext()).load(userObj.getAvatar());
		request.placeholder(TextLinkBuilder.buildLink(userObj.getNickName()));
		request.error(TextLinkBuilder.buildLink(userObj.getNickName()));
		request.centerCrop();
		request.bitmapTransform(new Transformation[]{new CropCircleTransformation(getContext())});
		request.into(headerView);
	}
	
	/**
	 * set the client
	 */
	public void setTvClient(String client){
		clientView.setText(client);
	}
	
	public void setTvDate(String createDate){
		dateView.setText(createDate);
	}
	
	public void setTvNickName(String nickname){
		nickNameView.setText(nickname);
	}

}
