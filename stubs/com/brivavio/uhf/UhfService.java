// Stand-in for the UHF reader's service: the reader is a device and is not here. It keeps a field of
// simulated tags (EPC bytes and RSSI) that a test or a try places with placeTag and removes with
// removeTag, and a trigger that pressTrigger presses. While connected, inventory rounds run on the main
// looper four times a second and report the tags in the field (a select inventory only those whose EPC
// holds the mask) to the registered callbacks. The rest keeps what it is given and reads it back.
package com.brivavio.uhf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UhfService {
    private static final int ROUND_MS = 250;
    private static final int BANK_EPC = 1;
    /** The EPC starts after the CRC and PC words of the EPC bank. */
    private static final int EPC_START_WORD = 2;

    private static UhfService instance;
    private static final List<byte[]> fieldEpcs = new ArrayList<>();
    private static final List<Integer> fieldRssis = new ArrayList<>();

    private final List<UhfCallback> callbacks = new ArrayList<>();
    private final Map<Integer, Integer> sledParams = new HashMap<>();
    private final Map<Integer, Integer> scanParams = new HashMap<>();
    private final Map<Integer, byte[]> paramBytes = new HashMap<>();
    private Handler handler;
    private boolean connected;
    private boolean inventoryOn;
    private byte[] selectMask;
    private int selectBank;
    private int selectOffset;
    private float power = 30;
    private int region;
    private String name = "UHF";
    private String address = "";
    private FilterCond filterCond = new FilterCond();
    private InvParam invParam = new InvParam();
    private final Map<Integer, TmplParam> tmplParams = new HashMap<>();

    public static synchronized UhfService getInstance(Context context) {
        if (instance == null) {
            instance = new UhfService();
        }
        return instance;
    }

    /** Puts a tag with this EPC (hex) in the reader's field, or moves the one already there. */
    public static synchronized void placeTag(String epcHex, int rssi) {
        removeTag(epcHex);
        fieldEpcs.add(EPC.stringToByteArray(epcHex));
        fieldRssis.add(rssi);
    }

    public static synchronized void removeTag(String epcHex) {
        int i = indexOf(EPC.stringToByteArray(epcHex));
        if (i >= 0) {
            fieldEpcs.remove(i);
            fieldRssis.remove(i);
        }
    }

    /** The EPCs (hex) of the tags in the field. */
    public static synchronized List<String> tagsInField() {
        List<String> ids = new ArrayList<>();
        for (byte[] epc : fieldEpcs) {
            ids.add(toEpc(epc, 0).getId());
        }
        return ids;
    }

    /** Presses and releases the reader's trigger key. */
    public static void pressTrigger() {
        for (UhfCallback callback : new ArrayList<>(instance.callbacks)) {
            callback.onTriggerKey(true);
            callback.onTriggerKey(false);
        }
    }

    private static int indexOf(byte[] epc) {
        for (int i = 0; i < fieldEpcs.size(); i++) {
            if (Arrays.equals(fieldEpcs.get(i), epc)) {
                return i;
            }
        }
        return -1;
    }

    private static EPC toEpc(byte[] bytes, int rssi) {
        EPC epc = new EPC();
        System.arraycopy(bytes, 0, epc.id, 0, bytes.length);
        epc.len = bytes.length;
        epc.rssi = rssi;
        epc.count = 1;
        return epc;
    }

    /** Whether the tag's EPC bank holds mask at the bit offset (the EPC itself starts at bit 32). */
    private static boolean holds(byte[] epc, byte[] mask, int bank, int offset) {
        if (mask == null || mask.length == 0) {
            return true;
        }
        int from = offset / 8 - EPC_START_WORD * 2;
        if (bank != BANK_EPC || from < 0 || from + mask.length > epc.length) {
            return false;
        }
        return Arrays.equals(Arrays.copyOfRange(epc, from, from + mask.length), mask);
    }

    private synchronized List<EPC> read(byte[] mask, int bank, int offset) {
        List<EPC> tags = new ArrayList<>();
        for (int i = 0; i < fieldEpcs.size(); i++) {
            if (holds(fieldEpcs.get(i), mask, bank, offset)) {
                tags.add(toEpc(fieldEpcs.get(i), fieldRssis.get(i)));
            }
        }
        return tags;
    }

    private final Runnable round = new Runnable() {
        @Override
        public void run() {
            if (!inventoryOn || !connected) {
                return;
            }
            List<EPC> tags = read(selectMask, selectBank, selectOffset);
            for (UhfCallback callback : new ArrayList<>(callbacks)) {
                callback.onInventoryRound(tags);
            }
            handler.postDelayed(this, ROUND_MS);
        }
    };

    private boolean startRounds(byte[] mask, int bank, int offset) {
        if (!connected) {
            return false;
        }
        stopInventory();
        selectMask = mask;
        selectBank = bank;
        selectOffset = offset;
        inventoryOn = true;
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(round, ROUND_MS);
        return true;
    }

    public void registerCallback(UhfCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(UhfCallback callback) {
        callbacks.remove(callback);
    }

    public boolean startDiscovery(int duration) {
        return false;
    }

    public void stopDiscovery() {
    }

    public void connectBluetooth(String dAddress, int timeOut) {
        address = dAddress;
        connected = true;
    }

    public void disconnect() {
        stopInventory();
        connected = false;
    }

    public boolean connectUsb() {
        connected = true;
        return true;
    }

    public void disconnectUsb() {
        disconnect();
    }

    public String getDeviceInfo() {
        return name;
    }

    public String getSledSN() {
        return "";
    }

    public String getSledVersion() {
        return "";
    }

    public boolean setReaderName(String name) {
        this.name = name;
        return true;
    }

    public int getSledParam(int param) {
        Integer value = sledParams.get(param);
        return value == null ? 0 : value;
    }

    public boolean setSledParam(int param, int value) {
        sledParams.put(param, value);
        return true;
    }

    public boolean setParamBytes(int param, byte[] value) {
        paramBytes.put(param, value);
        return true;
    }

    public String getSledAddress() {
        return address;
    }

    public BatteryInfo getBatteryInfo() {
        return new BatteryInfo();
    }

    public float getPower() {
        return power;
    }

    public boolean setPower(float power) {
        if (!connected) {
            return false;
        }
        this.power = power;
        return true;
    }

    public int getUhfFlag() {
        return region;
    }

    public boolean setAntenna(int region) {
        this.region = region;
        return true;
    }

    public String getUhfTemp() {
        return "";
    }

    /** Reads the strongest tag in the field (RSSI closest to 0) into epc. */
    public synchronized boolean inventoryOnce(EPC epc, int ant) {
        int best = -1;
        for (int i = 0; connected && i < fieldEpcs.size(); i++) {
            if (best < 0 || fieldRssis.get(i) > fieldRssis.get(best)) {
                best = i;
            }
        }
        if (best < 0) {
            return false;
        }
        byte[] id = fieldEpcs.get(best);
        System.arraycopy(id, 0, epc.id, 0, id.length);
        epc.len = id.length;
        epc.rssi = fieldRssis.get(best);
        epc.count = 1;
        return true;
    }

    public boolean startInventory() {
        return startRounds(null, BANK_EPC, 0);
    }

    public boolean stopInventory() {
        inventoryOn = false;
        if (handler != null) {
            handler.removeCallbacks(round);
        }
        return true;
    }

    public boolean inventorySelect(byte[] mask, int bank, int offset) {
        return startRounds(mask, bank, offset);
    }

    public FilterCond getFilterCond() {
        return filterCond;
    }

    public boolean setFilterCond(FilterCond cond) {
        filterCond = cond;
        return true;
    }

    public boolean readTagData(byte[] accpwd, byte[] mask, int mem, int start, int readlen, byte[] buff) {
        return false;
    }

    /**
     * Writes wrlen words of wrdata into the EPC bank of the tag whose EPC is mask, from word start
     * (2 is the first EPC word). Other banks are not simulated.
     */
    public synchronized boolean writeTagData(byte[] accpwd, byte[] wrdata, int mem, int start, int wrlen, byte[] mask) {
        int i = indexOf(mask);
        if (!connected || i < 0 || mem != BANK_EPC || start < EPC_START_WORD || wrdata.length < wrlen * 2) {
            return false;
        }
        int from = (start - EPC_START_WORD) * 2;
        byte[] epc = Arrays.copyOf(fieldEpcs.get(i), Math.max(fieldEpcs.get(i).length, from + wrlen * 2));
        System.arraycopy(wrdata, 0, epc, from, wrlen * 2);
        fieldEpcs.set(i, epc);
        return true;
    }

    public boolean writeTagEpc(byte[] accpwd, byte[] wrdata, int mem, int start, int wrlen, byte[] mask) {
        return writeTagData(accpwd, wrdata, mem, start, wrlen, mask);
    }

    public boolean lockTagData(byte[] accpwd, byte[] mask, int mem, int start, int wrlen) {
        return false;
    }

    public boolean lockTag(byte[] accpwd, byte[] mask, int lock) {
        return false;
    }

    public boolean killTag(byte[] accpwd, byte[] kill) {
        return false;
    }

    public int getTagCount() {
        return 0;
    }

    public boolean getOffTags(int freq) {
        return false;
    }

    public boolean stopOffTagRead() {
        return true;
    }

    public boolean resetDevice() {
        return true;
    }

    public InvParam getInvParam() {
        return invParam;
    }

    public boolean setInvParam(InvParam param) {
        invParam = param;
        return true;
    }

    public TmplParam getTmplParam(int index) {
        return tmplParams.get(index);
    }

    public boolean setTmplParam(int index, TmplParam tmplParam) {
        tmplParams.put(index, tmplParam);
        return true;
    }

    public void sendHeartbeat() {
    }

    public void sendAck() {
    }

    public int getRegionCode() {
        return 0;
    }

    public boolean startOffTagRead(int freq) {
        return false;
    }

    public boolean stopOffTagReport() {
        return true;
    }

    public boolean clearFilter() {
        return true;
    }

    public int getScanParam(int param) {
        Integer value = scanParams.get(param);
        return value == null ? 0 : value;
    }

    public boolean setScanParam(int param, int value) {
        scanParams.put(param, value);
        return true;
    }
}
