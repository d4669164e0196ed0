/*
 * Bus event whose only payload is an int, set by its constructor.
 */
package com.fentatec.used.support.otto;

/**
 * 芝麻信用分数
 * event.Score 为分数
 */
public class zmxyScoreEvent {

    public zmxyScoreEvent(int Score) {
        this.Score = Score;
    }

    public int Score;
}
