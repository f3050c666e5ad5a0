/*
 * Formats a long as text by reusing one static StringBuilder, which each call empties before it
 * appends.
 */
package com.cydaro.engine.util;

public final class Strings {

    public static final StringBuilder buffer = new StringBuilder();

    /** Pad long var with zeros. */
    public static final String pad(final long a) {

        if(buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }

        // The count is 1 minus the digit count, so for 7 the count is 0, no zeros are added, and
        // the result is "7".
        final int count = 1 - Long.toString(a).length();

        if(count > 0) {
            for (int i = 0; i < count; i++) {
                buffer.append("0");
            }
        }

        buffer.append(a);
        return buffer.toString();
    }
}
