/*
 * Converts CircleTimeLineResponse objects to and from JSON through the LoganSquare JsonMapper
 * contract. parse walks one JSON object and hands each field name to parseField, which fills the
 * matching property and passes unrecognised names to the BaseListResponse mapper; once the object
 * ends it runs preFilter so that only the payload named by key survives. serialize writes the
 * non-null payloads, every int field and the key, then lets the parent mapper append its own
 * fields into the same object. dataList elements are themselves CircleTimeLineResponse objects, so
 * both directions recurse through the same mapper held in a static field.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.api.models.bases.BaseListResponse;
import cn.ixbetec.api.models.circle.dto.AddBookInfo;
import cn.ixbetec.api.models.circle.dto.AddContactEvent;
import cn.ixbetec.api.models.circle.dto.CreateActivityEvent;
import cn.ixbetec.api.models.circle.dto.CreateCircleEvent;
import cn.ixbetec.api.models.circle.dto.NewMemberEvent;
import cn.ixbetec.api.models.circle.dto.PrintBookEvent;
import cn.ixbetec.api.models.circle.dto.PrintOtherBookEvent;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CircleTimeLineResponse$$JsonObjectMapper extends JsonMapper<CircleTimeLineResponse> {
    /**
     * Handles every field this class does not name itself, in both directions, so fields inherited
     * from BaseListResponse are read and written by that type's mapper.
     */
    private static final JsonMapper<BaseListResponse> parentObjectMapper = LoganSquare.mapperFor(BaseListResponse.class);
    /**
     * Each nested payload type gets one mapper, looked up once when the class loads and reused for
     * every parse and serialize call.
     */
    private static final JsonMapper<AddBookInfo> CN_IXBETEC_API_MODELS_CIRCLE_DTO_ADDBOOKINFO__JSONOBJECTMAPPER = LoganSquare
            .mapperFor(AddBookInfo.class);
    private static final JsonMapper<AddContactEvent> CN_IXBETEC_API_MODELS_CIRCLE_DTO_ADDCONTACTEVENT__JSONOBJECTMAPPER = LoganSquare
            .mapperFor(AddContactEvent.class);
    private static final JsonMapper<NewMemberEvent> CN_IXBETEC_API_MODELS_CIRCLE_DTO_NEWMEMBEREVENT__JSONOBJECTMAPPER = LoganSquare
            .mapperFor(NewMemberEvent.class);
    private static final JsonMapper<CreateActivityEvent> CN_IXBETEC_API_MODELS_CIRCLE_DTO_CREATEACTIVITYEVENT__JSONOBJECTMAPPER = LoganSquare
            .mapperFor(CreateActivityEvent.class);
    private static final JsonMapper<PrintBookEvent> CN_IXBETEC_API_MODELS_CIRCLE_DTO_PRINTBOOKEVENT__JSONOBJECTMAPPER = LoganSquare
            .mapperFor(PrintBookEvent.class);
    private static final JsonMapper<PrintOtherBookEvent> CN_IXBETEC_API_MODELS_CIRCLE_DTO_PRINTOTHERBOOKEVENT__JSONOBJECTMAPPER = LoganSquare
            .mapperFor(PrintOtherBookEvent.class);
    private static final JsonMapper<CreateCircleEvent> CN_IXBETEC_API_MODELS_CIRCLE_DTO_CREATECIRCLEEVENT__JSONOBJECTMAPPER = LoganSquare
            .mapperFor(CreateCircleEvent.class);
    /**
     * Mapper for this same type, used to read and write each dataList element; an element's own
     * dataList recurses through it again.
     */
    private static final JsonMapper<CircleTimeLineResponse> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLETIMELINERESPONSE__JSONOBJECTMAPPER = LoganSquare
            .mapperFor(CircleTimeLineResponse.class);
    private static final JsonMapper<TimeObj> CN_IXBETEC_API_MODELS_TIMEOBJ__JSONOBJECTMAPPER = LoganSquare
            .mapperFor(TimeObj.class);

    /**
     * Builds one CircleTimeLineResponse from the object at the parser's position. Field values are
     * applied in the order they appear in the JSON, so a repeated name keeps its last value.
     */
    @Override
    public CircleTimeLineResponse parse(i jsonParser) throws IOException {
        CircleTimeLineResponse instance = new CircleTimeLineResponse();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // Anything but START_OBJECT here makes parse return null, and the partly built instance is
        // discarded.
        if (jsonParser.c() != m.START_OBJECT) {
            jsonParser.b();
            return null;
        }
        // Each pass hands the value for fieldName to parseField; the loop stops at END_OBJECT.
        while (jsonParser.a() != m.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.a();
            parseField(instance, fieldName, jsonParser);
            jsonParser.b();
        }
        // Must run after the loop, because key may appear after the payloads in the JSON; a
        // payload read after the filter had run would not be cleared by it.
        instance.preFilter();
        return instance;
    }

    /**
     * Matches the field name exactly, case-sensitively, against each known property. Nested
     * payloads go to their own mappers, and strings and ints go to setters.
     */
    @Override
    public void parseField(CircleTimeLineResponse instance, String fieldName, i jsonParser) throws IOException {
        if ("addBookInfo".equals(fieldName)) {
            instance.setAddBookInfo(CN_IXBETEC_API_MODELS_CIRCLE_DTO_ADDBOOKINFO__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("addContactInfo".equals(fieldName)) {
            instance.setAddContactInfo(CN_IXBETEC_API_MODELS_CIRCLE_DTO_ADDCONTACTEVENT__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("addMemberInfo".equals(fieldName)) {
            instance.setAddMemberInfo(CN_IXBETEC_API_MODELS_CIRCLE_DTO_NEWMEMBEREVENT__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("client".equals(fieldName)) {
            instance.setClient(jsonParser.a((String) null));
        } else if ("contactId".equals(fieldName)) {
            instance.setContactId(jsonParser.a((String) null));
        } else if ("createCircleInfo".equals(fieldName)) {
            instance.setCreateCircleInfo(CN_IXBETEC_API_MODELS_CIRCLE_DTO_CREATECIRCLEEVENT__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("createEventInfo".equals(fieldName)) {
            instance.setCreateEventInfo(CN_IXBETEC_API_MODELS_CIRCLE_DTO_CREATEACTIVITYEVENT__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("dataList".equals(fieldName)) {
            // Only an array value builds a list; any other value, JSON null included, leaves
            // dataList null rather than empty.
            if (jsonParser.c() == m.START_ARRAY) {
                ArrayList<CircleTimeLineResponse> collection1 = new ArrayList<CircleTimeLineResponse>();
                while (jsonParser.a() != m.END_ARRAY) {
                    // Each element is parsed by this same mapper, so every element gets its own
                    // preFilter pass and may hold its own dataList.
                    collection1.add(CN_IXBETEC_API_MODELS_CIRCLE_CIRCLETIMELINERESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection1);
            } else {
                instance.setDataList(null);
            }
        } else if ("date".equals(fieldName)) {
            instance.setDate(jsonParser.m());
        } else if ("imgsAboutMe".equals(fieldName)) {
            instance.setImgsAboutMe(jsonParser.m());
        } else if ("isContactsUploaded".equals(fieldName)) {
            instance.setIsContactsUploaded(jsonParser.m());
        } else if ("isFillProfile".equals(fieldName)) {
            instance.setIsFillProfile(jsonParser.m());
        } else if ("isUploadedImg".equals(fieldName)) {
            instance.setIsUploadedImg(jsonParser.m());
        } else if ("key".equals(fieldName)) {
            // key has no setter, so it is written straight to the package-private field that
            // preFilter reads after the loop.
            instance.key = jsonParser.a((String) null);
        } else if ("printBookInfo".equals(fieldName)) {
            instance.setPrintBookInfo(CN_IXBETEC_API_MODELS_CIRCLE_DTO_PRINTBOOKEVENT__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("printOtherBookInfo".equals(fieldName)) {
            instance.setPrintOtherBookInfo(CN_IXBETEC_API_MODELS_CIRCLE_DTO_PRINTOTHERBOOKEVENT__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("timeInfo".equals(fieldName)) {
            instance.setTimeInfo(CN_IXBETEC_API_MODELS_TIMEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else {
            // Names not listed above fall through to the BaseListResponse mapper, which decides
            // whether they are kept or ignored.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * writeStartAndEnd decides whether the calls that open and close the object are made here. A
     * caller that already opened an object can pass false to merge these fields into it.
     */
    @Override
    public void serialize(CircleTimeLineResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }

        // Object and string properties are written only when non-null, so a missing payload
        // produces no field rather than a null value.
        if (object.getAddBookInfo() != null) {
            jsonGenerator.a("addBookInfo");
            CN_IXBETEC_API_MODELS_CIRCLE_DTO_ADDBOOKINFO__JSONOBJECTMAPPER.serialize(object.getAddBookInfo(), jsonGenerator, true);
        }

        if (object.getAddContactInfo() != null) {
            jsonGenerator.a("addContactInfo");
            CN_IXBETEC_API_MODELS_CIRCLE_DTO_ADDCONTACTEVENT__JSONOBJECTMAPPER.serialize(object.getAddContactInfo(), jsonGenerator, true);
        }

        if (object.getAddMemberInfo() != null) {
            jsonGenerator.a("addMemberInfo");
            CN_IXBETEC_API_MODELS_CIRCLE_DTO_NEWMEMBEREVENT__JSONOBJECTMAPPER.serialize(object.getAddMemberInfo(), jsonGenerator, true);
        }

        if (object.getClient() != null) {
            jsonGenerator.a("client", object.getClient());
        }

        if (object.getContactId() != null) {
            jsonGenerator.a("contactId", object.getContactId());
        }

        if (object.getCreateCircleInfo() != null) {
            jsonGenerator.a("createCircleInfo");
            CN_IXBETEC_API_MODELS_CIRCLE_DTO_CREATECIRCLEEVENT__JSONOBJECTMAPPER.serialize(object.getCreateCircleInfo(), jsonGenerator, true);
        }

        if (object.getCreateEventInfo() != null) {
            jsonGenerator.a("createEventInfo");
            CN_IXBETEC_API_MODELS_CIRCLE_DTO_CREATEACTIVITYEVENT__JSONOBJECTMAPPER.serialize(object.getCreateEventInfo(), jsonGenerator, true);
        }

        // getDataList returns a filtered copy, so elements whose getEventType is TYPE_ERROR are
        // never written; a list of three entries with one empty entry is written as an array of
        // two.
        java.util.List<CircleTimeLineResponse> lklist1 = object.getDataList();
        if (lklist1 != null) {
            jsonGenerator.a("dataList");
            jsonGenerator.a();
            for (CircleTimeLineResponse lkobject1 : lklist1) {
                // Null elements are skipped, so the written array can be shorter than the list.
                if (lkobject1 != null) {
                    CN_IXBETEC_API_MODELS_CIRCLE_CIRCLETIMELINERESPONSE__JSONOBJECTMAPPER.serialize(lkobject1, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }

        // Int fields have no null state and are always written, 0 included.
        jsonGenerator.a("date", object.getDate());
        jsonGenerator.a("imgsAboutMe", object.getImgsAboutMe());
        // The three flags are written from the raw int fields rather than the boolean getters, so
        // a stored 2 is written as 2, not as true.
        jsonGenerator.a("isContactsUploaded", object.isContactsUploaded);
        jsonGenerator.a("isFillProfile", object.isFillProfile);
        jsonGenerator.a("isUploadedImg", object.isUploadedImg);
        // key is written when set, so parsing the output again makes the same preFilter choice.
        if (object.key != null) {
            jsonGenerator.a("key", object.key);
        }
        if (object.getPrintBookInfo() != null) {
            jsonGenerator.a("printBookInfo");
            CN_IXBETEC_API_MODELS_CIRCLE_DTO_PRINTBOOKEVENT__JSONOBJECTMAPPER.serialize(object.getPrintBookInfo(), jsonGenerator, true);
        }

        if (object.getPrintOtherBookInfo() != null) {
            jsonGenerator.a("printOtherBookInfo");
            CN_IXBETEC_API_MODELS_CIRCLE_DTO_PRINTOTHERBOOKEVENT__JSONOBJECTMAPPER.serialize(object.getPrintOtherBookInfo(), jsonGenerator, true);
        }

        if (object.getTimeInfo() != null) {
            jsonGenerator.a("timeInfo");
            CN_IXBETEC_API_MODELS_TIMEOBJ__JSONOBJECTMAPPER.serialize(object.getTimeInfo(), jsonGenerator, true);
        }

        // Parent fields are appended last, with writeStartAndEnd false, so they land inside this
        // object instead of opening a second one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
