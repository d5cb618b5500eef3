package cn.jiguang.connect;

import com.valdevan.games.free.merge.building.android.StringFog;

import cn.jiguang.logging.Logger2;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class AddressPool {

    private LinkedHashSet<HostAddress> ipv4Addresses = new LinkedHashSet<>();
    private LinkedHashSet<HostAddress> ipv6Addresses = new LinkedHashSet<>();
    private List<Boolean> familyHistory = new ArrayList<>();

    /*
     * 0: IPv4 first, falling back to IPv6
     * 1: IPv4 only
     * 2: IPv6 only
     * 3: IPv6 first, falling back to IPv4
     */
    public final HostAddress nextAddress(int strategy) {
        HostAddress address = null;
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + ipv4Addresses + StringFog.decrypt("") + ipv6Addresses);
        switch (strategy) {
            case 0:
                address = selectAddress(false, false);
                break;
            case 1:
                address = selectAddress(false, true);
                break;
            case 2:
                address = selectAddress(true, true);
                break;
            case 3:
                address = selectAddress(true, false);
                break;
        }
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + address);
        if (address != null) {
            if (address.inetAddress instanceof Inet4Address) {
                familyHistory.add(false);
            } else if (address.inetAddress instanceof Inet6Address) {
                familyHistory.add(true);
            }
        }
        return address;
    }

    private HostAddress selectAddress(boolean isV6, boolean isOnly) {
        HostAddress address;
        LinkedHashSet<HostAddress> addresses = isV6 ? ipv6Addresses : ipv4Addresses;
        LinkedHashSet<HostAddress> otherAddresses = isOnly ? null : (isV6 ? ipv4Addresses : ipv6Addresses);
        if (otherAddresses == null || otherAddresses.isEmpty()) {
            address = pollFirst(addresses);
        } else if (addresses == null || addresses.isEmpty()) {
            address = pollFirst(otherAddresses);
        } else {
            // switch family after two consecutive picks of the preferred one
            boolean continuity = true;
            if (familyHistory.size() < 2) {
                continuity = false;
            } else {
                for (int i = familyHistory.size() - 1; i >= familyHistory.size() - 2; i--) {
                    if (familyHistory.get(i) != isV6) {
                        continuity = false;
                        break;
                    }
                }
            }

            if (!continuity) {
                address = pollFirst(addresses);
            } else {
                address = pollFirst(otherAddresses);
            }
        }
        return address;
    }

    private static <T> T pollFirst(Collection<T> array) {
        T result = null;
        if (array != null && !array.isEmpty()) {
            Iterator<T> iterator = array.iterator();
            if (iterator.hasNext()) {
                result = iterator.next();
                array.remove(result);
            }
        }
        return result;
    }

    public final void clear() {
        try {
            ipv4Addresses.clear();
            ipv6Addresses.clear();
        } catch (Throwable throwable) {
        }
    }

    public final boolean addAddress(HostAddress address) {
        if (address.isValid()) {
            LinkedHashSet<HostAddress> addresses;
            if (address.inetAddress instanceof Inet4Address) {
                addresses = ipv4Addresses;
            } else if (address.inetAddress instanceof Inet6Address) {
                addresses = ipv6Addresses;
            } else {
                return false;
            }
            return addresses.add(address);
        } else {
            return false;
        }
    }
}
