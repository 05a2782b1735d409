// Plain stand-in for the Baidu Location SDK's step timer task (obfuscated name q), written from its
// only caller, src/main/java/com/baidu/location/indoor/StepDetector.java: start() schedules it every
// 30 ms, and processStep() is the detector's only method that nothing else calls.
package com.baidu.location.indoor;

import java.util.TimerTask;

class q extends TimerTask {
    private final StepDetector detector;

    q(StepDetector detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        detector.processStep();
    }
}
