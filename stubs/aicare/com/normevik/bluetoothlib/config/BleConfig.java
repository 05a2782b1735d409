/*
 * Stand-in for the AILink BLE SDK's BleConfig, written from the callers in this tree: the service UUID
 * a broadcast scan filters on.
 */
package com.normevik.bluetoothlib.config;

import java.util.UUID;

public class BleConfig {
    public static final UUID UUID_SERVER_BROADCAST_AILINK = UUID.fromString("0000f0a0-0000-1000-8000-00805f9b34fb");
}
