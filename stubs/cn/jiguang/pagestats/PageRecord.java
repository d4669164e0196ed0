/*
 * Stand-in for cn.jiguang.pagestats.PageRecord of the JPush analytics SDK, which is not in the
 * project's copy of its internals: how long (seconds) one page was shown.
 */
package cn.jiguang.pagestats;

class PageRecord {

    final String name;
    final long duration;

    PageRecord(String name, long duration) {
        this.name = name;
        this.duration = duration;
    }
}
