/*
 * Reads and writes CircleContactsItem as JSON using the LoganSquare mapper API over Jackson's
 * streaming parser and generator. parse checks that the value is an object and then loops over its
 * keys, passing each one to parseField. parseField fills contactInfo through the shared
 * CircleContactObj mapper and reads isInCircle as an int. serialize writes those same two keys
 * back.
 */
package cn.ixbetec.support.api.models.circle;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CircleContactsItem$$JsonObjectMapper extends JsonMapper<CircleContactsItem> {

    /**
     * Looked up once when the class loads, then reused for every nested contactInfo object, both
     * when reading and when writing.
     */
    private static final JsonMapper<cn.ixbetec.support.api.models.circle.CircleContactObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER  = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.CircleContactObj.class);

  @Override
  public CircleContactsItem parse(JsonParser jsonParser) throws IOException {
    CircleContactsItem instance = new CircleContactsItem();
    // A fresh parser has no current token yet, so it is advanced once; a parser already sitting on
    // a value is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped whole, and the
    // result is null rather than an empty item.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any nested object or array that parseField did not consume, such as one
      // under an unknown key, so the next nextToken lands on the next field name; for scalar
      // values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CircleContactsItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contactInfo".equals(fieldName)) {
      instance.setContactInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("isInCircle".equals(fieldName)) {
      // getValueAsInt gives 0 for a null or unconvertible value, so a null isInCircle reads the
      // same as 0.
      instance.setIsInCircle(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(CircleContactsItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // contactInfo is left out when it is null, but isInCircle is always written because an int has
    // no absent state.
    if (object.getContactInfo() != null) {
      jsonGenerator.writeFieldName("contactInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(object.getContactInfo(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("isInCircle", object.getIsInCircle());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
