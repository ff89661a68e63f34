package com.jalbedor.oaid;

/**
 * OAID (the MSA advertising id). Stand-in: the vendor's id service is a device service that this
 * build does not have, so the answer is "", as on a device without that service.
 */
public class DevicesUtil {

    public static String getOaid() {
        return "";
    }
}
