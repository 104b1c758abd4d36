package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Each JSON field name listed here maps to one setter. Names not listed fall through to
 * BaseResponse's mapper, so inherited fields parse with no extra code.
 */
public final class TimeDetailResponse$$JsonObjectMapper extends JsonMapper<TimeDetailResponse> {
  /**
   * These mappers are looked up once, when the class loads, and shared by every parse and
   * serialize call.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<TimePiece> CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimePiece.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public TimeDetailResponse parse(g_2 jsonParser) throws f_2 {
    TimeDetailResponse instance = new TimeDetailResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not a JSON object yields null rather than an empty response, so callers must
    // handle a null result.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Reads fields until END_OBJECT. A field absent from the JSON keeps its constructor default,
    // such as an empty list or zero.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(TimeDetailResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // For the three list fields, a JSON array builds a fresh list. Any other value, including
    // null, stores null in place of the empty default.
    if ("atUser".equals(fieldName)) {
          if (jsonParser.d() == j.START_ARRAY) {
            ArrayList<UserObj> collection1 = new ArrayList<UserObj>();
            while (jsonParser.o() != j.END_ARRAY) {
              collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
            }
            instance.setAtUser((List<UserObj>) collection1);
          } else {
            instance.setAtUser((List<UserObj>) null);
          }
    } else if ("author".equals(fieldName)) {
          instance.setAuthor(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("bookId".equals(fieldName)) {
          instance.setBookId((String) jsonParser.b((String) null));
    } else if ("bookTitle".equals(fieldName)) {
          instance.setBookTitle((String) jsonParser.b((String) null));
    } else if ("bookType".equals(fieldName)) {
          instance.setBookType(jsonParser.m());
    } else if ("client".equals(fieldName)) {
          instance.setClient((String) jsonParser.b((String) null));
    } else if ("commentCount".equals(fieldName)) {
          instance.setCommentCount(jsonParser.m());
    } else if ("contentList".equals(fieldName)) {
          if (jsonParser.d() == j.START_ARRAY) {
            ArrayList<TimePiece> collection1 = new ArrayList<TimePiece>();
            while (jsonParser.o() != j.END_ARRAY) {
              collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.parse(jsonParser));
            }
            instance.setContentList((List<TimePiece>) collection1);
          } else {
            instance.setContentList((List<TimePiece>) null);
          }
    } else if ("correctTime".equals(fieldName)) {
          instance.setCorrectTime((String) jsonParser.b((String) null));
    } else if ("date".equals(fieldName)) {
          instance.setDate(jsonParser.n());
    } else if ("favorite".equals(fieldName)) {
          instance.setFavorite(jsonParser.m());
    } else if ("lat".equals(fieldName)) {
          instance.setLat(jsonParser.l());
    } else if ("like".equals(fieldName)) {
          instance.setLike(jsonParser.m());
    } else if ("likeCount".equals(fieldName)) {
          instance.setLikeCount(jsonParser.m());
    } else if ("lng".equals(fieldName)) {
          instance.setLng(jsonParser.l());
    } else if ("timeId".equals(fieldName)) {
          instance.setTimeId((String) jsonParser.b((String) null));
    } else if ("timeTitle".equals(fieldName)) {
          instance.setTimeTitle((String) jsonParser.b((String) null));
    } else if ("topOkList".equals(fieldName)) {
          if (jsonParser.d() == j.START_ARRAY) {
            ArrayList<UserObj> collection1 = new ArrayList<UserObj>();
            while (jsonParser.o() != j.END_ARRAY) {
              collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
            }
            instance.setTopOkList((List<UserObj>) collection1);
          } else {
            instance.setTopOkList((List<UserObj>) null);
          }
    } else if ("viewTimes".equals(fieldName)) {
          instance.setViewTimes(jsonParser.m());
    } else {
      // Unmatched names go to the parent mapper, which owns BaseResponse's fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TimeDetailResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
      // When false, the caller owns the enclosing object, as with this class's own call to the
      // parent mapper at the end.
      if (writeStartAndEnd) {
          jsonGenerator.f();
      }
    // Null object, list and string fields are left out of the output entirely, not written as JSON
    // null.
    if (object.getAtUser() != null) {
      jsonGenerator.b("atUser");
if (object.getAtUser() != null) {
      jsonGenerator.e();
      for (UserObj element : object.getAtUser()) {
        // Null elements are skipped, so a list of three with one null writes a two-element array.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
}
      
    }
    if (object.getAuthor() != null) {
      jsonGenerator.b("author");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getAuthor(), jsonGenerator, true);
      
    }
    if (object.getBookId() != null) {
      jsonGenerator.a("bookId", object.getBookId());
    }
    if (object.getBookTitle() != null) {
      jsonGenerator.a("bookTitle", object.getBookTitle());
    }
      // Primitive fields are always written, even at zero, so every serialized response carries
      // these keys.
      jsonGenerator.a("bookType", object.getBookType());
    if (object.getClient() != null) {
      jsonGenerator.a("client", object.getClient());
    }
      jsonGenerator.a("commentCount", object.getCommentCount());
    if (object.getContentList() != null) {
      jsonGenerator.b("contentList");
if (object.getContentList() != null) {
      jsonGenerator.e();
      for (TimePiece element : object.getContentList()) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
}
      
    }
    if (object.getCorrectTime() != null) {
      jsonGenerator.a("correctTime", object.getCorrectTime());
    }
      jsonGenerator.a("date", object.getDate());
      jsonGenerator.a("favorite", object.getFavorite());
      jsonGenerator.a("lat", object.getLat());
      jsonGenerator.a("like", object.getLike());
      jsonGenerator.a("likeCount", object.getLikeCount());
      jsonGenerator.a("lng", object.getLng());
    if (object.getTimeId() != null) {
      jsonGenerator.a("timeId", object.getTimeId());
    }
    if (object.getTimeTitle() != null) {
      jsonGenerator.a("timeTitle", object.getTimeTitle());
    }
    if (object.getTopOkList() != null) {
      jsonGenerator.b("topOkList");
if (object.getTopOkList() != null) {
      jsonGenerator.e();
      for (UserObj element : object.getTopOkList()) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
}
      
    }
      jsonGenerator.a("viewTimes", object.getViewTimes());
      // The parent's fields go into this same object, after this class's own fields. Passing false
      // keeps the parent from opening or closing a second object.
      parentObjectMapper.serialize(object , jsonGenerator, false);
      if (writeStartAndEnd) {
          jsonGenerator.c();
      }
  }
}
