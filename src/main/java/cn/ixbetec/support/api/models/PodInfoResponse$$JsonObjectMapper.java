/*
 * Maps PodInfoResponse to and from JSON through Jackson's streaming parser and generator. parse
 * walks one JSON object key by key and hands each value to parseField, which sets the matching
 * property and builds lists through the PodAdObj and PodPageObj mappers. Any other key goes to the
 * BaseResponse mapper. serialize writes this class's properties in alphabetical key order, then
 * lets the BaseResponse mapper add its keys to the same object before it is closed. The three
 * helper mappers are looked up once and held in static fields shared by every call.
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

public final class PodInfoResponse$$JsonObjectMapper extends JsonMapper<PodInfoResponse> {
  /**
   * Mapper for the inherited BaseResponse part; parseField and serialize both fall back to it for
   * keys this class does not name.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * Element mapper for the adInfo list; the next field serves both coverList and pageList.
   */
  private static final JsonMapper<PodAdObj> CN_IXBETEC_SUPPORT_API_MODELS_PODADOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodAdObj.class);
  private static final JsonMapper<PodPageObj> CN_IXBETEC_SUPPORT_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodPageObj.class);

  /**
   * Returns null, after skipping the value, when the input is not a JSON object, so a JSON null or
   * an array at this position gives no instance.
   */
  @Override
  public PodInfoResponse parse(JsonParser jsonParser) throws IOException {
    PodInfoResponse instance = new PodInfoResponse();
    // A fresh parser has no current token yet, and advancing once puts it on the first token. A
    // parser already sitting on an element's START_OBJECT, as inside the list loops below, is left
    // where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a key: the name is read, the parser moves onto its value, and parseField
    // consumes that value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not read, such as
      // the value of an unknown key, this skips the whole value so the next nextToken lands on the
      // following key. After a scalar or a fully read list it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Expects the parser on the value of fieldName. Strings use getValueAsString(null), so a JSON
   * null gives null. Ints and doubles use Jackson's lenient conversion, so a null or unconvertible
   * value gives 0 and a numeric string such as "12" gives 12.
   */
  @Override
  public void parseField(PodInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adInfo".equals(fieldName)) {
      // Any value other than an array, including JSON null, sets the list to null; an empty []
      // gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PodAdObj> collection10 = new ArrayList<PodAdObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested parse starts on the element's START_OBJECT; for a null element it returns
          // null, and that null is added to the list.
          PodAdObj item11 = CN_IXBETEC_SUPPORT_API_MODELS_PODADOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection10.add(item11);
        }
        instance.setAdInfo(collection10);
      } else {
        instance.setAdInfo(null);
      }

    } else if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.getValueAsString(null));
    } else if ("bookType".equals(fieldName)) {
      instance.setBookType(jsonParser.getValueAsInt());
    } else if ("contentHeight".equals(fieldName)) {
      instance.setContentHeight((float) jsonParser.getValueAsDouble());
    } else if ("contentPaddingX".equals(fieldName)) {
      instance.setContentPaddingX((float) jsonParser.getValueAsDouble());
    } else if ("contentPaddingY".equals(fieldName)) {
      instance.setContentPaddingY((float) jsonParser.getValueAsDouble());
    } else if ("contentPage".equals(fieldName)) {
      instance.setContentPage(jsonParser.getValueAsInt());
    } else if ("contentWidth".equals(fieldName)) {
      instance.setContentWidth((float) jsonParser.getValueAsDouble());
    } else if ("cover".equals(fieldName)) {
      instance.setCover(jsonParser.getValueAsString(null));
    } else if ("coverList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PodPageObj> collection2 = new ArrayList<PodPageObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PodPageObj item3 = CN_IXBETEC_SUPPORT_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item3);
        }
        instance.setCoverList(collection2);
      } else {
        instance.setCoverList(null);
      }

    } else if ("date".equals(fieldName)) {
      // Read as a long, so values beyond the int range are kept whole.
      instance.setDate(jsonParser.getValueAsLong());
    } else if ("height".equals(fieldName)) {
      instance.setHeight((float) jsonParser.getValueAsDouble());
    } else if ("hostIcon".equals(fieldName)) {
      instance.setHostIcon(jsonParser.getValueAsString(null));
    } else if ("hostId".equals(fieldName)) {
      instance.setHostId(jsonParser.getValueAsString(null));
    } else if ("hostName".equals(fieldName)) {
      instance.setHostName(jsonParser.getValueAsString(null));
    } else if ("imageList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection16 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element becomes a null entry; numbers are kept as their text.
          String item17 = jsonParser.getValueAsString(null);
          collection16.add(item17);
        }
        instance.setImageList(collection16);
      } else {
        instance.setImageList(null);
      }

    } else if ("pageList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PodPageObj> collection14 = new ArrayList<PodPageObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PodPageObj item15 = CN_IXBETEC_SUPPORT_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection14.add(item15);
        }
        instance.setPageList(collection14);
      } else {
        instance.setPageList(null);
      }

    } else if ("ranking".equals(fieldName)) {
      instance.setRanking(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("token".equals(fieldName)) {
      instance.setToken(jsonParser.getValueAsString(null));
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.getValueAsInt());
    } else if ("totalTime".equals(fieldName)) {
      instance.setTotalTime(jsonParser.getValueAsString(null));
    } else if ("totalUser".equals(fieldName)) {
      instance.setTotalUser(jsonParser.getValueAsString(null));
    } else if ("width".equals(fieldName)) {
      instance.setWidth((float) jsonParser.getValueAsDouble());
    } else {
      // Keys not named above go to the BaseResponse mapper, which is how the inherited fields are
      // filled.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * With writeStartAndEnd false only the key-value pairs are written, so a caller can put them
   * inside an object it opened itself. Null strings and null lists are left out, while primitive
   * fields are always written, so an unset bookType goes out as 0.
   */
  @Override
  public void serialize(PodInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    ArrayList<PodAdObj> lslist3 = object.getAdInfo();
    if (lslist3 != null) {
      jsonGenerator.writeFieldName("adInfo");
      jsonGenerator.writeStartArray();
      for (PodAdObj lslistItem3 : lslist3) {
        // Null elements are dropped, so a list [a, null, b] is written as a two-element array and
        // comes back shorter after a round trip.
        if (lslistItem3 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_PODADOBJ__JSONOBJECTMAPPER.serialize(lslistItem3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getBookId() != null) {
      jsonGenerator.writeStringField("bookId", object.getBookId());
    }
    jsonGenerator.writeNumberField("bookType", object.getBookType());
    jsonGenerator.writeNumberField("contentHeight", object.getContentHeight());
    jsonGenerator.writeNumberField("contentPaddingX", object.getContentPaddingX());
    jsonGenerator.writeNumberField("contentPaddingY", object.getContentPaddingY());
    jsonGenerator.writeNumberField("contentPage", object.getContentPage());
    jsonGenerator.writeNumberField("contentWidth", object.getContentWidth());
    if (object.getCover() != null) {
      jsonGenerator.writeStringField("cover", object.getCover());
    }

    ArrayList<PodPageObj> lslist1 = object.getCoverList();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("coverList");
      jsonGenerator.writeStartArray();
      for (PodPageObj lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("date", object.getDate());
    jsonGenerator.writeNumberField("height", object.getHeight());
    if (object.getHostIcon() != null) {
      jsonGenerator.writeStringField("hostIcon", object.getHostIcon());
    }
    if (object.getHostId() != null) {
      jsonGenerator.writeStringField("hostId", object.getHostId());
    }
    if (object.getHostName() != null) {
      jsonGenerator.writeStringField("hostName", object.getHostName());
    }

    ArrayList<String> lslist7 = object.getImageList();
    if (lslist7 != null) {
      jsonGenerator.writeFieldName("imageList");
      jsonGenerator.writeStartArray();
      for (String lslistItem7 : lslist7) {
        if (lslistItem7 != null) {
          jsonGenerator.writeString(lslistItem7);
        }
      }
      jsonGenerator.writeEndArray();
    }

    ArrayList<PodPageObj> lslist5 = object.getPageList();
    if (lslist5 != null) {
      jsonGenerator.writeFieldName("pageList");
      jsonGenerator.writeStartArray();
      for (PodPageObj lslistItem5 : lslist5) {
        if (lslistItem5 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.serialize(lslistItem5, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getRanking() != null) {
      jsonGenerator.writeStringField("ranking", object.getRanking());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getToken() != null) {
      jsonGenerator.writeStringField("token", object.getToken());
    }
    jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
    if (object.getTotalTime() != null) {
      jsonGenerator.writeStringField("totalTime", object.getTotalTime());
    }
    if (object.getTotalUser() != null) {
      jsonGenerator.writeStringField("totalUser", object.getTotalUser());
    }
    jsonGenerator.writeNumberField("width", object.getWidth());
    // Inherited fields are written last, into the object still open here, which is why false is
    // passed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
