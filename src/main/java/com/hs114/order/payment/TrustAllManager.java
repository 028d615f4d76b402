/*
 * Implements X509TrustManager by finding the platform's default trust manager once, at
 * construction, and forwarding both chain checks and the issuer list to it. Certificates are thus
 * judged by the default algorithm and system key store, and a rejected chain surfaces as that
 * manager's CertificateException.
 */
package com.hs114.order.payment;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager {

	final TrustAllSocketFactory socketFactory;

	// the platform's default certificate validation
	private final X509TrustManager defaultTrustManager;

	TrustAllManager(TrustAllSocketFactory socketFactory)
			throws NoSuchAlgorithmException, KeyStoreException {
		this.socketFactory = socketFactory;
		this.defaultTrustManager = findDefaultTrustManager();
	}

	/**
	 * A null KeyStore makes the factory use the system trust material. The first X509TrustManager
	 * found is kept, and if there is none, construction fails, so the delegate is never null.
	 */
	private static X509TrustManager findDefaultTrustManager()
			throws NoSuchAlgorithmException, KeyStoreException {
		TrustManagerFactory factory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init((KeyStore) null);
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				return (X509TrustManager) manager;
			}
		}
		throw new NoSuchAlgorithmException("No X509TrustManager available");
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		defaultTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		// Called during the TLS handshakes of sockets made by TrustAllSocketFactory.
		defaultTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return defaultTrustManager.getAcceptedIssuers();
	}
}
