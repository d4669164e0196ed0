/*
 * Carries the removed product's id and list position. The constructor takes id first, then
 * position.
 */
package com.fentatec.used.support.otto;

/**
 * 删除商品后的通知
 */
public class ProductDeleteEvent {

    public int position ;
    public int id ;

    public ProductDeleteEvent(int id, int position) {
        this.id = id;
        this.position = position;
    }
}
