/*
 * Maps PodInfoResponse to and from JSON with the LoganSquare streaming API on Jackson's parser and
 * generator. parse walks one JSON object and hands each field name and value to parseField.
 * parseField fills the matching setter, runs nested objects through the PodAdObj and PodPageObj
 * mappers, and passes any name it does not know to the BaseResponse mapper. serialize writes the
 * fields in name order, then lets the BaseResponse mapper add the inherited fields into the same
 * object before it is closed.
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

public final class PodInfoResponse$$JsonObjectMapper extends JsonMapper<PodInfoResponse> {
  /**
   * Mapper for the superclass, looked up once when the class loads; parseField and serialize both
   * delegate to it so the inherited fields share one JSON object with this class's fields.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * Element mapper for the adInfo array.
   */
  private static final JsonMapper<PodAdObj> CN_IXBETEC_API_MODELS_PODADOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodAdObj.class);
  /**
   * One element mapper shared by both coverList and pageList, since both hold PodPageObj items.
   */
  private static final JsonMapper<PodPageObj> CN_IXBETEC_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodPageObj.class);

  /**
   * Returns a new instance filled from the next JSON object, or null when the value at the parser
   * is not an object, such as a JSON null or an array.
   */
  @Override
  public PodInfoResponse parse(JsonParser jsonParser) throws IOException {
    PodInfoResponse instance = new PodInfoResponse();
    // At the very start of a stream no token has been read yet, so the parser is advanced once;
    // when called for an array element the current token is already the START_OBJECT and is left
    // alone.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Steps over the whole array or object so the caller's parser ends up past this value before
      // null is returned.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME, moves onto its value, and lets parseField consume it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When parseField did not consume an object or array value, such as one for an unknown name,
      // this skips all of it so the next nextToken lands on the following field name. After a
      // parsed array or nested object the parser already sits on the closing token, where this
      // call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Expects the parser to be on the value token for fieldName; sets at most one property per call.
   */
  @Override
  public void parseField(PodInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adInfo".equals(fieldName)) {
      // Anything other than an array, including a JSON null, leaves adInfo null rather than an
      // empty list; an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PodAdObj> collection0 = new ArrayList<PodAdObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper sees START_OBJECT as its current token, so it does not advance; a
          // null element yields a null entry in the list.
          PodAdObj mapped0 = CN_IXBETEC_API_MODELS_PODADOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection0.add(mapped0);
        }
        instance.setAdInfo(collection0);
      } else {
        instance.setAdInfo(null);
      }
    } else if ("bookId".equals(fieldName)) {
      // Jackson returns the given default, null here, for a JSON null or for an object or array;
      // numbers and booleans come back as their text.
      instance.setBookId(jsonParser.getValueAsString((String) null));
    } else if ("bookType".equals(fieldName)) {
      // Jackson's getValueAsInt gives 0 for a JSON null or for text that is not a number, so a
      // missing or bad bookType reads as 0.
      instance.setBookType(jsonParser.getValueAsInt());
    } else if ("contentHeight".equals(fieldName)) {
      // Read as double and narrowed to float, so digits beyond float precision are lost; for
      // example 0.1234567891 is kept as about 0.12345679.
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
      instance.setCover(jsonParser.getValueAsString((String) null));
    } else if ("coverList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PodPageObj> collection0 = new ArrayList<PodPageObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PodPageObj mapped0 = CN_IXBETEC_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection0.add(mapped0);
        }
        instance.setCoverList(collection0);
      } else {
        instance.setCoverList(null);
      }
    } else if ("date".equals(fieldName)) {
      // Read as a long, so a number too large for an int keeps its full value.
      instance.setDate(jsonParser.getValueAsLong());
    } else if ("height".equals(fieldName)) {
      instance.setHeight((float) jsonParser.getValueAsDouble());
    } else if ("hostIcon".equals(fieldName)) {
      instance.setHostIcon(jsonParser.getValueAsString((String) null));
    } else if ("hostId".equals(fieldName)) {
      instance.setHostId(jsonParser.getValueAsString((String) null));
    } else if ("hostName".equals(fieldName)) {
      instance.setHostName(jsonParser.getValueAsString((String) null));
    } else if ("imageList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection0 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is read as text; a JSON null element becomes a null entry.
          String mapped0 = jsonParser.getValueAsString((String) null);
          collection0.add(mapped0);
        }
        instance.setImageList(collection0);
      } else {
        instance.setImageList(null);
      }
    } else if ("pageList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PodPageObj> collection0 = new ArrayList<PodPageObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PodPageObj mapped0 = CN_IXBETEC_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection0.add(mapped0);
        }
        instance.setPageList(collection0);
      } else {
        instance.setPageList(null);
      }
    } else if ("ranking".equals(fieldName)) {
      instance.setRanking(jsonParser.getValueAsString((String) null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString((String) null));
    } else if ("token".equals(fieldName)) {
      instance.setToken(jsonParser.getValueAsString((String) null));
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.getValueAsInt());
    } else if ("totalTime".equals(fieldName)) {
      instance.setTotalTime(jsonParser.getValueAsString((String) null));
    } else if ("totalUser".equals(fieldName)) {
      instance.setTotalUser(jsonParser.getValueAsString((String) null));
    } else if ("width".equals(fieldName)) {
      instance.setWidth((float) jsonParser.getValueAsDouble());
    } else {
      // Any field not listed above, including the inherited ones, is resolved by the BaseResponse
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * writeStartAndEnd is false only when another mapper is writing into an object it opened itself.
   */
  @Override
  public void serialize(PodInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) { jsonGenerator.writeStartObject(); }
    
      List<PodAdObj> lslocaladInfo = object.getAdInfo();
      // A null list leaves the key out entirely, while an empty list writes "adInfo":[].
      if (lslocaladInfo != null) {
      jsonGenerator.writeFieldName("adInfo");
      jsonGenerator.writeStartArray();
      for (PodAdObj _item : lslocaladInfo) {
        // Null elements are skipped, so a list of three with one null writes an array of two.
        if (_item != null) {
          CN_IXBETEC_API_MODELS_PODADOBJ__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
      }

    if (object.getBookId() != null) {
      jsonGenerator.writeStringField("bookId", object.getBookId());
    }

    // Primitive fields are written every time, even when 0, whereas null strings and lists are
    // left out.
    jsonGenerator.writeNumberField("bookType", object.getBookType());

    jsonGenerator.writeNumberField("contentHeight", object.getContentHeight());

    jsonGenerator.writeNumberField("contentPaddingX", object.getContentPaddingX());

    jsonGenerator.writeNumberField("contentPaddingY", object.getContentPaddingY());

    jsonGenerator.writeNumberField("contentPage", object.getContentPage());

    jsonGenerator.writeNumberField("contentWidth", object.getContentWidth());

    if (object.getCover() != null) {
      jsonGenerator.writeStringField("cover", object.getCover());
    }

      List<PodPageObj> lslocalcoverList = object.getCoverList();
      if (lslocalcoverList != null) {
      jsonGenerator.writeFieldName("coverList");
      jsonGenerator.writeStartArray();
      for (PodPageObj _item : lslocalcoverList) {
        if (_item != null) {
          CN_IXBETEC_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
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

      List<String> lslocalimageList = object.getImageList();
      if (lslocalimageList != null) {
      jsonGenerator.writeFieldName("imageList");
      jsonGenerator.writeStartArray();
      for (String _item : lslocalimageList) {
        if (_item != null) {
          jsonGenerator.writeString(_item);
        }
      }
      jsonGenerator.writeEndArray();
      }

      List<PodPageObj> lslocalpageList = object.getPageList();
      if (lslocalpageList != null) {
      jsonGenerator.writeFieldName("pageList");
      jsonGenerator.writeStartArray();
      for (PodPageObj _item : lslocalpageList) {
        if (_item != null) {
          CN_IXBETEC_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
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
    // Passing false makes the parent add its fields inside this object instead of opening a second
    // one; this must come before the closing writeEndObject below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) { jsonGenerator.writeEndObject(); }
  }
}
