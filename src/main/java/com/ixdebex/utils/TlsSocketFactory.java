/*
 * Wraps another SSLSocketFactory so that every SSLSocket returned by its createSocket overloads
 * has only TLSv1.2 enabled. Each overload forwards its arguments unchanged to the delegate. It
 * then runs the new socket through enableTls before returning it. Cipher-suite queries pass
 * straight to the delegate. Sockets that are not SSLSocket instances come back untouched.
 */
package com.ixdebex.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * The factory that actually builds every socket; set once in the constructor.
     */
    final SSLSocketFactory delegate;
    /**
     * setEnabledProtocols replaces the whole enabled list, so a peer that cannot negotiate TLSv1.2
     * fails the handshake.
     */
    private static final String[] PROTOCOLS = new String[]{"TLSv1.2"};

    public TlsSocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    // Restricts SSL sockets to the protocols in PROTOCOLS.
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(PROTOCOLS);
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket ssl = delegate.createSocket(socket, host, port, autoClose);
        // enableTls changes the socket in place, so its return value is not needed; this runs
        // before any handshake, which starts only on startHandshake or first I/O.
        enableTls(ssl);
        return ssl;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
        Socket ssl = delegate.createSocket(s, i);
        enableTls(ssl);
        return ssl;
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException, UnknownHostException {
        Socket ssl = delegate.createSocket(s, i, inetAddress, i1);
        enableTls(ssl);
        return ssl;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        Socket ssl = delegate.createSocket(inetAddress, i);
        enableTls(ssl);
        return ssl;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
        Socket ssl = delegate.createSocket(inetAddress, i, inetAddress1, i1);
        enableTls(ssl);
        return ssl;
    }
}
