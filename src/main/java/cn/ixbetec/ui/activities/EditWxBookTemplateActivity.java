package cn.ixbetec.ui.activities;

import cn.ixbetec.R;

/**
 * Designs the cover of a WeChat book: the book cover editor in the WeChat book's own layout.
 */
public class EditWxBookTemplateActivity extends EditBookTemplateActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_edit_wx_book_template;
    }
}
