/*
 * Single-method abstraction for generating token key strings; DefaultTokenKeyGenerator returns
 * UUIDs.
 */
package com.ralvalor.collect.token.key;

public interface TokenKeyGenerator {

    String key();
}
