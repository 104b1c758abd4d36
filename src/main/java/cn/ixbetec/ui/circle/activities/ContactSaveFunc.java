package cn.ixbetec.ui.circle.activities;

import cn.ixbetec.support.api.models.circle.CircleContactObj;

import rx.functions.Func1;

/**
 * A shared, stateless instance: it saves the contact and then returns it unchanged.
 */
public final class ContactSaveFunc implements Func1 {
    public static final ContactSaveFunc INSTANCE = new ContactSaveFunc();

    private ContactSaveFunc() {}

    @Override
    public final Object call(Object object) {
        // The input must be a CircleContactObj; anything else throws ClassCastException.
        CircleContactObj circleContactObj = (CircleContactObj) object;
        LocalContactsActivity.saveContact(circleContactObj);
        return circleContactObj;
    }
}
