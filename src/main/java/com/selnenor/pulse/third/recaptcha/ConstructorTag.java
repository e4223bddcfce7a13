/*
 * Declares an empty abstract class that has no members or behavior.
 */
package com.selnenor.pulse.third.recaptcha;

public abstract class ConstructorTag {
}
