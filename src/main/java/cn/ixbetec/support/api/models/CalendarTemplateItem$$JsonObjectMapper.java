/*
 * Converts CalendarTemplateItem to and from JSON for LoganSquare, using a Jackson streaming parser
 * and generator. parse checks that the stream is positioned at an object, then walks its fields
 * and passes each name and value to parseField, which assigns the matching public field. Nested
 * image, month and word values go to the mappers held in the static fields. serialize writes the
 * same keys back. It leaves out null strings and null nested objects but always writes the numeric
 * and boolean fields. Keys are matched exactly and case-sensitively, so any key not listed here is
 * dropped without error.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CalendarTemplateItem$$JsonObjectMapper extends JsonMapper<CalendarTemplateItem> {
	/**
	 * Mappers for the nested types, looked up once when this class loads and shared by every parse
	 * and serialize call on any thread.
	 */
	private static final JsonMapper<CalendarMonthObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARMONTHOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarMonthObj.class);
	private static final JsonMapper<CalendarWordObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARWORDOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarWordObj.class);
	private static final JsonMapper<CalendarImageObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARIMAGEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarImageObj.class);

  @Override
  public CalendarTemplateItem parse(JsonParser jsonParser) throws IOException {
    CalendarTemplateItem instance = new CalendarTemplateItem();
    // A fresh parser has not read any token yet, so step to the first one. When a caller has
    // already moved the parser onto this object's START_OBJECT, that token is used as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, scalar or array where an object is expected yields null, not an empty item.
    // skipChildren consumes a whole array so the caller's parser stays in step with the input.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass stands on a FIELD_NAME token, reads the name, then moves onto its value before
    // dispatch.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored an object or array value under an unknown key, skipChildren jumps to
      // its closing token so the next nextToken lands on the following field name. After a scalar,
      // or after a nested mapper has consumed its object, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarTemplateItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgColor".equals(fieldName)) {
      instance.bgColor = jsonParser.getValueAsString(null);
    } else if ("bgUrl".equals(fieldName)) {
      instance.bgUrl = jsonParser.getValueAsString(null);
    } else if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.getValueAsString(null);
    } else if ("bookType".equals(fieldName)) {
      instance.bookType = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      // getValueAsInt coerces where it can and gives 0 otherwise: 7 gives 7, the string "7" gives
      // 7, and null or "abc" gives 0.
      instance.id = jsonParser.getValueAsInt();
    } else if ("imageContent".equals(fieldName)) {
      instance.imageContent = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARIMAGEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("monthContent".equals(fieldName)) {
      instance.monthContent = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARMONTHOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("monthId".equals(fieldName)) {
      instance.monthId = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("selected".equals(fieldName)) {
      // getValueAsBoolean gives false for null or for text it cannot read as a boolean.
      instance.selected = jsonParser.getValueAsBoolean();
    } else if ("selectedPicPath".equals(fieldName)) {
      instance.selectedPicPath = jsonParser.getValueAsString(null);
    } else if ("stat".equals(fieldName)) {
      instance.stat = jsonParser.getValueAsInt();
    } else if ("tpHeight".equals(fieldName)) {
      // The width and height are read as double and narrowed to float. For example, 1.5 stays 1.5,
      // while a long decimal such as 0.1234567891 keeps only about seven significant digits.
      instance.tpHeight = (float) jsonParser.getValueAsDouble();
    } else if ("tpUrl".equals(fieldName)) {
      instance.tpUrl = jsonParser.getValueAsString(null);
    } else if ("tpWidth".equals(fieldName)) {
      instance.tpWidth = (float) jsonParser.getValueAsDouble();
    } else if ("tpid".equals(fieldName)) {
      instance.tpid = jsonParser.getValueAsInt();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsInt();
    } else if ("wordAlign".equals(fieldName)) {
      instance.wordAlign = jsonParser.getValueAsString(null);
    } else if ("wordContent".equals(fieldName)) {
      instance.wordContent = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARWORDOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(CalendarTemplateItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are omitted, not written as JSON null, so parsing the output leaves those
    // fields null again.
    if (object.bgColor != null) {
      jsonGenerator.writeStringField("bgColor", object.bgColor);
    }
    if (object.bgUrl != null) {
      jsonGenerator.writeStringField("bgUrl", object.bgUrl);
    }
    if (object.bookId != null) {
      jsonGenerator.writeStringField("bookId", object.bookId);
    }
    if (object.bookType != null) {
      jsonGenerator.writeStringField("bookType", object.bookType);
    }
    // Primitive fields have no null state and are written unconditionally. An item whose id was
    // never set is written as "id":0.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.imageContent != null) {
      jsonGenerator.writeFieldName("imageContent");
      // Nested objects are written with their own braces (true) as the value of the field name
      // written just before.
      CN_IXBETEC_SUPPORT_API_MODELS_CALENDARIMAGEOBJ__JSONOBJECTMAPPER.serialize(object.imageContent, jsonGenerator, true);
    }
    if (object.monthContent != null) {
      jsonGenerator.writeFieldName("monthContent");
      CN_IXBETEC_SUPPORT_API_MODELS_CALENDARMONTHOBJ__JSONOBJECTMAPPER.serialize(object.monthContent, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("monthId", object.monthId);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeBooleanField("selected", object.selected);
    if (object.selectedPicPath != null) {
      jsonGenerator.writeStringField("selectedPicPath", object.selectedPicPath);
    }
    jsonGenerator.writeNumberField("stat", object.stat);
    jsonGenerator.writeNumberField("tpHeight", object.tpHeight);
    if (object.tpUrl != null) {
      jsonGenerator.writeStringField("tpUrl", object.tpUrl);
    }
    jsonGenerator.writeNumberField("tpWidth", object.tpWidth);
    jsonGenerator.writeNumberField("tpid", object.tpid);
    jsonGenerator.writeNumberField("type", object.type);
    if (object.wordAlign != null) {
      jsonGenerator.writeStringField("wordAlign", object.wordAlign);
    }
    if (object.wordContent != null) {
      jsonGenerator.writeFieldName("wordContent");
      CN_IXBETEC_SUPPORT_API_MODELS_CALENDARWORDOBJ__JSONOBJECTMAPPER.serialize(object.wordContent, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
