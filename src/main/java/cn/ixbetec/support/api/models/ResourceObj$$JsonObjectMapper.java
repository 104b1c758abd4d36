/*
 * Converts ResourceObj to and from JSON with the Jackson streaming API for LoganSquare. parse
 * walks one JSON object field by field and hands each value to parseField, which matches the name
 * and calls the matching setter and ignores unknown names. serialize writes the five properties
 * back, leaving out null strings. It can also omit the surrounding braces so another mapper can
 * embed these fields in its own object.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class ResourceObj$$JsonObjectMapper extends JsonMapper<ResourceObj> {

    @Override public ResourceObj parse(JsonParser jp) throws IOException {
        ResourceObj object = new ResourceObj();
        // A fresh parser has no current token yet, so it is advanced once; a parser already
        // positioned by an outer mapper is left where it is.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // Any non-object value, such as a JSON null or an array, is skipped whole and yields null
        // instead of an empty ResourceObj.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Skips the rest of an object or array value that parseField did not read, so the next
            // nextToken lands on a field name; scalar values are unaffected.
            jp.skipChildren();
        }
        return object;
    }

    @Override public void parseField(ResourceObj object, String fieldName, JsonParser jp) throws IOException {
        if ("qrCodeKey".equals(fieldName)) {
            object.setQrCodeKey(jp.getValueAsString(null));
        } else if ("resourceImgKey".equals(fieldName)) {
            object.setResourceImgKey(jp.getValueAsString(null));
        } else if ("resourceKey".equals(fieldName)) {
            object.setResourceKey(jp.getValueAsString(null));
        } else if ("resourceType".equals(fieldName)) {
            // getValueAsInt and getValueAsLong give 0 for a JSON null or a value that cannot be
            // converted.
            object.setResourceType(jp.getValueAsInt());
        } else if ("uploadTime".equals(fieldName)) {
            object.setUploadTime(jp.getValueAsLong());
        }
    }

    @Override public void serialize(ResourceObj object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        if (object.getQrCodeKey() != null) {
            jgen.writeStringField("qrCodeKey", object.getQrCodeKey());
        }
        if (object.getResourceImgKey() != null) {
            jgen.writeStringField("resourceImgKey", object.getResourceImgKey());
        }
        if (object.getResourceKey() != null) {
            jgen.writeStringField("resourceKey", object.getResourceKey());
        }
        // The two primitives are always written, so an unset object emits 0 for both.
        jgen.writeNumberField("resourceType", object.getResourceType());
        jgen.writeNumberField("uploadTime", object.getUploadTime());
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
