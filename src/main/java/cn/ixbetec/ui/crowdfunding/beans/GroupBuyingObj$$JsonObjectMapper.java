package cn.ixbetec.ui.crowdfunding.beans;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class GroupBuyingObj$$JsonObjectMapper extends JsonMapper<GroupBuyingObj> {
  /**
   * bookObj is parsed as a plain BookObj, so no ActivitiesBookObj fields are ever set on it.
   */
  private static final JsonMapper<BookObj> BOOK_OBJ_MAPPER = LoganSquare.mapperFor(BookObj.class);

  @Override
  public GroupBuyingObj parse(g_2 jsonParser) throws f_2 {
    GroupBuyingObj instance = new GroupBuyingObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // When not at START_OBJECT this returns null.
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
  public void parseField(GroupBuyingObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("bookObj".equals(fieldName)) {
      instance.setBookObj(BOOK_OBJ_MAPPER.parse(jsonParser));
    } else if ("cover".equals(fieldName)) {
      instance.setCover(jsonParser.b((String) null));
    } else if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.b((String) null));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.b((String) null));
    } else if ("orderCount".equals(fieldName)) {
      instance.setOrderCount(jsonParser.n());
    } else if ("remainingSecond".equals(fieldName)) {
      instance.setRemainingSecond(jsonParser.n());
    }
  }

  @Override
  public void serialize(GroupBuyingObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getBookObj() != null) {
      jsonGenerator.b("bookObj");
      BOOK_OBJ_MAPPER.serialize(object.getBookObj(), jsonGenerator, true);
    }
    if (object.getCover() != null) {
      jsonGenerator.a("cover", object.getCover());
    }
    if (object.getDataId() != null) {
      jsonGenerator.a("dataId", object.getDataId());
    }
    // getDescription() never returns null, so this check always passes and a null description is
    // written as "".
    if (object.getDescription() != null) {
      jsonGenerator.a("description", object.getDescription());
    }
    // orderCount and remainingSecond are always written, as 0 when unset.
    jsonGenerator.a("orderCount", object.getOrderCount());
    jsonGenerator.a("remainingSecond", object.getRemainingSecond());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
