/*
 * Declares no members; being abstract, it cannot be instantiated directly.
 */
package com.selnenor.pulse.third.firebase;

public abstract class PushUtils {

}
