/*
 * Decodes response packets from a Bluetooth device and passes each decoded value to a registered
 * listener. bleData reads the first byte as an unsigned command code and sends the packet to one
 * private parser. Each parser checks the packet length, pulls out big-endian numbers, strings or
 * bit flags, and wraps the listener call in runOnMainThread so the callback runs on the Android
 * main thread. Many parsers report the command code to the error listener when a packet is too
 * short. Listeners live in plain fields set by the public setters, and a parser whose listener is
 * null drops its result.
 */
package com.normevik.bluetoothlib.device;

import android.os.Handler;
import android.os.Looper;

import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.bluetoothlib.listener.OnBleCompanyListener;
import com.normevik.bluetoothlib.listener.OnBleConnectStatus;
import com.normevik.bluetoothlib.listener.OnBleErrListener;
import com.normevik.bluetoothlib.listener.OnBleInfoListener;
import com.normevik.bluetoothlib.listener.OnBleKeyListener;
import com.normevik.bluetoothlib.listener.OnBleParameterListener;
import com.normevik.bluetoothlib.listener.OnBlePublicHistoryListener;
import com.normevik.bluetoothlib.listener.OnBleRequestSynTime;
import com.normevik.bluetoothlib.listener.OnBleSettingListener;
import com.normevik.bluetoothlib.listener.OnBleVersionListener;
import com.normevik.bluetoothlib.listener.OnMcuParameterListener;
import com.normevik.bluetoothlib.listener.OnServerInfoListener;
import com.normevik.bluetoothlib.listener.OnWifiInfoListener;
import com.normevik.bluetoothlib.utils.BleLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.mz;
import unnamed.y00;

class BleReturnCmdUtil {

    /**
     * Used as the log tag in the BleLog calls that take a tag argument.
     */
    private String TAG = BleReturnCmdUtil.class.getName();
    //handler
    private Handler threadHandler = new Handler(Looper.getMainLooper());


    //蓝牙返回监听
    private OnBleConnectStatus onBleConnectStatus;
    /**
     * Each listener field stays null until its setter is called. Parsers test for null inside the
     * posted runnable, so the listener that receives a result is whichever one the field holds
     * when the runnable runs, not when the packet was parsed.
     */
    private OnBleVersionListener mOnBleVersionListener;
    private OnWifiInfoListener onWifiInfoListener;
    private OnServerInfoListener mOnServerInfoListener;
    private OnBleRequestSynTime mOnBleRequestSynTime;
    private OnMcuParameterListener mOnMcuParameterListener;
    private OnBleParameterListener mOnBleParameterListener;
    private OnBleInfoListener mOnBleInfoListener;
    private OnBleSettingListener mOnBleSettingListener;
    /**
     * Receives the unsigned command code of packets that are too short for a parser that has an
     * error branch.
     */
    private OnBleErrListener mOnBleErrListener;
    private OnBleKeyListener mOnBleKeyListener;
    private OnBleCompanyListener mOnBleCompanyListener;
    /**
     * Unlike the other listeners, this one is called directly on the thread that called bleData,
     * not through runOnMainThread.
     */
    private OnBlePublicHistoryListener mOnBlePublicHistoryListener;


