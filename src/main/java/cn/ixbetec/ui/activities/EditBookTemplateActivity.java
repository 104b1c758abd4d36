package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.book.BookCreatedEvent;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.support.api.models.BookCoverColorItem;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.TemplateObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.views.AbsoluteLayout.ImageLayout;
import cn.ixbetec.ui.views.scissor.CropView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Designs the cover of a book: a cover template or a background colour, the title and the author
 * name, shown as a preview and saved to the book.
 */
public class EditBookTemplateActivity extends BasePresenterAppCompatActivity {

    Toolbar toolbar;
    ViewPager viewpager;
    RadioGroup radioGroup;
    ImageLayout imageLayout;
    EditText editContentText;
    EditText editAuthorName;
    LinearLayout editLayout;
    RadioButton radioBtnSelectColor;
    RadioButton radioBtnSelectTemplate;

    protected BookObj book;
    private final List<TemplateObj> templates = new ArrayList<>();
    private final List<BookCoverColorItem> colors = new ArrayList<>();
    private TemplateObj selectedTemplate;
    private BookCoverColorItem selectedColor;

    public static void start(Context context, BookObj book) {
        context.startActivity(intent(context, EditBookTemplateActivity.class, book));
    }

    static Intent intent(Context context, Class<?> screen, BookObj book) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("book", (Parcelable) book);
        return intent;
    }

    /** Shows the picture at url (a template slot's picture) in the slot. */
    static void applyCropText(CropView cropView, String url) {
        Glide.with(cropView.getContext()).load(url).centerCrop().into(cropView);
    }

    protected int layoutId() {
        return R.layout.activity_edit_book_template;
    }

    /** Where the cover preview is drawn. */
    protected ViewGroup previewLayout() {
        return imageLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("封面设计");
        book = getIntent().getParcelableExtra("book");
        if (book == null) {
            finish();
            return;
        }
        editContentText.setText(book.getTitle());
        editAuthorName.setText(TextUtils.isEmpty(book.getSubTitle()) ? book.getAuthorName() : book.getSubTitle());
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> viewpager.getAdapter().notifyDataSetChanged());
        viewpager.setAdapter(new ChoiceAdapter());
        radioBtnSelectTemplate.setChecked(true);
        loadTemplates();
    }

    private void loadTemplates() {
        addSubscription(appComponent.getCoverTemplates(book.getBookType())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (!response.success()) {
                        ToastUtil.showToast(response.info);
                        return;
                    }
                    if (response.getDataList() != null) templates.addAll(response.getDataList());
                    if (response.getOptionalColors() != null) colors.addAll(response.getOptionalColors());
                    for (TemplateObj template : templates) {
                        if (template.getId() == book.getTemplateId()) selectedTemplate = template;
                    }
                    viewpager.getAdapter().notifyDataSetChanged();
                    showPreview();
                }, throwable -> ToastUtil.showToast("加载封面模板失败")));
    }

    private boolean showingColors() {
        return radioBtnSelectColor.isChecked();
    }

    private void showPreview() {
        ViewGroup preview = previewLayout();
        preview.removeAllViews();
        if (selectedColor != null) {
            preview.setBackgroundColor(parseColor(selectedColor.getBgColor(), Color.WHITE));
        }
        if (selectedTemplate != null) {
            CropView picture = new CropView(this);
            preview.addView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 2));
            applyCropText(picture, selectedTemplate.getThumbImage());
        }
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(editContentText.getText() + "\n" + editAuthorName.getText());
        if (selectedColor != null) title.setTextColor(parseColor(selectedColor.getTextColor(), Color.BLACK));
        preview.addView(title, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.tv_ok, 0, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.tv_ok) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        String title = editContentText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请输入书名");
            return;
        }
        String background = selectedColor == null ? null : selectedColor.getBgColor();
        int templateId = selectedTemplate == null ? book.getTemplateId() : selectedTemplate.getId();
        addSubscription(TFOpenDataProvider.get().editBookCover(book.getBookId(), background, title, templateId, null)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        ToastUtil.showToast("保存成功");
                        EventBus.getDefault().post(new BookCreatedEvent());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.showToast(response.getInfo());
                    }
                }, throwable -> ToastUtil.showToast("保存失败")));
    }

    /** The templates or the colours to choose from, one a page. */
    private class ChoiceAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return showingColors() ? colors.size() : templates.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (showingColors()) {
                BookCoverColorItem color = colors.get(position);
                view.setBackgroundColor(parseColor(color.getBgColor(), Color.WHITE));
                view.setOnClickListener(v -> {
                    selectedColor = color;
                    showPreview();
                });
            } else {
                TemplateObj template = templates.get(position);
                Glide.with(container.getContext()).load(template.getThumbImage()).into(view);
                view.setOnClickListener(v -> {
                    selectedTemplate = template;
                    showPreview();
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
