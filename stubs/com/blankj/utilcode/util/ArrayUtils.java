// Stands in for blankj's AndroidUtilCode class ArrayUtils.
package com.blankj.utilcode.util;

public final class ArrayUtils {

    /** The first index of an element equal to value, or -1. */
    public static int indexOf(Object[] array, Object value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null ? value == null : array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
