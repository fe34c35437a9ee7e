/*
 * Turns raw accelerometer readings into a debounced shake callback. The owner sets a callback,
 * then calls resume to start receiving readings and pause to stop them. Between those calls,
 * onSensorChanged decides whether each reading counts as a shake.
 */
package com.ixmera.sirravindrajadeja.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Calls OnShakeListener.onShake() when the accelerometer feels more than SHAKE_FORCE times the
 * earth's gravity, at most once every SHAKE_GAP_MS, between resume() and pause().
 */
public class ShakeListener implements SensorEventListener {
	private static final float SHAKE_FORCE = 2.5f;
	private static final long SHAKE_GAP_MS = 1000;

	public interface OnShakeListener {
		void onShake();
	}

	private final SensorManager sensorManager;
	private OnShakeListener listener;
	/**
	 * Starting at minus the gap lets the very first shake fire, even while uptimeMillis is still
	 * below SHAKE_GAP_MS.
	 */
	private long lastShake = -SHAKE_GAP_MS;

	public ShakeListener(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		this.listener = listener;
	}

	// A device without an accelerometer has no shake.
	public void resume() {
		// getDefaultSensor returns null when the device has no accelerometer, and then nothing is
		// registered.
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null)
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	public void pause() {
		// After unregistering, no more readings arrive, so no shake is reported while paused.
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// This is the length of the acceleration vector in units of g, so a phone at rest reads
		// about 1. A reading of (30, 20, 9.8) gives about 37.4 / 9.81, roughly 3.8, which is above
		// 2.5.
		double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		// uptimeMillis is monotonic, so changes to the wall clock cannot break the gap check.
		long now = SystemClock.uptimeMillis();
		// A strong reading that comes within SHAKE_GAP_MS of the last accepted shake is dropped,
		// so one physical shake gives one callback. When no listener is set, nothing fires and
		// lastShake is left unchanged.
		if (force > SHAKE_FORCE && now - lastShake >= SHAKE_GAP_MS && listener != null) {
			lastShake = now;
			listener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
