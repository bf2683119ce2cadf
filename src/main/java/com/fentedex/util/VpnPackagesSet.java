/*
 * Fills the set of package names behind AppConstants.vpnPackages once, in its constructor, from
 * literal names.
 */
package com.fentedex.util;

import java.util.HashSet;

/**
 * Also holds every name from AppConstants.getFentedexList(). A name already present stays a single
 * entry.
 */
final class VpnPackagesSet extends HashSet
{
    VpnPackagesSet()
    {
        add("com.fentedex.flashlight");
        add("com.facebook.katana");
        add("com.github.shadowsocks");
        add("com.astrill.astrillvpn");
        add("com.jrzheng.supervpnfree");
        add("net.openvpn.openvpn");
        add("com.easyovpn.easyovpn");
        add("org.hola");
        add("hotspotshield.android.vpn");
        add("com.freevpnintouch");
        add("com.aed.droidvpn");
        add("com.avast.android.vpn");
        add("free.vpn.unblock.proxy.vpnmaster");
        // This runs during AppConstants' static initialization, because that class's field
        // initializer constructs this set.
        addAll(AppConstants.getFentedexList());
    }
}
