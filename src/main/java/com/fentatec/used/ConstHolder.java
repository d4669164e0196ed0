package com.fentatec.used;

import static com.app.strings.codec.util.StringDecoder.decode;

public final class ConstHolder {

    public static final class StringConstants {
        public static final String ENCRYPTED_PAYLOAD = decode("MT43SDIkODEjHy8xEll8IT8ULCglICteNGw9bQcCEjkMBAUAA3Yf");
    }

}
