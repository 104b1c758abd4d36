package cn.ixbetec.activities;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import cn.ixbetec.models.CircleContactItem;

import java.util.List;

/**
     * 匹配本地通讯录
     */
class CircleContactActivity$MatchLocalContactTask extends AsyncTask<List<CircleContactItem>, Integer, List<CircleContactItem>> {

    private CircleContactActivity activity;

    CircleContactActivity$MatchLocalContactTask(CircleContactActivity activity) {
        this.activity = activity;
    }

    /**
     * For every local contact, reads each of its numbers and flags circle items whose phone or tel
     * is exactly equal to it. No normalisation is done, so the same number formatted differently
     * does not match. If an item matches several contacts, the last match's raw contact id wins.
     * The list passed in is changed in place and returned. Cost grows with contacts × numbers × items.
     */
    protected List<CircleContactItem> matchPhones(List<CircleContactItem>... dtos) {
        // 联系人
        ContentResolver contentResolver = activity.getContentResolver();
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null,
                null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
            while (phones.moveToNext()) {
                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String rawContactId = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID));
                // 匹配
                for (CircleContactItem item : dtos[0]) {
                    // equals is called on getPhone and getTel, so every item needs non-null phone
                    // and tel values here.
                    if (item.getPhone().equals(phoneNumber)) {
                        item.setExistLocalPhone(true);
                        item.setLocalContactId(rawContactId);
                    }
                    if (item.getTel().equals(phoneNumber)) {
                        item.setExistLocalTel(true);
                        item.setLocalContactId(rawContactId);
                    }
                }
            }
            phones.close();
        }
        cursor.close();
        return dtos[0];
    }

    @Override
    protected List<CircleContactItem> doInBackground(List<CircleContactItem>... dtos) {
        return matchPhones(dtos);
    }

    @Override
    protected void onPostExecute(List<CircleContactItem> result) {
        // A non-null result hands off to LoadPinyinTask, which dismisses the progress dialog.
        // Otherwise the dialog is dismissed here.
        super.onPostExecute(result);
        if (result != null) {
            CircleContactActivity$LoadPinyinTask pinyinTask = new CircleContactActivity$LoadPinyinTask(activity);
            pinyinTask.execute(new List[]{result});
        } else {
            activity.progressDialog.dismiss();
        }
    }
}
