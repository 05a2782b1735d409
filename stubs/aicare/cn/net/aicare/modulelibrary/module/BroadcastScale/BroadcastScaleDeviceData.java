// Plain stand-in for the AiCare scale SDK (broadcast-scale decoder), written from the callers in this tree.
// Broadcast data is not decoded, so the onNotifyData listener is never called.
package cn.net.aicare.modulelibrary.module.BroadcastScale;

public class BroadcastScaleDeviceData {
    private static BroadcastScaleDeviceData instance;

    private onNotifyData listener;

    private BroadcastScaleDeviceData() {
    }

    public static synchronized BroadcastScaleDeviceData getInstance() {
        if (instance == null) {
            instance = new BroadcastScaleDeviceData();
        }
        return instance;
    }

    public void setOnNotifyData(onNotifyData listener) {
        this.listener = listener;
    }

    /** Takes one advertisement (manufacturer data and the device's cid/vid/pid). */
    public void onNotifyData(String mac, byte[] manufacturerData, int cid, int vid, int pid) {
    }

    public void clear() {
        listener = null;
    }

    /** Measurement callbacks of a broadcast scale. */
    public interface onNotifyData {
        void OnDID(int cid, int vid, int pid);

        void getWeightData(int status, int tempUnit, int weightUnit, int decimal, int weightStatus,
                int negative, int weightValue, int adc, int algorithmId, int tempNegative, int temperature);

        void onData(byte[] data, byte[] hex, int dataId);
    }
}
