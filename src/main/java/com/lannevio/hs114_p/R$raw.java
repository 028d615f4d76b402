/*
 * Holds the single raw resource ID, 0x7f050000, which splits into package 0x7f, type 0x05 and
 * entry 0.
 */
package com.lannevio.hs114_p;

public final class R$raw {
    public static final int mm = 0x7f050000;
}
