/*
 * Converts between a JSON object and BookLineResponse with LoganSquare. parseField turns the
 * dataList array into a list of Long values and hands every other name to the BaseResponse mapper.
 * serialize writes those numbers, then the BaseResponse fields, into one object. The grouped
 * format field is not touched in either direction.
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

public final class BookLineResponse$$JsonObjectMapper extends JsonMapper<BookLineResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public BookLineResponse parse(JsonParser jsonParser) throws IOException {
    BookLineResponse instance = new BookLineResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Skips nested values left unread, so the loop resumes on a field name or the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookLineResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> arraylistInternalOne = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // JSON null becomes a null element; any other token goes through getValueAsLong, which
          // parses numeric strings and gives 0 when conversion fails, so [5, "7", null, "x"]
          // yields 5, 7, null and 0.
          Long listitem = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          arraylistInternalOne.add(listitem);
        }
        instance.setDataList(arraylistInternalOne);
      } else {
        // Only a present non-array value, such as null or a single number, gets here, and it
        // leaves dataList null.
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BookLineResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Long> lslistdataListAlias = object.getDataList();
    if (lslistdataListAlias != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (Long lslistdataListAliasElement : lslistdataListAlias) {
        // Null elements are dropped, so [5, null, 7] is written as [5, 7].
        if (lslistdataListAliasElement != null) {
          jsonGenerator.writeNumber(lslistdataListAliasElement.longValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
