package com.fentatec.used.support.list;

public interface PageRequester {
    public void onRefreshPage(int state, int page);
    public void onLoadPage(int state, int page);
}
