/*
 * Holds one shared ConstructorTokenA, created when the class loads.
 */
package com.mivorio.dev127958.app126345;

final class ConstructorTokenAHolder {
    public static final ConstructorTokenA token = new ConstructorTokenA((byte) 0);
}
