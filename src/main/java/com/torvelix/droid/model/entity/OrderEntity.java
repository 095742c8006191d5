/*
 * Read-only order record that Gson fills by field name, so the snake_case fields match the JSON
 * keys directly; a missing key leaves null.
 */
package com.torvelix.droid.model.entity;


/**
 * 订单
 */
public class OrderEntity {

    private String order_no;
    private String title;
    private String price;
    private String status;
    private String create_time;

    public String getOrder_no() {
        return order_no;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
