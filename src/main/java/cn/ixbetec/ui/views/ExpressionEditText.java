/*
 * Compound input bar with a text box, a send button, a button that switches between keyboard and
 * emoji input, and a paged grid of emoji tiles with dot indicators. Construction inflates the
 * layout, builds one grid page per 18 tiles, then wires the listeners. Tapping a tile appends its
 * code to the text box, which renders the code as an image, and a delete tile strips a trailing
 * code. The send button is enabled only while the box is not empty. inputMode is shared by the
 * toggle button and setExpressionMode, and both hide the keyboard through the context cast to
 * Activity, so this view must be hosted in an Activity.
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.KeyboardUtil;
import cn.ixbetec.support.utils.EmojiCodeMap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 表情输入框
 */
public class ExpressionEditText extends LinearLayout {

    /**
     * Tile order for all pages, 18 per page. With 38 entries the pages hold 18, 18 and 2 tiles,
     * and the delete tile sits at indices 17, 35 and 37, the last slot of each page. Adding or
     * removing an entry shifts which tiles land on which page.
     */
    private static int[] expressionIds = new int[]{R.drawable.tf_angry,
            R.drawable.tf_applaud, R.drawable.tf_comeon,
            R.drawable.tf_comfort, R.drawable.tf_cool, R.drawable.tf_cry,
            R.drawable.tf_cryl, R.drawable.tf_curse, R.drawable.tf_despise,
            R.drawable.tf_embarrass, R.drawable.tf_faceoff,
            R.drawable.tf_fury, R.drawable.tf_goodby, R.drawable.tf_ignore,
            R.drawable.tf_joker, R.drawable.tf_kiss, R.drawable.tf_leer,
            R.drawable.expression_delete, R.drawable.tf_loco,
            R.drawable.tf_lol, R.drawable.tf_lust, R.drawable.tf_naught,
            R.drawable.tf_nosebleed, R.drawable.tf_orz,
            R.drawable.tf_petrified, R.drawable.tf_poor,
            R.drawable.tf_praise, R.drawable.tf_question, R.drawable.tf_shy,
            R.drawable.tf_sigh, R.drawable.tf_sleepy, R.drawable.tf_smile,
            R.drawable.tf_sudor, R.drawable.tf_wicked,
            R.drawable.tf_wordless, R.drawable.expression_delete,
            R.drawable.tf_yeah, R.drawable.expression_delete};

    // 1 为文字输入模式，2 为表情输入模式
    private int inputMode = 1;

    ViewPager pager;
    LinearLayout pointsLayout;
    EditTextWithImg editText;
    TextView sendView;
    ImageView inputTypeButton;
    // 表情滑动页适配器
    private ExpressionPagerAdapter pagerAdapter;
    /**
     * One dot per page, in page order, so a dot's index equals the pager position.
     */
    private List<ImageView> pointViews = new ArrayList<ImageView>();
    // 表情布局
    private List<View> gridViews = new ArrayList<View>();
    // 上一个表情
    private String lastExpression = "";

    /**
     * Handed to the text box before each tile tap; 0 makes the box use intrinsic image widths.
     */
    private int drawWidth;

    public ExpressionEditText(Context context) {
        super(context);
        initViews();
    }

    public ExpressionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExpressionEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @TargetApi(21)
    public ExpressionEditText(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews();
    }

    private void initViews() {

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_expression_edittext, null);
        // addView with no params makes LinearLayout generate default params, so getLayoutParams
        // below is not null even though the layout was inflated without a parent.
        addView(view);

