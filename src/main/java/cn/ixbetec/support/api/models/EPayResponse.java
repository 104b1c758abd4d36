/*
 * Carries sixteen string values read from a payment-related response, on top of the BaseResponse
 * fields. None of the values are checked or converted. EPayResponse$$JsonObjectMapper builds an
 * instance with the implicit no-argument constructor and fills it through the setters, and it
 * writes the object back through the getters.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * With NONPRIVATE_FIELDS_AND_ACCESSORS, the private fields are mapped through their getter and
 * setter pairs. Each JSON key is the field name, matched exactly, including case, so "orderSeq"
 * would not set orderseq.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EPayResponse extends BaseResponse {
    /**
     * Every field is a String with no initializer, so it stays null until a setter runs. The
     * mapper leaves null fields out of its output.
     */
    private String attachamount;
    private String backmerchanturl;
    private String busitype;
    private String curtype;
    private String customerid;
    private String datakey;
    private String mac;
    private String merchantid;
    private String merchantpwd;
    private String orderamount;
    private String orderreqtranseq;
    private String orderseq;
    private String ordertime;
    private String ordervaliditytime;
    private String productamount;
    private String productdesc;

    /**
     * The serializer reads values only through these getters, so they must keep returning the
     * plain field value for the output to match the input.
     */
    public String getAttachamount() {
        return attachamount;
    }

    public String getBackmerchanturl() {
        return backmerchanturl;
    }

    public String getBusitype() {
        return busitype;
    }

    public String getCurtype() {
        return curtype;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getDatakey() {
        return datakey;
    }

    public String getMac() {
        return mac;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public String getMerchantpwd() {
        return merchantpwd;
    }

    public String getOrderamount() {
        return orderamount;
    }

    public String getOrderreqtranseq() {
        return orderreqtranseq;
    }

    public String getOrderseq() {
        return orderseq;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getOrdervaliditytime() {
        return ordervaliditytime;
    }

    public String getProductamount() {
        return productamount;
    }

    public String getProductdesc() {
        return productdesc;
    }

    /**
     * The mapper calls each setter with null when the JSON value is null or is an object or array,
     * overwriting any value set earlier.
     */
    public void setAttachamount(String attachamount) {
        this.attachamount = attachamount;
    }

    public void setBackmerchanturl(String backmerchanturl) {
        this.backmerchanturl = backmerchanturl;
    }

    public void setBusitype(String busitype) {
        this.busitype = busitype;
    }

    public void setCurtype(String curtype) {
        this.curtype = curtype;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setDatakey(String datakey) {
        this.datakey = datakey;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public void setMerchantpwd(String merchantpwd) {
        this.merchantpwd = merchantpwd;
    }

    public void setOrderamount(String orderamount) {
        this.orderamount = orderamount;
    }

    public void setOrderreqtranseq(String orderreqtranseq) {
        this.orderreqtranseq = orderreqtranseq;
    }

    public void setOrderseq(String orderseq) {
        this.orderseq = orderseq;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public void setOrdervaliditytime(String ordervaliditytime) {
        this.ordervaliditytime = ordervaliditytime;
    }

    public void setProductamount(String productamount) {
        this.productamount = productamount;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }
}
