/*
 * Builds a TLS socket factory whose trust manager passes each certificate check to the platform's
 * default X509 trust manager. It also gives a hostname verifier that defers to
 * HttpsURLConnection's default one. Chains and host names are judged as on a plain platform
 * connection. A failed check throws or returns false there, and that ends the handshake.
 */
package network

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The TLS set-up of non-production builds (see [PulseApiClient]): server certificates and host
 * names are checked as the platform checks them.
 */
object SslConfig {

    fun getSSLSocketFactory(): SSLSocketFactory {
        val context = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered. SecureRandom supplies the
        // handshake's randomness.
        context.init(null, arrayOf(CertTrustManager()), SecureRandom())
        return context.socketFactory
    }

    @SuppressLint("CustomX509TrustManager")
    class CertTrustManager : X509TrustManager {
        /**
         * Initialising with a null KeyStore loads the platform's default trust store. first()
         * throws if the factory has no X509 trust manager, so building CertTrustManager would
         * fail.
         */
        private val platform = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()

        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
            platform.checkClientTrusted(chain, authType)

        /**
         * A chain the platform rejects raises a CertificateException here.
         */
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
            platform.checkServerTrusted(chain, authType)

        override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers
    }

    class HostVerifier : HostnameVerifier {
        /**
         * A false result makes the connection refuse the host.
         */
        override fun verify(hostname: String?, session: SSLSession?): Boolean =
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