        // 设置layout的参数
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);

        editText = (EditTextWithImg) ButterKnife.findById(view, R.id.exp_input_edietext);
        inputTypeButton = (ImageView) ButterKnife.findById(view, R.id.exp_input_type);
        sendView = (TextView) ButterKnife.findById(view, R.id.exp_input_send);
        pager = (ViewPager) ButterKnife.findById(view, R.id.exp_input_pager);
        pointsLayout = (LinearLayout) ButterKnife.findById(view, R.id.exp_input_points);
        LinearLayout llExpInput = (LinearLayout) ButterKnife.findById(view, R.id.ll_exp_input);

        // Multi-line text class; setExpressionMode and applySoftInputMode can later replace this
        // input type.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setSingleLine(false);
        editText.setHorizontallyScrolling(false);

        setupExpressionPages();
        bindListeners();
    }

    private void setupExpressionPages() {
        // Rounds up: 38 ids / 18 = 2.11, giving 3 pages.
        int pages = (int) Math.ceil(expressionIds.length / 18.0f);
        for (int i = 0; i < pages; i++) {
            View pageView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_expression_grid, null);
            GridView grid = (GridView) ButterKnife.findById(pageView, R.id.expression_grid);

            // Captured per page so the click handler can turn a position in this grid into an
            // index in expressionIds.
            final int pageIndex = i;
            grid.setAdapter(new ExpressionGridAdapter(pageIndex));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position,
                                        long id) {
                    // Set before any setText below, so spans built by this tap use the current
                    // size.
                    editText.setDrawWidth(getDrawWidth());
                    // E.g. page 1, position 17 gives index 35, a delete tile; page 2, position 0
                    // gives index 36.
                    int index = pageIndex * 18 + position;
                    int resId = expressionIds[index];
                    if (resId == R.drawable.expression_delete) {
                        // 当点击的是删除图标的时候
                        if (!"".equals(lastExpression)) {
                            // Delete acts only after at least one emoji tile has been tapped on
                            // this view, and only when the text ends in a bracketed code. It cuts
                            // from the last '[' onward, e.g. "hi[ab12cd34]" becomes "hi". Text
                            // that does not end in a code is left as it is.
                            String content = editText.getText().toString();
                            if (content.matches("[\\s\\S]*\\[[a-z0-9]{8}\\]$")) {
                                content = content.substring(0,
                                        content.lastIndexOf("["));
                                editText.setText(content);
                            }
                        }
                    } else {
                        // The tile's code is appended to the end of the whole text, not inserted
                        // at the cursor; the text box then renders it as an image span.
                        lastExpression = EmojiCodeMap.toCode(resId);
                        String result = editText.getText().toString() + lastExpression;
                        editText.setText(result);
                    }
                    // Puts the cursor at the end after the text was replaced as a whole.
                    editText.setSelection(editText.getText().toString().length());
                    editText.requestFocus();
                }
            });

            gridViews.add(pageView);
            ImageView pointView = new ImageView(getContext());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            params.leftMargin = 10;

            // Only the first dot starts highlighted, matching the pager's starting page.
            if (i == 0) {

                pointView.setImageResource(R.drawable.point_blue);
            } else {
                pointView.setImageResource(R.drawable.point_grey);
            }
            pointView.setLayoutParams(params);

            pointsLayout.addView(pointView);
            pointViews.add(pointView);
        }
        pagerAdapter = new ExpressionPagerAdapter(gridViews);
        pager.setAdapter(pagerAdapter);
        // Keeps exactly one dot highlighted, the one whose index equals the selected page.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < pointViews.size(); i++) {
                    if (i == position) {
                        pointViews.get(i)
                                .setImageResource(R.drawable.point_blue);
                    } else {
                        pointViews.get(i)
                                .setImageResource(R.drawable.point_grey);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public int getDrawWidth() {
        return drawWidth;
    }

    public EditTextWithImg getEditText() {
        return editText;
    }

    public TextView getSendView() {
        return sendView;
    }

    /**
     * Returns the raw text with codes, not the converted form that getTextWithExpress gives.
     */
    public String getText() {
        return editText.getText()
                .toString();
    }

    public void setDrawWidth(int drawWidth) {
        this.drawWidth = drawWidth;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setSendListener(OnClickListener listener) {
        // A null listener is ignored, so this cannot remove a listener already set.
        if (listener != null) {
            sendView.setOnClickListener(listener);
        }
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        // Toggles between the two modes. Switching to emoji mode hides the keyboard and shows the
        // pager and dots. Switching back hides them and shows the keyboard. Either way, focus
        // returns to the box with the cursor at the end.
        inputTypeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (inputMode == 1) {
                    inputMode = 2;
                    // Turns off showing the keyboard on focus before requestFocus below, so
                    // focusing the box does not bring the keyboard back.
                    applySoftInputMode(false);
                    inputTypeButton.setImageResource(R.drawable.input_type_keyboard);
                    KeyboardUtil.hideKeyboard((Activity) getContext());
                    pager.setVisibility(View.VISIBLE);
                    pointsLayout.setVisibility(View.VISIBLE);
                    editText.requestFocus();
                    editText.setSelection(editText.getText().toString().length());
                } else {
                    inputMode = 1;
                    applySoftInputMode(true);
                    inputTypeButton.setImageResource(R.drawable.input_type_expression);
                    pager.setVisibility(View.GONE);
                    pointsLayout.setVisibility(View.GONE);
                    KeyboardUtil.showKeyboard(editText);
                    editText.requestFocus();
                    editText.setSelection(editText.getText().toString().length());
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send view follows the text: disabled and clickless with the invalid
                // background while empty, enabled with the valid background otherwise.
                if (TextUtils.isEmpty(s.toString())) {
                    sendView.setEnabled(false);
                    sendView.setClickable(false);
                    sendView.setBackgroundResource(R.drawable.send_invalid);
                    sendView.setTextColor(Color.parseColor("#999999"));
                } else {
                    sendView.setEnabled(true);
                    sendView.setClickable(true);
                    sendView.setBackgroundResource(R.drawable.send_valid);
                    sendView.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });
    }

    public void setHint(int resId) {
        editText.setHint(resId);
    }

    public void setText(int resId) {
        editText.setText(resId);
    }

    /**
     * 设置是否是表情输入模式
     */
    public void setExpressionMode(boolean isExpressionMode) {
        // The keyboard is hidden in both branches. Unlike the toggle button, this method never
        // shows it again; it only allows it to open on focus.
        KeyboardUtil.hideKeyboard((Activity) getContext());
        if (isExpressionMode) {
            inputMode = 2;
            applySoftInputMode(false);
            inputTypeButton.setImageResource(R.drawable.input_type_keyboard);
            // Also sets the input type, which the toggle button changes only on old platforms
            // inside applySoftInputMode.
            editText.setInputType(InputType.TYPE_NULL);
            pager.setVisibility(View.VISIBLE);
            pointsLayout.setVisibility(View.VISIBLE);
            editText.setSelection(editText.getText().toString().length());
        } else {
            inputMode = 1;
            applySoftInputMode(true);
            inputTypeButton.setImageResource(R.drawable.input_type_expression);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            pager.setVisibility(View.GONE);
            pointsLayout.setVisibility(View.GONE);
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * 表情的分页适配器,填充成一页一页
     */
    class ExpressionPagerAdapter extends PagerAdapter {

        /**
         * The same prebuilt page views are used for the adapter's whole lifetime; it never
         * inflates pages itself.
         */
        private List<View> pages;

        public ExpressionPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * 表情下的每一页，里面承装的对应的表情图片
     */
    class ExpressionGridAdapter extends BaseAdapter {

        /**
         * Page index, not an item position. The position parameters of the methods below are
         * positions within this page.
         */
        private int position;

        public ExpressionGridAdapter(int position) {
            this.position = position;
        }

        @Override
        public int getCount() {
            // Tiles left from this page onward, capped at 18: page 2 gives 38 - 36 = 2.
            int result = expressionIds.length - position * 18;
            return result >= 18 ? 18 : result;
        }

        @Override
        public Object getItem(int position) {
            return expressionIds[this.position * 18 + position];
        }

        @Override
        public long getItemId(int position) {
            // Global index into expressionIds, unique across pages.
            return this.position * 18 + position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Creates an ImageView only when the grid has none to recycle; a recycled view just
            // gets a new image below.
            if (convertView == null) {
                convertView = new ImageView(getContext());
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                convertView.setLayoutParams(params);
            }

            ((ImageView) convertView).setImageResource(expressionIds[this.position * 18 + position]);
            return convertView;
        }
    }

    /**
     * 设置输入框获取焦点时是否弹出软键盘
     */
    private void applySoftInputMode(boolean isOpenInputMethod) {
        // 3.0以下
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            // On API 10 and below, the input type is switched instead: TYPE_NULL keeps the
            // keyboard from opening, and plain text allows it.
            if (isOpenInputMethod) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                editText.setInputType(InputType.TYPE_NULL);
            }
            return;
        }

        // Stops the window from raising the keyboard by itself, then sets the show-on-focus flag
        // by reflection. The two method names are tried in turn. Any failure in either block, such
        // as a missing method or a context that is not an Activity, is swallowed, so the other
        // block can still apply.
        try {
            ((Activity) getContext()).getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, isOpenInputMethod);
        } catch (Exception e) {
        }

        try {
            ((Activity) getContext()).getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, isOpenInputMethod);
        } catch (Exception e) {
        }
    }
}
