package com.brivavio.uhf;

import android.content.Context;

/**
 * UHF接口类
 */
public class UhfDevice {

    /**
     * 枚举会话
     */
    public static enum Session {
        /**会话S0 */
        S0,
        /**会话S1 */
        S1,
        /**会话S2 */
        S2,
        /**会话S3 */
        S3;

        /**
         * The name must match exactly, for example "S2". Any other text throws
         * IllegalArgumentException, and null throws NullPointerException.
         */
        public static Session parse(String value) {
            return Enum.valueOf(Session.class, value);
        }

        /**
         * Returns its own copy, so a caller may change the array without affecting the enum or
         * other callers.
         */
        public static Session[] allValues() {
            return Session.values().clone();
        }
    }

    /**
     * 枚举Profile
     */
    public static enum Profile {
        P0,
        P1,
        P2,
        P3;

        public static Profile parse(String value) {
            return Enum.valueOf(Profile.class, value);
        }

        public static Profile[] allValues() {
            return Profile.values().clone();
        }
    }

    /**
     * 枚举启用状态
     */
    public static enum EnableState {
        /** 禁用 */
        DISABLE,
        /** 启用 */
        ENABLE;

        /**
         * Same rule as Session.parse: only "DISABLE" or "ENABLE", with the same case.
         */
        public static EnableState parse(String value) {
            return Enum.valueOf(EnableState.class, value);
        }

        public static EnableState[] allValues() {
            return EnableState.values().clone();
        }
    }

    /**
     * 枚举库存Target
     */
    public static enum InvFlag {
        A,
        B;

        /**
         * Only "A" or "B" is accepted. Lowercase input throws IllegalArgumentException.
         */
        public static InvFlag parse(String value) {
            return Enum.valueOf(InvFlag.class, value);
        }

        public static InvFlag[] allValues() {
            return InvFlag.values().clone();
        }
    }

    /** 声音参数 */
    public static final int PARAM_SOUND = 3;

    /** 主扫描键功能 */
    public static final int PARAM_MAIN_SCANKEY_FUNCTION = 12;

    /** 显示PC */
    public static final int PARAM_DISPLAY_PC = 6;

    /** 扫描键功能 */
    public static final int PARAM_SCANKEY_FUNCTION = 4;

    /** FastID */
    public static final int PARAM_FASTID = 7;

    /** 休眠时间 */
    public static final int PARAM_SLEEP_TIMEOUT = 0;

    /** 扫描键盘点模式 */
    public static final int PARAM_SCANKEY_INVMODE = 5;

    /** 显示设备名称 */
    public static final int PARAM_DISPLAY_NAME = 2;

    /** 导入参数模板号 */
    public static final int PARAM_IMPORT_TMPLNUM = 8;

    /** 电源测试功能参数 */
    public static final int PARAM_POWER_TEST = 21;

    /** 自动关机时间 */
    public static final int PARAM_POWEROFF_TIMEOUT = 1;

    /** 手柄默认设置 */
    public static final int PARAM_SLED_DEF_SETTINGS = 20;

    /** 松开按键时停止扫描 */
    public static final int PARAM_STOPSCAN_ON_UP = 13;

    /** 蓝牙连接时的休眠时间 */
    public static final int PARAM_BTCONNECT_SLEEP_TIMEOUT = 9;

    /** 声音音量 */
    public static final int PARAM_SOUND_VOLUME = 10;

    /**
     * Created on the first getInstance call and never cleared, so one device is shared for the
     * life of the process.
     */
    private static UhfDevice mUHFDevice = null;

    /**
     * Static and assigned only in the private constructor, which is reached only through
     * getInstance, so every instance method runs with it already set.
     */
    private static UhfService mUHFServer = null;

    /**
     * Stores the service in a static field, so every caller shares the service obtained from the
     * first context.
     */
    private UhfDevice(Context context) {
        mUHFServer = UhfService.getInstance(context);
    }

