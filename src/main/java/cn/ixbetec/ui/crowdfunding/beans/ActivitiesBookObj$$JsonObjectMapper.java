/*
 * LoganSquare mapper that turns a JSON object into an ActivitiesBookObj and back. parse walks the
 * object's fields and hands each to parseField. parseField fills dataId, phase and type itself and
 * passes every other name on to the BookObj mapper, which fills the inherited fields. serialize
 * writes the three own fields and then lets the BookObj mapper add its fields inside the same
 * braces.
 */
package cn.ixbetec.ui.crowdfunding.beans;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ActivitiesBookObj$$JsonObjectMapper extends JsonMapper<ActivitiesBookObj> {
  /**
   * Shared mapper for the BookObj superclass. It handles both the fields this mapper does not know
   * and the inherited part of the output.
   */
  private static final JsonMapper<BookObj> parentObjectMapper = LoganSquare.mapperFor(BookObj.class);

  @Override
  public ActivitiesBookObj parse(JsonParser jsonParser) throws IOException {
    ActivitiesBookObj instance = new ActivitiesBookObj();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // If the value is not an object, such as a JSON null or an array, it is skipped and the result
    // is null, not an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested object or array that parseField left unread, so the next nextToken
      // lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivitiesBookObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataId".equals(fieldName)) {
      // A JSON null here leaves dataId as null, because getValueAsString returns the given default
      // for null.
      instance.setDataId(jsonParser.getValueAsString((String) null));
    } else if ("phase".equals(fieldName)) {
      instance.setPhase(jsonParser.getValueAsString((String) null));
    } else if ("type".equals(fieldName)) {
      // A missing or non-numeric value gives 0, which equals TYPE_GROUPBUYING.
      instance.setType(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivitiesBookObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDataId() != null) {
      jsonGenerator.writeStringField("dataId", object.getDataId());
    }
    if (object.getPhase() != null) {
      jsonGenerator.writeStringField("phase", object.getPhase());
    }
    jsonGenerator.writeNumberField("type", object.getType());
    // Passing false makes the parent mapper write its fields without its own braces, so all fields
    // end up in one flat object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
