/*
 * Stand-in only (no SDK class): a broadcast body-fat scale. Each weighing is advertised as the
 * AiCare broadcast decoder of this stand-in reads it (cn.net.aicare...BroadcastScaleDeviceData):
 * status (0 weighing, 2 weight and impedance measured, 3 weight only, 255 done), decimals, the weight
 * in units of 10^-decimals kg (2 bytes), the impedance (2 bytes), the weight unit, the sign.
 */
package com.normevik.bluetoothlib.standin;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.bean.BleValueBean;

public final class StandinScale {

    public static final String MAC = "A4:C1:38:00:5C:A1";

    private StandinScale() {
    }

    /** Steps on the scale: the weight settles, then the result is advertised as done. */
    public static void weigh(double kg, int impedance) {
        int status = impedance > 0 ? 2 : 3;
        advertise(status, kg, impedance);
        advertise(255, kg, impedance);
    }

    public static void advertise(int status, double kg, int impedance) {
        int value = (int) Math.round(Math.abs(kg) * 100);
        byte[] data = {(byte) status, 2, (byte) (value >> 8), (byte) value, (byte) (impedance >> 8), (byte) impedance,
                0, (byte) (kg < 0 ? 1 : 0)};
        AILinkBleManager.getInstance().onAdvertisement(new BleValueBean(MAC, data, 0x0E, 0x0A, 0x01, true));
    }
}
