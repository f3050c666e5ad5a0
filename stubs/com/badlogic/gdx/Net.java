// Stand-in for libGDX's Net interface with its HttpRequest, HttpResponse and HttpResponseListener; the backend
// implements openURI and sendHttpRequest.
package com.badlogic.gdx;

public interface Net {

    /** timeOut in ms. */
    class HttpRequest {

        public final String httpMethod;
        public String url;
        public int timeOut;

        public HttpRequest(String method) {
            this.httpMethod = method;
        }
    }

    interface HttpResponse {
        byte[] getResult();
    }

    interface HttpResponseListener {
        void handleHttpResponse(HttpResponse httpResponse);

        void failed(Throwable t);
    }

    void openURI(String uri);

    void sendHttpRequest(Net.HttpRequest request, HttpResponseListener listener);
}
