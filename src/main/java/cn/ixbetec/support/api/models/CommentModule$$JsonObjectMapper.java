package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no parent mapper: names not matched below are ignored on parse, and only the fields below
 * are written.
 */
public final class CommentModule$$JsonObjectMapper extends JsonMapper<CommentModule> {
  /**
   * Mapper for its own type, used to parse and write replyList entries recursively.
   */
  private static final JsonMapper<CommentModule> cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentModule.class);
  private static final JsonMapper<UserObj> cn_ixbetec_support_api_models_UserObj__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public CommentModule parse(g_2 jsonParser) throws f_2 {
    CommentModule instance = new CommentModule();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Non-object input, including a JSON null entry inside replyList, returns null.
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
  public void parseField(CommentModule instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.b(null));
    }
    else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.n());
    }
    else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.b(null));
    }
    else if ("replyList".equals(fieldName)) {
      // A non-array replyList becomes null, not empty.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<CommentModule> collection1 = new ArrayList<CommentModule>();
        while (jsonParser.o() != j.END_ARRAY) {
          // Each nesting level in the input adds one more parse call to the stack.
          CommentModule item1 = cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setReplyList(collection1);
      } else {
        instance.setReplyList(null);
      }
    }
    else if ("toCommentId".equals(fieldName)) {
      instance.setToCommentId(jsonParser.b(null));
    }
    else if ("toUserInfo".equals(fieldName)) {
      // The UserObj mapper's result is stored as is, null included.
      instance.setToUserInfo(cn_ixbetec_support_api_models_UserObj__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(cn_ixbetec_support_api_models_UserObj__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CommentModule object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getContent() != null) {
      jsonGenerator.a("content", object.getContent());
    }
    // Always written, 0 when never set.
    jsonGenerator.a("date", object.getDate());
    if (object.getId() != null) {
      jsonGenerator.a("id", object.getId());
    }
    List<CommentModule> lslocalreplyList = object.getReplyList();
    if (lslocalreplyList != null) {
      jsonGenerator.b("replyList");
      jsonGenerator.e();
      // Null replies are dropped from the output array.
      for (CommentModule element : lslocalreplyList) {
        if (element != null) {
          cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (object.getToCommentId() != null) {
      jsonGenerator.a("toCommentId", object.getToCommentId());
    }
    if (object.getToUserInfo() != null) {
      // Writes the key first, then the user object with its own braces (true).
      jsonGenerator.b("toUserInfo");
      cn_ixbetec_support_api_models_UserObj__JSONOBJECTMAPPER.serialize(object.getToUserInfo(), jsonGenerator, true);
    }
    if (object.getUserInfo() != null) {
      jsonGenerator.b("userInfo");
      cn_ixbetec_support_api_models_UserObj__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
