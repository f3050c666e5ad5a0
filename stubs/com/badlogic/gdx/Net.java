// Stand-in for libGDX's Net interface with its HttpResponse and HttpResponseListener; the backend implements
// openURI (a(String)) and sendHttpRequest, the obfuscated a(t, v) goes through sendHttpRequest.
package com.badlogic.gdx;

public interface Net {

    interface HttpResponse extends u {
        byte[] getResult();

        @Override
        default byte[] a() {
            return getResult();
        }
    }

    interface HttpResponseListener {
        void handleHttpResponse(HttpResponse httpResponse);

        void failed(Throwable t);
    }

    void a(String uri);

    void sendHttpRequest(t request, HttpResponseListener listener);

    default void a(t request, final v listener) {
        sendHttpRequest(request, new HttpResponseListener() {
            @Override
            public void handleHttpResponse(HttpResponse httpResponse) {
                listener.a(httpResponse);
            }

            @Override
            public void failed(Throwable t) {
                listener.a(t);
            }
        });
    }
}
