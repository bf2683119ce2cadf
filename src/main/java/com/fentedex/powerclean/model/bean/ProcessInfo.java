/*
 * Mutable record of one process: its pid, process and package names, memory, CPU share, system and
 * whitelist flags, and two CPU time counters. Getters and setters map one to one onto the fields.
 * toString prints only the package name and the CPU value.
 */
package com.fentedex.powerclean.model.bean;

/**
 * Process Bean
 *
 */
public final class ProcessInfo {
	/**
	 * Stays -1 until setProcess_id is called.
	 */
	int processId = -1;
	String processName = "";
	String packageName = "";
	long processMem = 0;
	float processCpu = 0;
	boolean isSystemProcess = false;
	boolean isWhiteProcess = false;
	/**
	 * Public and settable through setTotalCpuTime, but no getter reads it.
	 */
	public long totalCpuTime = 0;
	public long appCpuTime = 0;
	boolean flag = false;

	public boolean getIsSystemProcess() {
		return isSystemProcess;
	}

	public boolean getIsWhiteProcess() {
		return isWhiteProcess;
	}

	public float getProcess_Cpu() {
		return this.processCpu;
	}

	public long getProcess_Mem() {
		return this.processMem;
	}

	public String getProcess_Name() {
		return this.processName;
	}

	public String getProcess_PackgeName() {
		return this.packageName;
	}

	public int getProcess_id() {
		return this.processId;
	}

	public void setAppCpuTime(long appCpuTime) {
		this.appCpuTime = appCpuTime;
	}

	public void setIsSystemProcess(boolean isSystemProcess) {
		this.isSystemProcess = isSystemProcess;
	}

	public void setIsWhiteProcess(boolean isWhiteProcess) {
		this.isWhiteProcess = isWhiteProcess;
	}

	public void setProcess_Cpu(float processCpu) {
		this.processCpu = processCpu;
	}

	public void setProcess_Mem(long processMem) {
		this.processMem = processMem;
	}

	public void setProcess_Name(String processName) {
		this.processName = processName;
	}

	public void setProcess_PackgeName(String processPackgeName) {
		this.packageName = processPackgeName;
	}

	public void setProcess_id(int processId) {
		this.processId = processId;
	}

	public void setTotalCpuTime(long totalCpuTime) {
		this.totalCpuTime = totalCpuTime;
	}

	@Override
	public String toString() {
		// Example: package a.b with CPU 1.5 gives "packagename:a.b", a newline, then "Cpu:1.5".
		return "packagename:" + packageName + "\nCpu:" + processCpu;
	}

}
