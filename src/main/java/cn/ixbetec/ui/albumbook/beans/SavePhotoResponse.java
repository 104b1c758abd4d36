/*
 * Holds save-photo response data, a list of content groups each with content items and their
 * resources, and turns it into two client shapes. convert2cloudPhotoList flattens every resource
 * into a CloudPhotoModel, while convert2publish rebuilds the same three-level tree as publish,
 * content and resource objects. Both walk dataList, each group's contents and each item's
 * resources without null checks, so all three levels must be non-null.
 */
package cn.ixbetec.ui.albumbook.beans;

import cn.ixbetec.open.api.bean.obj.TFOContentObj;
import cn.ixbetec.open.api.bean.obj.TFOPublishObj;
import cn.ixbetec.open.api.bean.obj.TFOResourceObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.albumbook.models.CloudPhotoModel;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.LinkedList;
import java.util.List;

/**
 * 保存照片响应对象
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SavePhotoResponse extends BaseResponse {

    private List<PodRequestContentResponse> dataList;

    /**
     * Keeps nested order: the first group's first item's resources, then its second item's, and so
     * on; two groups holding two and three resources give five models.
     */
    public List<CloudPhotoModel> convert2cloudPhotoList() {
        List<CloudPhotoModel> results = new LinkedList<>();
        for (PodRequestContentResponse contentItem : dataList) {
            for (PodRequestContentItemResponse contentItemResponse : contentItem.getContents()) {
                for (PodRequestResourceItemResponse resItem : contentItemResponse.getResources()) {
                    results.add(resItem.covert2photoModel());
                }
            }
        }
        return results;
    }

    /**
     * Produces one TFOPublishObj per group, in dataList order; numeric ids become strings, so
     * content id 42 becomes "42".
     */
    public List<TFOPublishObj> convert2publish() {
        List<TFOPublishObj> results = new LinkedList<>();
        for (PodRequestContentResponse contentItem : dataList) {
            TFOPublishObj publishObj = new TFOPublishObj();
            publishObj.setContentId(String.valueOf(contentItem.getContentId()));
            results.add(publishObj);
            List<TFOContentObj> publishObjList = new LinkedList<>();
            publishObj.setContentlList(publishObjList);
            for (PodRequestContentItemResponse contentItemResponse : contentItem.getContents()) {
                TFOContentObj contentObj = new TFOContentObj(contentItemResponse.getSubtitle(), null);
                contentObj.setSubContentId(String.valueOf(contentItemResponse.getSubContentId()));
                contentObj.setContent(contentItemResponse.getContent());
                publishObjList.add(contentObj);
                List<TFOResourceObj> resourceObjList = new LinkedList<>();
                contentObj.setResourceList(resourceObjList);
                for (PodRequestResourceItemResponse resItem : contentItemResponse.getResources()) {
                    TFOResourceObj resourceObj = new TFOResourceObj();
                    resourceObj.setImageId(String.valueOf(resItem.getId()));
                    // Content and orientation get fixed values, not taken from the resource; date,
                    // size, remark and URL are copied from it.
                    resourceObj.setImageContent("");
                    resourceObj.setImageDate(resItem.getUploadtime());
                    resourceObj.setImageHeight(resItem.getHeight());
                    resourceObj.setImageWidth(resItem.getWidth());
                    resourceObj.setImageOrientation(0);
                    resourceObj.setImageRemark(resItem.getRemark());
                    resourceObj.setImageUrl(resItem.getUrl());
                    resourceObjList.add(resourceObj);
                }
            }
        }
        return results;
    }

    public List<PodRequestContentResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<PodRequestContentResponse> dataList) {
        this.dataList = dataList;
    }
}
