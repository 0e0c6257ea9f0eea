/*
 * Stand-in for the app's address decoder: it decodes nothing. It returns the address that the
 * system property "tool10.settings.url" names (pointing it at this machine), and otherwise its
 * argument as it is, which is no address, so the request fails and onFail runs.
 */
package com.google.sx.tool10.tools;

public class Jk {

    public static String decode(String encoded) {
        return System.getProperty("tool10.settings.url", encoded);
    }
}