    /**
     * 解析蓝牙返回的指令
     */
    public void bleData(byte[] bytes) {
        // Null and empty packets are ignored. This check guarantees that bytes[0] exists for every
        // parser, including the error branches that report it.
        if (bytes == null || bytes.length < 1) {
            return;
        }
        // Masking with 0xff turns the signed byte into 0..255, so 0x80 becomes 128 rather than
        // -128 and can match the case labels from 128 to 151.
        int cmd = bytes[0] & 0xff;
        switch (cmd) {
            // These codes share the generic reply layout of a command byte followed by a status
            // byte, and settingReturn forwards both to the setting listener.
            case 1:
            case 5:
            case 7:
            case 9:
            case 11:
            case 17:
            case 19:
            case 21:
            case 23:
            case 25:
            case 26:
            case 27:
            case 29:
            case 31:
            case 33:
            case 34:
            case 55:
            case 66:
            case 69:
                // The status is logged only when present. settingReturn also ignores one-byte
                // packets, so such a reply produces no callback.
                if (bytes.length >= 2) {
                    BleLog.i("return cmd:0x" + Integer.toHexString(cmd) + "  status:" + (bytes[1] & 0xff));
                }
                settingReturn(bytes);
                break;
            case 30: //获取出版商ID
                getDid(bytes);
                break;
            case 72: //历史记录
                // Command 72 carries a sub-command in byte 1: 2 is a history record and 3 a clear
                // result with its status in byte 2. Any other sub-command is dropped without
                // logging.
                if (bytes.length < 2) {
                    break;
                }
                switch (bytes[1] & 0xff) {
                    case 2:
                        parseHistory(bytes);
                        break;
                    case 3:
                        if (mOnBlePublicHistoryListener != null && bytes.length >= 3) {
                            // Runs synchronously on the caller's thread, and only when byte 2 is
                            // present.
                            mOnBlePublicHistoryListener.onClearHistoryRecord(bytes[2] & 0xff);
                        }
                        break;
                }
                break;
            case 13:        //获取MAC
                getBleMac(bytes);
                break;
            case 2:   //获取蓝牙名称
                getBleName(bytes);
                break;
            case 18:
                getBroadcastDataType(bytes);
                break;
            case 49:    //收到秘钥状态返回
                getDecodingKey(bytes);
                break;
            case 14:    //获取版本号
                getBmVersion(bytes);
                break;
            case 8:
                getConnectTime(bytes);
                break;
            case 10:
                getBlePower(bytes);
                break;
            case 22: //获取工作模式
                getBleMode(bytes);
                break;
            case 44:
                getSupportUnit(bytes);
                break;
            case 20:
                getModuleUUID(bytes);
                break;
            case 24:
                getNoConnectSleep(bytes);
                break;
            case 28: //返回系统实时时间
                getSysTime(bytes);
                break;
            case 38:
                getBleStatus(bytes);
                break;
            case 40:
                getMcuBatteryStatus(bytes);
                break;
            case 56:  //请求同步APP&设备时间
                requestSynDeviceTime(bytes);
                break;
            case 68:
                requestSynDeviceTimeUnix(bytes);
                break;
            case 12:
                getPortRate(bytes);
                break;
            case 6:
                getBleBroadcast(bytes);
                break;
            // All three codes go to the same parser, which passes the command code itself as the
            // type, so the listener can tell them apart.
            case 132:
            case 134:
            case 136:
                setWifiMacOrPwdStatus(bytes);
                break;
            case 128:
                getScanResult(bytes);
                break;
            case 129:
                getWifiListsName(bytes);
                break;
            case 130:
                getWifiInfo(bytes);
                break;
            case 148:
                getConnectedWifiName(bytes);
                break;
            case 133:
                getWifiMac(bytes);
                break;
            case 147:
                getSN(bytes);
                break;
            case 135:
                getWifiPaw(bytes);
                break;
            case 131:
                getScanFinish(bytes);
                break;

            case 140:
                getServerIp(bytes);
                break;
            case 142:
                getServerPort(bytes);
                break;
            case 151:
                getServerPath(bytes);
                break;
            // These server commands share one parser that forwards the command code and the status
            // byte.
            case 139:
            case 141:
            case 150:
                getServerSettingReturn(bytes);
                break;

            default:
                // Unrecognised codes are only logged, with the whole packet passed through y00.a.
                // No listener is notified.
                BleLog.i("A6无法识别的指令:" + y00.a(bytes));
                break;
        }
    }

    /**
     * WiFi扫描结束
     */
    private void getScanFinish(byte[] bytes) {
        // The status is read here on the parsing thread and captured by the lambda, so the
        // runnable does not touch the packet array.
        int status = bytes[1] & 0xff;
        runOnMainThread(() -> {
            if (onWifiInfoListener != null) {
                onWifiInfoListener.onWifiScanFinish(status);
            }
        });
    }

    /**
     * 设置服务器Path
     */
    private void getServerPath(byte[] bytes) {
        // The payload is everything after the command byte. It is decoded as UTF-8, and trim
        // strips leading and trailing characters at or below U+0020, including NUL padding.
        byte[] data = new byte[bytes.length - 1];
        System.arraycopy(bytes, 1, data, 0, data.length);
        String mString = new String(data, StandardCharsets.UTF_8).trim();
        runOnMainThread(() -> {
            if (mOnServerInfoListener != null) {
                mOnServerInfoListener.onServerPath(mString);
            }
        });
    }

