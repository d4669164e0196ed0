package com.fentatec.used.ui.shopping.order.orderSchedule.model;

public class OrderScheduleImpl implements OrderSchedule{
}
