/*
 * Stand-in for a third-party client class the app declares a field of (App.thirdPartyClient).
 * The library is not in the source and nothing calls it.
 */
package com.thirdparty.client;

public class ThirdPartyClient {
}
