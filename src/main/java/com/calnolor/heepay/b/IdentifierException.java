package com.calnolor.heepay.b;

/**
 * 获取用户ID失败时抛出
 */
public class IdentifierException extends Exception {
}
