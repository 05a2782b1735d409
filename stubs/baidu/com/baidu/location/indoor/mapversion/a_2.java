// Plain stand-in for the Baidu Location SDK's sensor-fusion hook (obfuscated name a_2), written
// from its only callers, src/main/java/com/baidu/location/indoor/{SensorDataListener,StepDetector}.
// Fusion is never available: b() answers false, so the callers never feed it or read it.
package com.baidu.location.indoor.mapversion;

public class a_2 {
    /** Whether fusion is running. */
    public static boolean b() {
        return false;
    }

    /** Feeds one sensor sample (sensor type, values, timestamp). */
    public static void a(int type, float[] values, long timestamp) {
    }

    /** Stops fusion. */
    public static void a() {
    }

    /** The fused orientation; index 0 is the heading. */
    public static float[] c() {
        return new float[3];
    }
}
