/*
 * Converts ApplyPrintResponse between JSON and its object form using Jackson's streaming API.
 * parse reads one JSON object field by field. parseField maps each known name onto a setter,
 * builds the two price lists through the ExpressPriceObj and BookPriceObj mappers, and forwards
 * unknown names to the BaseResponse mapper. serialize writes the same names in the same
 * alphabetical order, then appends the base fields through the BaseResponse mapper before closing
 * the object. The totalPrice field is neither read nor written here.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class ApplyPrintResponse$$JsonObjectMapper extends JsonMapper<ApplyPrintResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<BookPriceObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKPRICEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookPriceObj.class);
    private static final JsonMapper<ExpressPriceObj> CN_IXBETEC_SUPPORT_API_MODELS_EXPRESSPRICEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExpressPriceObj.class);

    @Override
    public ApplyPrintResponse parse(JsonParser jsonParser) throws IOException {
        ApplyPrintResponse instance = new ApplyPrintResponse();
        // Moves a not-yet-started parser onto its first token so the object check sees real input.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, for instance a bare null, is skipped whole and parse returns null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After each field, any unread nested structure is skipped, so the next nextToken
            // lands on a field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ApplyPrintResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("address".equals(fieldName)) {
            // getValueAsString(null) yields null for a JSON null or for an object or array value,
            // so such input leaves the string null rather than failing.
            instance.setAddress(jsonParser.getValueAsString(null));
        } else if ("addressId".equals(fieldName)) {
            instance.setAddressId(jsonParser.getValueAsString(null));
        } else if ("bookId".equals(fieldName)) {
            instance.setBookId(jsonParser.getValueAsString(null));
        } else if ("contacts".equals(fieldName)) {
            instance.setContacts(jsonParser.getValueAsString(null));
        } else if ("contactsPhone".equals(fieldName)) {
            instance.setContactsPhone(jsonParser.getValueAsString(null));
        } else if ("exchangeRate".equals(fieldName)) {
            // Numeric fields use getValueAsInt, which gives 0 when the value cannot be read as a
            // number; a string such as "7" is converted to 7.
            instance.setExchangeRate(jsonParser.getValueAsInt());
        } else if ("expressPriceList".equals(fieldName)) {
            // Only an array token builds the list, with each element parsed by the ExpressPriceObj
            // mapper; any other token sets the list to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ExpressPriceObj> collection1 = new ArrayList<ExpressPriceObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_EXPRESSPRICEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setExpressPriceList(collection1);
            } else {
                instance.setExpressPriceList(null);
            }
        } else if ("isOrder".equals(fieldName)) {
            instance.setIsOrder(jsonParser.getValueAsInt());
        } else if ("location".equals(fieldName)) {
            instance.setLocation(jsonParser.getValueAsString(null));
        } else if ("num".equals(fieldName)) {
            instance.setNum(jsonParser.getValueAsInt());
        } else if ("points".equals(fieldName)) {
            // points is read as a long, so this call resolves to the long setter rather than the
            // int overload.
            instance.setPoints(jsonParser.getValueAsLong());
        } else if ("pointsPrice".equals(fieldName)) {
            instance.setPointsPrice(jsonParser.getValueAsInt());
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        } else if ("totalPage".equals(fieldName)) {
            instance.setTotalPage(jsonParser.getValueAsInt());
        } else if ("totalPriceList".equals(fieldName)) {
            // Follows the same pattern as expressPriceList with BookPriceObj elements; an element
            // that is not an object is added as null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<BookPriceObj> collection1 = new ArrayList<BookPriceObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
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
    public void serialize(ApplyPrintResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Callers that nest this object inside one they already opened pass false.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // String fields are written only when non-null, so a missing value is omitted rather than
        // written as JSON null.
        if (object.getAddress() != null) {
            jsonGenerator.writeStringField("address", object.getAddress());
        }
        if (object.getAddressId() != null) {
            jsonGenerator.writeStringField("addressId", object.getAddressId());
        }
        if (object.getBookId() != null) {
            jsonGenerator.writeStringField("bookId", object.getBookId());
        }
        if (object.getContacts() != null) {
            jsonGenerator.writeStringField("contacts", object.getContacts());
        }
        if (object.getContactsPhone() != null) {
            jsonGenerator.writeStringField("contactsPhone", object.getContactsPhone());
        }
        // Primitive numbers are always written, so an unset exchangeRate appears as 0.
        jsonGenerator.writeNumberField("exchangeRate", object.getExchangeRate());
        List<ExpressPriceObj> lslist = object.getExpressPriceList();
        if (lslist != null) {
            jsonGenerator.writeFieldName("expressPriceList");
            jsonGenerator.writeStartArray();
            for (ExpressPriceObj lObject : lslist) {
                // Null entries are skipped, so the written array may hold fewer elements than the
                // list.
                if (lObject != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_EXPRESSPRICEOBJ__JSONOBJECTMAPPER.serialize(lObject, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("isOrder", object.getIsOrder());
        if (object.getLocation() != null) {
            jsonGenerator.writeStringField("location", object.getLocation());
        }
        jsonGenerator.writeNumberField("num", object.getNum());
        jsonGenerator.writeNumberField("points", object.getPoints());
        jsonGenerator.writeNumberField("pointsPrice", object.getPointsPrice());
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
        List<BookPriceObj> lslist1 = object.getTotalPriceList();
        if (lslist1 != null) {
            jsonGenerator.writeFieldName("totalPriceList");
            jsonGenerator.writeStartArray();
            for (BookPriceObj lObject1 : lslist1) {
                if (lObject1 != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_BOOKPRICEOBJ__JSONOBJECTMAPPER.serialize(lObject1, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // false tells the base mapper not to open or close an object, placing its fields inside
        // this one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
