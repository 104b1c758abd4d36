/*
 * Converts HomeBannerItem to and from JSON by reading and writing its public fields directly.
 * parse walks the object's keys and hands each value to parseField. parseField stores scalars and
 * builds bannerItemList by running the AdBannerItem mapper on each array element. serialize writes
 * the same keys in the same order, leaving out null strings and a null list, but always writing
 * the three image numbers and showTime.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class HomeBannerItem$$JsonObjectMapper extends JsonMapper<HomeBannerItem> {
  /**
   * Resolved once and used for every element of bannerItemList in both directions.
   */
  private static final JsonMapper<AdBannerItem> CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AdBannerItem.class);

  @Override
  public HomeBannerItem parse(JsonParser jsonParser) throws IOException {
    HomeBannerItem instance = new HomeBannerItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as null, an array or a number, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value so that parseField reads the value and not the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HomeBannerItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adId".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, an object or an array, and gives the
      // text form of numbers and booleans, so "adId": 42 becomes "42".
      instance.adId = jsonParser.getValueAsString(null);
    } else if ("adImgHeight".equals(fieldName)) {
      // A missing or non-numeric height leaves or sets 0, because getValueAsInt falls back to 0.
      instance.adImgHeight = jsonParser.getValueAsInt();
    } else if ("adImgRes".equals(fieldName)) {
      instance.adImgRes = jsonParser.getValueAsInt();
    } else if ("adImgUrl".equals(fieldName)) {
      instance.adImgUrl = jsonParser.getValueAsString(null);
    } else if ("adImgWidth".equals(fieldName)) {
      instance.adImgWidth = jsonParser.getValueAsInt();
    } else if ("adUri".equals(fieldName)) {
      instance.adUri = jsonParser.getValueAsString(null);
    } else if ("bannerItemList".equals(fieldName)) {
      // A JSON null or any value that is not an array sets the list to null, while [] gives an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AdBannerItem> collection4 = new ArrayList<AdBannerItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through the AdBannerItem mapper, which returns null for non-object
          // elements, so [null, {...}] gives a list of size 2 whose first entry is null.
          collection4.add(CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.bannerItemList = collection4;
      } else {
        instance.bannerItemList = null;
      }
    } else if ("showTime".equals(fieldName)) {
      instance.showTime = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(HomeBannerItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.adId != null) {
      jsonGenerator.writeStringField("adId", object.adId);
    }
    jsonGenerator.writeNumberField("adImgHeight", object.adImgHeight);
    jsonGenerator.writeNumberField("adImgRes", object.adImgRes);
    if (object.adImgUrl != null) {
      jsonGenerator.writeStringField("adImgUrl", object.adImgUrl);
    }
    jsonGenerator.writeNumberField("adImgWidth", object.adImgWidth);
    if (object.adUri != null) {
      jsonGenerator.writeStringField("adUri", object.adUri);
    }
    // The field is read once into a local, so the null check and the loop use the same list.
    List<AdBannerItem> lslocal = object.bannerItemList;
    if (lslocal != null) {
      jsonGenerator.writeFieldName("bannerItemList");
      jsonGenerator.writeStartArray();
      for (AdBannerItem element : lslocal) {
        // Null entries are dropped on output, so the two-entry list above is written as a
        // one-element array.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("showTime", object.showTime);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
