package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps ApplyPrintResponse. Keys it does not recognise go to the BaseResponse mapper, so inherited
 * fields are read as well.
 */
public final class ApplyPrintResponse$$JsonObjectMapper extends JsonMapper<ApplyPrintResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<BookPriceObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKPRICEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookPriceObj.class);
    private static final JsonMapper<ExpressPriceObj> CN_IXBETEC_SUPPORT_API_MODELS_EXPRESSPRICEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExpressPriceObj.class);

    @Override
    public ApplyPrintResponse parse(g_2 jsonParser) throws f_2 {
        ApplyPrintResponse instance = new ApplyPrintResponse();
        if (jsonParser.d() == null) {
            jsonParser.o();
        }
        // A payload that is not an object gives null instead of an empty response.
        if (jsonParser.d() != j.START_OBJECT) {
            jsonParser.p();
            return null;
        }
        // Keys are matched by name, so their order in the payload does not matter.
        while (jsonParser.o() != j.END_OBJECT) {
            String fieldName = jsonParser.c();
            jsonParser.o();
            parseField(instance, fieldName, jsonParser);
            jsonParser.p();
        }
        return instance;
    }

    @Override
    public void parseField(ApplyPrintResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("address".equals(fieldName)) {
            instance.setAddress(jsonParser.b(null));
        } else if ("addressId".equals(fieldName)) {
            instance.setAddressId(jsonParser.b(null));
        } else if ("bookId".equals(fieldName)) {
            instance.setBookId(jsonParser.b(null));
        } else if ("contacts".equals(fieldName)) {
            instance.setContacts(jsonParser.b(null));
        } else if ("contactsPhone".equals(fieldName)) {
            instance.setContactsPhone(jsonParser.b(null));
        } else if ("exchangeRate".equals(fieldName)) {
            instance.setExchangeRate(jsonParser.m());
        } else if ("expressPriceList".equals(fieldName)) {
            // A non-array value, JSON null included, sets expressPriceList to null, and
            // getExpressPrice needs it non-null.
            if (jsonParser.d() == j.START_ARRAY) {
                ArrayList<ExpressPriceObj> collection1 = new ArrayList<ExpressPriceObj>();
                while (jsonParser.o() != j.END_ARRAY) {
                    collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_EXPRESSPRICEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setExpressPriceList(collection1);
            } else {
                instance.setExpressPriceList(null);
            }
        } else if ("isOrder".equals(fieldName)) {
            instance.setIsOrder(jsonParser.m());
        } else if ("location".equals(fieldName)) {
            instance.setLocation(jsonParser.b(null));
        } else if ("num".equals(fieldName)) {
            instance.setNum(jsonParser.m());
        } else if ("points".equals(fieldName)) {
            instance.setPoints(jsonParser.n());
        } else if ("pointsPrice".equals(fieldName)) {
            instance.setPointsPrice(jsonParser.m());
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.b(null));
        } else if ("totalPage".equals(fieldName)) {
            instance.setTotalPage(jsonParser.m());
        } else if ("totalPriceList".equals(fieldName)) {
            // Same rule as expressPriceList: only an array fills totalPriceList, and anything else
            // sets it to null.
            if (jsonParser.d() == j.START_ARRAY) {
                ArrayList<BookPriceObj> collection1 = new ArrayList<BookPriceObj>();
                while (jsonParser.o() != j.END_ARRAY) {
                    collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_BOOKPRICEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setTotalPriceList(collection1);
            } else {
                instance.setTotalPriceList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ApplyPrintResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        // String fields are written only when non-null, so absent values stay absent instead of
        // becoming JSON null.
        if (object.getAddress() != null) {
            jsonGenerator.a("address", object.getAddress());
        }
        if (object.getAddressId() != null) {
            jsonGenerator.a("addressId", object.getAddressId());
        }
        if (object.getBookId() != null) {
            jsonGenerator.a("bookId", object.getBookId());
        }
        if (object.getContacts() != null) {
            jsonGenerator.a("contacts", object.getContacts());
        }
        if (object.getContactsPhone() != null) {
            jsonGenerator.a("contactsPhone", object.getContactsPhone());
        }
        // Numeric fields are always written, so a zero from the server and a missing key both come
        // back as 0.
        jsonGenerator.a("exchangeRate", object.getExchangeRate());
        List<ExpressPriceObj> lslist = object.getExpressPriceList();
        if (lslist != null) {
            jsonGenerator.b("expressPriceList");
            jsonGenerator.e();
            // Null list entries are skipped on output.
            for (ExpressPriceObj lObject : lslist) {
                if (lObject != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_EXPRESSPRICEOBJ__JSONOBJECTMAPPER.serialize(lObject, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        jsonGenerator.a("isOrder", object.getIsOrder());
        if (object.getLocation() != null) {
            jsonGenerator.a("location", object.getLocation());
        }
        jsonGenerator.a("num", object.getNum());
        jsonGenerator.a("points", object.getPoints());
        jsonGenerator.a("pointsPrice", object.getPointsPrice());
        if (object.getTitle() != null) {
            jsonGenerator.a("title", object.getTitle());
        }
        jsonGenerator.a("totalPage", object.getTotalPage());
        // totalPrice is never read or written by this mapper. Only the list that getTotalPrice
        // reads from is carried.
        List<BookPriceObj> lslist1 = object.getTotalPriceList();
        if (lslist1 != null) {
            jsonGenerator.b("totalPriceList");
            jsonGenerator.e();
            for (BookPriceObj lObject1 : lslist1) {
                if (lObject1 != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_BOOKPRICEOBJ__JSONOBJECTMAPPER.serialize(lObject1, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        // Base fields follow inside the same object because the start and end are not written
        // again.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
