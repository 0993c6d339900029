/*
 * Holds no members yet; final, so it cannot be subclassed.
 */
package com.mivorio.dev127958.app126345;

public final class AppConstants {
}
