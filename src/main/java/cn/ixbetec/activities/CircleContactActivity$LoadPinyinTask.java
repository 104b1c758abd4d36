/*
 * Groups the circle contacts by first letter on a background thread and puts the result on the
 * activity's letter list. doInBackground hands the first list parameter to the activity's
 * groupByLetter and stores the items in the activity's shared letterItems list. onPostExecute then
 * dismisses the activity's progress dialog and installs a fresh adapter. Once letterItems holds
 * entries, later runs reuse it and ignore the list passed in.
 */
package cn.ixbetec.activities;

import android.os.AsyncTask;

import cn.ixbetec.adapters.CircleContactAdapter;
import cn.ixbetec.models.CircleContactItem;
import cn.ixbetec.views.letterlistview.LetterListItem;

import java.util.ArrayList;
import java.util.List;

/*
    * 字母导入群组任务
    * */
@SuppressWarnings("rawtypes")
class CircleContactActivity$LoadPinyinTask extends AsyncTask {

    private CircleContactActivity activity;

    CircleContactActivity$LoadPinyinTask(CircleContactActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    protected ArrayList<LetterListItem> loadLetterItems(List<CircleContactItem>... dtos) {
        ArrayList<LetterListItem> currentLetterItems = null;
        // A null first list gives a null result, so applyResult only dismisses the progress dialog
        // and leaves the adapter alone.
        if (dtos[0] == null) {
            currentLetterItems = null;
        } else if (activity.letterItems.size() > 0) {
            currentLetterItems = activity.letterItems;
        } else {
            // Appends to the same list the activity first gave its adapter in onCreate, so that
            // list and the result are one object.
            activity.letterItems.addAll(activity.groupByLetter(dtos[0]));
            currentLetterItems = activity.letterItems;
        }
        return currentLetterItems;
    }

    void applyResult(ArrayList<LetterListItem> result) {
        super.onPostExecute(result);
        activity.progressDialog.dismiss();
        if (result != null) {
            // A new adapter is built over the result rather than refreshing the old one.
            activity.adapter = new CircleContactAdapter(activity, result);
            activity.lvContact.setAdapter(activity.adapter);
        }
    }

    @Override
    protected ArrayList<LetterListItem> doInBackground(Object[] params) {
        return loadLetterItems((List<CircleContactItem>[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        applyResult((ArrayList<LetterListItem>) result);
    }
}
