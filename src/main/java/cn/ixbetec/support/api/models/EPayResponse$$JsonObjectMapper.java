package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Maps the sixteen EPayResponse keys by their exact lowercase names. Any other key is passed to
 * the BaseResponse mapper.
 */
public final class EPayResponse$$JsonObjectMapper extends JsonMapper<EPayResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public EPayResponse parse(g_2 jsonParser) throws f_2 {
    EPayResponse instance = new EPayResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not START_OBJECT returns null rather than the empty instance created above.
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
  public void parseField(EPayResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("attachamount".equals(fieldName)) {
      instance.setAttachamount(jsonParser.b(null));
    } else if ("backmerchanturl".equals(fieldName)) {
      instance.setBackmerchanturl(jsonParser.b(null));
    } else if ("busitype".equals(fieldName)) {
      instance.setBusitype(jsonParser.b(null));
    } else if ("curtype".equals(fieldName)) {
      instance.setCurtype(jsonParser.b(null));
    } else if ("customerid".equals(fieldName)) {
      instance.setCustomerid(jsonParser.b(null));
    } else if ("datakey".equals(fieldName)) {
      instance.setDatakey(jsonParser.b(null));
    } else if ("mac".equals(fieldName)) {
      instance.setMac(jsonParser.b(null));
    } else if ("merchantid".equals(fieldName)) {
      instance.setMerchantid(jsonParser.b(null));
    } else if ("merchantpwd".equals(fieldName)) {
      instance.setMerchantpwd(jsonParser.b(null));
    } else if ("orderamount".equals(fieldName)) {
      instance.setOrderamount(jsonParser.b(null));
    } else if ("orderreqtranseq".equals(fieldName)) {
      instance.setOrderreqtranseq(jsonParser.b(null));
    } else if ("orderseq".equals(fieldName)) {
      instance.setOrderseq(jsonParser.b(null));
    } else if ("ordertime".equals(fieldName)) {
      instance.setOrdertime(jsonParser.b(null));
    } else if ("ordervaliditytime".equals(fieldName)) {
      instance.setOrdervaliditytime(jsonParser.b(null));
    } else if ("productamount".equals(fieldName)) {
      instance.setProductamount(jsonParser.b(null));
    } else if ("productdesc".equals(fieldName)) {
      instance.setProductdesc(jsonParser.b(null));
    } else {
      // A key declared by both classes is taken by this class and never reaches BaseResponse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EPayResponse instance, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    // Null Strings are omitted rather than written as JSON null, so a reader sees an absent key.
    // Parsing that output leaves the field null again.
    if (instance.getAttachamount() != null) {
      jsonGenerator.a("attachamount", instance.getAttachamount());
    }
    if (instance.getBackmerchanturl() != null) {
      jsonGenerator.a("backmerchanturl", instance.getBackmerchanturl());
    }
    if (instance.getBusitype() != null) {
      jsonGenerator.a("busitype", instance.getBusitype());
    }
    if (instance.getCurtype() != null) {
      jsonGenerator.a("curtype", instance.getCurtype());
    }
    if (instance.getCustomerid() != null) {
      jsonGenerator.a("customerid", instance.getCustomerid());
    }
    if (instance.getDatakey() != null) {
      jsonGenerator.a("datakey", instance.getDatakey());
    }
    if (instance.getMac() != null) {
      jsonGenerator.a("mac", instance.getMac());
    }
    if (instance.getMerchantid() != null) {
      jsonGenerator.a("merchantid", instance.getMerchantid());
    }
    if (instance.getMerchantpwd() != null) {
      jsonGenerator.a("merchantpwd", instance.getMerchantpwd());
    }
    if (instance.getOrderamount() != null) {
      jsonGenerator.a("orderamount", instance.getOrderamount());
    }
    if (instance.getOrderreqtranseq() != null) {
      jsonGenerator.a("orderreqtranseq", instance.getOrderreqtranseq());
    }
    if (instance.getOrderseq() != null) {
      jsonGenerator.a("orderseq", instance.getOrderseq());
    }
    if (instance.getOrdertime() != null) {
      jsonGenerator.a("ordertime", instance.getOrdertime());
    }
    if (instance.getOrdervaliditytime() != null) {
      jsonGenerator.a("ordervaliditytime", instance.getOrdervaliditytime());
    }
    if (instance.getProductamount() != null) {
      jsonGenerator.a("productamount", instance.getProductamount());
    }
    if (instance.getProductdesc() != null) {
      jsonGenerator.a("productdesc", instance.getProductdesc());
    }
    // Parent fields are written after these keys and inside the same object, because false stops
    // the parent from adding its own start and end.
    parentObjectMapper.serialize(instance, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
