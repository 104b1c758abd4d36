/*
 * Lets the user set a book's directory option and visibility right and, for the friend and private
 * rights, mark whitelisted users to drop, then submits it all. onCreate reads either a
 * TimeBookItem or loose strings from the intent and checks radio buttons, which fires
 * onCheckedChanged. That sets directory and right and, for rights 1 and 2, fetches the whitelist
 * into userList and permissionStates, two lists matched by index. Row taps flip a row's label. The
 * OK item calls submitChanges, which sends the dropped members, then either warns by sale status
 * or posts the book form.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.dialogs.TougueDialog;
import cn.ixbetec.events.BookChangeEvent;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.PremissionResponse;
import cn.ixbetec.models.TimeBookItem;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.utils.Constant;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.SvrVolley;
import com.github.lorrovia.svr.VolleyRequest;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.http.body.StringPart;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One listener method serves both radio groups and tells them apart by reference.
 */
public class PremissionActivity extends BaseActionBarActivity implements
		RadioGroup.OnCheckedChangeListener {

	/**
	 * Package-private so the view injector in this package can assign them.
	 */
	RadioButton mContentChoiceYes;
	RadioButton mContentChoiceNo;
	RadioGroup mContentChoice;
	RadioButton mBookcreatetwoOpen;
	RadioButton mBookcreatetwoMine;
	RadioButton mBookcreatetwoFriend;
	RadioGroup mBookcreatetwoAuth;

	public static void startWithItem(Context context, TimeBookItem item,
			String desc) {
		// Books opened this way get type 0.
		startWithItemAndType(context, item, desc, 0);

	}
	public static void startWithItemAndType(Context context, TimeBookItem item,
											String desc, int bookType){
		Intent intent=new Intent(context,PremissionActivity.class);
		// onCreate keys on the "module" extra to choose the item path.
		intent.putExtra("module", item);
		intent.putExtra("content", desc);
		intent.putExtra("book_type", bookType);
		context.startActivity(intent);
	}

	public static void startWithInfo(Context context, String title,
			String autherName, String content, String bookId
	) {
		// Empty circle and activity ids make submitChanges take the fixed openbook URL instead of
		// Constant.openBookUrl.
		startWithBookInfo(context, title, autherName, "", "", content,
				bookId);
	}

	public static void startWithBookInfo(Context context, String title,
			String autherName, String circleId, String activityId,
			String content, String bookId) {
		// No "module" or "book_type" extra is set here, so onCreate reads the loose strings and
		// bookType falls back to 0.
		Intent intent = new Intent(context, PremissionActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("author", autherName);
		bundle.putString("circle_id", circleId);
		bundle.putString("activity_id", activityId);
		bundle.putString("content", content);
		bundle.putString("bookId", bookId);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Non-null only when started with an item; it decides many branches, including whether the
	 * whitelist is loaded at all.
	 */
	TimeBookItem bookItem = null;

	/**
	 * On the item path only title is overwritten, so author, circleId and activityId stay "".
	 */
	private String title = "", circleId = "",
			activityId = "", author = "";

	private String content;

	private int directoryChoice;

	/**
	 * bookType comes from the intent; directory and right mirror the radio groups and are what
	 * submitChanges sends.
	 */
	private int bookType,directory,right;
	boolean submitting = false;
	private String bookId = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_make_privilege);
		ButterKnife.a(this);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(true);

		// Listeners are set before restoreRadioSelection so its check calls reach onCheckedChanged
		// and initialise directory and right.
		mContentChoice.setOnCheckedChangeListener(this);
		mBookcreatetwoAuth.setOnCheckedChangeListener(this);

		Bundle bundle = getIntent().getExtras();
		getSupportActionBar().setTitle("修改其他");
		if (bundle.containsKey("module")) {

			bookItem = (TimeBookItem) bundle.getSerializable("module");
			title = bookItem.getTitle();
			content = bundle.getString("content");
		} else {
			title = bundle.getString("title");
			author = bundle.getString("author");
			circleId = bundle.getString("circle_id");
			activityId = bundle.getString("activity_id");
			bookId = bundle.getString("bookId");
			content = bundle.getString("content");
		}
		// Defaults to 0 when the extra is absent.
		bookType=bundle.getInt("book_type",0);
		restoreRadioSelection();

		// The whitelist callback clears and refills this list, so it must exist before that
		// callback runs.
		permissionStates = new ArrayList<>();

		premissionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

				// A tap toggles the row between 取消权限 and 恢复权限. For example, tapping a fresh row
				// sets 恢复权限, which collectMemberIds later picks up, and a second tap sets 取消权限
				// again.
				if(permissionStates.get(position).equals("取消权限")){
					permissionStates.set(position, "恢复权限");
					if(adapter!=null)
						adapter.notifyDataSetChanged();

				}else{
					permissionStates.set(position, "取消权限");
					if(adapter!=null)
						adapter.notifyDataSetChanged();
				}



			}
		});

	}

	private void restoreRadioSelection() {
		// Book types 1 and 4 hide llContent.
		if(bookType==1||bookType==4){
			llContent.setVisibility(View.GONE);
		}
		if (bookItem != null) {
			// Right 0 maps to open, 2 to friend, and 1 or any other value to mine.
			switch (bookItem.getRight()) {
				case 0:
					mBookcreatetwoAuth.check(R.id.bookcreatetwo_open);
					break;
				case 2:
					mBookcreatetwoAuth.check(R.id.bookcreatetwo_friend);
					break;
				case 1:
					mBookcreatetwoAuth.check(R.id.bookcreatetwo_mine);
					break;
				default:
					mBookcreatetwoAuth.check(R.id.bookcreatetwo_mine);
					break;
			}
			// Only directory 1 selects yes; any other value selects no.
			if (bookItem.getDirectory() == 1) {
				mContentChoice.check(R.id.content_choice_yes);
			} else {
				mContentChoice.check(R.id.content_choice_no);
			}
		} else {
			// Without an item the defaults are directory yes and right mine.
			mContentChoice.check(R.id.content_choice_yes);
			mBookcreatetwoAuth.check(R.id.bookcreatetwo_mine);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.make_two_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean hadProcess = true;
		// The OK item is consumed here and returns true; other items go to the base class.
		if (item.getItemId() == R.id.ok) {
			submitChanges();
		} else {
			hadProcess = super.onOptionsItemSelected(item);
		}
		return hadProcess;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group == mContentChoice) {
			switch (checkedId) {
				case R.id.content_choice_yes:
					directoryChoice = 1;
					// The choice is copied into bookItem as well as the directory field that
					// submitChanges sends.
					if (bookItem != null)
						bookItem.setDirectory(1);
					directory=1;
					break;
				case R.id.content_choice_no:
					directoryChoice = 0;
					if (bookItem != null)
						bookItem.setDirectory(0);
					directory=0;
					break;
			}
		} else if (group == mBookcreatetwoAuth) {
			switch (checkedId) {
				case R.id.bookcreatetwo_open:
					right=0;
					// The open right has no whitelist, so the list layout stays hidden.
					premissionLayout.setVisibility(View.GONE);
					break;
				case R.id.bookcreatetwo_friend:
					right=2;
					// The layout is hidden first; loadWhiteList shows it again only if the server
					// returns at least one user.
					premissionLayout.setVisibility(View.GONE);
					// right is assigned first because loadWhiteList sends getRight() in its
					// request.
					loadWhiteList();
					premissionTip.setText("这本书除了好友，您还对以下用户开放权限");
					break;
				case R.id.bookcreatetwo_mine:
					right=1;
					premissionLayout.setVisibility(View.GONE);
					loadWhiteList();
					premissionTip.setText("这本书除了自己，您还对以下用户开放权限");

					break;
			}
		}
	}


	/**
	 * 获取权限选择值
	 */
	private int getRight() {
		return right;
	}

	/**
	 * 执行提交操作
	 */
	final void submitChanges() {
		// Runs on every submit before the sale-status checks, so dropped members are sent even
		// when a dialog then stops the rest; a retry through submitAlbumOperation sends them
		// again.
		applyOperation();
		// bookItem.getRight() is the book's stored right and getRight() the selected one. With
		// sale status 2 and a changed right, only an info dialog is shown.
		if (bookItem != null && bookItem.getSaleStatus() == 2
				&& bookItem.getRight() != getRight()) { // 如果正在审核中要考虑下权限问题不能修改直接提示审核中
			final TougueDialog dialog = new TougueDialog(PremissionActivity.this);
			dialog.setTitle(R.string.tip);
			dialog.setMessage("本书正在审核，不能更改权限！");
			dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
			dialog.show();

		} else if (bookItem != null && bookItem.getSaleStatus() == 3
				&& bookItem.getRight() != getRight()) { // 如果已经上架了要考虑下权限问题否则应该下架
			final TougueDialog dialog = new TougueDialog(PremissionActivity.this);
			dialog.setTitle(R.string.tip);
			dialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
			dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							submitAlbumOperation();
						}
					});
			dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();

		} else {
			submitting = true;
			// Clears the shared string stored under className plus "desc".
			SharedUtil.getInstance().putString(className + "desc", "");
			final TFProgressDialog dialog = new TFProgressDialog(this);
			dialog.setTipText("正在提交");
			dialog.show();
			Map<String, String> addPara = new HashMap<>();
			try {
				Builders.Any.B ion;
				// A non-empty circle id sends circleId and activityId to Constant.openBookUrl.
				// Otherwise the book type is sent to the fixed openbook URL.
				if (!TextUtils.isEmpty(circleId)) {
					ion = (Builders.Any.B) Ion.with(PremissionActivity.this).load(Constant.openBookUrl);
					ion.addMultipartParts(new StringPart("circleId", circleId));
					ion.addMultipartParts(new StringPart("activityId", activityId));
					addPara.put("circleId", circleId);
					addPara.put("activityId", activityId);
				} else {
					ion = (Builders.Any.B) Ion.with(PremissionActivity.this)
							.load("https://api.photobook.example/api/mBook/openbook");
					ion.addMultipartParts(new StringPart("type", bookType + ""));
					addPara.put("type :", bookType + "");
				}
				Map<String, String> heads = SvrVolley.b().d();
				// Every entry of the returned map is added as a request header.
				for (Map.Entry<String, String> item : heads.entrySet()) {
					ion.addHeader(item.getKey(), item.getValue());
				}
				// Uses the item's id on the item path, else the bookId extra.
				ion.addMultipartParts(new StringPart("bookId", bookItem != null
						? bookItem.getBookId() : bookId));
				// The summary part is only added when content is non-null.
				if (content != null) {
					ion.addMultipartParts(new StringPart("summary", content));
					addPara.put("summary", content);
				}
				addPara.put("bookId", bookItem != null ? bookItem.getBookId() : "");
				if (bookItem == null) {
					ion.addMultipartParts(new StringPart("authorName", Uri.encode(author)));
					addPara.put(
							"authorName", SharedUtil.getInstance().getUsername().equals(
									author) ? "" : author);
				} else {
					// author stays "" on the item path, so an empty encoded name is sent there.
					ion.addMultipartParts(new StringPart("authorName", Uri.encode(author)));
					addPara.put(
							"authorName", author.equals(bookItem.getAuthorName())
									? "" : author);
				}
				if (StringUtil.isEmpty(title)
						&& (bookItem == null || !title.equals(bookItem.getTitle()))) {
					ion.addMultipartParts(
							new StringPart("title", Uri.encode(bookItem.getTitle())));
					addPara.put("title", Uri.encode(bookItem.getTitle()));
				} else {
					ion.addMultipartParts(new StringPart("title", Uri.encode(title)));
					addPara.put("title", Uri.encode(title));
				}
				// right and directory are the current radio selections, not the item's stored
				// values.
				ion.addMultipartParts(new StringPart("right", String.valueOf(getRight())));
				addPara.put("right", String.valueOf(getRight()));
				ion.addMultipartParts(new StringPart("directory", String.valueOf(directory)));
				addPara.put("directory", String.valueOf(directory));
				ion.addMultipartParts(new StringPart("fingerprint", ""));
				addPara.put("fingerprint", "");
				ion.as(BaseResponse.class).setCallback(
						new FutureCallback<BaseResponse>() {
							@Override
							public void onCompleted(Exception e, BaseResponse result) {
								handleResult(e, result);
							}

							public void handleResult(Exception e, BaseResponse getAlbumResponse) {
								// The progress dialog is dismissed before any result handling, on
								// both success and failure.
								submitting = false;
								dialog.dismiss();
								if (PremissionActivity.this != null) {
									// A null result keeps the screen open with a create or change
									// failure message, chosen by whether bookItem is null.
									if (getAlbumResponse == null) {
										Toast.makeText(PremissionActivity.this,
												bookItem == null ? R.string.create_album_failed
														: R.string.change_fail, Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(PremissionActivity.this, getAlbumResponse.info,
												Toast.LENGTH_SHORT).show();
										if (getAlbumResponse.isSuccess()) {
											// The event carries the user's uid and 2 when editing
											// an item or 1 otherwise, and is built only on
											// success.
											EventBus.a().c(new BookChangeEvent(SharedUtil.getInstance().getUserUid(), bookItem != null ? 2 : 1));
										}
										// Any non-null response closes the screen, even when
										// isSuccess() is false.
										PremissionActivity.this.finish();
									}
								}
							}
						});
			} catch (Exception e) {
				// An exception while building the request dismisses the dialog and shows an error
				// toast; no request is sent.
				dialog.dismiss();
				e.printStackTrace();
				Toast.makeText(PremissionActivity.this, R.string.face_old_to_newdata_error,
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * 提交相册操作
	 */
	final void submitAlbumOperation() {
		final TFProgressDialog progressDialog = new TFProgressDialog(this);
		progressDialog.show();
		Map<String, String> addPara = new HashMap<>();
		// Needs bookItem; it is reached only from the sale-status-3 branch, where bookItem is
		// non-null.
		addPara.put("bookId", bookItem.getBookId());
		addPara.put("bookType", String.valueOf(bookType));
		addPara.put("type", "1");

		Svr.a(this, BaseResponse.class).a("https://api.photobook.example/api/mBook/operAlbum")
				.a(addPara)
				.a(new VolleyRequest.FinishListener<BaseResponse>() {
					@Override
					public void onFinishResponse(boolean success, BaseResponse response, VolleyError e) {
						handleResult(success, response, e);
					}

					public void handleResult(boolean success, BaseResponse baseResponse, VolleyError e) {
						progressDialog.dismiss();
						// Setting sale status 4 makes the repeated submitChanges skip both warning
						// branches and post the form. For example, status 3 becomes 4, and then
						// neither the check for 2 nor the check for 3 matches.
						if (success && baseResponse.isSuccess()) {
							bookItem.setSaleStatus(4); // 结束后重新提交
							submitChanges();
						} else {
							Toast.makeText(PremissionActivity.this, baseResponse == null ? getString(R.string.change_fail) : baseResponse.info, Toast.LENGTH_SHORT).show();
						}
					}
				})
				.a();
	}

	/**
	 * Replaced on each successful whitelist load; entry i pairs with permissionStates entry i.
	 */
	List<UserObj> userList;

	TextView premissionTip;

	ListView premissionList;

	LinearLayout llContent;


	/**
	 * Row labels: 取消权限 keeps a user and 恢复权限 marks them to drop.
	 */
	List<String> permissionStates;

	LinearLayout premissionLayout;

	/**
	 * A new adapter is created on each non-empty whitelist load.
	 */
	PremissionActivity$PremissionAdapter adapter;

	private void loadWhiteList() {
		// Without an item there is no book id to query, so nothing is loaded.
		if (bookItem != null) {
			final TFProgressDialog progressDialog = new TFProgressDialog(this);
			progressDialog.show();
			Map<String, String> addPara = new HashMap<>();
			addPara.put("bookId", bookItem.getBookId());
			addPara.put("bookType", String.valueOf(bookType));
			addPara.put("right", String.valueOf(getRight()));

			Svr.a(this, PremissionResponse.class).a("https://api.photobook.example/api/mBook/whiteList")
					.a(addPara)
					.a(new VolleyRequest.FinishListener<PremissionResponse>() {
						@Override
						public void onFinishResponse(boolean success, PremissionResponse response, VolleyError e) {
							handleWhiteList(success, response, e);
						}

						public void handleWhiteList(boolean success, PremissionResponse response, VolleyError e) {
							progressDialog.dismiss();
							if (success && response.isSuccess()) {
								// Both lists are reset together so their indexes stay matched.
								userList = response.getDataList();
								permissionStates.clear();
								// An empty list leaves the layout hidden and sets no new adapter.
								if (userList.size() > 0) {
									premissionLayout.setVisibility(View.VISIBLE);
									for (int i = 0; i < userList.size(); i++) {
										// Every user starts as kept.
										permissionStates.add("取消权限");
									}

									adapter = new PremissionActivity$PremissionAdapter(PremissionActivity.this, PremissionActivity.this);
									premissionList.setAdapter(adapter);


								}
							} else {
								// On failure the previous lists are kept unchanged.
								Toast.makeText(PremissionActivity.this, response == null ? getString(R.string.change_fail) : response.info, Toast.LENGTH_SHORT).show();
							}
						}
					})
					.a();
		}
	}


	/**
	 *  提交被取消权限的用户
	 */

	private void applyOperation() {
		// Only existing books send member changes.
		if (bookItem != null) {
			Map<String, String> addPara = new HashMap<>();
			addPara.put("bookId", bookItem.getBookId());
			addPara.put("bookType", String.valueOf(bookType));

			// Returns early when no row is marked 恢复权限, so no request is made.
			if(collectMemberIds()!=null){
				addPara.put("memberId", collectMemberIds());
			}else{
				return;
			}
			// Sends type 3 with the current right.
			addPara.put("type","3");
			addPara.put("right", String.valueOf(getRight()));


			Svr.a(this, BaseResponse.class).a("https://api.photobook.example/api/mBook/operApply")
					.a(addPara)
					.a(new VolleyRequest.FinishListener<BaseResponse>() {
						@Override
						public void onFinishResponse(boolean success, BaseResponse response, VolleyError e) {
							handleApplyResult(success, response, e);
						}

						public void handleApplyResult(boolean success, BaseResponse baseResponse, VolleyError e) {
							// Only failures are shown; submitChanges does not look at this
							// outcome.
							if (!success || !baseResponse.isSuccess()) {
								Toast.makeText(PremissionActivity.this, baseResponse == null ? getString(R.string.change_fail) : baseResponse.info, Toast.LENGTH_SHORT).show();
							}
						}
					})
					.a();
		}
	}

	private String collectMemberIds(){
		// Builds the marked users' ids into one comma-separated string.
		String memberIds = "";//,分割
		if(permissionStates!=null&&userList!=null){
			// userList must be at least as long as permissionStates for the index lookup.
			for(int i=0;i<permissionStates.size();i++){
				if(permissionStates.get(i).equals("恢复权限")){
					memberIds = memberIds+userList.get(i).getUserId()+",";
				}
			}

		}

		// Drops the trailing comma, or returns null when nothing is marked. For example, rows 1
		// and 3 marked with ids 7 and 9 give "7,9,", which becomes "7,9".
		return memberIds.length()<=0?null:memberIds.substring(0,memberIds.length()-1);
	}
}
