/*
 * Reads and writes MsgListResponse as JSON. The paging fields and dataList are handled here. Every
 * other key goes to the BaseResponse mapper, so inherited fields come from the same JSON object.
 * Each dataList element is parsed and written by the MsgItem mapper. serialize writes this class's
 * fields first, then lets the parent mapper add its fields inside the same object.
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

public final class MsgListResponse$$JsonObjectMapper extends JsonMapper<MsgListResponse> {
	/**
	 * Handles the fields declared in BaseResponse, both for keys this mapper does not match and
	 * when writing.
	 */
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<MsgItem> CN_IXBETEC_SUPPORT_API_MODELS_MSGITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(MsgItem.class);

  @Override
  public MsgListResponse parse(JsonParser jsonParser) throws IOException {
    MsgListResponse instance = new MsgListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key, moves onto its value and dispatches it. skipChildren then steps
    // past any nested value the handler left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MsgListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPage".equals(fieldName)) {
      instance.setCurrentPage(jsonParser.getValueAsInt());
    } else if ("dataList".equals(fieldName)) {
      // If dataList is not an array, for example JSON null, the list is set to null rather than to
      // an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MsgItem> collection = new ArrayList<MsgItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The parser sits on each element's first token here, and whatever the element mapper
          // returns is added as is. The list keeps one entry per array element.
          MsgItem item = CN_IXBETEC_SUPPORT_API_MODELS_MSGITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setDataList(collection);
      } else {
        instance.setDataList(null);
      }
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.getValueAsInt());
    } else {
      // Keys not matched above are passed to the BaseResponse mapper, so inherited fields are
      // filled from the same object.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MsgListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The int fields are always written, even when 0, while dataList is left out when it is null.
    jsonGenerator.writeNumberField("currentPage", object.getCurrentPage());
    List<MsgItem> lista = object.getDataList();
    if (lista != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (MsgItem objecta : lista) {
        // Null elements are dropped on output, so a list holding nulls comes back shorter after a
        // round trip.
        if (objecta != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_MSGITEM__JSONOBJECTMAPPER.serialize(objecta, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
    // false tells the parent mapper not to open or close an object, so its fields are placed
    // inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
