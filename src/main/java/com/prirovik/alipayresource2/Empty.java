/*
 * Declares a class with no fields, methods or constructors beyond the default.
 */
package com.prirovik.alipayresource2;

public class Empty {
}
