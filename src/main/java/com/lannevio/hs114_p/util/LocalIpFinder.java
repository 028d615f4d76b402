/*
 * Finds an address for the device by walking every network interface and each of its addresses. It
 * returns the first non-loopback address as text, or null when none exists or the enumeration
 * throws.
 */
package com.lannevio.hs114_p.util;

import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 本地ip地址查询类。
 */
public class LocalIpFinder {
	
	public static String getLocalIpAddress() { 
	    try { 
	        for (Enumeration<NetworkInterface> nilist = NetworkInterface.getNetworkInterfaces(); nilist.hasMoreElements();) { 
	            NetworkInterface ni = nilist.nextElement(); 
	            for (Enumeration<InetAddress> ialist = ni.getInetAddresses(); ialist.hasMoreElements();) { 
	                InetAddress address = ialist.nextElement(); 
	                // The first non-loopback match wins whatever its address family, so the result
	                // is an IPv6 string if such an address comes first in the enumeration.
	                if (!address.isLoopbackAddress()) { 
	                    return address.getHostAddress(); 
	                } 
	            } 
	        } 
	    } catch (SocketException ex) { 
	        Log.e("error", ex.toString()); 
	    } 
	    return null; 
	}
}