    /**
     * Only the first call's context is used. Later calls return the existing device and ignore
     * their argument.
     */
    public static UhfDevice getInstance(Context context) {
        if (mUHFDevice == null) {
            mUHFDevice = new UhfDevice(context);
        }
        return mUHFDevice;
    }

    /**
     * 注册回调接口
     * @param callback 回调句柄
     */
    public void registerUhfCallback(UhfCallback callback) {
        mUHFServer.registerCallback(callback);
    }

    /**
     * 注销回调接口
     * @param callback 回调句柄
     */
    public void unregisterUhfCallback(UhfCallback callback) {
        mUHFServer.unregisterCallback(callback);
    }

    /**
     * 搜索蓝牙设备，调用cancelDiscovery()函数可以停止搜索
     * @param duration 搜索时间
     */
    public boolean startDiscovery(int duration) {
        return mUHFServer.startDiscovery(duration);
    }

    /**
     * 停止搜索蓝牙
     */
    public void cancelDiscovery() {
        mUHFServer.stopDiscovery();
    }

    /**
     * 连接蓝牙<br>
     * @param dAddress 蓝牙地址
     * @param timeOut 连接超时时间
     */
    public void connect(String dAddress, int timeOut) {
        // This method returns no result, so the outcome of the connection attempt is not reported
        // by this call.
        mUHFServer.connectBluetooth(dAddress, timeOut);
    }

    /**
     * 断开连接<br>
     */
    public void disconnect() {
        mUHFServer.disconnect();
    }

    /**
     * 连接usb
     * @return true if successful, false otherwise.
     */
    public boolean openUsb() {
        return mUHFServer.connectUsb();
    }

    /**
     * 断开usb
     */
    public void closeUsb() {
        mUHFServer.disconnectUsb();

    }

    /**
     * 获取手柄名称
     * @return 手柄名称
     */
    public String getSledName() {
        return mUHFServer.getDeviceInfo();
    }

    /**
     * 获取扫描手柄SN号
     * @return 手柄SN
     */
    public String getSledSN() {
        return mUHFServer.getSledSN();
    }

    /**
     * 获取手柄版本号
     * @return 手柄版本号
     */
    public String getSledVersion() {
        return mUHFServer.getSledVersion();
    }

    /**
     * 设置手柄名称
     * @param name 名称
     * @return true if successful, false otherwise.
     */
    public boolean setSledName(String name) {
        return mUHFServer.setReaderName(name);
    }

    /**
     * 获取手柄参数
     * @param param 需要获取的参数
     * @return 参数对应的值
     */
    public int getSledParam(int param) {
        // param is forwarded unchanged. Nothing here checks it against the PARAM_ constants.
        return mUHFServer.getSledParam(param);
    }

    /**
     * 设置手柄参数
     * @param param 需要设置的参数
     * @param value 需要设置的值
     * @return true if successful, false otherwise.
     */
    public boolean setSledParam(int param, int value) {
        return mUHFServer.setSledParam(param, value);
    }

    /**
     * 设置字节参数
     * @param param 需要设置的参数
     * @param value 需要设置的值，null 清除
     * @return true if successful, false otherwise.
     */
    public boolean setParamBytes(int param, byte[] value) {
        return mUHFServer.setParamBytes(param, value);
    }

    /**
     * 获取当前连接手柄的蓝牙地址
     * @return 当前连接手柄的蓝牙地址
     */
    public String getSledAddress() {
        return mUHFServer.getSledAddress();
    }

    /**
     * 返回电池信息
     * @return 当前电池信息
     */
    public BatteryInfo getBatteryInfo() {
        return mUHFServer.getBatteryInfo();
    }

    /**
     * 获取UHF发射功率
     * @return 当前发射功率
     */
    public float getPower() {
        return mUHFServer.getPower();
    }

    /**
     * 设置UHF发射功率
     * @param power 待设置功率
     * @return true if successful, false otherwise.
     */
    public boolean setPower(float power) {
        // The float is forwarded as given. No range is enforced at this level.
        return mUHFServer.setPower(power);
    }

    /**
     * 获取当前设置的区域
     * @return 当前区域
     */
    public int getRegion() {
        return mUHFServer.getUhfFlag();
    }

