package jp.co.melsatix.spnet.freeway.controldatas;

import jp.co.melsatix.spnet.freeway.common.Commons;

/**
 * FreeWayヘッダーの抽象クラスです。
 * <p>
 * FreeWayのヘッダーをバイトデータとして持ち、その操作アクセスを提供します。
 *
 */
public abstract class AbstractHeader
{
    /**
     * Header bytes. Every field accessor reads or writes fixed positions in this array, so its
     * length must cover the highest position a subclass uses.
     */
    private byte[] fwHeader;
    /**
     * ヘッダーのサイズを元にクラスの初期化を行います。
     * バイトデータ領域はブランク(0x20)で埋められます。
     * @param size ヘッダーのサイズ。
     */
    protected AbstractHeader(int size)
    {
        fwHeader = new byte[size];
        for(int i=0; i<size; i++)
        {
            // Fills the array with ASCII spaces instead of Java's default zero bytes, so a field
            // that is never set reads back as blanks.
            fwHeader[i] = 0x20;
        }
    }

    /**
     * FreeWayヘッダーの初期化を行います。
     */
    public abstract void initFwHeader();

    /**
     * ヘッダーのサイズを変更します。
     * @param size ヘッダのサイズ
     */
    protected void reSizeFwHeader(int size){
        fwHeader = Commons.expandByteArray(fwHeader, size);
    }

    /**
     * ヘッダーのデータをクラス内にコピーします。
     * @param copyHeader ヘッダーのデータ。
     */
    public void copyFwHeader(byte[] copyHeader)
    {
        fwHeader = Commons.getCopyByteArray(copyHeader);
    }

    /**
     * ヘッダーのデータを渡します。
     * @return ヘッダーデータ。
     */
    public byte[] getFwHeader()
    {
        return Commons.getCopyByteArray(fwHeader);
    }

    /**
     * データを指定の領域に置き換えます。
     * @param data 置き換えたいデータ。
     * @param start ヘッダーの書き換え開始位置。
     * @param end ヘッダーの書き換え終了位置。
     */
    protected void replaceDataFwHeader(byte[] data, int start, int end)
    {
        // Start and end are both inclusive; for example, 0 to 7 covers eight bytes.
        fwHeader = Commons.replaceByteData(fwHeader, data, start, end);
    }

    /**
     * ヘッダーの指定の領域からデータを取り出します。
     * @param start ヘッダーの取り出し開始位置。
     * @param end ヘッダーの取り出し終了位置。
     * @return 取り出されたデータ。
     */
    protected byte[] pickUpDataFwHeader(int start, int end)
    {
        return Commons.pickUpByteData(fwHeader, start, end);
    }
}
