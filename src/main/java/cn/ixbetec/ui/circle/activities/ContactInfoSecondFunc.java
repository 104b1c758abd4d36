package cn.ixbetec.ui.circle.activities;

import cn.ixbetec.support.api.models.circle.CircleSetContactInfoResponse;

import rx.functions.Func2;

import java.util.List;

/**
 * A shared, stateless instance: it stores the chosen custom fields in the response and passes it on.
 */
public final class ContactInfoSecondFunc implements Func2 {
    public static final ContactInfoSecondFunc INSTANCE = new ContactInfoSecondFunc();

    private ContactInfoSecondFunc() {}

    @Override
    public final Object call(Object object, Object contactList) {
        // The first argument must be a CircleSetContactInfoResponse and the second a List;
        // otherwise the casts throw.
        CircleSetContactInfoResponse response = (CircleSetContactInfoResponse) object;
        response.setCustomize((List) contactList);
        return response;
    }
}
