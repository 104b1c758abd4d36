/*
 * LoganSquare JsonMapper for ResourceObj. parse creates an empty ResourceObj, walks the object's
 * fields and hands each field name to parseField. parseField calls the matching setter and skips
 * any name it does not know. serialize writes the five fields back out. If the value does not
 * start with START_OBJECT, parse returns null instead of an instance.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class ResourceObj$$JsonObjectMapper extends JsonMapper<ResourceObj> {
  @Override
  public ResourceObj parse(i jp) throws IOException {
    ResourceObj instance = new ResourceObj();
    if (jp.c() == null) {
      jp.a();
    }
    if (jp.c() != m.START_OBJECT) {
      jp.b();
      return null;
    }
    // The call after parseField runs for every field, including names that parseField ignores.
    // Known and unknown names go through this loop the same way.
    while (jp.a() != m.END_OBJECT) {
      String fieldName = jp.d();
      jp.a();
      parseField(instance, fieldName, jp);
      jp.b();
    }
    return instance;
  }

  @Override
  public void parseField(ResourceObj instance, String fieldName, i jp) throws IOException {
    if ("qrCodeKey".equals(fieldName)) {
      instance.setQrCodeKey(jp.a((String) null));
    } else if ("resourceImgKey".equals(fieldName)) {
      instance.setResourceImgKey(jp.a((String) null));
    } else if ("resourceKey".equals(fieldName)) {
      instance.setResourceKey(jp.a((String) null));
    } else if ("resourceType".equals(fieldName)) {
      instance.setResourceType(jp.m());
    } else if ("uploadTime".equals(fieldName)) {
      instance.setUploadTime(jp.n());
    }
  }

  @Override
  public void serialize(ResourceObj object, e_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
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
    // resourceType and uploadTime are primitives and are always written. A field missing from the
    // input parses as 0 and is written back as 0. Null strings above are left out.
    jgen.a("resourceType", object.getResourceType());
    jgen.a("uploadTime", object.getUploadTime());
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
