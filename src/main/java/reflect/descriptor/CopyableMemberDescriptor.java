/*
 * Adds to Kotlin's callable member descriptor a copy method. It takes new receiver types, type
 * parameters and a Pair kind, and returns this same interface type.
 */
package reflect.descriptor;

import java.util.List;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface CopyableMemberDescriptor extends CallableMemberDescriptor {

    CopyableMemberDescriptor copy(
        KotlinType dispatchReceiverParameter,
        List typeParameters,
        KotlinType extensionReceiverParameter,
        Pair newKind
    );

}
