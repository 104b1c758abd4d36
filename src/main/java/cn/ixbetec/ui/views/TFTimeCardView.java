/*
 * Shows one diary entry (a TimeObj) as a card in a list. initView inflates item_time into the
 * card, binds the child views with ButterKnife and registers this card as click listener on the
 * avatar, body, images and comment view. bindData fills the views for one entry and tags the
 * clickable children with it, switching to the ad image layout when the type is 2. onClick routes
 * by view id and reads the tagged object back to open the detail, photo, profile, book or comment
 * screens. cardType changes the book-name text, whether it is clickable, and which detail screen
 * opens.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.api.models.BookDetailResponse;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.activities.BookListActivity;
import cn.ixbetec.ui.activities.CommentDetailActivity;
import cn.ixbetec.ui.activities.MineActivity;
import cn.ixbetec.ui.activities.TimePhotoDetailActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.raizlabs.android.dbflow.config.FlowManager;

import rx.functions.Action1;

import timber.log.Timber;

public class TFTimeCardView extends CardView implements View.OnClickListener {
	
	/**
	 * These fields are filled by ButterKnife.bind in initView and are non-null after construction.
	 */
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_content)
	EllipsizingTextView tvContent;
	@BindView(R.id.ll_content)
	LinearLayout llContent;
	@BindView(R.id.iv_img)
	TFImageView ivImg;
	@BindView(R.id.iv_ad_img)
	ImageView ivAdImg;
	@BindView(R.id.tv_img_count)
	TextView tvImgCount;
	@BindView(R.id.rl_img)
	FrameLayout rlImg;
	@BindView(R.id.tv_book_name)
	EllipsizingTextView tvBookName;
	@BindView(R.id.good_view)
	LikeView goodView;
	@BindView(R.id.comment_view)
	CommentView commentView;
	@BindView(R.id.rl_foot)
	LinearLayout rlFoot;
	@BindView(R.id.llItemMain)
	LinearLayout llItemMain;
	@BindView(R.id.ll_user_info)
	TFProfileView llUserInfo;

	/**
	 * 列表类型 0:探索,1:动态页，2:书页，3：圈子
	 */
	private int cardType = 0;
	private boolean showBookName = true;

	/**
	 * Read by bindData and again in onClick, so it should be set before bindData for the
	 * visibility and listener to match.
	 */
	public void setShowBookName(boolean showBookName) {
		this.showBookName = showBookName;
	}

	/**
	 * @param type 列表类型 0:探索,1:动态页，2:书页，3：圈子 {@link #cardType}
	 */
	public TFTimeCardView(Context context, int type) {
		// initView does not read cardType, so setting it afterwards is enough. The XML
		// constructors leave it at 0.
		super(context);
		initView();
		this.cardType = type;
	}

	public TFTimeCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TFTimeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * 设置日记底部是否显示,在圈子需要隐藏
	 */
	public void setFootVisible(boolean visible) {
		// bindData resets rlFoot's visibility on every call, so calling this before bindData has
		// no lasting effect.
		rlFoot.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * 隐藏TfProfileView
	 */
	public void hideUserInfo(boolean isShow) {
		llUserInfo.setVisibility(View.GONE);
	}

	public void bindData(TimeObj timeObj, int position) {

		// INVISIBLE keeps the label's space in the layout. The click listener is only attached
		// here, and once attached it stays attached on later binds.
		if (showBookName) {
			tvBookName.setOnClickListener(this);
			tvBookName.setVisibility(View.VISIBLE);
		} else {
			tvBookName.setVisibility(View.INVISIBLE);
		}

		// Type 2 shows only the ad image and hides the author, content, footer and image count;
		// every other type restores them.
		if (timeObj.getType() != 2) {
			llUserInfo.setVisibility(View.VISIBLE);
			llContent.setVisibility(View.VISIBLE);
			rlFoot.setVisibility(View.VISIBLE);
			tvImgCount.setVisibility(View.VISIBLE);
			ivImg.setVisibility(View.VISIBLE);
			ivAdImg.setVisibility(View.GONE);
		} else {
			ivImg.setVisibility(View.GONE);
			ivAdImg.setVisibility(View.VISIBLE);
			llUserInfo.setVisibility(View.GONE);
			llContent.setVisibility(View.GONE);
			rlFoot.setVisibility(View.GONE);
			tvImgCount.setVisibility(View.GONE);
		}

		// A missing author hides the header row even for a normal entry, overriding the visibility
		// set above.
		if (timeObj.getAuthor() == null) {
			llUserInfo.setVisibility(View.GONE);
		} else {
			llUserInfo.setProfile(timeObj.getAuthor());
		}
		// Client and date are set even when the header row is hidden.
		llUserInfo.setTvClient("来自 " + timeObj.getClient());
		// Three zeros are appended to the date text, so "1500000000" becomes "1500000000000", a
		// value 1000 times larger, before formatting.
		llUserInfo.setTvDate(DateFormatter.formatDate(timeObj.getDate() + "000"));

		//书页中他人的日记没有书名时不显示占位文字
		if (cardType == 2 && (timeObj.getAuthor() == null || !(timeObj.getAuthor().getUserId().equals(UserPrefs.getUserUid())))) {
			// On the book page (cardType 2), an entry with no author or by another user shows an
			// empty label when it has no book title. Every other case shows the " 暂无归属 "
			// placeholder instead. A title "X" is always shown as 《X》.
			tvBookName.setText(!TextUtils.isEmpty(timeObj.getBookTitle()) ? "《" + timeObj.getBookTitle() + "》" : "");
		} else {
			tvBookName.setText(!TextUtils.isEmpty(timeObj.getBookTitle()) ? "《" + timeObj.getBookTitle() + "》" : " 暂无归属 ");
		}
		// An empty book title makes the label unclickable for cardTypes 0, 1 and 2. Under cardType
		// 3 it stays clickable, and any non-empty title is clickable.
		if ((cardType == 0 || cardType == 1) && TextUtils.isEmpty(timeObj.getBookTitle())) {
			tvBookName.setClickable(false);
		} else if (cardType == 2 && TextUtils.isEmpty(timeObj.getBookTitle())) {
			tvBookName.setClickable(false);
		} else {
			tvBookName.setClickable(true);
		}

		// Under cardType 3 the footer is hidden after the type-based branch, overriding it.
		if (cardType == 3) {
			rlFoot.setVisibility(View.GONE);
		}
		commentView.setCommentCount(timeObj.getCommentCount());

		if (TextUtils.isEmpty(timeObj.getContent())) {
			tvContent.setVisibility(View.GONE);
		} else {
			tvContent.setVisibility(View.VISIBLE);
		}
		tvTitle.setText(timeObj.getTimeTitle());
		tvContent.setText(timeObj.getContent());

		// Only the first image is shown, with the count beside it; an empty or null list hides the
		// image frame. Type 2 loads the ad image URL instead, with a default placeholder.
		if (timeObj.getType() != 2) {
			if (timeObj.getImageObjList() == null || timeObj.getImageObjList().size() == 0) {
				rlImg.setVisibility(View.GONE);
			} else {
				rlImg.setVisibility(View.VISIBLE);
				tvImgCount.setText("" + timeObj.getImageObjList().size());
				ivImg.setImageObj(timeObj.getImageObjList().get(0));
			}
		} else {
			DrawableRequestBuilder request = Glide.with(getContext()).load(timeObj.getAdInfo().getAdImgUrl());
			request.centerCrop();
			request.placeholder(R.drawable.bg_default_holder_img);
			request.error(R.drawable.bg_default_holder_img);
			request.into(ivAdImg);
		}

		// Each clickable child carries the TimeObj, so the handlers below read the entry from the
		// tapped view rather than from a field. goodView gets the like object for this position
		// instead.
		llContent.setTag(R.string.tag_obj, timeObj);
		tvTitle.setTag(R.string.tag_obj, timeObj);
		tvContent.setTag(R.string.tag_obj, timeObj);
		ivImg.setTag(R.string.tag_obj, timeObj);
		ivImg.setTag(R.string.tag_ex, "time");
		ivAdImg.setTag(R.string.tag_obj, timeObj);
		llItemMain.setTag(R.string.tag_obj, timeObj);
		commentView.setTag(R.string.tag_obj, timeObj);
		tvBookName.setTag(R.string.tag_obj, timeObj);
		goodView.setTag(R.string.tag_obj, timeObj.getLikeObj(position));

		goodView.setLikeState(timeObj.getLikeCount(), timeObj.isLike());
	}

	/**
	 * The avatar id comes from TFProfileView, and that view's tag is a UserObj rather than a
	 * TimeObj. tv_book_name only reaches this switch when bindData has attached the listener.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_dynamic_header://进入个人主页
				toMine(view);
				break;
			case R.id.llItemMain:
				openTimeDetail(view);
				break;
			case R.id.iv_img:
			case R.id.iv_ad_img:
				openPhotoDetail(view);
				break;
			case R.id.tv_book_name:
				if (showBookName) {
					onBookNameClick(view);
				}
				break;
			case R.id.comment_view:
				onCommentClick(view);
				break;
		}

	}

	/**
	 * 打开日记详情，根据传递类型跳转页面
	 */
	public void openTimeDetail(View view) {
		// The footer's visibility picks the path. When it is shown, a statistics row is inserted
		// through DBFlow before the normal detail opens; otherwise the circle variant opens,
		// flagged with whether cardType is 3.
		TimeObj timeObj = (TimeObj) view.getTag(R.string.tag_obj);
		if (rlFoot.getVisibility() == View.VISIBLE) {
			FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_087", 4, "0", timeObj.getBookId()));
			TimeDetailActivity.launchWithTimeObj(getContext(), timeObj);
		} else {
			TimeDetailActivity.launchFromCircle(getContext(), timeObj, cardType == 3);
		}
	}

	/**
	 * 打开图片预览
	 */
	public void openPhotoDetail(View view) {
		TimeObj timeObj = (TimeObj) view.getTag(R.string.tag_obj);

		// Normal entries open the photo viewer, with or without comments depending on the footer's
		// visibility; type 2 opens the ad URI in a web view.
		if (timeObj.getType() != 2) {
			if (rlFoot.getVisibility() == View.VISIBLE) {
				TimePhotoDetailActivity.start(getContext(), timeObj.getTimeId(), true, null, 0);
			} else {
				TimePhotoDetailActivity.startWithoutComment(getContext(), timeObj.getTimeId(), true, null, 0);
			}
		} else {
			WebViewActivity.startWebView(getContext(), timeObj.getAdInfo().getAdUri(), "");
		}
	}

	/**
	 * 个人中心
	 */
	public void toMine(View view) {
		// The login check comes first, so a user who is not logged in goes to login even when no
		// UserObj is tagged.
		UserObj userObj = (UserObj) view.getTag(R.string.tag_obj);
		boolean notLoggedIn = TextUtils.isEmpty(UserPrefs.getUserUid());
		if (notLoggedIn) {
			NewLoginActivity.start(getContext());
			return;
		}
		if (userObj == null) {
			return;
		}
		MineActivity.start(getContext(), userObj);
	}

	/**
	 * 点击查看书集,显示传人书籍列表页面
	 */
	public void onBookNameClick(View v) {
		TimeObj timeObj = (TimeObj) v.getTag(R.string.tag_obj);
		if (timeObj == null)
			return;
		//书页
		if (cardType == 2) {
			// On the book page, a missing book id is passed as an empty string. The other branch
			// appends "" to the id, so a null id becomes "null".
			BookListActivity.startWithTimeId(getContext(), !TextUtils.isEmpty(timeObj.getBookId()) ? timeObj.getBookId() : "", timeObj.getTimeId(), 101);
		} else {
			// Book type 21 needs a network lookup before its screen can open; other types go
			// straight to PodActivity.
			if (timeObj.getBookType() == 21) {
				loadBookDetail(timeObj);
			} else {
				PodActivity.startPod(getContext(), timeObj.getBookId() + "", 2, 1);
			}
		}
	}

	/**
	 * 点击评论
	 */
	public void onCommentClick(View v) {
		// The login check runs before the tag check, so a user who is not logged in is sent to
		// login even when the view has no tag. Only a TimeObj tag opens the comment detail.
		Object obj = v.getTag(R.string.tag_obj);
		boolean notLoggedIn = TextUtils.isEmpty(UserPrefs.getUserUid());
		if (notLoggedIn) {
			NewLoginActivity.start(getContext());
			return;
		}
		if (obj == null) {
			return;
		}
		if (obj instanceof TimeObj) {
			TimeObj timeObj = (TimeObj) obj;
			CommentDetailActivity.launch(getContext(), timeObj.getTimeId(), "2", (View) v);
		}

	}

	/**
	 * 初始化view
	 */
	public void initView() {
		// The layout must be inflated into this card before ButterKnife.bind, which needs the
		// child views to exist. The card fills the parent's width, wraps its height and has
		// horizontal margins of view_space_normal.
		FrameLayout.inflate(getContext(), R.layout.item_time, this);
		ButterKnife.bind(this);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(getResources().getDimensionPixelOffset(R.dimen.view_space_normal), 0, getResources().getDimensionPixelOffset(R.dimen.view_space_normal), 0);
		setCardBackgroundColor(Color.WHITE);
		setLayoutParams(lp);
		llUserInfo.setOnclickHeaderListener(this);
		llItemMain.setOnClickListener(this);
		ivImg.setOnClickListener(this);
		ivAdImg.setOnClickListener(this);
		commentView.setOnClickListener(this);
	}

	/**
	 * Threading is set by RxUtils' io transformer. A failed response shows a toast, while a thrown
	 * error is only logged. isMine compares the author's id with the logged-in user's id.
	 */
	private void loadBookDetail(final TimeObj timeObj) {
		NetworkManager.getInstance().getService().getPodBookInfo(timeObj.getBookId(), String.valueOf(timeObj.getBookType()), "")
				.compose(RxUtils.SchedulerTransformers.io())
				.subscribe(new Action1<BookDetailResponse>() {
					@Override
					public void call(BookDetailResponse response) {
						if (response.success()) {
							BookObj bookObj = response.getBookInfo();
							boolean isMine = TextUtils.equals(timeObj.getAuthor().getUserId(), UserPrefs.getUserUid());

							TFOTimeBookActivity.start(getContext(), bookObj, isMine);
						} else {
							ToastUtil.showToast("获取书失败，请重新获取。");
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						Timber.e(throwable);
					}
				});
	}
}
