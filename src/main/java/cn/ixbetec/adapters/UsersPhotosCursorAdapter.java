/*
 * Binds rows of a media-store photo cursor to item views. Each row is turned into a PhotoEditObj,
 * which is loaded into the item's image view, and its checked state is read from the app's upload
 * controller. ResourceCursorAdapter inflates the item layout for new views, so bindView only fills
 * them.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.ResourceCursorAdapter;
import android.view.View;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.utils.album.PhotoEditObj;
import cn.ixbetec.views.photoedit.MediaStoreCursorHelper;
import cn.ixbetec.views.photoedit.PhotoItemLayout;
import cn.ixbetec.views.photoedit.PhotoUploadController;
import cn.ixbetec.views.photoedit.PhotupImageView;

/**
 * Adapter that loads a users photos.
 */
public class UsersPhotosCursorAdapter extends ResourceCursorAdapter {
    /**
     * Read from the app once at construction. When it is null, items are bound without setting
     * their checked state.
     */
    private final PhotoUploadController uploadController;

    /**
     * Constructor
     *
     * @param context The calling activity
     */
    public UsersPhotosCursorAdapter(final Context context, final Cursor cursor) {
        // Flags 0 turns off auto-requery and the content observer, so later cursor changes appear
        // only when a new cursor is supplied.
        super(context, 2130903251, cursor, 0);
        this.uploadController = IxbeTecApp.getApp().getUploadController();
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {
        // Assumes the inflated layout's root is a PhotoItemLayout; any other root makes this cast
        // fail.
        PhotoItemLayout itemLayout = (PhotoItemLayout) view;
        PhotupImageView imageView = itemLayout.getImageView();
        PhotoEditObj photoSelection =
                MediaStoreCursorHelper.photoFromCursor(MediaStoreCursorHelper.PHOTOS_URI, cursor);
        // When a row cannot be read as a photo, the reused view keeps whatever it showed for its
        // previous row.
        if (photoSelection != null) {
            imageView.setFadeInDrawables(false);
            imageView.loadPhoto(photoSelection, false);
            itemLayout.setPhotoSelection(photoSelection);
            if (uploadController != null) {
                itemLayout.setChecked(uploadController.isSelected(photoSelection));
            }
        }
    }
}
