/*
 * A LoganSquare mapper that converts between JSON objects and CommonBookResponse, streaming
 * through Jackson's JsonParser and JsonGenerator. parse walks the fields of one object and hands
 * each value to parseField. parseField fills bookObj through the shared BookObj mapper and reads
 * dataId and description as strings. serialize writes back only the fields whose getters return
 * non-null.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CommonBookResponse$$JsonObjectMapper extends JsonMapper<CommonBookResponse> {

  /**
   * Resolved once when the class loads and reused for every nested bookObj.
   */
  private static final JsonMapper<BookObj> bookObjMapper = LoganSquare.mapperFor(BookObj.class);

  @Override
  public CommonBookResponse parse(JsonParser jsonParser) throws IOException {
    CommonBookResponse instance = new CommonBookResponse();
    // A fresh parser has no current token yet, so it is advanced to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any object or array value that parseField left unread, such as an unknown nested
      // field, so the loop resumes at the next field name. It does nothing for scalar values.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CommonBookResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown field names fall through every branch, and the loop's skipChildren discards their
    // values.
    if ("bookObj".equals(fieldName)) {
      instance.setBookObj(bookObjMapper.parse(jsonParser));
    } else if ("dataId".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null or for a non-scalar value.
      instance.setDataId(jsonParser.getValueAsString(null));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CommonBookResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out entirely rather than written as JSON null.
    if (object.getBookObj() != null) {
      jsonGenerator.writeFieldName("bookObj");
      bookObjMapper.serialize(object.getBookObj(), jsonGenerator, true);
    }
    if (object.getDataId() != null) {
      jsonGenerator.writeStringField("dataId", object.getDataId());
    }
    // getDescription never returns null, so this check always passes, and a missing description is
    // written as "description": "".
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
