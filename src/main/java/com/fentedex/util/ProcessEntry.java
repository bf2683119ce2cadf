/*
 * Names a process to kill by pid and package; anything after ':' is dropped, so com.a:push becomes
 * com.a.
 */
package com.fentedex.util;

public class ProcessEntry {
	int pid;
	String packageName;

	public ProcessEntry(int pid, String packageName) {
		if (packageName == null)
			throw new IllegalArgumentException("packagename can not be null");
		this.pid = pid;
		if (packageName.contains(":")) {
			packageName = packageName.split(":")[0];
		}
		this.packageName = packageName;
	}

	@Override
	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}

		if (o instanceof ProcessEntry) {
			ProcessEntry entry = (ProcessEntry) o;
			return (entry.pid == pid && pid != -1) || packageName.equals(entry.packageName);
		} else {
			return false;
		}

	}

	@Override
	public int hashCode() {
		// Every entry hashes alike, so hash sets rely on equals: the same package, or the same pid
		// other than -1.
		return 1;
	}

	@Override
	public String toString() {
		return packageName;
	}

}
