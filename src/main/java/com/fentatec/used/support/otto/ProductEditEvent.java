/*
 * Both type constants are decoded once when the class loads. With no constructor, posters assign
 * productBean and editType directly.
 */
package com.fentatec.used.support.otto;

import com.encoded.strings.codec.util.StringDecoder;
import com.fentatec.used.network.model.ProductDetailBean;

public class ProductEditEvent {

    public static final String TYPE_ADD = StringDecoder.decode("MzU+");
    public static final String TYPE_UPDATE = StringDecoder.decode("JyE+BzUk");

    public ProductDetailBean productBean;
    public String editType ;
}
