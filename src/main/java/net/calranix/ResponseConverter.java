/*
 * Converts values to and from scarlet Message bodies; reading a body may throw IOException. Its
 * Factory builds a converter from a Type and annotations.
 */
package net.calranix;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface ResponseConverter {

    interface Factory {
        ResponseConverter createConverter(Type type, Annotation[] annotations);
    }

    Object convertFromBody(com.tinder.scarlet.Message body) throws IOException;

    com.tinder.scarlet.Message convertToBody(Object value);

}
