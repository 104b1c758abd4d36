/*
 * Converts SendDialogObj to and from JSON, handling its own dataList and dialogId fields. Every
 * other field goes to the BaseResponse mapper, so inherited response fields fill the same
 * instance. Each dataList entry is parsed and written by the DialogObj mapper. On output the
 * subclass fields come first and the base fields follow inside the same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.db.DialogObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class SendDialogObj$$JsonObjectMapper extends JsonMapper<SendDialogObj> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<DialogObj> CN_IXBETEC_SUPPORT_API_MODELS_DB_DIALOGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(DialogObj.class);

  @Override
  public SendDialogObj parse(JsonParser jp) throws IOException {
    SendDialogObj object = new SendDialogObj();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(SendDialogObj object, String fieldName, JsonParser jp) throws IOException {
    if ("dataList".equals(fieldName)) {
      // Only a JSON array builds a list; a null or any other value sets dataList to null, and an
      // empty array gives an empty list.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DialogObj> collection3 = new ArrayList<DialogObj>();
        // Each nextToken moves onto an element's first token, and the DialogObj mapper consumes
        // that element before the loop checks for the closing bracket.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          DialogObj entity1 = CN_IXBETEC_SUPPORT_API_MODELS_DB_DIALOGOBJ__JSONOBJECTMAPPER.parse(jp);
          collection3.add(entity1);
        }
        object.setDataList(collection3);
      } else {
        object.setDataList(null);
      }
    } else if ("dialogId".equals(fieldName)) {
      object.setDialogId(jp.getValueAsString(null));
    } else {
      // Unmatched names go to the base mapper, which fills BaseResponse fields on this same
      // object.
      parentObjectMapper.parseField(object, fieldName, jp);
    }
  }

  @Override
  public void serialize(SendDialogObj object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<DialogObj> lslist = object.getDataList();
    if (lslist != null) {
      jgen.writeFieldName("dataList");
      jgen.writeStartArray();
      for (DialogObj element : lslist) {
        // Null list entries are skipped, so they disappear from the output.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_DB_DIALOGOBJ__JSONOBJECTMAPPER.serialize(element, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (object.getDialogId() != null) {
      jgen.writeStringField("dialogId", object.getDialogId());
    }
    // Passing false makes the base mapper write its fields without its own braces, inside the
    // object opened above.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
