/*
 * Maps AdBannerResponse to and from JSON: an integer changeTime and a dataList of AdBannerItem
 * objects, plus the BaseResponse fields handled by the parent mapper. parse loops over the
 * object's fields and parseField routes each one. serialize writes changeTime, then the list, then
 * the parent's fields, all in the same object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AdBannerResponse$$JsonObjectMapper extends JsonMapper<AdBannerResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AdBannerItem> CN_IXBETEC_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AdBannerItem.class);

  @Override
  public AdBannerResponse parse(JsonParser jsonParser) throws IOException {
    AdBannerResponse instance = new AdBannerResponse();
    // A fresh parser has no current token yet, so it steps once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField did not read, so the loop's next token is
      // always a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AdBannerResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("changeTime".equals(fieldName)) {
      // getValueAsInt gives 0 for JSON null or for text that is not a number, so a bad changeTime
      // is read as 0.
      instance.setChangeTime(jsonParser.getValueAsInt());
    } else if ("dataList".equals(fieldName)) {
            // Only an array builds a list, and any other value stores null. An ArrayList is built
            // because the model's setter takes that type.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<AdBannerItem> collection = new ArrayList<AdBannerItem>();

          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        // A null array element becomes a null entry in the list.
                        AdBannerItem item1 = CN_IXBETEC_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser);

            collection.add(item1);
          }

          instance.setDataList(collection);
        } else {
          instance.setDataList(null);
        }

    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AdBannerResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // changeTime is a primitive and is written every time, including 0, unlike the null-checked
    // list.
    jsonGenerator.writeNumberField("changeTime", object.getChangeTime());
        List<AdBannerItem> listdataList = object.getDataList();
        if (listdataList != null) {
          jsonGenerator.writeFieldName("dataList");
          jsonGenerator.writeStartArray();

          for (AdBannerItem item : listdataList) {
            // Null entries are skipped on output.
            if (item != null) {
              CN_IXBETEC_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
            }
          }

          jsonGenerator.writeEndArray();
        }
        // Parent fields are written with writeStartAndEnd false, so they go inside this object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
