// Plain stand-in for the NeuroSky ECG algorithm SDK, written from the callers in this tree.
// There is no filtering or analysis: once started, each raw ECG sample streamed in (type 6) is
// handed back unchanged as the ECG wave index (9) to the listener of the newest instance.
package com.neurosky.AlgoSdk;

public class NskAlgoSdk {
    private static final int DATA_TYPE_ECG = 6;
    private static final int INDEX_ECG_WAVE = 9;

    private static NskAlgoSdk current;
    private static boolean started;
    private OnECGAlgoIndexListener ecgAlgoIndexListener;

    public NskAlgoSdk() {
        current = this;
    }

    /** Sets the algorithms up (types as a bit mask) with a data folder; answers 0 (done). */
    public static int NskAlgoInit(int algoTypes, String dataPath) {
        started = false;
        return 0;
    }

    /** Starts the algorithms set up; answers 0 (started). */
    public static int NskAlgoStart(boolean bBulkMode) {
        started = true;
        return 0;
    }

    /** Releases what NskAlgoInit set up; answers 0. */
    public static int NskAlgoUninit() {
        started = false;
        return 0;
    }

    /** Feeds one block of data of the given stream type; answers 0 (accepted). */
    public static int NskAlgoDataStream(int type, short[] data, int length) {
        NskAlgoSdk sdk = current;
        if (started && type == DATA_TYPE_ECG && sdk != null && sdk.ecgAlgoIndexListener != null) {
            for (int i = 0; i < length; i++) {
                sdk.ecgAlgoIndexListener.onECGAlgoIndex(INDEX_ECG_WAVE, data[i]);
            }
        }
        return 0;
    }

    public void setOnECGAlgoIndexListener(OnECGAlgoIndexListener listener) {
        ecgAlgoIndexListener = listener;
    }

    public interface OnECGAlgoIndexListener {
        void onECGAlgoIndex(int type, int value);
    }
}
