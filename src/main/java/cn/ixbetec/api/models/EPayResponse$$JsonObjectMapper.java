/*
 * Maps EPayResponse to and from JSON. parseField matches sixteen lower-case string keys and hands
 * any other key to the BaseResponse mapper. serialize writes those keys in alphabetical order and
 * then appends the base fields. Every value is text, so amounts and times pass through with no
 * numeric or date conversion.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class EPayResponse$$JsonObjectMapper extends JsonMapper<EPayResponse> {
    /**
     * Looked up once when the class loads, and used for every key that this class does not
     * declare.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

    /**
     * After calling b(), this returns null when the first value is not START_OBJECT. Otherwise
     * each entry goes through parseField. Keys missing from the JSON leave their fields null,
     * since EPayResponse has no initializers.
     */
    public EPayResponse parse(i jsonParser) throws IOException {
        EPayResponse instance = new EPayResponse();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        if (jsonParser.c() != m.START_OBJECT) {
            jsonParser.b();
            return null;
        }
        while (jsonParser.a() != m.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.a();
            parseField(instance, fieldName, jsonParser);
            jsonParser.b();
        }
        return instance;
    }

    /**
     * Matching is case-sensitive. A key such as orderAmount therefore does not match orderamount
     * and goes to the base mapper instead.
     */
    public void parseField(EPayResponse instance, String fieldName, i jsonParser) throws
            IOException {
        if ("attachamount".equals(fieldName)) {
            instance.setAttachamount(jsonParser.a((String) null));
        } else if ("backmerchanturl".equals(fieldName)) {
            instance.setBackmerchanturl(jsonParser.a((String) null));
        } else if ("busitype".equals(fieldName)) {
            instance.setBusitype(jsonParser.a((String) null));
        } else if ("curtype".equals(fieldName)) {
            instance.setCurtype(jsonParser.a((String) null));
        } else if ("customerid".equals(fieldName)) {
            instance.setCustomerid(jsonParser.a((String) null));
        } else if ("datakey".equals(fieldName)) {
            instance.setDatakey(jsonParser.a((String) null));
        } else if ("mac".equals(fieldName)) {
            instance.setMac(jsonParser.a((String) null));
        } else if ("merchantid".equals(fieldName)) {
            instance.setMerchantid(jsonParser.a((String) null));
        } else if ("merchantpwd".equals(fieldName)) {
            instance.setMerchantpwd(jsonParser.a((String) null));
        } else if ("orderamount".equals(fieldName)) {
            instance.setOrderamount(jsonParser.a((String) null));
        } else if ("orderreqtranseq".equals(fieldName)) {
            instance.setOrderreqtranseq(jsonParser.a((String) null));
        } else if ("orderseq".equals(fieldName)) {
            instance.setOrderseq(jsonParser.a((String) null));
        } else if ("ordertime".equals(fieldName)) {
            instance.setOrdertime(jsonParser.a((String) null));
        } else if ("ordervaliditytime".equals(fieldName)) {
            instance.setOrdervaliditytime(jsonParser.a((String) null));
        } else if ("productamount".equals(fieldName)) {
            instance.setProductamount(jsonParser.a((String) null));
        } else if ("productdesc".equals(fieldName)) {
            instance.setProductdesc(jsonParser.a((String) null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * Each string is written only when it is non-null. A response whose own fields are all null
     * therefore writes only the base fields. When writeStartAndEnd is false, the c() and d() calls
     * are skipped.
     */
    public void serialize(EPayResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws
            IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        if (object.getAttachamount() != null) {
            jsonGenerator.a("attachamount", object.getAttachamount());
        }
        if (object.getBackmerchanturl() != null) {
            jsonGenerator.a("backmerchanturl", object.getBackmerchanturl());
        }
        if (object.getBusitype() != null) {
            jsonGenerator.a("busitype", object.getBusitype());
        }
        if (object.getCurtype() != null) {
            jsonGenerator.a("curtype", object.getCurtype());
        }
        if (object.getCustomerid() != null) {
            jsonGenerator.a("customerid", object.getCustomerid());
        }
        if (object.getDatakey() != null) {
            jsonGenerator.a("datakey", object.getDatakey());
        }
        if (object.getMac() != null) {
            jsonGenerator.a("mac", object.getMac());
        }
        if (object.getMerchantid() != null) {
            jsonGenerator.a("merchantid", object.getMerchantid());
        }
        if (object.getMerchantpwd() != null) {
            jsonGenerator.a("merchantpwd", object.getMerchantpwd());
        }
        if (object.getOrderamount() != null) {
            jsonGenerator.a("orderamount", object.getOrderamount());
        }
        if (object.getOrderreqtranseq() != null) {
            jsonGenerator.a("orderreqtranseq", object.getOrderreqtranseq());
        }
        if (object.getOrderseq() != null) {
            jsonGenerator.a("orderseq", object.getOrderseq());
        }
        if (object.getOrdertime() != null) {
            jsonGenerator.a("ordertime", object.getOrdertime());
        }
        if (object.getOrdervaliditytime() != null) {
            jsonGenerator.a("ordervaliditytime", object.getOrdervaliditytime());
        }
        if (object.getProductamount() != null) {
            jsonGenerator.a("productamount", object.getProductamount());
        }
        if (object.getProductdesc() != null) {
            jsonGenerator.a("productdesc", object.getProductdesc());
        }
        // This runs after the sixteen keys and before d(), so the base fields appear last and
        // inside the same object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
