/*
 * Hands out random UUIDs as 36-character strings with hyphens.
 */
package com.ralvalor.collect.util;

import java.util.UUID;

public class UUIDUtils {

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
