package com.fentatec.used.ui.shopping.order.orderSchedule.model;

public interface OrderSchedule{
}
