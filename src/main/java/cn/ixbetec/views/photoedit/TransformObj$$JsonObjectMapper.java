/*
 * Converts a TransformObj to and from a flat JSON object keyed by its field names. _parse returns
 * null unless the input is at an object start, then feeds each name and value pair to parseField
 * until END_OBJECT. _serialize writes assetsFilePath only when non-null and writes the seven
 * numeric fields every time. It adds the enclosing object start and end only when writeStartAndEnd
 * is true. The instance methods parse and serialize just delegate to these static versions.
 */
package cn.ixbetec.views.photoedit;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TransformObj$$JsonObjectMapper extends JsonMapper<TransformObj> {
    @Override
    public TransformObj parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    public static TransformObj _parse(JsonParser jsonParser) throws IOException {
        // Created before the token check and discarded when the input is not an object.
        TransformObj instance = new TransformObj();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // Input that is not an object yields null rather than an exception.
        if (jsonParser.c() != JsonToken.START_OBJECT) {
            jsonParser.b();
            return null;
        }

        // Each pass reads a field name via d(), calls a(), hands the parser to parseField, then
        // calls b() before the next name.
        while (jsonParser.a() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.a();
            parseField(instance, fieldName, jsonParser);
            jsonParser.b();
        }
        return instance;
    }

    /**
     * Keys are matched exactly and case-sensitively. Unknown keys change nothing, and absent keys
     * leave defaults, a null path and zeros.
     */
    public static void parseField(TransformObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("assetsFilePath".equals(fieldName)) {
            instance.assetsFilePath = jsonParser.a((String) null);
        } else if ("deltaAngle".equals(fieldName)) {
            // Each value read by m() is narrowed to float, so digits beyond float precision are
            // lost; the two sizes are read with k() as ints.
            instance.deltaAngle = (float) jsonParser.m();
        } else if ("deltaScaleX".equals(fieldName)) {
            instance.deltaScaleX = (float) jsonParser.m();
        } else if ("deltaScaleY".equals(fieldName)) {
            instance.deltaScaleY = (float) jsonParser.m();
        } else if ("deltaX".equals(fieldName)) {
            instance.deltaX = (float) jsonParser.m();
        } else if ("deltaY".equals(fieldName)) {
            instance.deltaY = (float) jsonParser.m();
        } else if ("origH".equals(fieldName)) {
            instance.origH = jsonParser.k();
        } else if ("origW".equals(fieldName)) {
            instance.origW = jsonParser.k();
        }
    }


    @Override
    public void serialize(TransformObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }

    public static void _serialize(TransformObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }

        // A null path is left out entirely, and parsing without that key leaves the field null
        // again.
        if (object.assetsFilePath != null) {
            jsonGenerator.a("assetsFilePath", object.assetsFilePath);
        }
        // Keys are written in alphabetical order, the same order parseField tests them; parsing
        // does not depend on that order.
        jsonGenerator.a("deltaAngle", object.deltaAngle);
        jsonGenerator.a("deltaScaleX", object.deltaScaleX);
        jsonGenerator.a("deltaScaleY", object.deltaScaleY);
        jsonGenerator.a("deltaX", object.deltaX);
        jsonGenerator.a("deltaY", object.deltaY);
        jsonGenerator.a("origH", object.origH);
        jsonGenerator.a("origW", object.origW);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
