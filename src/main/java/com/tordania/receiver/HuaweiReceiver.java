/*
 * Declares an empty receiver class with no fields, methods or behavior.
 */
package com.tordania.receiver;

public class HuaweiReceiver {}
