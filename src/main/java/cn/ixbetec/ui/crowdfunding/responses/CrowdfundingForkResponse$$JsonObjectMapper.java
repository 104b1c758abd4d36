/*
 * A LoganSquare mapper for CrowdfundingForkResponse. It handles the activityBookInfo object itself
 * and delegates every other field to the BaseResponse mapper, so the inherited fields are read and
 * written without being listed here. parse uses the usual token loop: it returns null for a
 * non-object and reads fields until END_OBJECT.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CrowdfundingForkResponse$$JsonObjectMapper extends JsonMapper<CrowdfundingForkResponse> {

  /**
   * The superclass mapper is handed this same instance, which works because
   * CrowdfundingForkResponse extends BaseResponse.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ActivitiesBookObj> activitiesBookObjMapper = LoganSquare.mapperFor(ActivitiesBookObj.class);

  @Override
  public CrowdfundingForkResponse parse(JsonParser jsonParser) throws IOException {
    CrowdfundingForkResponse instance = new CrowdfundingForkResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any value left unread so the next iteration lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CrowdfundingForkResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityBookInfo".equals(fieldName)) {
      instance.setActivityBookInfo(activitiesBookObjMapper.parse(jsonParser));
    } else {
      // Any other field name goes to the parent mapper, which decides whether to read it; whatever
      // it leaves unread is skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CrowdfundingForkResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null activityBookInfo is left out rather than written as null.
    if (object.getActivityBookInfo() != null) {
      jsonGenerator.writeFieldName("activityBookInfo");
      activitiesBookObjMapper.serialize(object.getActivityBookInfo(), jsonGenerator, true);
    }
    // Passes false so the parent writes its fields into the object already opened here instead of
    // starting a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
