/*
 * A LoganSquare mapper that turns HomeRecommendUsersResponse to and from JSON through Jackson
 * streaming calls. parse loops over the keys of a single object and routes each value to
 * parseField. parseField collects the "dataList" array of recommended users with the element
 * mapper and passes all other keys to the BaseResponse mapper. serialize writes the list first and
 * then asks the parent mapper to add the inherited fields inside the same braces.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.home.beans.HomeRecommendUserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HomeRecommendUsersResponse$$JsonObjectMapper extends JsonMapper<HomeRecommendUsersResponse> {
	/**
	 * Looked up once, when the class loads; any key other than "dataList" is read and written only
	 * by this parent mapper.
	 */
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<HomeRecommendUserObj> HOMERECOMMENDUSEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeRecommendUserObj.class);

  @Override
  public HomeRecommendUsersResponse parse(JsonParser jsonParser) throws IOException {
    HomeRecommendUsersResponse instance = new HomeRecommendUsersResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any top-level value other than an object is skipped, and null is returned in place of a
    // response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // The parser steps onto the value before parseField runs; skipChildren then consumes any
      // unread nested structure so the next loop step lands on a key.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HomeRecommendUsersResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // Only a real array builds a list; JSON null or a scalar sets dataList to null, while []
      // sets an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HomeRecommendUserObj> collection1 = new ArrayList<HomeRecommendUserObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each array element is parsed in place, so a null element adds a null entry; [{...},
          // null] yields two entries.
          HomeRecommendUserObj mappedObject = HOMERECOMMENDUSEROBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mappedObject);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
     parentObjectMapper.parseField(instance, fieldName, jsonParser); 
    }
  }

  @Override
  public void serialize(HomeRecommendUsersResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<HomeRecommendUserObj> lslocaldataList = object.getDataList();
    if (lslocaldataList != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (HomeRecommendUserObj lslocalElement : lslocaldataList) {
        // Null entries are skipped when writing, so a list of three with one null is written as
        // two objects.
        if (lslocalElement != null) {
          HOMERECOMMENDUSEROBJ__JSONOBJECTMAPPER.serialize(lslocalElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false lets the parent write only its fields, without a second object start or end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
