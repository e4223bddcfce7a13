package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

/**
 * Declares no members beyond those it inherits from DeclarationDescriptor.
 */
public interface DescriptorHolder extends DeclarationDescriptor {

}
