package com.facebook;

/**
 * Stand-in for the Facebook SDK's access token: the signed-in token and when it expires.
 */
public class AccessToken {
    private static AccessToken current;

    public final String token;
    public final long expiresAt;

    public AccessToken(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
