/*
 * Pairs the key generator that names new tokens with their lifetime in milliseconds;
 * MemoryTokenOperator reads both.
 */
package com.ralvalor.collect.token.config;

import com.ralvalor.collect.token.key.TokenKeyGenerator;

/**
 * token配置：key的生成方式和有效时长
 */
public class TokenConfig {

    private TokenKeyGenerator keyGenerator;

    /**
     * 有效时长（毫秒），从新增或最后一次延期算起
     */
    private long timeout;

    /**
     * The timeout is not checked: with 0 or less, a token stays readable at most within the
     * millisecond it was added.
     */
    public TokenConfig(TokenKeyGenerator keyGenerator, long timeout) {
        this.keyGenerator = keyGenerator;
        this.timeout = timeout;
    }

    public TokenKeyGenerator getKeyGenerator() {
        return keyGenerator;
    }

    public long getTimeout() {
        return timeout;
    }
}
