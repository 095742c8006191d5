package com.torvelix.droid.event;

/**
 * 订单变化: posted when the payment page closes, so the order list reloads.
 */
public class OrderChangedEvent {
}
