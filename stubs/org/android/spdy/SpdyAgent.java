package org.android.spdy;

/** Stand-in for the spdy/tnet native library's agent (outside code): the library is not here, so there are no certificates to load. */
public class SpdyAgent {
    public static void InitializeCerts() {
    }
}
