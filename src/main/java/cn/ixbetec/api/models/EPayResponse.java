/*
 * Adds sixteen string fields describing a payment order, its merchant and its customer to
 * BaseResponse, each exposed through a plain getter and setter. LoganSquare reaches the private
 * fields through those accessors under the class's annotation policy. No field has an initializer,
 * so every value is null until it is set or parsed.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 支付收银台
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EPayResponse extends BaseResponse {
    /**
     * Amounts are kept as strings exactly as received, so any arithmetic needs a conversion by the
     * caller, and formatting such as decimal places is preserved.
     */
    private String orderamount;
    private String productamount;
    private String attachamount;
    private String curtype;//	订单币种
    private String merchantid;//	商户编号
    private String orderseq;//	请求标识号
    private String orderreqtranseq;//	商户流水号
    /**
     * Times are also plain text, and this class does not parse or check their format.
     */
    private String ordertime;//	订单发送时间
    private String ordervaliditytime;//	订单有效期
    private String merchantpwd;//	商户密码
    /**
     * customerid, datakey, mac, backmerchanturl and busitype hold whatever text the JSON carries
     * under the same lower-case key.
     */
    private String customerid;
    private String datakey;
    private String mac;
    private String productdesc;//	商品描述
    private String backmerchanturl;
    private String busitype;

    /**
     * The mapper calls these accessors by name, for example getOrderreqtranseq. Renaming a field
     * therefore means changing its getter and setter pair and its key in parseField and serialize
     * together.
     */
    public String getOrderreqtranseq() {
        return orderreqtranseq;
    }

    public void setOrderreqtranseq(String orderreqtranseq) {
        this.orderreqtranseq = orderreqtranseq;
    }

    public String getDatakey() {
        return datakey;
    }

    public void setDatakey(String datakey) {
        this.datakey = datakey;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getMerchantpwd() {
        return merchantpwd;
    }

    public void setMerchantpwd(String merchantpwd) {
        this.merchantpwd = merchantpwd;
    }

    public String getOrderseq() {
        return orderseq;
    }

    public void setOrderseq(String orderseq) {
        this.orderseq = orderseq;
    }

    public String getOrderamount() {
        return orderamount;
    }

    public void setOrderamount(String orderamount) {
        this.orderamount = orderamount;
    }

    public String getProductamount() {
        return productamount;
    }

    public void setProductamount(String productamount) {
        this.productamount = productamount;
    }

    public String getAttachamount() {
        return attachamount;
    }

    public void setAttachamount(String attachamount) {
        this.attachamount = attachamount;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getOrdervaliditytime() {
        return ordervaliditytime;
    }

    public void setOrdervaliditytime(String ordervaliditytime) {
        this.ordervaliditytime = ordervaliditytime;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getCurtype() {
        return curtype;
    }

    public void setCurtype(String curtype) {
        this.curtype = curtype;
    }

    public String getBackmerchanturl() {
        return backmerchanturl;
    }

    public void setBackmerchanturl(String backmerchanturl) {
        this.backmerchanturl = backmerchanturl;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBusitype() {
        return busitype;
    }

    public void setBusitype(String busitype) {
        this.busitype = busitype;
    }
}
