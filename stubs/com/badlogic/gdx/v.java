// Stand-in for libGDX's Net.HttpResponseListener under its obfuscated name v (a(u) = handleHttpResponse, a(Throwable) = failed).
package com.badlogic.gdx;

public interface v {

    void a(u httpResponse);

    void a(Throwable t);
}
