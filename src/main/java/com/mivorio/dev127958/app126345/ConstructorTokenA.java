/*
 * Token type built only inside the package; the byte is ignored.
 */
package com.mivorio.dev127958.app126345;

public final class ConstructorTokenA {
    private ConstructorTokenA() {
    }

    ConstructorTokenA(byte b) {
        this();
    }
}
