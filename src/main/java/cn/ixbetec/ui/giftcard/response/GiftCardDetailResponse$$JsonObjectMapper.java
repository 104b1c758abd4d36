/*
 * Maps GiftCardDetailResponse to and from JSON with LoganSquare over Jackson's streaming API. The
 * single own key, cardDetail, is delegated to the GiftCardDetailObj mapper, which in turn reads
 * the card and its diary list. Every other key is handed to BaseResponse's mapper, both when
 * reading and when writing.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class GiftCardDetailResponse$$JsonObjectMapper extends JsonMapper<GiftCardDetailResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<GiftCardDetailObj> GIFT_CARD_DETAIL_OBJ_MAPPER = LoganSquare.mapperFor(GiftCardDetailObj.class);

  @Override
  public GiftCardDetailResponse parse(JsonParser jsonParser) throws IOException {
    GiftCardDetailResponse instance = new GiftCardDetailResponse();
    // An unread parser is moved onto its first token before the type check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Loops over the fields until the closing brace. skipChildren passes over any nested value
    // that parseField did not read.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GiftCardDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cardDetail".equals(fieldName)) {
      instance.setCardDetail(GIFT_CARD_DETAIL_OBJ_MAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GiftCardDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCardDetail() != null) {
      jsonGenerator.writeFieldName("cardDetail");
      GIFT_CARD_DETAIL_OBJ_MAPPER.serialize(object.getCardDetail(), jsonGenerator, true);
    }
    // BaseResponse's fields are written inside the object opened here, with no braces of their
    // own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
