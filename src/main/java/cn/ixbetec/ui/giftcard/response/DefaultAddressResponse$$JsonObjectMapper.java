package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.AddressItem;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Reads and writes DefaultAddressResponse and hands every key other than defaultAddress to
 * BaseResponse's mapper.
 */
public final class DefaultAddressResponse$$JsonObjectMapper extends JsonMapper<DefaultAddressResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<AddressItem> ADDRESS_ITEM_MAPPER = LoganSquare.mapperFor(AddressItem.class);

  @Override
  public DefaultAddressResponse parse(g_2 jsonParser) throws f_2 {
    DefaultAddressResponse instance = new DefaultAddressResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not an object yields null, not an empty instance.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      // Keys this class does not own reach the parent mapper through parseField.
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(DefaultAddressResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("defaultAddress".equals(fieldName)) {
      instance.setDefaultAddress(ADDRESS_ITEM_MAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DefaultAddressResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null address is left out entirely rather than written as null.
    if (object.getDefaultAddress() != null) {
      jsonGenerator.b("defaultAddress");
      ADDRESS_ITEM_MAPPER.serialize(object.getDefaultAddress(), jsonGenerator, true);
    }
    // Passing false puts the parent's fields into this same object instead of a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
