package cn.ixbetec.ui.crowdfunding.beans;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class CrowdfundingObj$$JsonObjectMapper extends JsonMapper<CrowdfundingObj> {
  /**
   * The nested bookObj uses the ActivitiesBookObj mapper, so dataId, phase and type inside it are
   * kept along with the BookObj fields.
   */
  private static final JsonMapper<ActivitiesBookObj> ACTIVITIES_BOOK_OBJ_MAPPER = LoganSquare.mapperFor(ActivitiesBookObj.class);

  @Override
  public CrowdfundingObj parse(g_2 jsonParser) throws f_2 {
    CrowdfundingObj instance = new CrowdfundingObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // When not at START_OBJECT this returns null, so parsing bookObj can leave setBookObj with
    // null.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(CrowdfundingObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("bookObj".equals(fieldName)) {
      instance.setBookObj(ACTIVITIES_BOOK_OBJ_MAPPER.parse(jsonParser));
    } else if ("chipsCount".equals(fieldName)) {
      instance.setChipsCount(jsonParser.n());
    } else if ("cover".equals(fieldName)) {
      instance.setCover(jsonParser.b((String) null));
    } else if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.b((String) null));
    } else if ("expirationDay".equals(fieldName)) {
      instance.setExpirationDay(jsonParser.b((String) null));
    } else if ("maxCount".equals(fieldName)) {
      instance.setMaxCount(jsonParser.n());
    }
  }

  @Override
  public void serialize(CrowdfundingObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // The bookObj key is written only together with its value. Passing true gives the nested
    // object its own start and end.
    if (object.bookObj != null) {
      jsonGenerator.b("bookObj");
      ACTIVITIES_BOOK_OBJ_MAPPER.serialize(object.bookObj, jsonGenerator, true);
    }
    // chipsCount and maxCount are always written, as 0 when unset.
    jsonGenerator.a("chipsCount", object.getChipsCount());
    if (object.getCover() != null) {
      jsonGenerator.a("cover", object.getCover());
    }
    if (object.getDataId() != null) {
      jsonGenerator.a("dataId", object.getDataId());
    }
    if (object.getExpirationDay() != null) {
      jsonGenerator.a("expirationDay", object.getExpirationDay());
    }
    jsonGenerator.a("maxCount", object.getMaxCount());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
