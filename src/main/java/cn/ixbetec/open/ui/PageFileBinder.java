/*
 * Acts as an RxJava two-argument function that passes a content model and a File to
 * PageFragment.bindPageFile, then returns that same content model.
 */
package cn.ixbetec.open.ui;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;

import rx.functions.Func2;

import java.io.File;

public final class PageFileBinder implements Func2 {
    public static final PageFileBinder
            instance = new PageFileBinder();

    private PageFileBinder() {
    }

    @Override
    public final Object call(Object content, Object file) {
        TFOBookContentModel page = (TFOBookContentModel) content;
        PageFragment.bindPageFile(page, (File) file);
        return page;
    }

}
