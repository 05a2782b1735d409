/*
 * Routes raw sensor events into the shared fields of a StepDetector. Accelerometer readings are
 * stored, optionally forwarded to a_2, and high-pass filtered. Once 20 of them have arrived, they
 * drive a two-state motion flag with hysteresis. Orientation readings fill a 20-slot circular
 * buffer of azimuths and smooth the detector's heading. Gyroscope readings are only forwarded. The
 * listener keeps no state of its own: it writes the detector's package-private fields directly,
 * and the detector's processStep reads them later.
 */
package com.baidu.location.indoor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.baidu.location.indoor.mapversion.a_2;

/**
 * Every value computed here is stored on the detector passed to the constructor, so one listener
 * instance belongs to exactly one detector.
 */
class SensorDataListener implements SensorEventListener {
    final StepDetector detector;

    SensorDataListener(StepDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //事件类型
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER://加速度
                // The event array is cloned so the detector keeps its own copy; accelValues gets a
                // further clone, so the array filtered and forwarded below is separate from the
                // stored one.
                float[] accel = event.values.clone();
                //复制到accelValues
                this.detector.accelValues = accel.clone();
                // 数据融合
                if ((this.detector.fusionEnabled) && (a_2.b())) {
                    a_2.a(Sensor.TYPE_ACCELEROMETER, accel, event.timestamp);
                }
                // highPass updates the detector's low-pass state on every call, so it runs for
                // each sample, including the first 20 before the motion flag is evaluated.
                float[] filtered = this.detector.highPass(accel[0], accel[1], accel[2]);

                this.detector.sampleCount += 1;
                if (this.detector.sampleCount >= 20) {
                    // Squared magnitude of the filtered vector; comparing squares avoids a square
                    // root, so 4.0 means a magnitude of 2 and 0.01 means 0.1.
                    double d = filtered[0] * filtered[0] + filtered[1] * filtered[1] + filtered[2] * filtered[2];
                    // Hysteresis keeps values between 0.01 and 4.0 from toggling the flag: e.g.
                    // filtered (1.5, 1.5, 0) gives d = 4.5 and switches state 0 to 1, while d =
                    // 1.0 leaves either state unchanged.
                    if (this.detector.state == 0) {
                        if (d > 4.0D)
                            this.detector.state = 1;
                    } else {
                        if (d < 0.01F)
                            this.detector.state = 0;
                    }
                }
                break;
            case Sensor.TYPE_ORIENTATION://方向传感器
                float[] orientation = event.values.clone();
                if ((this.detector.fusionEnabled) && (a_2.b())) {
                    a_2.a(5, orientation, event.timestamp);
                }
                // stepSamples is a ring of the last sampleLength (20) azimuths, and sampleIndex
                // wraps to 0 at the end.
                this.detector.stepSamples[this.detector.sampleIndex] = orientation[0];
                this.detector.sampleIndex += 1;
                if (this.detector.sampleIndex == this.detector.sampleLength)
                    this.detector.sampleIndex = 0;
                this.detector.gyroCount += 1;
                if (this.detector.gyroCount >= 20) {
                    this.detector.active = this.detector.hasActiveSamples();//返回true表示方向传感器的值>1E-007
                    if (!this.detector.active) { //若没有有效值，则关闭方向传感器
                        // Only the orientation sensor is unregistered, so accelerometer and
                        // gyroscope events keep arriving; with active false, processStep reports
                        // steps only when it uses the a_2 heading.
                        this.detector.sensorManager.unregisterListener(this.detector.listener, this.detector.magSensor);
                    }
                    // Moves the stored heading 70% of the way toward the new azimuth along the
                    // shorter arc: stored 350 and new 10 give a difference of 20, so the heading
                    // becomes 364, which processStep later wraps to 4.
                    this.detector.gyroValues[0] =
                            this.detector.interpolateAngle(this.detector.gyroValues[0], orientation[0], 0.7D);
                    this.detector.gyroValues[1] = orientation[1];
                    this.detector.gyroValues[2] = orientation[2];
                }
                break;
            case Sensor.TYPE_GYROSCOPE://陀螺仪
                float[] gyro = event.values.clone();
                if ((this.detector.fusionEnabled) && (a_2.b())) {
                    // Gyroscope values are forwarded only; nothing from them is stored on the
                    // detector.
                    a_2.a(Sensor.TYPE_GYROSCOPE, gyro, event.timestamp);
                }
                break;
            default:
                break;
        }
    }
}
