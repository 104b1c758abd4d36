/*
 * Holds a face-detection key pair and its numeric id, bound by LoganSquare through the getter and
 * setter pairs, with no base class.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 人脸识别API字段
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FaceDetectKeyResponse {

    private String  deputyKey,key;
    /**
     * keyId stays 0 if never set, and the two key strings stay null.
     */
    private int keyId;

    public String getDeputyKey() {
        return deputyKey;
    }

    public String getKey() {
        return key;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setDeputyKey(String deputyKey) {
        this.deputyKey = deputyKey;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

}
