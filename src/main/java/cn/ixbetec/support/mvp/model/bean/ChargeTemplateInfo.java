/*
 * Empty JSON type: every field of a parsed object is dropped.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ChargeTemplateInfo {

}