    /**
     * 设置服务器端口
     */
    private void getServerPort(byte[] bytes) {
        if (bytes.length >= 3) {
            // The port is big-endian from bytes 1 and 2. For example, 0x1F 0x90 gives 8080.
            // Packets shorter than three bytes are dropped without calling the error listener.
            int port = ((bytes[1] & 0xff) << 8) | (bytes[2] & 0xff);
            runOnMainThread(() -> {
                if (mOnServerInfoListener != null) {
                    mOnServerInfoListener.onServerPort(port);
                }
            });
        }

    }

    /**
     * 设置服务器IP
     */
    private void getServerIp(byte[] bytes) {
        if (bytes.length >= 2) {
            // A status byte of 0 means success. The IP text starts at byte 2, so a two-byte packet
            // delivers an empty string.
            boolean isOk = (bytes[1] & 0xff) == 0;
            byte[] data = new byte[bytes.length - 2];
            System.arraycopy(bytes, 2, data, 0, data.length);
            String ip = new String(data, StandardCharsets.UTF_8).trim();
            runOnMainThread(() -> {
                if (mOnServerInfoListener != null) {
                    mOnServerInfoListener.onServerIp(isOk, ip);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 获取连接WiFi密码
     */
    private void getWifiPaw(byte[] bytes) {

        // The payload after the command byte is passed through y00.e before it reaches the
        // listener.
        byte[] data = new byte[bytes.length - 1];
        System.arraycopy(bytes, 1, data, 0, data.length);
        y00.e(data);
        runOnMainThread(() -> {
            if (onWifiInfoListener != null) {
                onWifiInfoListener.onConnectedWifiPwd(y00.e(data));
            }
        });
    }

    //获取模块序列号
    private void getSN(byte[] bytes) {
        if (bytes.length >= 9) {

            // Each byte is widened with 0xffL before shifting, so a top byte of 0x80 or more does
            // not sign-extend. For example, 80 00 00 01 gives 2147483649. Only bytes 1 to 4 are
            // used, although nine bytes are required.
            long sn = ((bytes[1] & 0xffL) << 24) | ((bytes[2] & 0xffL) << 16) | ((bytes[3] & 0xffL) << 8) |
                    ((bytes[4] & 0xffL));
            runOnMainThread(() -> {
                if (onWifiInfoListener != null) {
                    onWifiInfoListener.getSN(sn);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }

    }

    //获取WiFi MAC
    private void getWifiMac(byte[] bytes) {
        if (bytes.length >= 7) {
            // Exactly six bytes after the command byte are taken and formatted by y00.i. Any extra
            // bytes are ignored.
            byte[] data = new byte[6];
            System.arraycopy(bytes, 1, data, 0, data.length);
            String mac = y00.i(data);
            runOnMainThread(() -> {
                if (onWifiInfoListener != null) {
                    onWifiInfoListener.onConnectedWifiMac(mac);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }

    }

    //获取连接WiF名称
    private void getConnectedWifiName(byte[] bytes) {
        // Requires at least two payload bytes (length greater than 2). A packet with a single name
        // byte is reported to the error listener.
        if (bytes.length > 2) {
            byte[] data = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, data, 0, data.length);
            runOnMainThread(() -> {
                if (onWifiInfoListener != null) {
                    onWifiInfoListener.onConnectedWifiName(y00.e(data));
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }

    }

    /**
     * 返回MUC查询wifi信息
     */
    private void getWifiInfo(byte[] bytes) {
        // Layout: byte 1 is the list id, bytes 2 to 7 the MAC, then rssi, type and status in bytes
        // 8 to 10. The rssi is delivered unsigned in 0..255 because of the 0xff mask.
        if (bytes.length >= 11) {
            int id = bytes[1] & 0xff;

            byte[] data = new byte[6];
            System.arraycopy(bytes, 2, data, 0, data.length);
            String mac = y00.i(data);
            int rssi = bytes[8] & 0xff;
            int type = bytes[9] & 0xff;
            int status = bytes[10] & 0xff;
            runOnMainThread(() -> {
                if (onWifiInfoListener != null) {
                    onWifiInfoListener.onWifiListInfo(id, mac, rssi, type, status);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 返回MUC查询wifi名字列表
     */
    private void getWifiListsName(byte[] bytes) {
        if (bytes.length >= 2) {
            int id = bytes[1] & 0xff;
            // Byte 1 is the list id and the name runs from byte 2 to the end. A two-byte packet
            // yields an empty name.
            byte[] data = new byte[bytes.length - 2];
            System.arraycopy(bytes, 2, data, 0, data.length);
            String name = new String(data, StandardCharsets.UTF_8).trim();
            runOnMainThread(() -> {
                if (onWifiInfoListener != null) {
                    onWifiInfoListener.onWifiListName(id, name);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * MUC获取wifi扫描结果
     */
    private void getScanResult(byte[] bytes) {
        if (bytes.length >= 2) {
            // Only the low nibble of byte 1 is kept. For example, 0x31 delivers status 1 and the
            // high nibble is dropped.
            int status = bytes[1] & 0x0f;
            runOnMainThread(() -> {
                if (onWifiInfoListener != null) {
                    onWifiInfoListener.onScanWiFiStatus(status);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }

    }

    /**
     * 马达状态和电池电量
     */
    private void getMcuBatteryStatus(byte[] bytes) {
        if (bytes.length >= 3) {

            // Byte 1 is delivered as mode and byte 2 as power, both unsigned.
            int mode = bytes[1] & 0xff;
            int power = bytes[2] & 0xff;
            runOnMainThread(() -> {
                if (mOnMcuParameterListener != null) {
                    mOnMcuParameterListener.onMcuBatteryStatus(mode, power);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }

    }

    /**
     * 获取未连接自动睡眠设置
     */
    private void getNoConnectSleep(byte[] bytes) {
        if (bytes.length >= 9) {
            int auto = bytes[1] & 0xff;
            // The four delay bytes are combined into a signed int. A first byte of 0x80 or more
            // therefore gives a negative value. For example, 00 00 0B B8 gives 3000.
            int sleepDelay = (bytes[2] & 0xff) << 24 | (bytes[3] & 0xff) << 16 | (bytes[4] & 0xff) << 8 | (bytes[5] & 0xff);
            int status = bytes[6] & 0xff;
            // The broadcast interval is an unsigned 16-bit value from bytes 7 and 8, in the range
            // 0..65535.
            int broadcastInterval = ((bytes[7] & 0xff) << 8) | (bytes[8] & 0xff);
            runOnMainThread(() -> {
                if (mOnBleInfoListener != null) {
                    mOnBleInfoListener.onNoConnectSleep(auto, sleepDelay, status, broadcastInterval);
                }
            });
            // When the runnable is posted, this log line can appear before the listener runs.
            BleLog.iw("自动睡眠标志位=" + auto + " ,||时间:" + sleepDelay + " ,||睡眠后是否立刻断开连接:" + status);
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 获取mode 模块模式
     */
    private void getBleMode(byte[] bytes) {

        if (bytes.length >= 2) {
            // Byte 1 is forwarded unsigned as the mode.
            int mode = bytes[1] & 0xff;
            runOnMainThread(() -> {
                if (mOnBleParameterListener != null) {
                    mOnBleParameterListener.onBleMode(mode);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 解析广播类型
     */
    private void getBroadcastDataType(byte[] bytes) {
        if (bytes.length >= 2) {
            // Byte 1 is forwarded unsigned as the broadcast data type.
            int type = bytes[1] & 0xff;
            runOnMainThread(() -> {
                if (mOnBleParameterListener != null) {
                    mOnBleParameterListener.onBroadcastDataType(type);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 设置或读取不同连接状态广播间隔时间
     */
    private void getBleBroadcast(byte[] bytes) {
        if (bytes.length >= 3) {
            // Using + here gives the same result as | because the low byte is below 256. For
            // example, 0x01 0xF4 gives 500.
            int state = ((bytes[1] & 0xff) << 8) + (bytes[2] & 0xff);
            runOnMainThread(() -> {
                if (mOnBleParameterListener != null) {
                    mOnBleParameterListener.onBleBroadcastTime(state);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }

    }

    /**
     * 解析模块UUID
     */
    private void getModuleUUID(byte[] bytes) {
        if (bytes.length >= 7) {
            // The type is the command byte, so it is 20 for every packet routed here by bleData.
            int type = bytes[0] & 0xff;
            // Bytes 1 to 6 form three two-byte pairs, each converted separately by mz.f().a.
            String suid = mz.f().a(new byte[]{bytes[1], bytes[2]});
            String cuid = mz.f().a(new byte[]{bytes[3], bytes[4]});
            String nuid = mz.f().a(new byte[]{bytes[5], bytes[6]});

            runOnMainThread(() -> {
                if (mOnBleParameterListener != null) {
                    mOnBleParameterListener.onModuleUUID(type, suid, cuid, nuid);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 获取支持单位
     */
    private void getSupportUnit(byte[] bytes) {
        if (bytes.length >= 3) {
            // The list is built on the parsing thread and handed to the listener as is. It can be
            // empty if no group has a bit set.
            List<SupportUnitBean> supportUnitBeans = new ArrayList<>();
            // Walks whole three-byte groups starting at index 1. The condition i + 2 < length
            // skips a trailing partial group. For example, a length of 7 gives groups at indices 1
            // and 4, and a length of 6 gives only index 1.
            for (int i = 1; i + 2 < bytes.length; i += 3) {
                List<Integer> mList = new ArrayList<>();
                int type = bytes[i] & 0xff;
                // The unit mask is 16 bits, big-endian. Each set bit j adds j to the list. For
                // example, 0x00 0x05 sets bits 0 and 2 and yields [0, 2].
                int bleUnit = ((bytes[i + 1] & 0xff) << 8) + (bytes[i + 2] & 0xff);
                for (int j = 0; j <= 15; j++) {
                    if ((bleUnit >> j & 0x01) == 1) {
                        mList.add(j);
                    }
                }
                // Types whose mask has no bits set are left out of the result.
                if (mList.size() > 0) {
                    supportUnitBeans.add(new SupportUnitBean(String.valueOf(type), mList));
                }
            }
            runOnMainThread(() -> {
                if (mOnBleVersionListener != null) {
                    mOnBleVersionListener.onSupportUnit(supportUnitBeans);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 保持连接时间
     */
    private void getConnectTime(byte[] bytes) {
        if (bytes.length >= 6) {
            // The hour is the sum of bytes 1 and 2, and the seconds value is the sum of bytes 4
            // and 5. For example, bytes 0x01 0x02 give 3. The minute is byte 3 alone.
            int hour = (bytes[1] & 0xff) + (bytes[2] & 0xff);
            int min = bytes[3] & 0xff;
            int sec = (bytes[4] & 0xff) + (bytes[5] & 0xff);

            runOnMainThread(() -> {
                if (mOnBleParameterListener != null) {
                    mOnBleParameterListener.onConnectTime(hour, min, sec);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * Byte 1 is forwarded unsigned as the port rate status. Shorter packets go to the error
     * listener.
     */
    private void getPortRate(byte[] bytes) {
        if (bytes.length >= 2) {
            int status = bytes[1] & 0xff;
            runOnMainThread(() -> {
                if (mOnBleParameterListener != null) {
                    mOnBleParameterListener.onPortRate(status);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 获取蓝牙功率
     */
    private void getBlePower(byte[] bytes) {
        if (bytes.length >= 2) {
            // Byte 1 is forwarded unsigned as the power value.
            int power = bytes[1] & 0xff;
            runOnMainThread(() -> {
                if (mOnBleParameterListener != null) {
                    mOnBleParameterListener.onBlePower(power);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 设备版本号
     */
    private void getBmVersion(byte[] bytes) {
        // Builds the version text in this order: bytes 1 and 2 through mz.f().b, byte 3 padded to
        // two digits, "H", byte 4, "S", byte 5 divided by 10, ".", byte 6, "_", byte 7 plus 2000,
        // then bytes 8 and 9 through mz.f().j with argument 2.
        if (bytes.length >= 10) {
            StringBuilder sb = new StringBuilder();
            byte[] data = new byte[]{bytes[1], bytes[2]};
            sb.append(mz.f().b(data));
            int month = bytes[3] & 0xff;
            // Values below 10 get a leading zero, so 3 appends "03" while 11 appends "11".
            sb.append(month < 10 ? "0" + month : String.valueOf(month));
            sb.append("H");
            sb.append(bytes[4] & 0xff);
            sb.append("S");
            // The float divisor keeps the fraction, so 15 appends "1.5". Integer division would
            // append "1".
            sb.append((bytes[5] & 0xff) / 10F);
            sb.append(".");
            sb.append(bytes[6] & 0xff);
            sb.append("_");

            sb.append((bytes[7] & 0xff) + 2000);
            sb.append(mz.f().j(bytes[8] & 0xff, 2));
            sb.append(mz.f().j(bytes[9] & 0xff, 2));

            // The same builder is read again inside the runnable. It is not changed after this
            // point, so both reads give the same text.
            BleLog.iw(TAG, "版本号:" + sb.toString());
            runOnMainThread(() -> {
                if (mOnBleVersionListener != null) {
                    mOnBleVersionListener.onBmVersion(sb.toString());
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 获取蓝牙的MAC地址
     */
    private void getBleMac(byte[] bytes) {
        if (bytes.length >= 7) {
            // Copies every byte after the command byte, so a packet longer than seven bytes yields
            // more than six groups.
            byte[] data = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, data, 0, data.length);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < data.length; j++) {
                // Each byte is written in unsigned decimal, not hex, followed by a colon. For
                // example, 0xAB 0x01 gives "171:1:" before the trim below.
                sb.append(data[j] & 0xff).append(":");
            }
            // Removes the trailing colon. The length check guarantees at least one byte was
            // appended, so the builder is never empty here.
            sb.deleteCharAt(sb.length() - 1);
            runOnMainThread(() -> {
                if (mOnBleInfoListener != null) {
                    mOnBleInfoListener.onBleMac(sb.toString());
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 解析蓝牙的名称
     */
    private void getBleName(byte[] bytes) {
        // There is no length check beyond bleData's. A one-byte packet gives an empty array to
        // mz.f().b.
        byte[] data = new byte[bytes.length - 1];
        System.arraycopy(bytes, 1, data, 0, data.length);
        String name = mz.f().b(data);
        runOnMainThread(() -> {
            if (mOnBleInfoListener != null) {
                mOnBleInfoListener.onBleName(name);
            }
        });
    }

    /**
     * 密钥
     */
    private void getDecodingKey(byte[] bytes) {
        if (bytes.length >= 2) {
            // A status byte of 0 means success. A packet without a status byte is dropped without
            // an error callback.
            boolean isSuccess = (bytes[1] & 0xff) == 0;
            runOnMainThread(() -> {
                if (mOnBleKeyListener != null) {
                    mOnBleKeyListener.OnKeyStatus(isSuccess);
                }
            });
        }
    }

    /**
     * 系统通用返回
     */
    private void settingReturn(byte[] bytes) {
        if (bytes.length >= 2) {
            // The code is the command byte itself, so one listener can tell which of the setting
            // commands replied.
            int code = bytes[0] & 0xff;
            int status = bytes[1] & 0xff;
            runOnMainThread(() -> {
                if (mOnBleSettingListener != null) {
                    mOnBleSettingListener.OnSettingReturn(code, status);
                }
            });
        }
    }

    /**
     * 系统时间实时返回
     */
    private void getSysTime(byte[] bytes) {
        // With status 1, the six slots get byte 2 plus 2000 and then bytes 3 to 7 unchanged.
        // Otherwise the array stays all zeros and is still delivered together with the status.
        if (bytes.length >= 8) {
            int status = bytes[1] & 0xff;
            int[] sysTime = new int[6];
            if (status == 1) {
                sysTime[0] = (bytes[2] & 0xff) + 2000;
                sysTime[1] = (bytes[3] & 0xff);
                sysTime[2] = (bytes[4] & 0xff);
                sysTime[3] = (bytes[5] & 0xff);
                sysTime[4] = (bytes[6] & 0xff);
                sysTime[5] = (bytes[7] & 0xff);
            } else {
                BleLog.e(TAG, "status=" + status);
            }
            runOnMainThread(() -> {
                if (mOnMcuParameterListener != null) {
                    mOnMcuParameterListener.onSysTime(status, sysTime);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * MCU请求同步时间
     */
    private void requestSynDeviceTime(byte[] bytes) {
        // A second byte is required, but its value is never read. The callback takes no arguments.
        if (bytes.length >= 2) {
            runOnMainThread(() -> {
                if (mOnBleRequestSynTime != null) {
                    mOnBleRequestSynTime.onSynTime();
                }
            });
        }
    }

    /**
     * MCU请求同步时间
     */
    private void requestSynDeviceTimeUnix(byte[] bytes) {
        // There is no length check, so any packet starting with code 68 triggers onSynTimeUnix.
        runOnMainThread(() -> {
            if (mOnBleRequestSynTime != null) {
                mOnBleRequestSynTime.onSynTimeUnix();
            }
        });
    }

    /**
     * 设备ID
     */
    private void getDid(byte[] bytes) {
        // Byte 1 holds flags. Bit 0 selects the CID from bytes 2 and 3, bit 1 the VID from bytes 4
        // and 5, and bit 2 the PID from bytes 6 and 7. A cleared bit yields -1. For example, flags
        // 0x05 parse the CID and PID and leave the VID at -1.
        if (bytes.length >= 8) {
            int type = bytes[1] & 0xff;
            int cid = 0;
            int vid = 0;
            int pid = 0;
            //厂家ID
            if ((type & 0x01) == 0x01) {
                cid = ((bytes[2] & 0xff) << 8) + (bytes[3] & 0xff);
            } else {
                cid = -1;
            }
            //VID
            if (((type >> 1) & 0x01) == 0x01) {
                vid = ((bytes[4] & 0xff) << 8) + (bytes[5] & 0xff);
            } else {
                vid = -1;
            }
            //PID
            if (((type >> 2) & 0x01) == 0x01) {
                pid = ((bytes[6] & 0xff) << 8) + (bytes[7] & 0xff);
            } else {
                pid = -1;
            }

            BleLog.i(TAG, "CID:" + cid + "\nVID:" + vid + "\nPID:" + pid);
            // The lambda can capture only effectively final locals, and cid, vid and pid are
            // reassigned above, so they are copied into fresh locals first.
            int finalCid = cid;
            int finalVid = vid;
            int finalPid = pid;
            runOnMainThread(() -> {
                if (mOnBleCompanyListener != null) {
                    mOnBleCompanyListener.OnDID(finalCid, finalVid, finalPid);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 服务器设置返回
     */
    private void getServerSettingReturn(byte[] bytes) {
        if (bytes.length >= 2) {
            // The command byte (139, 141 or 150) is forwarded as cmd, so the listener can tell
            // which server setting replied.
            int cmd = bytes[0] & 0xff;
            int status = bytes[1] & 0xff;
            runOnMainThread(() -> {
                if (mOnServerInfoListener != null) {
                    mOnServerInfoListener.onServerSettingReturn(cmd, status);
                }
            });
        }
    }


    /**
     * 获取连接状态
     */
    private void getBleStatus(byte[] bytes) {
        if (bytes.length >= 3) {
            // Byte 1 packs two fields: the low nibble is the status and the high nibble the
            // reason. For example, 0x21 gives status 1 and reason 2.
            int statu = bytes[1] & 0x0f;
            int reason = (bytes[1] & 0xf0) >> 4;
            int errCode = bytes[2] & 0xff;
            runOnMainThread(() -> {
                if (onBleConnectStatus != null) {
                    onBleConnectStatus.onBleConnectStatus(statu, reason, errCode);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    /**
     * 设置或更改连接Wi-Fi状态
     */
    private void setWifiMacOrPwdStatus(byte[] bytes) {
        if (bytes.length >= 2) {
            // The type is the command code (132, 134 or 136), and byte 1 is the result code.
            int type = bytes[0] & 0xff;
            int code = bytes[1] & 0xff;
            runOnMainThread(() -> {
                if (onWifiInfoListener != null) {
                    onWifiInfoListener.onSetWifiNameOrPawOrConnectCallback(type, code);
                }
            });
        } else {
            runOnMainThread(() -> {
                if (mOnBleErrListener != null) {
                    mOnBleErrListener.onErr(bytes[0] & 0xff);
                }
            });
        }
    }

    private void parseHistory(byte[] bytes) {
        // Requires at least 10 bytes. Time comes from bytes 2 to 5 and the number from bytes 6 to
        // 9, both unsigned 32-bit values kept in a long. The rest becomes data, which is empty
        // when the length is exactly 10.
        if (bytes.length > 9) {
            long time = ((bytes[2] & 0xffL) << 24) | ((bytes[3] & 0xffL) << 16) | ((bytes[4] & 0xffL) << 8) | (bytes[5] & 0xffL);
            long bleNumber = ((bytes[6] & 0xffL) << 24) | ((bytes[7] & 0xffL) << 16) | ((bytes[8] & 0xffL) << 8) | (bytes[9] & 0xffL);
            byte[] data = new byte[bytes.length - 10];
            System.arraycopy(bytes, 10, data, 0, data.length);
            if (mOnBlePublicHistoryListener != null) {
                mOnBlePublicHistoryListener.onHistoryRecord(time, bleNumber, data);
            }
        }

    }

    /**
     * Runs the callback at once when already on the main looper. Otherwise it posts the callback
     * to the main-thread handler, where posted callbacks run later in the order they were posted.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            threadHandler.post(runnable);
        }
    }

    /**
     * 设置服务器信息监听
     */
    public void setOnServerInfoListener(OnServerInfoListener onServerInfoListener) {
        // Each setter replaces the previous listener. Passing null stops delivery, because every
        // callback site checks for null.
        this.mOnServerInfoListener = onServerInfoListener;
    }

    /**
     * 设置请求同步时间
     */
    public void setOnBleRequestSynTime(OnBleRequestSynTime onBleRequestSynTime) {
        this.mOnBleRequestSynTime = onBleRequestSynTime;
    }

    /**
     * 设置连接状态监听
     */
    public void setOnBleConnectStatus(OnBleConnectStatus onBleConnectStatus) {
        this.onBleConnectStatus = onBleConnectStatus;
    }


    /**
     * 设置WiFi相关监听
     */
    public void setOnWifiInfoListener(OnWifiInfoListener onWifiInfoListener) {
        this.onWifiInfoListener = onWifiInfoListener;
    }


    /**
     * 设置MCU信息
     */
    public void setOnMcuParameterListener(OnMcuParameterListener onMcuParameterListener) {
        this.mOnMcuParameterListener = onMcuParameterListener;
    }


    /**
     * 设置蓝牙参数监听
     */
    public void setOnBleParameterListener(OnBleParameterListener onBleParameterListener) {
        this.mOnBleParameterListener = onBleParameterListener;
    }

    /**
     * 设置蓝牙设备信息监听
     */
    public void setOnBleInfoListener(OnBleInfoListener onBleInfoListener) {
        this.mOnBleInfoListener = onBleInfoListener;
    }


    /**
     * 设置APP上传设置返回值监听
     */
    public void setOnBleSettingListener(OnBleSettingListener onBleSettingListener) {
        this.mOnBleSettingListener = onBleSettingListener;
    }

    /**
     * 设置蓝牙错误监听
     */
    public void setOnBleErrListener(OnBleErrListener onBleErrListener) {
        // This listener is notified only by parsers with an else branch. Several parsers drop
        // short packets without reporting them.
        this.mOnBleErrListener = onBleErrListener;
    }


    /**
     * 设置解码
     */
    public void setOnBleKeyListener(OnBleKeyListener onBleKeyListener) {
        this.mOnBleKeyListener = onBleKeyListener;
    }


    /**
     * 设置厂商信息
     */
    public void setOnBleCompanyListener(OnBleCompanyListener onBleCompanyListener) {
        this.mOnBleCompanyListener = onBleCompanyListener;
    }

    /**
     * Callbacks to this listener are not moved to the main thread. They run on whichever thread
     * calls bleData.
     */
    public void setOnBlePublicHistoryListener(OnBlePublicHistoryListener onBlePublicHistoryListener) {
        this.mOnBlePublicHistoryListener = onBlePublicHistoryListener;
    }


    /**
     * 设置蓝牙版本信息
     */
    public void setOnBleVersionListener(OnBleVersionListener onBleVersionListener) {
        this.mOnBleVersionListener = onBleVersionListener;
    }
}
