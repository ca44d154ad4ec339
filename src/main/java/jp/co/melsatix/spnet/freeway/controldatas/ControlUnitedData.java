/*
 * Creates the packet helper, a send header, a receive header and the data converter together. Only
 * the send header gets its default fields, and fwComm is never assigned here.
 */
package jp.co.melsatix.spnet.freeway.controldatas;

import jp.co.melsatix.spnet.freeway.common.Commons;

public class ControlUnitedData
{
    public ControlPacket fwPacket;   //パケット
    public ControlHeader fwSendHeader;   //送信用ヘッダー
    public ControlHeader fwRecvHeader;   //受信用ヘッダー
    public ControlData fwData;     //送受信データ
    public Commons fwComm;       //Commonクラス
    public static final int SIZE_64 = 64; //ＦＷヘッダ−サイズ
    

    public void initUnitedData(int size)
    {
        // Any requested size is replaced by 64, so every header built here has the fixed 64-byte
        // layout.
        if(size != SIZE_64)
        {
            size = SIZE_64;
        }

        fwPacket = new ControlPacket();
        fwSendHeader = new ControlHeader(size);
        fwRecvHeader = new ControlHeader(size);
        fwData = new ControlData();

        // The receive header stays all blanks until received bytes are copied into it.
        fwSendHeader.initFwHeader();
    }
}
