/*
 * Detects steps from the accelerometer and attaches a step length and a heading to each one.
 * SensorDataListener fills accelValues, gyroValues and stepSamples, and updates state. processStep
 * must be called repeatedly and does nothing until 20 accelerometer samples have arrived. Each
 * call pushes the acceleration magnitude into a 31-sample variance window, which drives the motion
 * mode, and into a 6-entry ring used for peak detection. When the magnitude drops by more than 1.6
 * at least 440 ms after the last step, it computes a step length from the magnitude swing and
 * reports it with the heading to the StepListener. start registers the sensors and schedules a
 * timer task every 30 ms after a 500 ms delay, and stop undoes both.
 */
package com.baidu.location.indoor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.baidu.location.indoor.mapversion.a_2;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class StepDetector {
    private double stepLength;
    private double maxStepLength;
    private double minStepLength;
    private double stepFactor;
    private double lastValue;
    /**
     * Smoothed orientation values written by the listener; index 0 is the azimuth in degrees and
     * is not wrapped, so it can briefly exceed 360 or fall below 0.
     */
    double[] gyroValues;
    /*
     *以下定义步长相关内容
     */
    private int stepCount;
    /*
     * 以下定义运动模式相关内容
     */
    private float[] lowPass;
    /**
     * Latest raw accelerometer reading, replaced wholesale by the listener on each event.
     */
    float[] accelValues;
    /**
     * One '0' or '1' character per mapped sensor type, set by buildSensorTypes; it stays null if
     * that method fails.
     */
    private String sensorTypes;
    /**
     * Minimum time in milliseconds between two counted steps.
     */
    private int minStepInterval;
    /**
     * Bitmask that addMode only ORs into, so once bit 1 is set it stays set until resetMode clears
     * it.
     */
    private int mode;
    /**
     * Length of magWindow; windowIndex is the next slot to fill and wraps to 0 after every 31
     * samples.
     */
    private int windowSize;
    private int windowIndex;
    private int lastIndex;
    /**
     * heading sample counter.
     */
    int gyroCount;
    private double heading;
    private double[] magWindow;
    /**
     * Last six magnitudes; after each push, ringIndex points at the oldest entry, which the next
     * push overwrites.
     */
    private double[] ringBuffer;
    private int ringIndex;
    int sampleIndex;
    int sampleLength;
    private StepListener callback;
    double[] stepSamples;
    /**
     * Minimum drop in magnitude that hasRise must see before a step counts.
     */
    private double peakThreshold;
    /**
     * maxMagnitude and minMagnitude track the swing since the last step and are reset to the
     * current magnitude when a step is counted.
     */
    private double maxMagnitude;
    private double minMagnitude;
    /**
     * Number of samples since the last step, counting the step sample itself as 1.
     */
    private int segmentCount;
    /**
     * sample counter.
     */
    int sampleCount;

    /**
     * last step event time.
     */
    private long lastStepTime;
    private int sensorDelay;
    /**
     * on/off.
     */
    private boolean started;
    /**
     * Shared between the listener thread, which applies the hysteresis, and processStep, which
     * applies the variance test; 0 means still and 1 means moving.
     */
    volatile int state;
    /*
     * 以下定义融合定位相关内容
     */
    private boolean indoorFlag;
    /**
     * fusion is switched on only once per start.
     */
    private boolean enabledOnce;
    /**
     * heading offset.
     */
    private float headingOffset;
    /**
     * enable pedometer fusion
     */
    boolean fusionEnabled;
    SensorManager sensorManager;
    private Sensor accelSensor;
    /**
     * Holds the TYPE_ORIENTATION sensor, not a magnetometer.
     */
    Sensor magSensor;
    private Sensor gyroSensor;
    /**
     * orientation sensor delivers data.
     */
    boolean active;
    Timer timer;
    public SensorEventListener listener;
    /**
     * Timer period in milliseconds for the task scheduled in start.
     */
    private static final long interval = 30L;

    /**
     * Adds weight times the shortest signed difference; the result is not wrapped: t1 = 10, t2 =
     * 350 and weight 0.7 give d = -20 and a result of -4.
     */
    double interpolateAngle(double t1, double t2, double weight) {
        double d = t2 - t1;
        if (d < -180.0D)
            d += 360.0D;
        else if (d > 180.0D)
            d -= 360.0D;
        return t1 + weight * d;
    }

    /**
     * Sample variance with an n-1 divisor, so for the 31-entry window the sum of squared
     * deviations is divided by 30.
     */
    private double variance(double[] mag) {
        double magnitude = 0.0D;
        double squaresum = 0.0D;
        for (double i : mag) {
            magnitude += i;
        }
        magnitude /= mag.length;
        for (double d : mag)
            squaresum += (d - magnitude) * (d - magnitude);
        return squaresum / (mag.length - 1);
    }

    /**
     * Keeps ringIndex within 0 to 5, so after the push it names the oldest slot and (ringIndex +
     * 5) % 6 names the newest.
     */
    private void pushRing(double Value) {
        ringBuffer[(this.ringIndex % 6)] = Value;
        this.ringIndex += 1;
        this.ringIndex %= 6;
    }

    /**
     * Synchronized with getMode and resetMode, since processStep may run on a different thread
     * from their callers.
     */
    private synchronized void addMode(int Mode) {
        this.mode |= Mode;
    }

    /**
     * An exponential low-pass with weight 0.8 on the previous estimate tracks the slow (gravity)
     * part, and subtracting it leaves the fast part: from a zero state, x = 10 gives lowPass 2.0
     * and a filtered value of 8.0.
     */
    float[] highPass(float x, float y, float z) {
        float[] filtered = new float[3];
        this.lowPass[0] = (0.8F * this.lowPass[0] + 0.19999999F * x);
        this.lowPass[1] = (0.8F * this.lowPass[1] + 0.19999999F * y);
        this.lowPass[2] = (0.8F * this.lowPass[2] + 0.19999999F * z);
        filtered[0] = (x - this.lowPass[0]);
        filtered[1] = (y - this.lowPass[1]);
        filtered[2] = (z - this.lowPass[2]);
        return filtered;
    }

    /**
     * Returns true when any of the five earlier ring entries exceeds the newest one by more than
     * Threshold, i.e. the magnitude has fallen that much within six samples: an earlier 11.5 and a
     * newest 9.8 differ by 1.7, which is more than 1.6, so the result is true.
     */
    private boolean hasRise(double Threshold) {
        for (int i = 1; i <= 5; i++) {
            if (this.ringBuffer[((5 - i + this.ringIndex) % 6)]
                    - this.ringBuffer[((5 + this.ringIndex) % 6)] > Threshold)
                return true;
        }
        return false;
    }

    /**
     * Only values above 1e-7 count, so a buffer of zeros (no orientation data yet) and a buffer of
     * negatives both return false.
     */
    final boolean hasActiveSamples() {
        boolean hasActive = false;
        for (int i = 0; i < this.sampleLength; i++) {
            if (this.stepSamples[i] > 1.0E-007) {
                hasActive = true;
                break;
            }
        }
        return hasActive;
    }

    /**
     * Marks with '1' each mapped type the device lists: on API 18+, a device with only an
     * accelerometer and a gyroscope yields "100100000". Below API 18 the string has 7 characters,
     * and any exception leaves sensorTypes unchanged.
     */
    private void buildSensorTypes() {
        try {
            int i = 0;
            List<Sensor> list = this.sensorManager.getSensorList(Sensor.TYPE_ALL);
            HashMap<Integer, Integer> map = new HashMap<>();
            map.put(Sensor.TYPE_ACCELEROMETER, 0);
            map.put(Sensor.TYPE_LINEAR_ACCELERATION, 1);
            map.put(Sensor.TYPE_GRAVITY, 2);
            map.put(Sensor.TYPE_GYROSCOPE, 3);
            map.put(Sensor.TYPE_MAGNETIC_FIELD, 4);
            map.put(Sensor.TYPE_ROTATION_VECTOR, 5);
            map.put(Sensor.TYPE_PRESSURE, 6);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                map.put(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED
                        , 7);
                map.put(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, 8);
            }
            int count = map.size();
            char[] flags = new char[count];
            while (i < count) {
                flags[i] = '0';
                i += 1;
            }
            for (Sensor sensor : list) {
                int index = sensor.getType();
                if (map.get(index) == null)
                    continue;
                index = map.get(index);
                if (index >= count)
                    continue;
                flags[index] = '1';
            }
            this.sensorTypes = new String(flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enableFusion() {
        this.fusionEnabled = true;
    }
    //20次数据后才触发
    final void processStep() {
        if (this.sampleCount < 20)
            return;
        long curr = System.currentTimeMillis();
        float[] accel = new float[3];
        // Works on local copies, so all reads later in this call see one reading even if the
        // listener replaces the shared arrays meanwhile.
        System.arraycopy(this.accelValues, 0, accel, 0, 3);
        double[] angles = new double[3];
        System.arraycopy(this.gyroValues, 0, angles, 0, 3);
        // The raw magnitude includes gravity, so it stays near 9.8 when the device is at rest.
        double magnitude = Math.sqrt(accel[0] * accel[0] + accel[1] * accel[1] + accel[2] * accel[2]);
        /*
         *检测是否进入停止运动模式
         */
        this.magWindow[this.windowIndex] = magnitude;
        /*
         *判断峰值波谷
         */
        pushRing(magnitude);
        /*
         *是否进入步长计算
         */
        this.segmentCount += 1;
        // After a reset both bounds equal the magnitude of the step sample, and a single later
        // sample can raise the maximum or lower the minimum, not both.
        if (magnitude > this.maxMagnitude)
            this.maxMagnitude = magnitude;
        else if (magnitude < this.minMagnitude)
            this.minMagnitude = magnitude;
        this.windowIndex += 1;
        // Every 31 samples the window is judged: the state stays still only if the listener
        // already set it to 0 and the variance is below 0.3; any other case marks motion.
        if (this.windowIndex == this.windowSize) {
            this.windowIndex = 0;
            double var = variance(this.magWindow);
            if ((this.state == 0) && (var < 0.3D)) {
                addMode(0);
                this.state = 0;
            } else {
                addMode(1);
                this.state = 1;
            }
        }
        // A step needs both a gap of more than 440 ms since the previous step and a magnitude drop
        // above peakThreshold within the ring.
        if ((curr - this.lastStepTime > this.minStepInterval) && (hasRise(this.peakThreshold))) {
            this.stepCount += 1;
            /*
             *测个航向
             */
            this.lastStepTime = curr;
            double heading = angles[0];
            double gyroHeading = angles[0];
            boolean useBAICompass = false;
            // With fusion on, the indoor flag set and a_2.b() true, the heading comes from
            // a_2.c()[0], falling back to the orientation azimuth when that value is NaN or
            // negative.
            if ((this.fusionEnabled) && (this.indoorFlag) && a_2.b()) {//融合定位时
                heading = a_2.c()[0];
                useBAICompass = true;
                if (Double.isNaN(heading) || heading < 0)
                    heading = angles[0];
            }
            // Step length is the fourth root of the swing times 0.42, clamped to [0.5, 0.85]: a
            // swing of 4.0 gives sqrt(2) × 0.42 ≈ 0.594, and 25 gives ≈ 0.939, clamped to 0.85. A
            // segment of 40 or more samples falls back to 0.5.
            if ((this.segmentCount < 40) && (this.segmentCount > 0)) {
                //步长
                stepLength = Math.sqrt(Math.sqrt(maxMagnitude - minMagnitude)) * stepFactor;
                if (stepLength > maxStepLength)
                    stepLength = maxStepLength;
                else if (stepLength < minStepLength) {
                    stepLength = minStepLength;
                }
            } else {
                stepLength = minStepLength;
            }

            // 航向
            heading += headingOffset;

            // One adjustment each way brings values in (-360, 720) into [0, 360], e.g. 364 becomes
            // 4.
            if (heading > 360.0D)
                heading -= 360.0D;
            if (heading < 0.0D)
                heading += 360.0D;

            // 重置
            this.segmentCount = 1;
            this.maxMagnitude = magnitude;
            this.minMagnitude = magnitude;

            this.heading = heading;

            // The step count and heading update regardless, but the callback fires only when
            // orientation data is active or the a_2 heading was used.
            if ((this.active) || (useBAICompass))
                this.callback.onStep(this.stepLength, this.heading);
        }
    }

    /**
     * If any call in the try block throws, the exception is swallowed and the sensors stay null,
     * so start registers nothing.
     */
    private StepDetector(Context context, int Delay) {
        // 状态相关内容
        this.started = false;
        this.fusionEnabled = true;
        this.indoorFlag = false;
        this.enabledOnce = false;
        // The detector starts in the moving state and with mode 1 until the variance window and
        // the listener say otherwise.
        this.state = 1;
        // 以下定义运动模式相关内容
        this.mode = 1;
        this.lowPass = new float[3];
        this.accelValues = new float[]{0, 0, 0};
        this.gyroValues = new double[]{0, 0, 0};
        this.windowSize = 31;
        this.magWindow = new double[this.windowSize];
        this.windowIndex = 0;
        this.ringBuffer = new double[6];
        this.ringIndex = 0;
        // 以下定义步长相关内容
        this.lastStepTime = 0;
        this.stepCount = 0;
        this.segmentCount = 0;
        this.lastValue = 0;
        this.maxMagnitude = 0;
        // Starting at 100 lets the first real magnitude lower the minimum.
        this.minMagnitude = 100;
        this.minStepLength = 0.5D;
        this.stepLength = this.minStepLength;
        this.maxStepLength = 0.85D;
        this.stepFactor = 0.42D;
        this.lastIndex = -1;
// 航向
        this.headingOffset = 0;
        this.sampleLength = 20;  //定义20个样本
        this.sampleIndex = 0;   //清零
        this.stepSamples = new double[this.sampleLength];
        this.active = false;
        this.heading = -1;//航向 初始值
        this.sensorTypes = null;
        // The listener receives this detector and writes its fields, so it must be created before
        // any sensor is registered in start.
        this.listener = new SensorDataListener(this);
        this.peakThreshold = 1.6D;  //峰值阈值
        this.minStepInterval = 440;
        try {
            this.sensorManager = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
            this.sensorDelay = Delay;
            this.accelSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);   //加速度
            this.magSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);    //方向传感器
            // The gyroscope is looked up only when a_2.b() is true; otherwise gyroSensor stays
            // null and start skips it.
            if (a_2.b())
                this.gyroSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);//陀螺仪
            buildSensorTypes();
        } catch (Exception e) {
        }
    }

    public StepDetector(Context context, StepListener callback) {
        // Uses SENSOR_DELAY_GAME for every registration made by start.
        this(context, SensorManager.SENSOR_DELAY_GAME);
        this.callback = callback;
    }
    //开启
    public void start() {
        // started is set only inside the accelerometer branch, so without an accelerometer no
        // timer is created.
        if (this.started)
            return;
        if (this.accelSensor != null) {
            try {
                this.sensorManager.registerListener(this.listener, this.accelSensor, this.sensorDelay);
            } catch (Exception e) {
                // A failed registration turns fusion off, but the timer is still scheduled.
                this.fusionEnabled = false;
            }
            this.timer = new Timer("UpdateData", false);
            q updateTask = new q(this);
            // The first run comes after 500 ms, then one every 30 ms; the timer thread is not a
            // daemon.
            this.timer.schedule(updateTask, 500L, interval);
            this.started = true;
        }
        if (this.gyroSensor != null) {
            try {
                this.sensorManager.registerListener(this.listener, this.gyroSensor, this.sensorDelay);
            } catch (Exception e) {
                this.fusionEnabled = false;
            }
        }
        if (this.magSensor == null)
            return;
        try {
            this.sensorManager.registerListener(this.listener, this.magSensor, this.sensorDelay);
        } catch (Exception e) {
            this.fusionEnabled = false;
        }
    }

    /**
     * Fusion is switched on at most once per start and again after each stop, since stop clears
     * enabledOnce; this also re-enables fusion after a failed registration in start cleared it.
     */
    public void setIndoorFlag(boolean indoor) {
        this.indoorFlag = indoor;
        if (!this.indoorFlag || this.enabledOnce)
            return;
        enableFusion();
        this.enabledOnce = true;
    }
    //关闭
    public void stop() {
        // timer is non-null whenever started is true, because start sets both together.
        if (!this.started)
            return;
        try {
            this.sensorManager.unregisterListener(this.listener);
        } catch (Exception e) {
        }
        // a_2.a() is called only when a_2.b() is true, matching the guard on the calls that
        // forward data.
        if (a_2.b())
            a_2.a();
        this.timer.cancel();
        this.timer.purge();
        this.timer = null;
        this.started = false;
        this.enabledOnce = false;
    }
//模式
    public synchronized int getMode() {
        // Before 20 accelerometer samples, the method reports mode 1 regardless of the bitmask.
        if (this.sampleCount < 20)
            return 1;
        return this.mode;
    }

    public synchronized int getStepCount() {
        // Returns -1 rather than 0 while fewer than 20 accelerometer samples have arrived.
        if (this.sampleCount < 20)
            return -1;
        return this.stepCount;
    }

    public double getHeading() {
        // Stays -1 until the first step, then lies in [0, 360].
        return this.heading;
    }

    public synchronized void resetMode() {
        this.mode = 0;
    }

    public boolean isIndoorFlag() {
        return this.indoorFlag;
    }

    protected String getSensorTypes() {
        return this.sensorTypes;
    }

    /**
     * onStep receives a step length in [0.5, 0.85] and a heading in degrees in [0, 360].
     */
    public abstract interface StepListener {
        public abstract void onStep(double stepLength, double heading);
    }
}
