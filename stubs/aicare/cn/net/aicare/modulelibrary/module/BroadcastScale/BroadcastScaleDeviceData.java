// Plain stand-in for the AiCare scale SDK (broadcast-scale decoder), written from the callers in this tree.
// It reads the advertisement of the stand-in scale (com.normevik.bluetoothlib.standin.StandinScale):
// status, decimals, weight (2 bytes), impedance (2 bytes), weight unit, sign.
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
        if (listener == null || manufacturerData == null || manufacturerData.length < 8) {
            return;
        }
        byte[] d = manufacturerData;
        listener.OnDID(cid, vid, pid);
        listener.onData(d, d, 0);
        int weight = ((d[2] & 0xFF) << 8) | (d[3] & 0xFF);
        int adc = ((d[4] & 0xFF) << 8) | (d[5] & 0xFF);
        listener.getWeightData(d[0] & 0xFF, 0, d[6] & 0xFF, d[1] & 0xFF, 0, d[7] & 0xFF, weight, adc, 0, 0, 0);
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
