/*
 * Wraps the shipping-address endpoints of the inherited apiServiceV2 as Rx Observables for adding,
 * changing, deleting and listing addresses. Callers fill an AddParamsBuilder or
 * ChangeParamsBuilder, whose setters write string entries into the RequestParams map, and the map
 * from build() is the request body. Add and change post to the same addAddress endpoint; the only
 * difference between them is whether the id entry was set by the caller.
 */
package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.RequestParams;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.responses.AddAddressResponse;
import cn.ixbetec.ui.order.responses.AddressListResponse;

import rx.Observable;

/**
 * 收货地址逻辑处理
 */
public class AddressModel extends BaseModel {

    /**
     * 添加收货地址
     */
    public Observable<AddAddressResponse> add(AddParamsBuilder builder) {
        return apiServiceV2.addAddress(builder.build());
    }

    /**
     * 修改收货地址
     */
    public Observable<AddAddressResponse> change(ChangeParamsBuilder builder) {
        // The same endpoint as add() is used here, so the id set through ChangeParamsBuilder.id is
        // the only thing in the request that differs from an add.
        return apiServiceV2.addAddress(builder.build());
    }

    /**
     * 删除地址
     */
    public Observable<BaseResponse> delete(String id) {
        return apiServiceV2.deleteAddress(id);
    }

    /**
     * 所有地址信息
     */
    public Observable<AddressListResponse> list() {
        return apiServiceV2.getAddressList();
    }

    public static class AddParamsBuilder extends RequestParams {

        /**
         * Seeding the id key means every add request carries an id entry, left blank unless
         * ChangeParamsBuilder.id replaces it.
         */
        public AddParamsBuilder() {
            id("");
        }

        /**
         * 设置地址Id
         */
        private AddParamsBuilder id(String id) {
            put("id", id);
            return this;
        }

        /**
         * 设置省市区划编号
         */
        public AddParamsBuilder area(int area) {
            // Int codes are turned into strings with String.valueOf, so every value in the map is
            // a string, for example area 3 becomes "3".
            put("area", String.valueOf(area));
            return this;
        }

        /**
         * 设置城市区划编号
         */
        public AddParamsBuilder city(int city) {
            put("city", String.valueOf(city));
            return this;
        }

        /**
         * 设置联系人
         */
        public AddParamsBuilder contacts(String contacts) {
            put("contacts", contacts);
            return this;
        }

        /**
         * 设置联系电话
         */
        public AddParamsBuilder phone(String phone) {
            // The request key is "contactsPhone", not "phone".
            put("contactsPhone", phone);
            return this;
        }

        /**
         * 设置省份编号
         */
        public AddParamsBuilder province(int province) {
            // The province code goes under the short key "prov".
            put("prov", String.valueOf(province));
            return this;
        }

        /**
         * 设置街道名称等信息
         */
        public AddParamsBuilder streetName(String streetName) {
            // The street text goes under the key "address".
            put("address", streetName);
            return this;
        }
    }

    public static class ChangeParamsBuilder extends AddParamsBuilder {

        /**
         * Overrides the private id under a public name and returns ChangeParamsBuilder, so callers
         * of change() can set the id of the address being edited.
         */
        public ChangeParamsBuilder id(String id) {
            super.id(id);
            return this;
        }
    }
}
