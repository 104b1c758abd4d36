/*
 * A Fresco controller listener that, when an image fails to load into a SimpleDraweeView, loads a
 * placeholder given by a resource id into that view at a fixed square size. The view, resource id
 * and width are set once in the constructor; the setters are private, so they cannot be changed
 * from outside.
 */
package cn.ixbetec.open.util;

import android.net.Uri;

import cn.ixbetec.open.R;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * 错误的加载监听器
 */
public class ErrorLoadListener extends BaseControllerListener {
    /**
     * 图标imageview
     */
    private SimpleDraweeView draweeView;

    /**
     * 错误的资源ID
     */
    private int errorId = R.drawable.img_load_error;

    /**
     * 固定的加载宽度
     */
    private int width ;

    /**
     * The errorId given here replaces the img_load_error default.
     */
    public ErrorLoadListener(SimpleDraweeView view,int errorId,int width){
        this.draweeView=view;
        this.errorId=errorId;
        this.width = width;
    }

    private void setDraweeView(SimpleDraweeView draweeView) {
        this.draweeView = draweeView;
    }

    private void setErrorId(int errorId) {
        this.errorId = errorId;
    }

    private void setWidth(int width) {
        this.width = width;
    }

    public SimpleDraweeView getDraweeView() {
        return draweeView;
    }

    public int getErrorId() {
        return errorId;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
            //图片加载失败，显示默认图片
            File placeHolderFile = new File(FrescoUtils.getRes(getDraweeView().getContext(), errorId));
            // FrescoUtils.getRes's result is used as a file path; only when that file exists is
            // the placeholder loaded, with width used for both sides. Otherwise the default
            // failure handling runs.
            if (placeHolderFile.exists()) {
                FrescoUtils.loadSimple(getDraweeView(), Uri.fromFile(placeHolderFile).toString(), width,  width);
            } else {
                super.onFailure(id, throwable);
            }
    }
}
