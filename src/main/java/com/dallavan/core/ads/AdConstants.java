/*
 * Declares an empty final class with no fields, methods or constants.
 */
package com.dallavan.core.ads;

public final class AdConstants {
}
