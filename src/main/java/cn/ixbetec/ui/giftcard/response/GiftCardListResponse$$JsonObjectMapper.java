/*
 * Reads and writes a GiftCardListResponse as JSON for LoganSquare. Its one own key is dataList, an
 * array of GiftCardObj, and every other key goes through the BaseResponse mapper. parse loops over
 * an object's keys and routes each one through parseField. serialize writes dataList and then lets
 * the base mapper add its fields inside the same object.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GiftCardListResponse$$JsonObjectMapper extends JsonMapper<GiftCardListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * Static lookup, reused for every dataList element in both directions.
   */
  private static final JsonMapper<GiftCardObj> CN_IXBETEC_UI_GIFTCARD_BEANS_GIFTCARDOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GiftCardObj.class);

  @Override
  public GiftCardListResponse parse(JsonParser jsonParser) throws IOException {
    GiftCardListResponse instance = new GiftCardListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null. The array or object under the token is skipped first so the
    // parser ends up past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Stops at this object's closing brace. Each pass leaves the parser on the last token of one
    // value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value the field handler left unread, so the loop's next nextToken reaches
      // the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GiftCardListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // An array fills a new ArrayList. Any other token, JSON null included, stores null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GiftCardObj> collection1 = new ArrayList<GiftCardObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GiftCardObj mappedValue = CN_IXBETEC_UI_GIFTCARD_BEANS_GIFTCARDOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          // A JSON null element produces a null entry, so the list can hold nulls.
          collection1.add(mappedValue);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Keys other than dataList are handed to the BaseResponse mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GiftCardListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<GiftCardObj> lists1 = object.getDataList();
    if (lists1 != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (GiftCardObj lists1Item : lists1) {
        // Null items are skipped rather than written as JSON null.
        if (lists1Item != null) {
          CN_IXBETEC_UI_GIFTCARD_BEANS_GIFTCARDOBJ__JSONOBJECTMAPPER.serialize(lists1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Passing false writes the base fields into the object opened above, after dataList.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
