/*
 * Bus event with no payload, so its type alone is the signal.
 */
package com.fentatec.used.support.otto;

public class LocationActionEvent {
}
