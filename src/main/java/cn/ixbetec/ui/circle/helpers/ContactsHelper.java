/*
 * Reads the device address book through the contacts provider and turns it into CircleContactObj
 * entries on a background thread. queryContacts opens the contact cursor and stores the id and
 * name column indices in static fields that loadContacts reads, so it must run first. For each
 * contact, loadAvatarPath caches the photo as a JPEG and getPhoneNumbers reads its numbers. A
 * contact with several numbers becomes several entries.
 */
package cn.ixbetec.ui.circle.helpers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.ContentResolverCompat;
import android.support.v4.os.CancellationSignal;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.support.api.models.circle.CircleContactObj;
import cn.ixbetec.support.utils.LogUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ContactsHelper {
    private static final String TAG = "h";
    private static Context context = IxbeTecApp.getInstance();
    private static ContentResolver resolver = null;
    /**
     * Set by queryContacts and read by loadContacts; they keep their previous values when the
     * query finds nothing.
     */
    private static int idColumn = 0;
    private static int nameColumn = 0;

    /**
     * A single worker thread, so submitted loads run one at a time in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static ContentResolver getResolver() {
        if (resolver == null) {
            resolver = context.getContentResolver();
        }

        return resolver;
    }

    /**
     * Returns null when the query fails or finds no rows; otherwise the caller owns the cursor and
     * must close it.
     */
    public static Cursor queryContacts() {
        final Cursor cursor = queryWithSignal(ContactsContract.Contacts.CONTENT_URI, null, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);
            cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
            cursor.getColumnIndex(ContactsContract.Contacts.IN_VISIBLE_GROUP);

            return cursor;
        }

        return null;
    }

    public static Future<List<CircleContactObj>> loadContacts() {
        final List<CircleContactObj> contacts = new ArrayList<>();


        // Submitting with a result object makes the Future yield this list once run() finishes;
        // with no contacts the list is simply empty.
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                final Cursor cursor = queryContacts();

                if (cursor == null) {
                    return;
                }

                try {
                    CircleContactObj contact;
                    List<String> phones;

                    while (cursor.moveToNext()) {
                        contact = new CircleContactObj();

                        String id = cursor.getString(idColumn);

                        contact.setRealName(cursor.getString(nameColumn));
                        contact.setAvatar(loadAvatarPath(Long.valueOf(id)));

                        phones = getPhoneNumbers(id);

                        // One number fills the contact itself; otherwise each number gets its own
                        // copy, e.g. three numbers give three entries differing only by phone, and
                        // a contact with no number is left out.
                        if (phones.size() == 1) {
                            contact.setPhone(phones.get(0));

                            contacts.add(contact);
                        } else {
                            for (String phone : phones) {
                                CircleContactObj obj = copyContact(contact);
                                obj.setPhone(phone);

                                contacts.add(obj);
                            }
                        }

                    }

                } catch (Exception ex) {
                    // Any failure ends the loop early, and entries collected so far stay in the
                    // returned list.
                    ex.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }, contacts);
    }

    /**
     * Copies field by field through getters and setters, so a later setPhone on the copy leaves
     * src unchanged.
     */
    private static CircleContactObj copyContact(CircleContactObj src) {
        final CircleContactObj contactObj = new CircleContactObj();
        contactObj.setAddress(src.getAddress());
        contactObj.setAvatar(src.getAvatar());
        contactObj.setBirthday(src.getBirthday());
        contactObj.setContactId(src.getContactId());
        contactObj.setGender(src.getGender());
        contactObj.setPhone(src.getPhone());
        contactObj.setRealName(src.getRealName());
        contactObj.setIsInCircle(src.getIsInCircle());
        contactObj.setUserInfo(src.getUserInfo());

        return contactObj;
    }

    /**
     * Wraps ContentResolverCompat.query; every call in this class passes null for the signal, so
     * these queries cannot be cancelled.
     */
    private static Cursor queryWithSignal(Uri uri, String[] projection, String selection,
                                          String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        return ContentResolverCompat.query(getResolver(), uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }

    /**
     * Returns the numbers stored under one contact id in cursor order, or an empty list when there
     * are none or the query fails.
     */
    public static List<String> getPhoneNumbers(String rowId) {
        final Cursor cursor = queryWithSignal(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                new String[]{rowId}, null, null);

        final List<String> result = new ArrayList<>();

        try {
            // A null cursor makes moveToNext throw, which the catch below logs, so the method
            // still returns an empty list.
            while (cursor.moveToNext()) {
                result.add(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
            }

        } catch (Exception ex) {
            LogUtils2.logErrorWithTrace(TAG, "error", ex);
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return result;
    }

    /**
     * Returns an empty string when the contact has no photo. Otherwise it returns the path of
     * <id>.jpg in the avatar cache directory, writing the file only if it does not exist yet, so
     * the first saved image is reused on later calls.
     */
    public static String loadAvatarPath(long id) {
        final Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
        final InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(getResolver(), uri);

        if (input == null) {
            return "";
        }

        final Bitmap bitmap = BitmapFactory.decodeStream(input);

        final File avatarDir = CacheFileUtil.getCacheFile("avatar");

        if (!avatarDir.exists()) {
            avatarDir.mkdirs();
        }

        // For id 42 this names 42.jpg; the child's leading slash is resolved against avatarDir.
        final File file = new File(avatarDir, String.format("/%d.jpg", id));

        if (!file.exists()) {
            try {
                final OutputStream output = new FileOutputStream(file);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
                output.flush();
                output.close();

                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }
}
