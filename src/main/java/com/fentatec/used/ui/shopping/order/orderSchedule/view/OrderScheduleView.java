package com.fentatec.used.ui.shopping.order.orderSchedule.view;

import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.user.RedBagBean;

/**
 * 订单进度界面的视图接口
 */

public interface OrderScheduleView {
    void showOrderDetail(OrderDetailBean orderDetailBean);
    void showRedBag(RedBagBean redBagBean,int redbagPrice);
    void showPayCountdown(Integer payCountdown);
    void setRedBagEnabled(boolean enabled);
    void showMessage(String message);
    void updateOrderDetail(OrderDetailBean orderDetailBean);
    void showShipmentCountdown(Integer integer);
    void setRefreshing(boolean isrefresh);
    void showExpressStatus(Integer status);
    void showPageIndex(int pageIndex);
    void showPriceTotal(Integer totalPrice);
    void finishRefresh();
    void showEmpty();
    void dismissDialog();
    void showNetworkError();
}
