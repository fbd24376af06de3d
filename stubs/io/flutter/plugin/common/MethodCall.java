/*
 * Stand-in for Flutter's method call (the Flutter engine is a host, not rebuilt here).
 */
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    /**
     * Flutter's MethodCall also offers argument(key), but this stub has only the fields.
     */
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
