/*
 * Holds one shared ConstructorTokenB, created when the class loads.
 */
package com.mivorio.dev127958.app126345;

final class ConstructorTokenBHolder {
    public static final ConstructorTokenB token = new ConstructorTokenB((byte) 0);
}
