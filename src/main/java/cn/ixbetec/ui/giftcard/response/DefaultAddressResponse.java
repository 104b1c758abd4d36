/*
 * A server response holding one AddressItem in defaultAddress on top of the BaseResponse fields.
 * Its mapper fills this field from the JSON key of the same name and skips writing it when it is
 * null.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.AddressItem;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DefaultAddressResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private AddressItem defaultAddress;

    public AddressItem getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(AddressItem defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
