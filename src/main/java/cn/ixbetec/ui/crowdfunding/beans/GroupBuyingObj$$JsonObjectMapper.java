/*
 * LoganSquare mapper between JSON and GroupBuyingObj. parse steps through the object's fields, and
 * parseField sets the six known ones and ignores the rest. The nested bookObj goes through the
 * plain BookObj mapper, so only BookObj fields are kept for it. serialize writes orderCount and
 * remainingSecond every time and writes bookObj, cover and dataId only when they are not null.
 */
package cn.ixbetec.ui.crowdfunding.beans;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class GroupBuyingObj$$JsonObjectMapper extends JsonMapper<GroupBuyingObj> {
  /**
   * Mapper for the nested book. It is shared by parse and serialize.
   */
  private static final JsonMapper<BookObj> BOOK_OBJ_MAPPER = LoganSquare.mapperFor(BookObj.class);

  @Override
  public GroupBuyingObj parse(JsonParser jsonParser) throws IOException {
    GroupBuyingObj instance = new GroupBuyingObj();
    // A fresh parser has no current token, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread, such as one under an unknown field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GroupBuyingObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookObj".equals(fieldName)) {
      // A JSON null or non-object value here sets bookObj to null.
      instance.setBookObj(BOOK_OBJ_MAPPER.parse(jsonParser));
    } else if ("cover".equals(fieldName)) {
      instance.setCover(jsonParser.getValueAsString((String) null));
    } else if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.getValueAsString((String) null));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString((String) null));
    } else if ("orderCount".equals(fieldName)) {
      // getValueAsLong gives 0 for a missing, null or non-numeric value.
      instance.setOrderCount(jsonParser.getValueAsLong());
    } else if ("remainingSecond".equals(fieldName)) {
      instance.setRemainingSecond(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(GroupBuyingObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBookObj() != null) {
      jsonGenerator.writeFieldName("bookObj");
      BOOK_OBJ_MAPPER.serialize(object.getBookObj(), jsonGenerator, true);
    }
    if (object.getCover() != null) {
      jsonGenerator.writeStringField("cover", object.getCover());
    }
    if (object.getDataId() != null) {
      jsonGenerator.writeStringField("dataId", object.getDataId());
    }
    // getDescription turns null into "", so this check always passes and description is always
    // written, as "" when unset.
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    jsonGenerator.writeNumberField("orderCount", object.getOrderCount());
    jsonGenerator.writeNumberField("remainingSecond", object.getRemainingSecond());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
