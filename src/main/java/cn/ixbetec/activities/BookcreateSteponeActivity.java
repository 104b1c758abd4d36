/*
 * Lets the user pick a cover template or background color, edit the title and author shown on the
 * cover, and submit the book to the server. loadData fetches the template list and, for an
 * existing book, its details in parallel. Whichever callback finishes second builds a screen-sized
 * BookCoverView through createCoverView and then opens the template picker through
 * setupEditControls. Picker callbacks rebind, rebuild or recolor that cover. Taps on the cover's
 * title or author open a shared edit bar whose confirm writes into bookTitle, authorName and the
 * cover. The menu calls saveBook, which validates, uploads a multipart request through Ion and
 * then routes onward according to bookType.
 */
package cn.ixbetec.activities;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.adapters.BookBgColorListAdapter;
import cn.ixbetec.adapters.BookCoverModuleListAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.CommonUtil;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.common.utils.NetworkUtil;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.common.utils.iontools.TFFilePart;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.BookChangeEvent;
import cn.ixbetec.fragments.BookBgColorFragment;
import cn.ixbetec.fragments.BookCoverModuleFragement;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.models.BookCaverColorItem;
import cn.ixbetec.models.BookCaverModuleItem;
import cn.ixbetec.models.BookCaverModuleResponse;
import cn.ixbetec.models.BookCoverModuleAreaItem;
import cn.ixbetec.models.BookCreateResponse;
import cn.ixbetec.models.TimeBookItem;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.Utils;
import cn.ixbetec.utils.album.PhotoEditObj;
import cn.ixbetec.views.BookCoverView;

import com.android.volley.VolleyError;
import com.bluelinelabs.logansquare.LoganSquare;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.http.body.Part;
import com.koushikdutta.async.http.body.StringPart;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.wbtech.ums.UmsAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for both picker adapters. onItemClick(String) receives a template id,
 * onItemClick(View,int,int) receives a tapped color swatch with its text and background colors,
 * and onEvent receives bus events.
 */
