/*
 * Reads and writes ImgTagObj as JSON. parse walks the fields of one object, and parseField stores
 * the face id, the four int box values and a nested user. serialize writes them back, and userInfo
 * goes through the UserObj mapper in both directions. Unknown names are dropped, and facePosition
 * is never read or written here.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ImgTagObj$$JsonObjectMapper extends JsonMapper<ImgTagObj> {
    /**
     * The UserObj mapper is looked up once, when the class loads, and shared by every call.
     */
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public ImgTagObj parse(JsonParser jsonParser) throws IOException {
        ImgTagObj instance = new ImgTagObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, such as an array, a string or null, gives null;
        // skipChildren steps over an array so the parser ends past it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ImgTagObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("faceId".equals(fieldName)) {
            instance.setFaceId(jsonParser.getValueAsString(null));
        } else if ("height".equals(fieldName)) {
            // getValueAsInt turns a numeric string such as "12" into 12 and cuts 12.7 to 12. It
            // gives 0 for anything it cannot convert, so a bad value never throws here.
            instance.setHeight(jsonParser.getValueAsInt());
        } else if ("pointX".equals(fieldName)) {
            instance.setPointX(jsonParser.getValueAsInt());
        } else if ("pointY".equals(fieldName)) {
            instance.setPointY(jsonParser.getValueAsInt());
        } else if ("userInfo".equals(fieldName)) {
            instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("width".equals(fieldName)) {
            instance.setWidth(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(ImgTagObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getFaceId() != null) {
            jsonGenerator.writeStringField("faceId", object.getFaceId());
        }
        // The ints are always written, so an unset box comes out as 0 rather than missing; only a
        // null faceId and a null userInfo are left out.
        jsonGenerator.writeNumberField("height", object.getHeight());
        jsonGenerator.writeNumberField("pointX", object.getPointX());
        jsonGenerator.writeNumberField("pointY", object.getPointY());
        if (object.getUserInfo() != null) {
            jsonGenerator.writeFieldName("userInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("width", object.getWidth());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
