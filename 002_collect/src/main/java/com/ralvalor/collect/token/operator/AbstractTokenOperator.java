/*
 * Base token operator that keeps the TokenConfig given to its constructor in a protected field for
 * subclasses.
 */
package com.ralvalor.collect.token.operator;

import com.ralvalor.collect.token.config.TokenConfig;

public abstract class AbstractTokenOperator implements TokenOperator {

    protected TokenConfig config;

    public AbstractTokenOperator(TokenConfig config) {
        this.config = config;
    }
}
