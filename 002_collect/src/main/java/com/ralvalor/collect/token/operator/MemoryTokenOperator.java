/*
 * Keeps tokens in a concurrent map, each with a deadline. Every read goes through live, which
 * drops a token once its deadline has passed, so expired entries are removed lazily on access and
 * no background sweep runs. add and delay both compute the deadline from the inherited config's
 * timeout, and values is built on all.
 */
package com.ralvalor.collect.token.operator;

import com.ralvalor.collect.token.config.TokenConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存中的token：每个key在config的有效时长后过期，delay重新计时
 */
public class MemoryTokenOperator extends AbstractTokenOperator {

    private final Map<String, Token> tokens = new ConcurrentHashMap<>();

    public MemoryTokenOperator(TokenConfig config) {
        super(config);
    }

    @Override
    public String add(Object value) {
        String key = config.getKeyGenerator().key();
        tokens.put(key, new Token(value, expireTime()));
        return key;
    }

    @Override
    public Object get(String key) {
        Token token = live(key);
        return token == null ? null : token.value;
    }

    @Override
    public List<Object> values() {
        return new ArrayList<>(all().values());
    }

    @Override
    public Map<String, Object> all() {
        Map<String, Object> all = new HashMap<>();
        // Iterating a ConcurrentHashMap's key set while live removes entries is allowed and throws
        // no ConcurrentModificationException.
        for (String key : tokens.keySet()) {
            Token token = live(key);
            if (token != null) {
                all.put(key, token.value);
            }
        }
        return all;
    }

    @Override
    public boolean delay(String key) {
        Token token = live(key);
        if (token == null) {
            return false;
        }
        // Updates the shared Token in place; the volatile field makes the new deadline visible to
        // other threads.
        token.expireTime = expireTime();
        return true;
    }

    @Override
    public boolean invalidate(String key) {
        // Removes without an expiry check, so it returns true for an expired token that has not
        // been swept yet.
        return tokens.remove(key) != null;
    }

    /**
     * 取未过期的token，已过期的顺便移除
     */
    private Token live(String key) {
        Token token = tokens.get(key);
        // The comparison is strictly less than: a token added at time t with the 30-minute timeout
        // is still returned at exactly t + 1,800,000.
        if (token != null && token.expireTime < System.currentTimeMillis()) {
            // The two-argument remove deletes the entry only if the key still maps to this same
            // Token.
            tokens.remove(key, token);
            return null;
        }
        return token;
    }

    private long expireTime() {
        return System.currentTimeMillis() + config.getTimeout();
    }

    private static class Token {

        private final Object value;

        private volatile long expireTime;

        private Token(Object value, long expireTime) {
            this.value = value;
            this.expireTime = expireTime;
        }
    }
}
