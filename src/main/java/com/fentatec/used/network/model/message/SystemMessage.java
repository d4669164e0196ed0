/*
 * Push message that adds a url string to the shared fields.
 */
package com.fentatec.used.network.model.message;

public class SystemMessage extends PushMessage {

    public String url;

}
