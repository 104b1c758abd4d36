/*
 * Turns AccountBindInfo into JSON and back with LoganSquare on Jackson's streaming parser. parse
 * walks the object's fields and hands each one to parseField, which sets email and mobile as
 * strings and sets qq, wb and wx through the shared AlreadyBindInfo mapper. serialize writes the
 * same five names and leaves out each null member.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AccountBindInfo$$JsonObjectMapper extends JsonMapper<AccountBindInfo> {
    /**
     * Looked up once from LoganSquare and used for all three third-party fields, both when reading
     * and when writing.
     */
    private static final JsonMapper<AlreadyBindInfo> CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ALREADYBINDINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AlreadyBindInfo.class);

    @Override
    public AccountBindInfo parse(JsonParser jsonParser) throws IOException {
        AccountBindInfo instance = new AccountBindInfo();
        // A parser that has not started yet has no current token, so it is moved to the first one;
        // a parser already on the object's start is used as it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as JSON null or an array, is skipped whole and
        // yields null instead of an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField left a nested object or array unread, as it does for an unknown name,
            // this skips it so the next token read is the following field name; after a scalar or
            // a nested mapper call it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AccountBindInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("email".equals(fieldName)) {
            instance.setEmail(jsonParser.getValueAsString(null));
        } else if ("mobile".equals(fieldName)) {
            instance.setMobile(jsonParser.getValueAsString(null));
        } else if ("qq".equals(fieldName)) {
            // A qq value that is not an object, such as null, leaves qq null, because the nested
            // parse returns null for it.
            instance.setQq(CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ALREADYBINDINFO__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("wb".equals(fieldName)) {
            instance.setWb(CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ALREADYBINDINFO__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("wx".equals(fieldName)) {
            instance.setWx(CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ALREADYBINDINFO__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(AccountBindInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getEmail() != null) {
            jsonGenerator.writeStringField("email", object.getEmail());
        }
        if (object.getMobile() != null) {
            jsonGenerator.writeStringField("mobile", object.getMobile());
        }
        if (object.getQq() != null) {
            jsonGenerator.writeFieldName("qq");
            CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ALREADYBINDINFO__JSONOBJECTMAPPER.serialize(object.getQq(), jsonGenerator, true);
        }
        if (object.getWb() != null) {
            jsonGenerator.writeFieldName("wb");
            CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ALREADYBINDINFO__JSONOBJECTMAPPER.serialize(object.getWb(), jsonGenerator, true);
        }
        if (object.getWx() != null) {
            jsonGenerator.writeFieldName("wx");
            CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ALREADYBINDINFO__JSONOBJECTMAPPER.serialize(object.getWx(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
