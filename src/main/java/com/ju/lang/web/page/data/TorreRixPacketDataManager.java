package com.ju.lang.web.page.data;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** State of the red-packet page: the user's points, draw counters and the server's page data. */
public final class TorreRixPacketDataManager {
    private static final TorreRixPacketDataManager INSTANCE = new TorreRixPacketDataManager();

    /** True while the home data request is running or done, so it is sent once. */
    private boolean requestIndex;
    private TorreRixPacketInitData initData;
    private TorreRixPacketWeChatData weChatData;
    private TorreRixPacketCashListData cashListData;
    private int userTotalPoint;
    /** Points per unit of money. */
    private int exchangeRate = 10000;
    private int currentVideoCount;
    private int nextTargetVideoCount;
    private int luckDrawCount;

    public static TorreRixPacketDataManager getInstance() { return INSTANCE; }

    public boolean getRequestIndex() { return requestIndex; }
    public void setRequestIndex(boolean value) { requestIndex = value; }
    public TorreRixPacketInitData getInitData() { return initData; }
    public void setInitData(TorreRixPacketInitData value) { initData = value; }
    public TorreRixPacketWeChatData getWeChatData() { return weChatData; }
    public void setWeChatData(TorreRixPacketWeChatData value) { weChatData = value; }
    public TorreRixPacketCashListData getCashListData() { return cashListData; }
    public void setCashListData(TorreRixPacketCashListData value) { cashListData = value; }
    public int getUserTotalPoint() { return userTotalPoint; }
    public void setUserTotalPoint(int value) { userTotalPoint = value; }
    public int getExchangeRate() { return exchangeRate; }
    public void setExchangeRate(int value) { exchangeRate = value; }
    public int getCurrentVideoCount() { return currentVideoCount; }
    public void setCurrentVideoCount(int value) { currentVideoCount = value; }
    public int getNextTargetVideoCount() { return nextTargetVideoCount; }
    public void setNextTargetVideoCount(int value) { nextTargetVideoCount = value; }
    public int getLuckDrawCount() { return luckDrawCount; }
    public void setLuckDrawCount(int value) { luckDrawCount = value; }

    /** Points as money with at most two decimals, trailing zeros dropped. */
    public String pointFormatMoney(int point) {
        int rate = exchangeRate <= 0 ? 1 : exchangeRate;
        return BigDecimal.valueOf(point).divide(BigDecimal.valueOf(rate), 2, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }
}
