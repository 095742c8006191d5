/*
 * Wraps the order endpoints. Listing asks for the token; deleting and recording a contact go
 * through post, which adds the token when the user is logged in.
 */
package com.torvelix.droid.api.service;

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.model.entity.OrderEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单接口
 */
public class OrderApi {

    public static void getOrderList(ApiCallback<BaseResponse<List<OrderEntity>>> callback, Object tag) {
        ApiRequests.get("api/order/list", null, true, callback, tag);
    }

    public static void deleteOrder(String orderNo, ApiCallback<BaseResponse<Void>> callback, Object tag) {
        Map<String, String> params = new HashMap<>();
        // The order number is sent under the key order_no.
        params.put("order_no", orderNo);
        ApiRequests.post("api/order/delete", params, callback, tag);
    }

    /**
     * 记录一次联系客服
     */
    public static void addContact(String type, ApiCallback<BaseResponse<String>> callback, Object tag) {
        Map<String, String> params = new HashMap<>();
        // The caller's type string is sent unchanged; the answer's data is read as a String.
        params.put("type", type);
        ApiRequests.post("api/contact", params, callback, tag);
    }
}
