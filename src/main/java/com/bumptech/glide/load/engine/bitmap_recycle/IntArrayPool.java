/*
 * Describes int arrays to the array pool, telling it how to allocate one of a given length, read
 * an existing array's length, size each element, and which tag names this adapter.
 */
package com.bumptech.glide.load.engine.bitmap_recycle;

public final class IntArrayPool implements ArrayAdapterInterface<int[]> {
    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public int getArrayLength(int[] oldValue) {
        // Reports the array's real capacity, so a pooled array may be longer than the length a
        // caller asked for.
        return oldValue.length;
    }

    @Override
    public int getElementSizeInBytes() {
        // An int takes 4 bytes.
        return 4;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
