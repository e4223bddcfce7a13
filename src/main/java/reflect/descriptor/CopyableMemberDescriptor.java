package reflect.descriptor;

import java.util.List;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.e0_2;

public interface CopyableMemberDescriptor extends CallableMemberDescriptor {

    /**
     * Returns the same interface, so a copy can be copied again.
     */
    CopyableMemberDescriptor copy(
        e0_2 dispatchReceiverParameter,
        List typeParameters,
        e0_2 extensionReceiverParameter,
        Pair newKind
    );

}