public class BookcreateSteponeActivity extends BaseActionBarActivity
  implements BookBgColorListAdapter.BookCreateOneBgColorListItemClickListner, BookCoverModuleListAdapter.BookCreateOneModuleListItemClickListner, IEventBus
{

  /**
   * Holds one RelativeLayout wrapper around the current cover view. addCoverToContainer adds the
   * wrapper and onItemClick empties it.
   */
  LinearLayout coverContainer;

  LinearLayout bgColorLayout;

  LinearLayout templateLayout;

  /**
   * bgColorSelectedTag and templateSelectedTag mark which picker tab is showing. onChangeBgColor
   * and onChangeTemplate check whether their tag is VISIBLE (0) to tell if their picker is already
   * open, and set the other tag to INVISIBLE (4).
   */
  ImageView bgColorSelectedTag;

  ImageView templateSelectedTag;

  LinearLayout changeButtonLayout;

  StateView stateView;

  LinearLayout editLayout;

  /**
   * Shared by title and author editing for non-default templates. On confirm, editingTitle decides
   * which of the two receives its text.
   */
  EditText contentEditText;

  EditText authorNameEditText;

  Button changeBgColorButton;
  BookCoverView bookCoverView;
  /**
   * Cover views keyed by template id, with the map created on the first template switch. The view
   * built during loading is never stored here, so returning to that template builds a fresh view.
   */
  private Map<String, BookCoverView> coverViewCache;
  /**
   * Path of the last photo picked for the cover, null until onActivityResult sets it. saveBook
   * checks it when the template id is "0".
   */
  private String selectedImagePath;
  private String activityId;
  String circleId;
  List<BookCaverModuleItem> moduleItems;
  List<BookCaverColorItem> bgColorItems;
  /**
   * Must be non-null before createCoverView and isDefaultModuleSelected run, because both
   * dereference it. selectModuleById and onItemClick set it.
   */
  private BookCaverModuleItem selectedModule;
  /**
   * bookInfoLoaded and templatesLoaded let whichever of the two loadData callbacks finishes last
   * build the cover.
   */
  boolean bookInfoLoaded;
  boolean templatesLoaded;
  // 0: nothing failed yet, 1: one request already failed, 2: a request has succeeded
  int loadStep;
  String bookTitle = "";
  String authorName = "";
  TimeBookItem bookItem = null;
  int bookType;
  String placeholderText = "";
  /**
   * Set before the upload and cleared in its callback, so a second menu tap during the request is
   * ignored.
   */
  boolean submitting = false;
  /**
   * True after a title tap and false after an author tap. onClick and setTextAlign read it to pick
   * the cover field.
   */
  boolean editingTitle;
  /**
   * The cover view whose modify listener fired, kept across the photo picker so that
   * onActivityResult can put the picked image on it.
   */
  View coverPickView;
  /**
   * The last reveal animation, kept so that a new color pick can cancel one that is still running.
   */
  private Animator revealAnimator;

  /**
   * Opens the screen for an existing book. onCreate sees the "data" extra, and loadData then
   * fetches that book's details.
   */
  public static void open(Context paramContext, TimeBookItem paramTimeBook, int paramInt)
  {
    Intent localIntent = new Intent(paramContext, BookcreateSteponeActivity.class);
    localIntent.putExtra("data", paramTimeBook);
    localIntent.putExtra("book_type", paramInt);
    paramContext.startActivity(localIntent);
  }

  /**
   * Delegates with empty circle and activity ids, so the started screen still carries a
   * "circle_id" extra.
   */
  public static void open(Context paramContext, int paramInt)
  {
    open(paramContext, paramInt, "", "");
  }

  /**
   * Always puts "circle_id" and "activity_id", even when they are empty. saveBook sends both only
   * when bookType is 2.
   */
  public static void open(Context paramContext, int paramInt, String paramString1, String paramString2)
  {
    Intent localIntent = new Intent(paramContext, BookcreateSteponeActivity.class);
    localIntent.putExtra("circle_id", paramString1);
    localIntent.putExtra("activity_id", paramString2);
    localIntent.putExtra("book_type", paramInt);
    paramContext.startActivity(localIntent);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903073);
    ButterKnife.a(this);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayUseLogoEnabled(true);
    Bundle localBundle = getIntent().getExtras();
    // A "data" extra takes priority over the circle ids. Both open overloads without a book put
    // "circle_id", so the final else runs only when the activity is started with neither key.
    if ((localBundle != null) && (localBundle.containsKey("data")))
    {
      this.bookItem = ((TimeBookItem)localBundle.getSerializable("data"));
      getSupportActionBar().setTitle(2131231242);
    }
    else if ((localBundle != null) && (localBundle.containsKey("circle_id")))
    {
      this.circleId = localBundle.getString("circle_id");
      this.activityId = localBundle.getString("activity_id");
    }
    else
    {
      getSupportActionBar().setTitle(2131231078);
    }
    // Book type 4 overrides any title set above.
    this.bookType = getIntent().getIntExtra("book_type", 0);
    if (this.bookType == 4)
      getSupportActionBar().setTitle("编辑封面");
    // Rebuilds the menu now that bookItem and bookType are known, because onPrepareOptionsMenu
    // chooses the menu from them.
    invalidateOptionsMenu();
    // Retry reruns the whole load, which resets both flags and loadStep.
    this.stateView.setOnRetryListener(new StateView.RetryListener()
    {
      @Override
      public void a()
      {
        BookcreateSteponeActivity.this.loadData();
      }
    });
    loadData();
  }

  // Loads the cover templates and, for an existing book, its details; the cover is built once both are in
  final void loadData()
  {
    // Both flags and loadStep are reset before any request so that a retry starts clean. A stale
    // true flag would let one callback build the cover without the other's data.
    this.bookInfoLoaded = false;
    this.templatesLoaded = false;
    this.loadStep = 0;
    this.stateView.setState(ErrorViewContent.a(-2));
    // The template request. bgColorItems and moduleItems are set only in this callback.
    Svr.a(this, BookCaverModuleResponse.class).a(Constant.covertTemplateUrl).a(new VolleyRequest.FinishListener<BookCaverModuleResponse>()
    {
      @Override
      public void onFinishResponse(boolean paramAnonymousBoolean, BookCaverModuleResponse paramAnonymousBookCaverModuleResponse, VolleyError paramAnonymousVolleyError)
      {
        // Treated as a failure only when the call failed and no body came back. A failed call that
        // still has a body goes on to the isSuccess check.
        if ((!paramAnonymousBoolean) && (paramAnonymousBookCaverModuleResponse == null))
        {
          BookcreateSteponeActivity.this.showLoadError(paramAnonymousVolleyError);
          return;
        }
        if (!paramAnonymousBookCaverModuleResponse.isSuccess())
        {
          Toast.makeText(BookcreateSteponeActivity.this, paramAnonymousBookCaverModuleResponse.info, 0).show();
          BookcreateSteponeActivity.this.showLoadError(paramAnonymousVolleyError);
          return;
        }
        BookcreateSteponeActivity.this.bgColorItems = paramAnonymousBookCaverModuleResponse.getOptionalColors();
        BookcreateSteponeActivity.this.moduleItems = paramAnonymousBookCaverModuleResponse.getDataList();
        // An existing book's template id preselects that template. Null makes selectModuleById
        // fall back to the first template.
        String str = BookcreateSteponeActivity.this.bookItem != null ? BookcreateSteponeActivity.this.bookItem.getTemplateId() : null;
        BookcreateSteponeActivity.this.selectModuleById(str);
        // For a new book, loadData sets bookInfoLoaded right after issuing this request, so the
        // cover is built here when this callback runs after that assignment.
        if (BookcreateSteponeActivity.this.bookInfoLoaded)
        {
          BookcreateSteponeActivity.this.createCoverView();
          BookcreateSteponeActivity.this.setupEditControls();
          BookcreateSteponeActivity.this.stateView.setState(ErrorViewContent.a(0));
        }
        else
        {
          BookcreateSteponeActivity.this.showLoadError(paramAnonymousVolleyError);
        }
        // Marks that a request succeeded, so showLoadError will not show a later failure of the
        // other request.
        BookcreateSteponeActivity.this.loadStep = 2;
        BookcreateSteponeActivity.this.templatesLoaded = true;
      }
    }).a();
    // A new book has no details to fetch.
    if (this.bookItem == null)
    {
      this.bookInfoLoaded = true;
      return;
    }
    Map<String, String> localMap = new HashMap<String, String>();
    localMap.put("bookId", this.bookItem.getBookId());
    localMap.put("bookType", String.valueOf(this.bookType));
    // The book details request, sending bookId and bookType.
    Svr.a(this, TimeBookItem.class).a("http://api.example/bookapi/v2/pod/getBookInfo").a(localMap).a(new VolleyRequest.FinishListener<TimeBookItem>()
    {
      @Override
      public void onFinishResponse(boolean paramAnonymousBoolean, TimeBookItem paramAnonymousTimeBookItem, VolleyError paramAnonymousVolleyError)
      {
        if (!paramAnonymousBoolean)
        {
          BookcreateSteponeActivity.this.showLoadError(paramAnonymousVolleyError);
          return;
        }
        // A successful call is assumed to carry a body here.
        if (!paramAnonymousTimeBookItem.isSuccess())
        {
          Toast.makeText(BookcreateSteponeActivity.this, paramAnonymousTimeBookItem.info, 0).show();
          BookcreateSteponeActivity.this.showLoadError(paramAnonymousVolleyError);
          return;
        }
        // Merged into the book object passed in the intent, so later reads of bookItem see the
        // fetched fields.
        BookcreateSteponeActivity.this.bookItem.merge(paramAnonymousTimeBookItem);
        // Mirrors the template callback: whichever callback finds the other flag already set
        // builds the cover. Example with templates arriving first: the template callback moves
        // loadStep from 0 to 1 through showLoadError and sets templatesLoaded, and then this
        // callback sees the flag and builds.
        if (BookcreateSteponeActivity.this.templatesLoaded)
        {
          BookcreateSteponeActivity.this.createCoverView();
          BookcreateSteponeActivity.this.setupEditControls();
          BookcreateSteponeActivity.this.stateView.setState(ErrorViewContent.a(0));
        }
        else
        {
          BookcreateSteponeActivity.this.showLoadError(paramAnonymousVolleyError);
        }
        BookcreateSteponeActivity.this.loadStep = 2;
        BookcreateSteponeActivity.this.bookInfoLoaded = true;
      }
    }).a();
  }

  /**
   * With loadStep 0 and a book to fetch, a call only moves it to 1 and shows nothing. Otherwise,
   * or with 1, it shows the HTTP status
   * when positive, otherwise -1. With 2, it does nothing, so a failure after any success is not
   * shown.
   */
  private void showLoadError(VolleyError paramVolleyError)
  {
    // For a new book with loadStep 0, neither branch matches and nothing is shown.
    if ((this.loadStep == 0) && (this.bookItem != null))
    {
      this.loadStep = 1;
    }
    else if (this.loadStep == 1)
    {
      // Example: a 404 response shows 404. No error object, no network response, or a status of 0
      // or below each shows -1.
      if (paramVolleyError == null)
        this.stateView.setState(ErrorViewContent.a(-1));
      else if (paramVolleyError.networkResponse == null)
        this.stateView.setState(ErrorViewContent.a(-1));
      else if (paramVolleyError.networkResponse.statusCode > 0)
        this.stateView.setState(ErrorViewContent.a(paramVolleyError.networkResponse.statusCode));
      else
        this.stateView.setState(ErrorViewContent.a(-1));
    }
  }

  /**
   * Scans every module without stopping, so with duplicate ids the last match wins. selectedModule
   * is not cleared first, so if no id matches the previous selection stays, and the fallback below
   * applies only when it is still null.
   */
  private void selectModuleById(String paramString)
  {
    if ((paramString != null) && (this.moduleItems != null))
    {
      Iterator localIterator = this.moduleItems.iterator();
      while (localIterator.hasNext())
      {
        BookCaverModuleItem localBookCaverModuleItem = (BookCaverModuleItem)localIterator.next();
        if ((paramString == null) || (!paramString.equals(localBookCaverModuleItem.getId())))
          continue;
        this.selectedModule = localBookCaverModuleItem;
      }
    }
    // If nothing is selected, this falls back to the first module. With no module,
    // selectedModule stays null.
    if ((this.selectedModule == null) && (!this.moduleItems.isEmpty()))
      this.selectedModule = ((BookCaverModuleItem)this.moduleItems.get(0));
  }

  /**
   * Opens the template picker tab, but only if its tag is not already VISIBLE. The first template
   * then shows the author field and uses one hint and button label. Any other template hides the
   * author field (8 is GONE) and uses the other pair.
   */
  final void setupEditControls()
  {
    onChangeTemplate(null);
    if (isDefaultModuleSelected())
    {
      this.authorNameEditText.setVisibility(0);
      this.contentEditText.setHint(2131230990);
      this.changeBgColorButton.setText(2131230989);
      return;
    }
    this.authorNameEditText.setVisibility(8);
    this.contentEditText.setHint(2131230959);
    this.changeBgColorButton.setText(2131230988);
  }

  /**
   * Builds a new cover view for selectedModule, sized to fit the screen, and adds it to the
   * container. onItemClick clears the container before calling this.
   */
  final void createCoverView()
  {
    this.changeButtonLayout.setVisibility(0);
    // Height budget: the screen height minus the status bar, 120dp and the action bar.
    int i = DeviceUtil.getScreenHeight(this) - DeviceUtil.getStatusBarHeight(this) - DeviceUtil.dpToPx(getResources(), 120.0F) - Utils.getActionBarHeight(this);
    float f = this.selectedModule.getWidth() / this.selectedModule.getHeight();
    // Example: a budget of 1000px with aspect 0.75 gives a width of 750. On a 720px-wide screen
    // the loop lowers the height by 10 at a time until 960, where the width rounds to 720 and
    // fits.
    int j;
    // shrink the cover height until its width fits on the screen
    for (j = (int)(i * f + 0.5D); j > DeviceUtil.getScreenWidth(this); j = (int)(i * f + 0.5D))
    {
      i -= 10;
    }
    // Width j and height i are the final cover size.
    this.bookCoverView = new BookCoverView(this, j, i);
    this.bookCoverView.setModifyListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        BookcreateSteponeActivity.this.coverPickView = paramAnonymousView;
        // The picked photo comes back through onActivityResult, which acts only on request code 1
        // with RESULT_OK.
        PhotoSelectionActivity.open(BookcreateSteponeActivity.this, "选择封面", new ArrayList(), 1, true, 1);
      }
    });
    this.bookCoverView.setTitleOnClickListener(this.titleClickListener);
    this.bookCoverView.setAuthorOnClickListener(this.authorClickListener);
    if ((this.bookItem != null) && (this.selectedModule != null))
    {
      // Text the user has already typed keeps priority, and the book's own title and author fill
      // in only when the fields are empty. A new book binds with the empty defaults.
      this.bookTitle = (StringUtil.isEmpty(this.bookTitle) ? this.bookItem.getTitle() : this.bookTitle);
      this.authorName = (StringUtil.isEmpty(this.authorName) ? this.bookItem.getAuthorName() : this.authorName);
      this.bookCoverView.bind(this.bookItem, this.selectedModule, this.bookTitle, this.authorName);
    }
    else
    {
      this.bookCoverView.bind(this.bookItem, this.selectedModule, this.bookTitle, this.authorName);
    }
    addCoverToContainer();
  }

  /**
   * The default template is the first one in moduleItems, matched by id. An empty or missing list
   * gives false; otherwise selectedModule must be non-null.
   */
  private boolean isDefaultModuleSelected()
  {
    boolean bool;
    if ((this.moduleItems != null) && (!this.moduleItems.isEmpty()))
    {
      BookCaverModuleItem localBookCaverModuleItem = (BookCaverModuleItem)this.moduleItems.get(0);
      bool = localBookCaverModuleItem == null ? false : StringUtil.isEqual(this.selectedModule.getId(), localBookCaverModuleItem.getId());
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  /**
   * Each call wraps the cover in a new wrap_content RelativeLayout with a background. onItemClick
   * empties the old wrapper first because a view can have only one parent.
   */
  private void addCoverToContainer()
  {
    RelativeLayout localRelativeLayout = new RelativeLayout(this);
    localRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
    localRelativeLayout.setBackgroundResource(2130837597);
    localRelativeLayout.addView(this.bookCoverView);
    this.coverContainer.addView(localRelativeLayout);
  }

  /**
   * Replaces whatever is in the picker area. commitAllowingStateLoss lets this run even after
   * state is saved, but the change is lost if the activity is recreated.
   */
  private void showFragment(Fragment paramFragment, String paramString)
  {
    FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
    localFragmentTransaction.replace(2131689712, paramFragment);
    localFragmentTransaction.commitAllowingStateLoss();
  }

  /**
   * Shows the edit bar and aligns the edit field to the area's text alignment. Values 0, 1 and 2
   * become Gravity 19 (left), 21 (right) and 17 (center); a null area or any other value aligns
   * left. setTextAlign stores the reverse mapping.
   */
  private void showEditor(BookCoverModuleAreaItem paramBookCoverModuleAreaItem, EditText paramEditText)
  {
    this.editLayout.setVisibility(0);
    switch (paramBookCoverModuleAreaItem != null ? paramBookCoverModuleAreaItem.getTextAlign() : 0)
    {
    case 0:
      paramEditText.setGravity(19);
      break;
    case 1:
      paramEditText.setGravity(21);
      break;
    case 2:
      paramEditText.setGravity(17);
      break;
    default:
      paramEditText.setGravity(19);
      break;
    }
    CommonUtil.showKeyboard(paramEditText);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu paramMenu)
  {
    // Cleared first because invalidateOptionsMenu brings the code here again, and inflating a
    // second time would duplicate the items.
    paramMenu.clear();
    MenuInflater localMenuInflater = getMenuInflater();
    // Editing a book and creating a circle book (type 2) share one menu. Any other new book uses
    // the other menu.
    if (this.bookItem == null)
    {
      if (this.bookType == 2)
        localMenuInflater.inflate(2131755048, paramMenu);
      else
        localMenuInflater.inflate(2131755040, paramMenu);
    }
    else
    {
      localMenuInflater.inflate(2131755048, paramMenu);
    }
    return super.onPrepareOptionsMenu(paramMenu);
  }

  /**
   * paramBoolean true leads, on success, to the second creation step. false saves and then closes
   * or returns according to bookType. A validation failure shows a toast and leaves submitting
   * false.
   */
  private void saveBook(final boolean paramBoolean)
  {
    String str1 = null;
    CommonUtil.hideKeyboard(this);
    // Blocks a second upload while one is pending.
    if (this.submitting)
      return;
    if (StringUtil.isEmpty(this.bookTitle))
    {
      Toast.makeText(this, 2131231380, 0).show();
      return;
    }
    if (StringUtil.isEmpty(this.authorName))
    {
      Toast.makeText(this, "请输入作者", 0).show();
      return;
    }
    // Author names over 12 characters are rejected, for example one of 13 characters, while
    // exactly 12 passes.
    if (this.authorName.length() > 12)
    {
      Toast.makeText(this, "作者名长度不能超过12", 0).show();
      return;
    }
    // Template id "0" needs a photo unless the background already has one. When editing, the
    // background comes from the book's saved template; otherwise it comes from the selected
    // template's first area.
    if (StringUtil.isEqual(this.selectedModule.getId(), "0"))
    {
      if (this.bookItem != null)
      {
        if (this.bookItem.getTemplate() != null)
          str1 = ((BookCoverModuleAreaItem)this.bookItem.getTemplate().getTemplateList().get(0)).getBgImage();
      }
      else
      {
        str1 = ((BookCoverModuleAreaItem)this.selectedModule.getTemplateList().get(0)).getBgImage();
      }
      if (str1 != null)
      {
        // Takes the base file name of the background. For a path ending in /0.png, i points just
        // after the slash, j at the dot, and the name is "0". With no slash i is 0, and with no
        // dot after it j is below i, so the whole string is used.
        int i = str1.lastIndexOf("/") + 1;
        int j = str1.lastIndexOf(".");
        String str2 = ((i > -1) && (j >= i)) ? str1.substring(i, j) : str1;
        // Base name "0" with no picked photo: saving without continuing closes the screen without
        // uploading, opening the circle list first for type 2. Continuing to the next step asks
        // for a photo instead.
        if ((StringUtil.isEmpty(this.selectedImagePath)) && (StringUtil.isEqual(str2, "0")))
        {
          if (!paramBoolean)
          {
            if (this.bookType == 2)
              CircleTimeBookListActivity.open(this, this.circleId);
            finish();
            return;
          }
          Toast.makeText(this, "请选择图片", 0).show();
          return;
        }
      }
      else if (StringUtil.isEmpty(this.selectedImagePath))
      {
        Toast.makeText(this, "请选择图片", 0).show();
        return;
      }
    }
    UmsAgent.b(this, "qqbook_modify_cover_ok");
    // Set before the dialog is shown and the request is sent; only the response callback clears
    // it.
    this.submitting = true;
    final TFProgressDialog localTFProgressDialog = new TFProgressDialog(this);
    HashMap localHashMap = new HashMap();
    localTFProgressDialog.show();
    // The try covers LoganSquare.serialize, which declares IOException. The catch dismisses the
    // dialog and shows a toast.
    try
    {
      Builders.Any.B localB;
      // Circle books (type 2) go to a different endpoint with the circle and activity ids. Every
      // other type sends its type number instead.
      if (this.bookType == 2)
      {
        localB = (Builders.Any.B)Ion.with(this).load(Constant.openBookUrl);
        localB.addMultipartParts(new StringPart[] { new StringPart("circleId", this.circleId) });
        localB.addMultipartParts(new StringPart[] { new StringPart("activityId", this.activityId) });
        localHashMap.put("circleId", this.circleId);
        localHashMap.put("activityId", this.activityId);
      }
      else
      {
        localB = (Builders.Any.B)Ion.with(this).load("http://api.example/bookapi/mBook/openbook");
        localB.addMultipartParts(new StringPart[] { new StringPart("type", "" + this.bookType) });
        localHashMap.put("type :", "" + this.bookType);
      }
      // Copies each common request header onto the upload.
      Iterator localIterator = NetworkUtil.getRequestHeaders().entrySet().iterator();
      while (localIterator.hasNext())
      {
        Map.Entry localEntry = (Map.Entry)localIterator.next();
        localB.addHeader((String)localEntry.getKey(), (String)localEntry.getValue());
      }
      // Title and author are percent-encoded with Uri.encode, and the cover template is sent as
      // JSON. fingerprint is always empty.
      localB.addMultipartParts(new StringPart[] { new StringPart("template", LoganSquare.serialize(this.bookCoverView.getTemplate())), new StringPart("title", Uri.encode(this.bookTitle)), new StringPart("fingerprint", ""), new StringPart("authorName", Uri.encode(this.authorName)) });
      localHashMap.put("template :", LoganSquare.serialize(this.bookCoverView.getTemplate()));
      localHashMap.put("title :", this.bookTitle);
      localHashMap.put("fingerprint ", "");
      localHashMap.put("authorName :", this.authorName);
      // Book-specific parts are added only for an existing book and only when the value exists.
      // right is sent for any existing book.
      if ((this.bookItem != null) && (!StringUtil.isEmpty(this.bookItem.getBookId())))
      {
        localB.addMultipartParts(new StringPart[] { new StringPart("bookId", this.bookItem.getBookId()) });
        localHashMap.put("bookId :", this.bookItem.getBookId());
      }
      if (this.bookItem != null)
      {
        localB.addMultipartParts(new StringPart[] { new StringPart("right", String.valueOf(this.bookItem.getRight())) });
        localHashMap.put("right :", String.valueOf(this.bookItem.getRight()));
      }
      if ((this.bookItem != null) && (this.bookItem.getChildId() != null))
      {
        localB.addMultipartParts(new StringPart[] { new StringPart("childId", this.bookItem.getChildId()) });
        localHashMap.put("childId :", this.bookItem.getChildId());
      }
      if ((this.bookItem != null) && (!StringUtil.isEmpty(this.bookItem.getSummary())))
      {
        localB.addMultipartParts(new StringPart[] { new StringPart("summary", Uri.encode(this.bookItem.getSummary())) });
        localHashMap.put("summary :", this.bookItem.getSummary());
      }
      if ((this.bookItem != null) && (this.bookItem.getTag() != null))
      {
        localB.addMultipartParts(new StringPart[] { new StringPart("tag", this.bookItem.getTag()) });
        localHashMap.put("tag :", this.bookItem.getTagName());
      }
      // Each file from the cover view becomes its own "pic" part; a null list sends none.
      List localList = this.bookCoverView.getBackFiles();
      if (localList != null)
      {
        Iterator localFileIterator = localList.iterator();
        while (localFileIterator.hasNext())
          localB.addMultipartParts(new Part[] { new TFFilePart("pic", (File)localFileIterator.next(), null) });
      }
      // On failure the result is null and a generic toast is shown. Otherwise the server's info
      // text is shown before the code branches.
      localB.as(BookCreateResponse.class).setCallback(new FutureCallback<BookCreateResponse>()
      {
        @Override
        public void onCompleted(Exception paramAnonymousException, BookCreateResponse paramAnonymousBookCreateResponse)
        {
          // Cleared first so that any outcome, including a null response, allows another save.
          BookcreateSteponeActivity.this.submitting = false;
          localTFProgressDialog.dismiss();
          if (BookcreateSteponeActivity.this != null)
          {
            if (paramAnonymousBookCreateResponse == null)
            {
              Toast.makeText(BookcreateSteponeActivity.this, 2131231243, 0).show();
              return;
            }
            Toast.makeText(BookcreateSteponeActivity.this, paramAnonymousBookCreateResponse.info, 0).show();
            if (!paramAnonymousBookCreateResponse.isSuccess())
              return;
            // Next-step flow: posts a change event with the new book id and flag 1, then opens
            // step two with the current title and author.
            if (paramBoolean)
            {
              String str = paramAnonymousBookCreateResponse.getBookId();
              EventBus.a().c(new BookChangeEvent(str, 1));
              BookcreateSteptwoActivity.open(BookcreateSteponeActivity.this, BookcreateSteponeActivity.this.bookTitle, BookcreateSteponeActivity.this.authorName, str);
              return;
            }
            // Types 1 and 4 close this screen and post flag 2 with the edited book's id, so
            // bookItem must be set for them.
            if ((BookcreateSteponeActivity.this.bookType == 1) || (BookcreateSteponeActivity.this.bookType == 4))
            {
              BookcreateSteponeActivity.this.finish();
              EventBus.a().c(new BookChangeEvent(BookcreateSteponeActivity.this.bookItem.getBookId(), 2));
              return;
            }
            if (BookcreateSteponeActivity.this.bookType == 2)
            {
              // Circle books post the user uid with flag 1 for a new book and 2 for an edited one,
              // then open the circle's book list.
              EventBus.a().c(new BookChangeEvent(SharedUtil.getInstance().getUserUid(), BookcreateSteponeActivity.this.bookItem == null ? 1 : 2));
              CircleTimeBookListActivity.open(BookcreateSteponeActivity.this, BookcreateSteponeActivity.this.circleId);
              return;
            }
            // Any other type only posts flag 2 with the user uid.
            EventBus.a().c(new BookChangeEvent(SharedUtil.getInstance().getUserUid(), 2));
          }
        }
      });
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      localTFProgressDialog.dismiss();
      Toast.makeText(this, 2131231564, 0).show();
    }
  }

  /**
   * One item saves with paramBoolean false and the other with true. Anything else is passed to the
   * base class.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    boolean bool = true;
    if (paramMenuItem.getItemId() == 2131690905)
      saveBook(false);
    else if (paramMenuItem.getItemId() == 2131690899)
      saveBook(true);
    else
      bool = super.onOptionsItemSelected(paramMenuItem);
    return bool;
  }

  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Acts only on RESULT_OK (-1) for request code 1. The first selected photo's path replaces the
    // stored one. An empty list keeps the previous path, which is then applied again to
    // coverPickView.
    if ((paramInt2 == -1) && (paramInt1 == 1))
    {
      ArrayList localArrayList = paramIntent.getExtras().getParcelableArrayList("result_select_image_list");
      if ((localArrayList != null) && (localArrayList.size() > 0))
        this.selectedImagePath = ((PhotoEditObj)localArrayList.get(0)).getRealPath();
      if (StringUtil.isNotEmpty(this.selectedImagePath))
        this.bookCoverView.setCoverImage(this.coverPickView, this.selectedImagePath);
    }
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
  }

  @Override
  public void onEvent(Object paramObject)
  {
    if ((paramObject instanceof BookChangeEvent))
      finish();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    UmsAgent.c(this, "PersonalCenter| |" + getClass().getSimpleName());
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    UmsAgent.b(this);
  }

  /**
   * For the default template this button edits text instead: it opens the edit bar with both
   * fields prefilled, and the second showEditor call leaves the keyboard on the title field. For
   * other templates it opens the color picker unless that tab is already showing.
   */
  public void onChangeBgColor(View paramView)
  {
    if (isDefaultModuleSelected())
    {
      showEditor(this.bookCoverView.getAuthorArea(), this.authorNameEditText);
      showEditor(this.bookCoverView.getTitleArea(), this.contentEditText);
      this.authorNameEditText.setText(this.authorName);
      this.contentEditText.setText(this.bookTitle);
      return;
    }
    if (this.bgColorSelectedTag.getVisibility() != 0)
    {
      // Finds the book's current background color in bgColorItems to preselect it. For example,
      // colors [A, B, C] with book color B give 1. No book, no saved template or no match gives
      // -1.
      int i = 0;
      while (true)
      {
        if ((i >= this.bgColorItems.size()) || (this.bookItem == null) || (this.bookItem.getTemplate() == null))
        {
          i = -1;
          break;
        }
        if (((BookCaverColorItem)this.bgColorItems.get(i)).getBgColor().equals(this.bookItem.getTemplate().getBgColor()))
          break;
        i++;
      }
      BookBgColorFragment localBookBgColorFragment = new BookBgColorFragment(this.bgColorItems, i);
      localBookBgColorFragment.setItemClickListener(this);
      showFragment(localBookBgColorFragment, "change_bg");
      this.bgColorSelectedTag.setVisibility(0);
      this.templateSelectedTag.setVisibility(4);
    }
  }

  /**
   * Opens the template picker with selectedModule's index preselected (-1 if it is absent), unless
   * that tab is already showing. setupEditControls calls this with null.
   */
  public void onChangeTemplate(View paramView)
  {
    if (this.templateSelectedTag.getVisibility() != 0)
    {
      BookCoverModuleFragement localBookCoverModuleFragement = new BookCoverModuleFragement(this.moduleItems, this.moduleItems.indexOf(this.selectedModule));
      localBookCoverModuleFragement.setItemClickListener(this);
      showFragment(localBookCoverModuleFragement, "change_template");
      this.bgColorSelectedTag.setVisibility(4);
      this.templateSelectedTag.setVisibility(0);
    }
  }

  @Override
  public void onItemClick(String paramString)
  {
    if ((this.selectedModule != null) && (paramString != null) && (paramString.equals(this.selectedModule.getId())))
      return;
    // Empties the old wrapper so that a cached cover view can later be added to a new wrapper,
    // since a view can have only one parent.
    View localView = this.coverContainer.getChildAt(0);
    if ((localView != null) && ((localView instanceof ViewGroup)))
      ((ViewGroup)localView).removeAllViews();
    this.coverContainer.removeAllViews();
    if (this.coverViewCache == null)
      this.coverViewCache = new HashMap<String, BookCoverView>();
    if (this.coverViewCache.containsKey(paramString))
    {
      BookCoverView localBookCoverView = (BookCoverView)this.coverViewCache.get(paramString);
      // Stops at the first id match, unlike selectModuleById, which keeps the last one.
      Iterator localIterator = this.moduleItems.iterator();
      while (localIterator.hasNext())
      {
        BookCaverModuleItem localBookCaverModuleItem = (BookCaverModuleItem)localIterator.next();
        if ((paramString == null) || (!paramString.equals(localBookCaverModuleItem.getId())))
          continue;
        this.selectedModule = localBookCaverModuleItem;
        break;
      }
      localBookCoverView.bind(this.bookItem, this.selectedModule, this.bookTitle, this.authorName);
      this.bookCoverView = localBookCoverView;
      applyText(this.bookCoverView.getTitleEditText(), this.bookCoverView.getTitleArea(), this.bookTitle);
      applyText(this.bookCoverView.getAuthorEditText(), this.bookCoverView.getAuthorArea(), this.authorName);
      addCoverToContainer();
    }
    else
    {
      // If the id matches no module, the previous selection stays and the new view is built for
      // it.
      selectModuleById(paramString);
      createCoverView();
      this.coverViewCache.put(paramString, this.bookCoverView);
    }
    // The same control switch as setupEditControls, without reopening the template tab.
    if (isDefaultModuleSelected())
    {
      this.authorNameEditText.setVisibility(0);
      this.contentEditText.setHint(2131230990);
      this.changeBgColorButton.setText(2131230989);
    }
    else
    {
      this.authorNameEditText.setVisibility(8);
      this.contentEditText.setHint(2131230959);
      this.changeBgColorButton.setText(2131230988);
    }
  }

  @Override
  public void onItemClick(View paramView, int paramInt1, final int paramInt2)
  {
    int[] arrayOfInt;
    int i;
    if (Build.VERSION.SDK_INT >= 20)
    {
      // A reveal still running from an earlier pick is cancelled, and its listeners dropped,
      // before this one starts on the same view.
      if ((this.revealAnimator != null) && (this.revealAnimator.isRunning()))
      {
        this.revealAnimator.cancel();
        this.revealAnimator.removeAllListeners();
      }
      // The text color applies at once; only the background waits for the animation.
      this.bookCoverView.setTextColor(paramInt1);
      final View localView = this.bookCoverView.getAnimationView();
      localView.setVisibility(0);
      localView.setBackgroundColor(paramInt2);
      arrayOfInt = new int[2];
      paramView.getLocationOnScreen(arrayOfInt);
      i = arrayOfInt[0];
      int j = arrayOfInt[1];
      // Reveal center: the swatch center in screen coordinates, raised by the status bar and
      // action bar heights. Example: a swatch at (100, 900) sized 80x80, with a 50px status bar
      // and a 112px action bar, gives (140, 778).
      int k = (int)(i + paramView.getWidth() / 2.0F);
      int m = (int)(j + paramView.getHeight() / 2.0F - DeviceUtil.getStatusBarHeight(this) - Utils.getActionBarHeight(this));
      // The end radius is the container's diagonal, so the reveal covers the whole cover; for
      // example, 720x960 gives 1200. The start radius is half the swatch width.
      double d1 = Math.pow(this.coverContainer.getHeight(), 2.0D);
      double d2 = Math.pow(this.coverContainer.getWidth(), 2.0D);
      float f1 = (float)Math.sqrt(d1 + d2);
      float f2 = paramView.getWidth() / 2.0F;
      this.revealAnimator = Utils.createRevealAnimator(localView, Boolean.valueOf(false), k, m, f2, f1);
      this.revealAnimator.addListener(new Animator.AnimatorListener()
      {
        @Override
        public void onAnimationStart(Animator paramAnonymousAnimator)
        {
        }

        @Override
        public void onAnimationEnd(Animator paramAnonymousAnimator)
        {
          // The color is applied on cancel as well as on end, so a pick whose animation is
          // cancelled still leaves its color on the cover.
          BookcreateSteponeActivity.this.bookCoverView.setBgColor(paramInt2);
          localView.setVisibility(8);
        }

        @Override
        public void onAnimationCancel(Animator paramAnonymousAnimator)
        {
          BookcreateSteponeActivity.this.bookCoverView.setBgColor(paramInt2);
          localView.setVisibility(8);
        }

        @Override
        public void onAnimationRepeat(Animator paramAnonymousAnimator)
        {
        }
      });
      this.revealAnimator.start();
      return;
    }
    this.bookCoverView.setTextColor(paramInt1);
    this.bookCoverView.setBgColor(paramInt2);
  }

  /**
   * Handles the edit bar's buttons: confirm applies the text, two ids close the bar without
   * applying, and three set the alignment.
   */
  public void onClick(View paramView)
  {
    // Confirm. Titles over 16 characters show a toast and keep only the first 15, so 20 characters
    // become 15, while exactly 16 passes unchanged. The author's length is not checked here;
    // saveBook rejects authors over 12.
    if (paramView.getId() == 2131689721)
    {
      String str1 = this.contentEditText.getText().toString();
      // The default template edits title and author in two fields at once. Otherwise the single
      // shared field goes to whichever one editingTitle selects.
      if (isDefaultModuleSelected())
      {
        String str4 = this.authorNameEditText.getText().toString();
        if (str1.length() > 16)
        {
          Toast.makeText(this, 2131231547, 0).show();
          str1 = str1.substring(0, 15);
        }
        applyText(this.bookCoverView.getTitleEditText(), this.bookCoverView.getTitleArea(), str1);
        this.bookTitle = str1;
        applyText(this.bookCoverView.getAuthorEditText(), this.bookCoverView.getAuthorArea(), str4);
        this.authorName = str4;
      }
      else if (this.editingTitle)
      {
        if (str1.length() > 16)
        {
          Toast.makeText(this, 2131231547, 0).show();
          str1 = str1.substring(0, 15);
        }
        applyText(this.bookCoverView.getTitleEditText(), this.bookCoverView.getTitleArea(), str1);
        this.bookTitle = str1;
      }
      else
      {
        applyText(this.bookCoverView.getAuthorEditText(), this.bookCoverView.getAuthorArea(), str1);
        this.authorName = str1;
      }
      this.editLayout.setVisibility(8);
      CommonUtil.hideKeyboard(this);
    }
    else if ((paramView.getId() != 2131689720) && (paramView.getId() != 2131689719))
    {
      // Gravity 19, 21 and 17 mean left, right and center.
      if (paramView.getId() == 2131689722)
        setTextAlign(19);
      else if (paramView.getId() == 2131689724)
        setTextAlign(21);
      else if (paramView.getId() == 2131689723)
        setTextAlign(17);
    }
    else
    {
      this.editLayout.setVisibility(8);
      CommonUtil.hideKeyboard(this);
    }
  }

  /**
   * Updates the cover's text view and refits its size, then stores the text on the area item too.
   * Either argument may be null, and a null one is skipped.
   */
  private void applyText(TextView paramTextView, BookCoverModuleAreaItem paramBookCoverModuleAreaItem, String paramString)
  {
    if (paramTextView != null)
    {
      paramTextView.setText(paramString);
      this.bookCoverView.fitTextSize(paramTextView, paramString);
    }
    if (paramBookCoverModuleAreaItem != null)
      paramBookCoverModuleAreaItem.setText(paramString);
  }

  /**
   * Both edit fields take the gravity, but on the cover only the field being edited changes,
   * chosen by editingTitle. The area stores 1 for right (21), 2 for center (17) and 0 for anything
   * else, the reverse of showEditor.
   */
  private void setTextAlign(int paramInt)
  {
    this.contentEditText.setGravity(paramInt);
    this.authorNameEditText.setGravity(paramInt);
    TextView localTextView;
    BookCoverModuleAreaItem localBookCoverModuleAreaItem;
    if (this.editingTitle)
    {
      localTextView = this.bookCoverView.getTitleEditText();
      localBookCoverModuleAreaItem = this.bookCoverView.getTitleArea();
    }
    else
    {
      localTextView = this.bookCoverView.getAuthorEditText();
      localBookCoverModuleAreaItem = this.bookCoverView.getAuthorArea();
    }
    if (localTextView != null)
      localTextView.setGravity(paramInt);
    if (localBookCoverModuleAreaItem != null)
      localBookCoverModuleAreaItem.setTextAlign(paramInt == 21 ? 1 : (paramInt == 17 ? 2 : 0));
  }

  /**
   * Assigned when the instance is created, before onCreate, so createCoverView can attach it. It
   * prefills the shared field with the title and marks the title as being edited.
   */
  private View.OnClickListener titleClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramAnonymousView)
    {
      BookcreateSteponeActivity.this.showEditor(BookcreateSteponeActivity.this.bookCoverView.getTitleArea(), BookcreateSteponeActivity.this.contentEditText);
      BookcreateSteponeActivity.this.contentEditText.setText(BookcreateSteponeActivity.this.bookTitle);
      BookcreateSteponeActivity.this.editingTitle = true;
    }
  };

  /**
   * Uses the same contentEditText as the title listener, prefilled with the author. It clears
   * editingTitle so that confirm writes the text to the author.
   */
  private View.OnClickListener authorClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramAnonymousView)
    {
      BookcreateSteponeActivity.this.showEditor(BookcreateSteponeActivity.this.bookCoverView.getAuthorArea(), BookcreateSteponeActivity.this.contentEditText);
      BookcreateSteponeActivity.this.contentEditText.setText(BookcreateSteponeActivity.this.authorName);
      BookcreateSteponeActivity.this.editingTitle = false;
    }
  };

  /**
   * Null until a photo is picked.
   */
  public String getSelectedImagePath()
  {
    return this.selectedImagePath;
  }
}
