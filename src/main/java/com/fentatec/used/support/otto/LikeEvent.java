/*
 * Bus event for one item's like: its list position, its id, the new like state, whether it
 * changed, and the resulting count.
 */
package com.fentatec.used.support.otto;

public class LikeEvent {

    public int pos ;
    public int id ;
    public boolean isLike ;
    public boolean isChange = false;
    public int likeNum = 0;

    public LikeEvent(int pos, int id, boolean isLike, boolean isChange, int likeNum) {
        this.pos = pos;
        this.id = id;
        this.isLike = isLike;
        this.isChange = isChange;
        this.likeNum = likeNum;
    }

}
