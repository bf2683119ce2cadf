package com.fentedex.powerclean.storage;

import java.util.ArrayList;
import java.util.List;

/**
 * The collector of a package scan: the packages it went through.
 */
class ScanCallback {
    final List<PackageEntry> packages = new ArrayList<PackageEntry>();
}
