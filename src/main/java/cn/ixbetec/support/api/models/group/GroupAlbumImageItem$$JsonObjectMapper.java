package cn.ixbetec.support.api.models.group;

import cn.ixbetec.support.api.models.ImgObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GroupAlbumImageItem$$JsonObjectMapper extends JsonMapper<GroupAlbumImageItem> {
  private static final JsonMapper<ImgObj> CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);

  @Override
  public GroupAlbumImageItem parse(JsonParser jsonParser) throws IOException {
    GroupAlbumImageItem instance = new GroupAlbumImageItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != JsonToken.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(GroupAlbumImageItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      // Read as a long. A missing "date" key leaves 0.
      instance.setDate(jsonParser.n());
    } else if ("images".equals(fieldName)) {
      // An array always gives a list, even when empty. Any other token sets images to null.
      if (jsonParser.d() == JsonToken.START_ARRAY) {
        List<ImgObj> images = new ArrayList<ImgObj>();
        while (jsonParser.o() != JsonToken.END_ARRAY) {
          images.add(CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setImages(images);
      } else {
        instance.setImages(null);
      }
    }
  }

  @Override
  public void serialize(GroupAlbumImageItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Date is always written, even when 0, while images is left out when null.
    jsonGenerator.a("date", object.getDate());

    List<ImgObj> lists = object.getImages();
    if (lists != null) {
      jsonGenerator.b("images");
      jsonGenerator.e();
      // Null entries are dropped on write.
      for (ImgObj element : lists) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