    /**
     * 设置区域
     * @param region 区域
     * @return true if successful, false otherwise.
     */
    public boolean setRegion(int region){
        return mUHFServer.setAntenna(region);
    }

    /**
     * 获取模组当前温度
     * @return 模组当前温度
     */
    public String getUHFTemp() {
        return mUHFServer.getUhfTemp();
    }

    /**
     * 单次库存
     * @param epc 读取的EPC号
     * @return true if successful, false otherwise.
     */
    public boolean inventoryOnce(EPC epc, int ant) {
        return mUHFServer.inventoryOnce(epc, ant);
    }

    /**
     * 开始库存
     * @return true if successful, false otherwise.
     */
    public boolean inventoryStart() {
        return mUHFServer.startInventory();
    }

    /**
     * 停止库存
     */
    public boolean inventoryStop() {
        return mUHFServer.stopInventory();
    }

    /**
     * 开始Select标签库存
     * @param mask 选择的标签EPC
     * @param bank 选择的bank区
     * @param offset 选择开始的偏移位
     * @return true if successful, false otherwise.
     */
    public boolean inventorySelectStart(byte[] mask, int bank, int offset) {
        return mUHFServer.inventorySelect(mask, bank, offset);
    }

    /**
     * 获取FilterCond
     * @return FilterCond实例
     */
    public FilterCond getFilterCond() {
        return mUHFServer.getFilterCond();
    }

    /**
     * 设置Select过滤参数
     * @param cond 要过滤的标签信息，做为过滤条件
     * @return true if successful, false otherwise.
     */
    public boolean setFilterCond(FilterCond cond) {
        return mUHFServer.setFilterCond(cond);
    }

    /**
     * 读取标签数据
     * @param accpwd 读取权限密码
     * @param mask 需要读的标签EPC号
     * @param mem 读取的bank
     * @param start 读取开始位置
     * @param readlen 读取长度
     * @param buff 接收数据buff
     * @return true if successful, false otherwise.
     */
    public boolean readTagData(byte[] accpwd, byte[] mask, int mem, int start, int readlen, byte buff[]) {
        // mask is the second argument here but the last one in writeTagData and blockWriteTagData.
        // All of them are byte[], so passing them in the wrong order still compiles.
        return mUHFServer.readTagData(accpwd, mask, mem, start, readlen, buff);
    }

    /**
     * 写标签数据
     * @param accpwd 写权限密码
     * @param wrdata 写入数据
     * @param mask 要写的EPC号
     * @param mem 要写的存储区
     * @param start 写开始位置
     * @param wrlen 写入长度
     * @return true if successful, false otherwise.
     */
    public boolean writeTagData(byte[] accpwd, byte[] wrdata, int mem, int start, int wrlen, byte[] mask) {
        // wrdata comes before mask. Both are byte[], so if they are swapped the call still
        // compiles and no error is raised.
        return mUHFServer.writeTagData(accpwd, wrdata, mem, start, wrlen, mask);
    }

    /**
     * 块写标签数据
     * @param accpwd 写权限密码
     * @param wrdata 写入数据
     * @param mask 要写的EPC号
     * @param mem 要写的存储区
     * @param start 写开始位置
     * @param wrlen 写入长度
     * @return true if successful, false otherwise.
     */
    public boolean blockWriteTagData(byte[] accpwd, byte[] wrdata, int mem, int start, int wrlen, byte[] mask) {
        return mUHFServer.writeTagEpc(accpwd, wrdata, mem, start, wrlen, mask);
    }

    /**
     * 块擦除标签数据
     * @param accpwd 写权限密码
     * @param mask 要擦除的EPC号
     * @param mem 要擦除的存储区
     * @param start 擦除开始位置
     * @param wrlen 擦除长度
     * @return true if successful, false otherwise.
     */
    public boolean blockEraseTagData(byte[] accpwd, byte[] mask, int mem, int start, int wrlen) {
        return mUHFServer.lockTagData(accpwd, mask, mem, start, wrlen);
    }

