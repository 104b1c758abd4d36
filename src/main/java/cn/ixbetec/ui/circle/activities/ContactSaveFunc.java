package cn.ixbetec.ui.circle.activities;

import cn.ixbetec.support.api.models.circle.CircleContactObj;

import rx.functions.Func1;

/**
 * A shared, stateless instance: it strips the spaces from the contact's phone number and returns it.
 */
public final class ContactSaveFunc implements Func1 {
    public static final ContactSaveFunc INSTANCE = new ContactSaveFunc();

    private ContactSaveFunc() {}

    @Override
    public final Object call(Object object) {
        // The input must be a CircleContactObj; anything else throws ClassCastException.
        CircleContactObj circleContactObj = (CircleContactObj) object;
        circleContactObj.setPhone(circleContactObj.getPhone().replace(" ", ""));
        return circleContactObj;
    }
}
