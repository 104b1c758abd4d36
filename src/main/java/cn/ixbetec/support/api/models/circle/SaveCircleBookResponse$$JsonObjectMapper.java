/*
 * Maps SaveCircleBookResponse to and from JSON by handling its own bookInfo field itself and
 * delegating every other field to the BaseResponse mapper. parse drives the field loop, and
 * parseField sends each name either to the BookObj mapper or up to the parent. serialize writes
 * bookInfo first and then the parent's fields, all inside one shared object.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class SaveCircleBookResponse$$JsonObjectMapper extends JsonMapper<SaveCircleBookResponse> {
  /**
   * The parent class's mapper, so inherited fields are read and written by the same code that
   * BaseResponse itself uses.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);

  @Override
  public SaveCircleBookResponse parse(JsonParser jp) throws IOException {
    SaveCircleBookResponse instance = new SaveCircleBookResponse();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value, such as JSON null, is skipped and yields null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any part of the value that parseField left unread before the next field name is
      // read.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SaveCircleBookResponse instance, String fieldName, JsonParser jp) throws IOException {
    if ("bookInfo".equals(fieldName)) {
      instance.setBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jp));
    } else {
      // Every name other than bookInfo, unknown ones included, is handed to the BaseResponse
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(SaveCircleBookResponse object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getBookInfo() != null) {
      jgen.writeFieldName("bookInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jgen, true);
    }

    // Passing false stops the parent from opening a second object, so its fields sit next to
    // bookInfo in the object opened here or by the caller.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
