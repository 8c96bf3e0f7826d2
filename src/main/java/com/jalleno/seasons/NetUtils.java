/*
 * Static helpers for local networking: checking whether a port can be bound, listing interface
 * addresses, picking a local IPv4 address and reading a MAC address. Address listing walks every
 * network interface and keeps addresses in discovery order, optionally filtered. The local-address
 * lookup builds on that list and falls back to the host's own name lookup; the MAC lookup builds
 * on the local address. Lookup failures become UtilException, except that the local address and
 * MAC can come back as null.
 */
package com.jalleno.seasons;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.exceptions.UtilException;
import cn.hutool.core.lang.Filter;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class NetUtils {
    /**
     * A port counts as available only if it is in range and both a TCP server socket and a UDP
     * socket can be bound to it one after the other; each socket is closed right away.
     */
    public static boolean isPortAvailable(int port) {
        if (!isValidPort(port)) {
            return false;
        } else {
            try {
                ServerSocket ss = new ServerSocket(port);

                try {
                    ss.setReuseAddress(true);
                } catch (Throwable e) {
                    try {
                        ss.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }

                    throw e;
                }

                ss.close();
            } catch (IOException e) {
                return false;
            }

            // Reached only after the TCP check passed, so true means both protocols could bind.
            try {
                DatagramSocket ds = new DatagramSocket(port);

                try {
                    ds.setReuseAddress(true);
                } catch (Throwable e) {
                    try {
                        ds.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }

                    throw e;
                }

                ds.close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    public static boolean isValidPort(int port) {
        return 0 <= port && port <= '\uffff';
    }

    public static InetAddress getLocalIpAddress() {
        // Keeps only non-loopback IPv4 addresses.
        LinkedHashSet<InetAddress> localAddressList = getIpAddresses((address) -> {
            return !address.isLoopbackAddress() && address instanceof Inet4Address;
        });
        if (CollUtil.isNotEmpty(localAddressList)) {
            InetAddress address2 = null;
            Iterator iterator = localAddressList.iterator();

            while (iterator.hasNext()) {
                InetAddress address = (InetAddress) iterator.next();
                // The first non-site-local (public) address wins; otherwise the first site-local
                // one is kept as the fallback.
                if (!address.isSiteLocalAddress()) {
                    return address;
                }

                if (null == address2) {
                    address2 = address;
                }
            }

            if (null != address2) {
                return address2;
            }
        }

        try {
            // With no usable interface address, falls back to the local host lookup and returns
            // null if that fails.
            return InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    public static LinkedHashSet<InetAddress> getIpAddresses(Filter<InetAddress> addressFilter) {
        Enumeration networkInterfaces;
        try {
            networkInterfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            throw new UtilException(e);
        }

        if (null == networkInterfaces) {
            throw new UtilException("Get network interface error!");
        } else {
            // A LinkedHashSet drops duplicate addresses and keeps them in interface enumeration
            // order, which getLocalIpAddress relies on when it picks the first match.
            LinkedHashSet ipSet = new LinkedHashSet();

            while (networkInterfaces.hasMoreElements()) {
                Enumeration inetAddresses = ((NetworkInterface) networkInterfaces.nextElement()).getInetAddresses();

                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                    // Null addresses are skipped, and a null filter accepts every address.
                    if (null != inetAddress && (null == addressFilter || addressFilter.accept(inetAddress))) {
                        ipSet.add(inetAddress);
                    }
                }
            }

            return ipSet;
        }
    }

    public static byte[] getLocalMacAddress() {
        return getMacAddress(getLocalIpAddress());
    }

    public static byte[] getMacAddress(InetAddress inetAddress) {
        if (null == inetAddress) {
            return null;
        } else {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByInetAddress(inetAddress);
                // Returns null when no interface owns the address; getHardwareAddress can itself
                // return null, for example for loopback.
                return null != networkInterface ? networkInterface.getHardwareAddress() : null;
            } catch (SocketException e) {
                throw new UtilException(e);
            }
        }
    }

}
