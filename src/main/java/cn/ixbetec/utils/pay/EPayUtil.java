/*
 * Starts payment of one order. pay puts the order id and pay type "5" in a map and passes it, with
 * a success listener and an error listener, through the Svr.a call chain together with the
 * activity and EPayResponse. When a response reports success, its order and merchant fields plus
 * the user's uid from SharedUtil go into a Hashtable that is handed to Plugin.a with the activity.
 * When the response reports failure, or the error listener is called, a short toast is shown and a
 * new EventPayResult is passed to EventBus.
 */
package cn.ixbetec.utils.pay;

import android.app.Activity;
import android.widget.Toast;

import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.events.EventPayResult;
import cn.ixbetec.models.EPayResponse;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bestpay.plugin.Plugin;
import com.github.lorrovia.svr.Svr;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * 翼支付工具类.
 * 
 */
public class EPayUtil {

	/**
	 * Used both as the toast context and as the argument handed to Plugin.a.
	 */
	Activity activity;
	private String orderId;

	public EPayUtil(Activity activity, String orderId) {
		this.orderId = orderId;
		this.activity = activity;
	}

	/**
	 * 翼支付.
	 * 
	 */
	public void pay() {

		HashMap<String, String> params = new HashMap<>();

		params.put("orderId", orderId);
		params.put("payType", "5");

		Svr.a(activity, EPayResponse.class)
				.a("https://api.shop.example/shopapi/sp/cartM/bestPay")
				.a(params)
				.a(new Response.Listener() {
					@Override
					public void onResponse(Object response) {
						// The raw listener receives Object; this cast throws ClassCastException if
						// anything other than an EPayResponse arrives.
						handlePayResponse((EPayResponse) response);
					}

					public void handlePayResponse(EPayResponse response) {
						if (response.isSuccess()) {
							// Hashtable rejects null values, so every field put below must be
							// non-null or put throws NullPointerException before Plugin.a is
							// reached.
							Hashtable<String, String> orderParams = new Hashtable<>();

							orderParams.put("MERCHANTID",
									response.getMerchantid());
							orderParams.put("MERCHANTPWD",
									response.getMerchantpwd());
							orderParams.put("ORDERSEQ",
									response.getOrderseq());
							orderParams.put("ORDERAMOUNT",
									response.getOrderamount());
							orderParams.put("PRODUCTAMOUNT",
									response.getProductamount());
							orderParams.put("ATTACHAMOUNT",
									response.getAttachamount());
							orderParams.put("ORDERTIME",
									response.getOrdertime());
							orderParams.put("ORDERVALIDITYTIME",
									response.getOrdervaliditytime());
							orderParams.put("PRODUCTDESC",
									response.getProductdesc());
							// This is the one entry not taken from the response; it is the uid
							// SharedUtil returns.
							orderParams.put("CUSTOMERID",
									SharedUtil.getInstance().getUserUid());
							orderParams.put("CURTYPE", response.getCurtype());
							orderParams.put("BACKMERCHANTURL",
									response.getBackmerchanturl());
							orderParams.put("MAC", response.getMac());
							orderParams.put("BUSITYPE", response.getBusitype());
							orderParams.put("ORDERREQTRANSEQ",
									response.getOrderreqtranseq());
							// The response's data key is stored under the name KEY.
							orderParams.put("KEY", response.getDatakey());
							Plugin.a(activity, orderParams);
						} else {
							// Shows the response's own info text; the error listener below shows a
							// fixed message instead, and both paths then pass a new EventPayResult
							// to EventBus.
							Toast.makeText(activity, response.info,
									Toast.LENGTH_SHORT).show();
							EventBus.a().c(new EventPayResult());
						}
					}
				}).a(new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				Toast.makeText(activity, "服务器返回失败", Toast.LENGTH_SHORT).show();
				EventBus.a().c(new EventPayResult());
			}
		}).a();
	}

}
