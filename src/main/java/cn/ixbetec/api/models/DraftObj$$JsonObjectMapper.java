/*
 * Converts DraftObj to and from JSON under the LoganSquare JsonMapper contract. parse checks the
 * opening token and passes each entry to parseField. parseField matches twelve keys and ignores
 * any other. Nested lists go to the UserObj, TimePiece and ImgObj mappers held in static fields.
 * serialize writes those same key names in alphabetical order, leaves out null strings and lists,
 * and always writes the two booleans.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DraftObj$$JsonObjectMapper extends JsonMapper<DraftObj> {
    /**
     * The element mappers are looked up once, when the class loads, and every parse and serialize
     * call shares them.
     */
    private static final JsonMapper<TimePiece> CN_IXBETEC_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimePiece.class);
    private static final JsonMapper<ImgObj> CN_IXBETEC_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);
    private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    /**
     * After calling b(), this returns null instead of a DraftObj when the first value is not
     * START_OBJECT, for example a JSON null or an array, so callers must check for null. Keys
     * missing from the JSON keep the values that DraftObj's fields start with.
     */
    public DraftObj parse(i jsonParser) throws IOException {
        DraftObj instance = new DraftObj();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        if (jsonParser.c() != m.START_OBJECT) {
            jsonParser.b();
            return null;
        }
        // The field name is read from d() before the next a() call. b() runs after parseField
        // whether or not the key matched.
        while (jsonParser.a() != m.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.a();
            parseField(instance, fieldName, jsonParser);
            jsonParser.b();
        }
        return instance;
    }

    /**
     * Keys are compared case-sensitively. An unknown key sets nothing and leaves the instance
     * unchanged.
     */
    public void parseField(DraftObj instance, String fieldName, i jsonParser) throws IOException {
        if ("atUsers".equals(fieldName)) {
            // Only a START_ARRAY value becomes a list, and any other token sets atUsers to null. A
            // key that is missing keeps the empty list from DraftObj's field initializer. Elements
            // are parsed in array order until END_ARRAY.
            if (jsonParser.c() == m.START_ARRAY) {
                ArrayList<UserObj> collection1 = new ArrayList();
                while (jsonParser.a() != m.END_ARRAY) {
                    collection1.add(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setAtUsers(collection1);
                return;
            }
            instance.setAtUsers(null);
        } else if ("bookId".equals(fieldName)) {
            instance.setBookId(jsonParser.a((String) null));
        } else if ("bookName".equals(fieldName)) {
            instance.setBookName(jsonParser.a((String) null));
        } else if ("circleId".equals(fieldName)) {
            instance.setCircleId(jsonParser.a((String) null));
        } else if ("resourceItems".equals(fieldName)) {
            // This follows the same rule as atUsers. A missing key, though, leaves resourceItems
            // null, because DraftObj gives that field no initial list.
            if (jsonParser.c() == m.START_ARRAY) {
                ArrayList<TimePiece> collection2 = new ArrayList();
                while (jsonParser.a() != m.END_ARRAY) {
                    collection2.add(CN_IXBETEC_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setResourceItems(collection2);
                return;
            }
            instance.setResourceItems(null);
        } else if ("selectedImg".equals(fieldName)) {
            if (jsonParser.c() == m.START_ARRAY) {
                ArrayList<ImgObj> collection3 = new ArrayList();
                while (jsonParser.a() != m.END_ARRAY) {
                    collection3.add(CN_IXBETEC_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setSelectedImg(collection3);
                return;
            }
            instance.setSelectedImg(null);
        } else if ("shareSina".equals(fieldName)) {
            // Unlike the lists, the two share flags have no null branch.
            instance.setShareSina(jsonParser.p());
        } else if ("shareWeiChat".equals(fieldName)) {
            instance.setShareWeiChat(jsonParser.p());
        } else if ("timeContent".equals(fieldName)) {
            instance.setTimeContent(jsonParser.a((String) null));
        } else if ("timeId".equals(fieldName)) {
            instance.setTimeId(jsonParser.a((String) null));
        } else if ("timeTag".equals(fieldName)) {
            instance.setTimeTag(jsonParser.a((String) null));
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.a((String) null));
        }
    }

    /**
     * When writeStartAndEnd is false, the c() and d() calls are skipped, so the fields are written
     * into an object that the caller has already opened.
     */
    public void serialize(DraftObj object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        List<UserObj> lista = object.getAtUsers();
        // A null list leaves the key out entirely. An empty list still writes atUsers, with a()
        // followed directly by b(). Null elements are skipped, so [u1, null, u2] is written with
        // two entries and parses back with size 2.
        if (lista != null) {
            jsonGenerator.a("atUsers");
            jsonGenerator.a();
            for (UserObj userObj1 : lista) {
                if (userObj1 != null) {
                    CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(userObj1, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        if (object.getBookId() != null) {
            jsonGenerator.a("bookId", object.getBookId());
        }
        if (object.getBookName() != null) {
            jsonGenerator.a("bookName", object.getBookName());
        }
        if (object.getCircleId() != null) {
            jsonGenerator.a("circleId", object.getCircleId());
        }
        List<TimePiece> lista1 = object.getResourceItems();
        if (lista1 != null) {
            jsonGenerator.a("resourceItems");
            jsonGenerator.a();
            for (TimePiece timePiece1 : lista1) {
                if (timePiece1 != null) {
                    CN_IXBETEC_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.serialize(timePiece1, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        List<ImgObj> lista2 = object.getSelectedImg();
        if (lista2 != null) {
            jsonGenerator.a("selectedImg");
            jsonGenerator.a();
            for (ImgObj imgObj1 : lista2) {
                if (imgObj1 != null) {
                    CN_IXBETEC_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(imgObj1, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        // The booleans are written every time, so a default DraftObj still emits shareSina and
        // shareWeiChat as false.
        jsonGenerator.a("shareSina", object.isShareSina());
        jsonGenerator.a("shareWeiChat", object.isShareWeiChat());
        if (object.getTimeContent() != null) {
            jsonGenerator.a("timeContent", object.getTimeContent());
        }
        if (object.getTimeId() != null) {
            jsonGenerator.a("timeId", object.getTimeId());
        }
        if (object.getTimeTag() != null) {
            jsonGenerator.a("timeTag", object.getTimeTag());
        }
        if (object.getTitle() != null) {
            jsonGenerator.a("title", object.getTitle());
        }
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
