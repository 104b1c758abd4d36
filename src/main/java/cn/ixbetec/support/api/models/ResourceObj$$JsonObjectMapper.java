package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class ResourceObj$$JsonObjectMapper extends JsonMapper<ResourceObj> {

    /**
     * Returns null rather than an empty object when the current token is not START_OBJECT.
     */
    @Override public ResourceObj parse(g_2 jp) {
        ResourceObj object = new ResourceObj();
        if (jp.d() == null) {
            jp.o();
        }
        if (jp.d() != j.START_OBJECT) {
            jp.p();
            return null;
        }
        while (jp.o() != j.END_OBJECT) {
            String fieldName = jp.c();
            jp.o();
            parseField(object, fieldName, jp);
            jp.p();
        }
        return object;
    }

    /**
     * Unlisted field names set nothing and are dropped. If resourceType or uploadTime is missing,
     * it keeps its default of 0.
     */
    @Override public void parseField(ResourceObj object, String fieldName, g_2 jp) {
        if ("qrCodeKey".equals(fieldName)) {
            object.setQrCodeKey(jp.b(null));
        } else if ("resourceImgKey".equals(fieldName)) {
            object.setResourceImgKey(jp.b(null));
        } else if ("resourceKey".equals(fieldName)) {
            object.setResourceKey(jp.b(null));
        } else if ("resourceType".equals(fieldName)) {
            object.setResourceType(jp.m());
        } else if ("uploadTime".equals(fieldName)) {
            object.setUploadTime(jp.n());
        }
    }

    /**
     * Null strings are left out. resourceType and uploadTime are always written, so 0 is emitted
     * even when the input lacked them.
     */
    @Override public void serialize(ResourceObj object, d_2 jgen, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jgen.f();
        }
        if (object.getQrCodeKey() != null) {
            jgen.a("qrCodeKey", object.getQrCodeKey());
        }
        if (object.getResourceImgKey() != null) {
            jgen.a("resourceImgKey", object.getResourceImgKey());
        }
        if (object.getResourceKey() != null) {
            jgen.a("resourceKey", object.getResourceKey());
        }
        jgen.a("resourceType", object.getResourceType());
        jgen.a("uploadTime", object.getUploadTime());
        if (writeStartAndEnd) {
            jgen.c();
        }
    }
}
