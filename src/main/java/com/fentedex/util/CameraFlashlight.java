/*
 * Switches the camera flash between torch and off with the legacy Camera API, holding the open
 * camera and its last-applied parameters as shared state. turnOn opens the camera lazily, sets
 * torch mode and starts the preview; turnOff sets flash off and, on API 21 and later, releases the
 * camera. The synchronized overrides only delegate to these public methods.
 */
package com.fentedex.util;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;

public class CameraFlashlight extends FlashlightBase {

	private Camera camera = null;
	private Camera.Parameters parameters;

	private void releaseCameraResources() {
		try {
			if (null != camera) {
				camera.stopPreview();
				camera.release();
				camera = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public synchronized void killFlashlight() {

		stopCamera();
	}

	@Override
	public synchronized void releaseCam() {
		releaseCamera();
	}

	public void releaseCamera() {
		// Releases only when the cached mode is off, so a camera with the torch lit stays open.
		if (null != parameters && parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
			releaseCameraResources();
		}
	}

	public void stopCamera() {
		releaseCameraResources();
	}

	public void turnOff() {

		try {
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

			camera.setParameters(parameters);

			// After this release the next turnOn sees a null camera, so it reopens it and fetches
			// fresh parameters.
			if (Build.VERSION.SDK_INT >= 21) {
				camera.release();
				camera = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public synchronized void turnOffTorch() {

		turnOff();
	}

	public void turnOn() {
		try {
			if (camera == null) {

				camera = Camera.open();

				// the preview needs a target texture before it can start
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					SurfaceTexture surfaceTexture = new SurfaceTexture(1);
					camera.setPreviewTexture(surfaceTexture);
				}

				parameters = camera.getParameters();
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(parameters);
				camera.startPreview();
			} else {
				// With the camera still open, the cached parameters are reused and no new preview
				// is started.
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(parameters);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public synchronized void turnOnTorch(boolean sos) {

		turnOn();
	}
}
