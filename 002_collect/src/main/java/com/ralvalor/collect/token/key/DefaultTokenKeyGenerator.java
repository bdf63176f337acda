/*
 * Supplies each token key as a fresh UUID string from UUIDUtils.
 */
package com.ralvalor.collect.token.key;

import com.ralvalor.collect.util.UUIDUtils;

public class DefaultTokenKeyGenerator implements TokenKeyGenerator {

    @Override
    public String key() {
        return UUIDUtils.getUUID();
    }
}
