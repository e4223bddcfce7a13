package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.d_2;

/**
 * Declares no members beyond those it inherits from d_2.
 */
public interface DescriptorHolder extends d_2 {

}
