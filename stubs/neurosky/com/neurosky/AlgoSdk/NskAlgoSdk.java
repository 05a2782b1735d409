// Plain stand-in for the NeuroSky ECG algorithm SDK, written from the callers in this tree.
// There is no algorithm: streamed samples are dropped and the index listener never fires.
package com.neurosky.AlgoSdk;

public class NskAlgoSdk {
    private OnECGAlgoIndexListener ecgAlgoIndexListener;

    public NskAlgoSdk() {
    }

    /** Feeds one block of data of the given stream type; answers 0 (accepted). */
    public static int NskAlgoDataStream(int type, short[] data, int length) {
        return 0;
    }

    public void setOnECGAlgoIndexListener(OnECGAlgoIndexListener listener) {
        ecgAlgoIndexListener = listener;
    }

    public interface OnECGAlgoIndexListener {
        void onECGAlgoIndex(int type, int value);
    }
}
