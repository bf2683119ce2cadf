package com.fentedex.util;

/**
 * A way of lighting the torch; the torch screen switches it and frees it when leaving.
 */
public abstract class FlashlightBase {

	public abstract void killFlashlight();

	public abstract void releaseCam();

	public abstract void turnOffTorch();

	public abstract void turnOnTorch(boolean sos);
}
