package com.fentedex.util;

/**
 * Runs shell commands.
 */
public class ShellUtils {

    /**
     * Runs the command through "sh -c" and waits for it; returns its exit code, or -1 when it
     * could not run.
     */
    public static int execDeleteJunkWithProcess(String command) {
        try {
            Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            process.getInputStream().close();
            return process.waitFor();
        } catch (Exception e) {
            return -1;
        }
    }
}
