/*
 * Decodes an ApiRequest2 body into an object. Its Factory builds one decoder for each Type.
 */
package net.calranix;

import java.lang.reflect.Type;

public interface RequestConverter {

    interface Factory {
        RequestConverter createDecoder(Type type);
    }

    Object decode(ApiRequest2 body);

}
