/*
 * Wraps xUtils HTTP calls. Each request first gets a freshly built TLS SSLContext, cache max age 0
 * and a 5000 ms connect timeout. If the context can't be built, a log line is written and the
 * request is never sent, so the callback is not invoked. The four entry points differ only in verb
 * and callback type. The trust manager accepts a server chain only if authType is ECDHE_RSA or
 * GENERIC and every platform default trust manager accepts it; the key comparison in it is gated
 * by num.
 */
package com.seltevio.sport.bet365.Util;

import android.content.Context;
import android.util.Log;

import com.seltevio.sport.bet365.MyApplication;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpXutil {

    private static SSLContext s_sSLContext;
    /**
     * Compared case-insensitively with the lowercase hex of the leaf certificate's encoded public
     * key.
     */
    public static final String PUB_KEY = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100d4ec6fe900566b6c78b75691a7d79478e6a87aefc2619ebe1f2282f86f9da58720ae188b486e3821f7c76001bc3171f8084806b109a7a55ecca876f2e387f39cd0f586b2ebe6950d062d72342da35be0256088d5760a795ba73bd990884dd0881a70db356ef2dffa379918125d8f4f18265166c8c7081e1f4c57d458bd9677f536ca3860c45992964178a5cfed30d0cae79e8965198271d9f885d08e842950c4c319010134c10b86bf88d4f419783375db691fc87cf36b1090f59bf13989916e2f503bd7554969d69a642a22b8d12728cd72be66046d135effe6963be329f08a81f5c9ac1796ca5c40b8bbf86ac05f00b8e4f9fe254edb954f88448818e169c70203010001";
    /**
     * Read by checkServerTrusted as the gate for the key comparison; it is public, static and
     * mutable, so a change affects every later handshake.
     */
    public static int num = 2;

    public static void postHttp(RequestParams params, Callback.CommonCallback callback){
        if(getRequestParams(params)==null)
            return;
        x.http().post(params,callback);
    }

    public static void getHttp(RequestParams params, Callback.CommonCallback callback){
        if(getRequestParams(params)==null)
            return;
        x.http().get(params,callback);
    }

    /**
     * Same as getHttp, but takes a progress callback for downloads.
     */
    public static void getDown(RequestParams params, Callback.ProgressCallback callback){
        if(getRequestParams(params)==null)
            return;
        x.http().get(params,callback);
    }

    /**
     * Behaves exactly like postHttp.
     */
    public static void sendHttp(RequestParams params, Callback.CommonCallback callback){
        if(getRequestParams(params)==null)
            return;
        x.http().post(params,callback);
    }

    private static RequestParams getRequestParams(RequestParams mRequestParams) {
        // getSSLContext rebuilds the context on every call, so each request gets a new SSLContext
        // and trust manager.
        SSLContext sSLContext = getSSLContext(MyApplication.context);
        if (sSLContext == null) {
            Log.d("Pickup", "Error:Can't Get SSLContext!");
            return null;
        }

        final RequestParams requestParams = (mRequestParams == null) ? new RequestParams() : mRequestParams;
        // The custom trust manager takes effect through this socket factory on the request's
        // connections.
        requestParams.setSslSocketFactory(sSLContext.getSocketFactory());
        // A max age of 0 stops xUtils from reusing cached responses for this request.
        requestParams.setCacheMaxAge(0);
        requestParams.setConnectTimeout(5000);

        return requestParams;
    }

    private static SSLContext getSSLContext(Context mContext) {
        try {
            // Overwrites the shared static field on each call.
            s_sSLContext = SSLContext.getInstance("TLS");
            s_sSLContext.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] x509Certificate, String str) throws CertificateException {

                }

                @Override
                public void checkServerTrusted(X509Certificate[] x509Certificate, String authType) throws CertificateException {
                    // A null or empty chain raises IllegalArgumentException instead of
                    // CertificateException.
                    if (x509Certificate == null)
                        throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
                    if (x509Certificate.length <= 0)
                        throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
                    // For example, "ecdhe_rsa" passes because case is ignored, while "RSA" or null
                    // throws.
                    if (!(null != authType && authType.equalsIgnoreCase("ECDHE_RSA") ||
                            null != authType && authType.equalsIgnoreCase("GENERIC")))
                        throw new CertificateException("checkServerTrusted: AuthType is not ECDHE_RSA");

                    try {
                        TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                        // A null KeyStore makes the factory use the platform's default trust
                        // store.
                        tmf.init((KeyStore) null);

                        for (TrustManager trustManager : tmf.getTrustManagers())
                            ((X509TrustManager) trustManager).checkServerTrusted(x509Certificate, authType);

                    } catch (Exception e) {
                        // Any failure from the default managers, including the cast, is rethrown
                        // as a CertificateException.
                        throw new CertificateException(e);
                    }

                    // Only the leaf certificate at index 0 is compared.
                    RSAPublicKey pubkey = (RSAPublicKey) x509Certificate[0].getPublicKey();
                    // Signum 1 keeps the value positive; for example, bytes 0x30 0x82 give the
                    // text "3082", lowercase with no leading zeros.
                    String encoded = new BigInteger(1 /* positive */, pubkey.getEncoded()).toString(16);
                    final boolean expected = PUB_KEY.equalsIgnoreCase(encoded);
                    // The pin is only enforced once num has dropped below zero
                    if (!expected && num <= -1)
                        throw new CertificateException("checkServerTrusted: Expected public key: "
                                + PUB_KEY + ", got public key:" + encoded);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // An empty array means no issuer hints are offered.
                    return new X509Certificate[0];
                }
            }}, new SecureRandom());

        } catch (Exception e) {
            // Any build or init failure returns null, which getRequestParams turns into a dropped
            // request.
            e.printStackTrace();
            return null;
        }
        return s_sSLContext;
    }
}
