/*
 * Converts CircleModel to and from JSON under the keys author, circleId, coverImage, logo, name,
 * number, reply and state. parse and serialize forward to the static _parse and _serialize. _parse
 * loops over the keys and calls parseField, which fills one property per key and passes author to
 * the UserObj mapper. The random default logo and cover kept by CircleModel are neither read nor
 * written here.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CircleModel$$JsonObjectMapper extends JsonMapper<CircleModel> {
    @Override
    public CircleModel parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    public static CircleModel _parse(JsonParser jsonParser) throws IOException {
        CircleModel instance = new CircleModel();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value such as JSON null produces null instead of a model.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // The trailing skipChildren skips the nested object or array of any key parseField did not
        // handle.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public static void parseField(CircleModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("author".equals(fieldName)) {
            // The UserObj mapper returns null for a non-object value, so a JSON null leaves author
            // null.
            instance.setAuthor(UserObj$$JsonObjectMapper._parse(jsonParser));
        } else if ("circleId".equals(fieldName)) {
            instance.setCircleId(jsonParser.getValueAsString(null));
        } else if ("coverImage".equals(fieldName)) {
            instance.setCoverImage(jsonParser.getValueAsString(null));
        } else if ("logo".equals(fieldName)) {
            instance.setLogo(jsonParser.getValueAsString(null));
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("number".equals(fieldName)) {
            // getIntValue needs a numeric token. A JSON null or a string value makes it throw
            // instead of defaulting to 0.
            instance.setNumber(jsonParser.getIntValue());
        } else if ("reply".equals(fieldName)) {
            instance.setReply(jsonParser.getValueAsString(null));
        } else if ("state".equals(fieldName)) {
            instance.setState(jsonParser.getIntValue());
        }
    }

    @Override
    public void serialize(CircleModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }

    public static void _serialize(CircleModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // coverImage and logo are read through getters that return null for empty text, so an
        // empty value is omitted rather than written as "".
        if (object.getAuthor() != null) {
            jsonGenerator.writeFieldName("author");
            UserObj$$JsonObjectMapper._serialize(object.getAuthor(), jsonGenerator, true);
        }

        if (object.getCircleId() != null) {
            jsonGenerator.writeStringField("circleId", object.getCircleId());
        }
        if (object.getCoverImage() != null) {
            jsonGenerator.writeStringField("coverImage", object.getCoverImage());
        }
        if (object.getLogo() != null) {
            jsonGenerator.writeStringField("logo", object.getLogo());
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        // number and state are primitives, so they are always written. A model never given a
        // number is written with 0.
        jsonGenerator.writeNumberField("number", object.getNumber());
        if (object.getReply() != null) {
            jsonGenerator.writeStringField("reply", object.getReply());
        }
        jsonGenerator.writeNumberField("state", object.getState());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