    /**
     * 锁定标签
     * @param accpwd 锁定权限密码
     * @param mask 需要锁的标签EPC号
     * @param lock 锁参数
     * @return true if successful, false otherwise.
     */
    public boolean lockTag(byte[] accpwd, byte[] mask, int lock) {
        return mUHFServer.lockTag(accpwd, mask, lock);
    }

    /**
     * 销毁标签
     * @param accpwd 销毁标签密码
     * @param kill 销毁EPC号
     * @return true if successful, false otherwise.
     */
    public boolean killTag(byte[] accpwd, byte[] kill) {
        return mUHFServer.killTag(accpwd, kill);
    }

    /**
     * 获取保存的离线标签数
     * @return 离线标签数
     */
    public int getOffLineTagsCount() {
        return mUHFServer.getTagCount();
    }

    /**
     * 读取离线标签数据接口<br>
     * 需要调用 {@link UhfDevice#stopGetOffLineTags()} 停止读取
     * @param freq 读取的频率
     * @return true if successful, false otherwise.
     */
    public boolean getOffLineTags(int freq) {
        return mUHFServer.getOffTags(freq);
    }

    /**
     * 停止读取离线标签接口<br>
     * 调用了 {@link UhfDevice#getOffLineTags(int)}，需要调用该函数停止离线读取
     * @return true if successful, false otherwise.
     */
    public boolean stopGetOffLineTags() {
        return mUHFServer.stopOffTagRead();
    }

    /**
     * 清空离线标签接口
     * @return true if successful, false otherwise.
     */
    public boolean clearOffLineTags() {
        return mUHFServer.resetDevice();
    }

    /**
     * 获取盘点参数
     * @return 盘点参数实例 {@link InvParam}
     */
    public InvParam getInvParam() {
        return mUHFServer.getInvParam();
    }

    /**
     * 设置盘点参数
     * @param param 盘点参数
     * @return true if successful, false otherwise.
     */
    public boolean setInvParam(InvParam param) {
        return mUHFServer.setInvParam(param);
    }

    /**
     * 返回模板配置参数
     * @param index 模板号
     * @return 模板配置参数实例 {@link TmplParam}
     */
    public TmplParam getTmplParam(int index) {
        return mUHFServer.getTmplParam(index);
    }

    /**
     * 设置模板预配置参数
     * @param index 模板号
     * @param tmplParam 模板配置参数
     * @return true if successful, false otherwise.
     */
    public boolean setTmplParam(int index, TmplParam tmplParam) {
        return mUHFServer.setTmplParam(index, tmplParam);
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        mUHFServer.sendHeartbeat();
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        mUHFServer.sendAck();
    }

    /**
     * 获取离线条码记录数
     * @return 离线条码记录数
     */
    public int getOffLineBarcodeCount() {
        return mUHFServer.getRegionCode();
    }

    /**
     * 开启获取离线条码数据功能<br>
     * 调用之后需要调用{@link UhfDevice#stopGetOffLineBarcode()}
     * @param freq 读取频率
     * @return true if successful, false otherwise.
     */
    public boolean getOffLineBarcode(int freq) {
        return mUHFServer.startOffTagRead(freq);
    }

    /**
     * 关闭获取离线条码数据功能
     * @return true if successful, false otherwise.
     */
    public boolean stopGetOffLineBarcode() {
        return mUHFServer.stopOffTagReport();
    }

    /**
     * 清空离线条码接口
     * @return true if successful, false otherwise.
     */
    public boolean clearOffLineBarcode() {
        return mUHFServer.clearFilter();
    }

    /**
     * 获取扫描参数
     * @param param 待获取的扫描参数项
     * @return 扫描参数值
     */
    public int getScanParams(int param) {
        return mUHFServer.getScanParam(param);
    }

    /**
     * 设置扫描参数
     * @param param 待设定的扫描参数项
     * @param value 待设定的扫描参数的值
     * @return true if successful, false otherwise.
     */
    public boolean setScanParams(int param, int value)  {
        return mUHFServer.setScanParam(param, value);
    }
}
