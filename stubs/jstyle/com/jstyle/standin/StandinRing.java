// Stand-in device: a J-Style ring as the app's BLE code talks to it (plain stand-in, not the vendor's
// firmware): the band stand-in's answers (battery, version, reset …), plus the ring's automatic
// measurements (heart rate, blood oxygen, HRV, temperature) read and set with the blesdk2301
// stand-in's commands. A host (a test's GATT link) hands it each packet the app writes.
package com.jstyle.standin;

import com.jstyle.blesdk2025.Util.StandinProtocol;
import com.jstyle.blesdk2301.Util.BleSDK;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandinRing extends StandinWatch {

    /** Minutes between measurements by mode name; 0 = off. */
    private final Map<String, Integer> intervals = new LinkedHashMap<>();

    public StandinRing(String name, String mac) {
        super(name, mac);
        factory();
    }

    private void factory() {
        intervals.put("AutoHeartRate", 30);
        intervals.put("AutoSpo2", 60);
        intervals.put("AutoHrv", 0);
        intervals.put("AutoTemp", 0);
    }

    public int getInterval(String mode) {
        return intervals.get(mode);
    }

    @Override
    public List<byte[]> answer(byte[] packet) {
        if (packet == null || packet.length == 0) {
            return Collections.emptyList();
        }
        String[] args = StandinProtocol.arguments(packet);
        switch (packet[0] & 0xFF) {
            case BleSDK.GETAUTOMATIC: {
                int minutes = intervals.get(args[0]);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("workModel", minutes == 0 ? "0" : "2");
                data.put("intervalTime", String.valueOf(minutes));
                return one("16", data);
            }
            case BleSDK.SETAUTOMATIC:
                intervals.put(args[0], "0".equals(args[1]) ? 0 : Integer.parseInt(args[7]));
                return one("17", new LinkedHashMap<>());
            case StandinProtocol.RESET:
                factory();
                return super.answer(packet);
            default:
                return super.answer(packet);
        }
    }
}
