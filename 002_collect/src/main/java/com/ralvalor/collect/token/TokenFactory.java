/*
 * Holds the single in-memory token store; the login test reads the stored user back through this
 * bean.
 */
package com.ralvalor.collect.token;

import com.ralvalor.collect.token.config.TokenConfig;
import com.ralvalor.collect.token.key.DefaultTokenKeyGenerator;
import com.ralvalor.collect.token.operator.MemoryTokenOperator;
import com.ralvalor.collect.token.operator.TokenOperator;

import org.springframework.stereotype.Component;

/**
 * 登录token的唯一入口，token保存30分钟
 */
@Component
public class TokenFactory {

    /**
     * 30 * 60 * 1000L = 1,800,000 ms; the L keeps the product a long.
     */
    private final TokenOperator operator = new MemoryTokenOperator(
            new TokenConfig(new DefaultTokenKeyGenerator(), 30 * 60 * 1000L));

    public TokenOperator getOperator() {
        return operator;
    }
}
