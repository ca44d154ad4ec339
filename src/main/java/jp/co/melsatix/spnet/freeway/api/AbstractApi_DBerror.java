/*
 * Turns a FreeWay server reply into an ApiResult and formats separator-delimited request strings,
 * as a base class over CommunicateServer whose error check lets return codes of 200000 and above
 * pass. setResult reads the SQLXX flags from the received header and stores the offsets of the
 * "SQLDA:", "SQLDT:" and "SQLCA:" markers through setStartPointSQL_XX. It then hands the one
 * payload to getSQLCA_Data, getSQLDA_Data and getSQLDT_Data, which slice it at those offsets.
 * Since the offsets and the column count live in fields, the get methods depend on
 * setStartPointSQL_XX having run on the same payload.
 */
package jp.co.melsatix.spnet.freeway.api;

import java.util.ArrayList;
import java.util.List;

import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.common.Defines;
import jp.co.melsatix.spnet.freeway.communication.CommunicateServer;
import jp.co.melsatix.spnet.freeway.communication.socket.AbstractSocket;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
 * 全てのAPIクラスのスーパークラス
 */
public abstract class AbstractApi_DBerror extends CommunicateServer {

    /** 文字エンコードの定義（Shift-JIS）です。 */
    public static final String SJIS = "SJIS";

    /**
     * Server version from the last received header; in this class only setFwVersionFromFwHeader
     * sets it, converting via Integer.valueOf.
     */
    protected int version;

    protected int packetLength;

    protected boolean isContinue = false;

    protected int occupation = 0;

    /**
     * Stays null until setResult first runs, because neither the constructor nor createResult
     * creates a result object.
     */
    protected ApiResult fwResult;

    //未ログイン 状態を示す定数です。
    public final static int NO_LOGIN = 0;

    //ログイン 状態を示す定数です。
    public final static int LOGIN = 1;

    //オープンドメイン 状態を示す定数です。
    public final static int OPEN_DOMAIN = 2;

    protected AbstractApi_DBerror() {
    }

    protected void createResult() {

    }

    protected void setFwVersionFromFwHeader() {
        this.version = Integer.valueOf(fwRecvHeader.getFwHeaderVersion()).
            intValue();
    }

    /**
     * @return <b>FreeWayサーバのバージョン</b><br> <br>
     */
    public int getVersion() {
        return version;
    }

    /**
     * @return <b>送信電文のパケット長</b><br> <br>
     */
    public int getPacketLength() {
        return packetLength;
    }

    /**
     * @return <b>継続可否</b><br>
     * true：途中結果の受け取りが有ります<br/>
     * false：途中結果の受け取りが有りません<br/>
     */
    public boolean isContinue() {
        return isContinue;
    }


    //ここから、受信データの解釈を行う一連のファンクション群

    private int colmun_count = 0;  //項目数入れて置くための変数

    /**
     * @return <b>取得項目数</b>
     *
     */
    protected int getColmun_count() {
        return colmun_count;
    }

    /**
     * Byte offsets of the section markers in the current payload; the get methods read a negative
     * offset as an absent section, so these must be refreshed for every new payload.
     */
    private int pointSQLDA, pointSQLDT, pointSQLCA;

    /**
     * SQL_X変数を初期化します。
     */
    protected void initSQLXX() {
        // Zero, not a negative value, so before setStartPointSQL_XX runs every section looks
        // present at offset 0.
        this.pointSQLDA = 0;
        this.pointSQLDT = 0;
        this.pointSQLCA = 0;
    }

    /**
     * FreeWayから取得した電文の開始位置
     * @param _data 電文
     */
    protected void setStartPointSQL_XX(byte[] _data) {
        // The first occurrence of each marker anywhere in the payload is used.
        this.pointSQLDA = Commons.getSearchPointOfByteArray(_data,
            "SQLDA:".getBytes(), 0);
        this.pointSQLDT = Commons.getSearchPointOfByteArray(_data,
            "SQLDT:".getBytes(), 0);
        this.pointSQLCA = Commons.getSearchPointOfByteArray(_data,
            "SQLCA:".getBytes(), 0);
    }

    /**
     * FreeWayから取得した電文からSQLCA情報を取得します。
     * @param _data FreeWayから取得した電文
     * @return SQLCA情報
     */
    protected ApiResultSQLCA getSQLCA_Data(byte[] _data) {
        int start = 0, end = 0;
        if (pointSQLCA < 0) {
            return null;
        }
        // Skips the six bytes of "SQLCA:" and takes the rest of the payload as the SQLCA section.
        start = pointSQLCA + 6;
        end = _data.length - 1;
        byte[] data = Commons.pickUpByteData(_data, start, end);
        // cnt lists the positions of the Defines.fwNull() separator; each token lies between
        // consecutive separators.
        int[] cnt = Commons.getSearchPointListOfByteArray(data,
            Defines.fwNull().getBytes());
        //区切りが見つからない時の処理
        if (cnt == null) {
            return null;
        }
        ApiResultSQLCA sqlca = new ApiResultSQLCA();
        start = 0;
        int j = 0;
        // ここから、受信電文の切り出しの処理
        for (int i = 0; i < cnt.length; i++) {
            // Token 0 becomes the error code, token 1 the message and token 2 the total count, and
            // any further tokens are ignored; a non-numeric code or count makes Integer.valueOf
            // throw NumberFormatException.
            end = cnt[i];
            String tmp = new String(Commons.pickUpByteData(data, start,
                end - 1));
            if (j == 0) {
                sqlca.setErrorCode(Integer.valueOf(tmp));
            }
            else if (j == 1) {
                sqlca.setErrorMessage(tmp);
            }
            else if (j == 2) {
                sqlca.setTotalDataCount(Integer.valueOf(tmp));
            }
            j++;
            start = end + 1;
        }
        return sqlca;
    }

    /**
     * FreeWayから取得した電文から、カラム名の取得
     * @param _data FreeWayから取得した電文
     * @return 列名コレクション
     */
    protected List<List<Object>> getSQLDA_Data(byte[] _data) {
        int start = 0, end = 0;
        if (pointSQLDA < 0) {
            return null;
        }
        // The SQLDA slice ends just before "SQLDT:"; a missing SQLDT gives a negative offset, end
        // drops below 1, and the slice runs to the payload end.
        start = pointSQLDA + 6;
        end = pointSQLDT - 1;
        //SQLDTがない場合は、電文の最後まで。
        if (end < 1) {
            end = _data.length - 1;
        }
        byte[] data = Commons.pickUpByteData(_data, start, end);
        int[] cnt = Commons.getSearchPointListOfByteArray(data,
            Defines.fwNull().getBytes());
        //区切りが見つからない時の処理
        if (cnt == null) {
            return null;
        }
        List<List<Object>> sqldaArrayList = new ArrayList<List<Object>>();
        //全フィールド定義内容をまとめるArrayList
        ArrayList<Object> sqldaInfo = new ArrayList<Object>();
        //1フィールド分の属性をまとめる
        int addSwitch = 0;
        //列の詳細情報毎に1度のみ配列に追加するため
        int record = 0;
        start = 0;
        //ここから、受信電文の切り出しの処理
        for (int i = 0; i < cnt.length; i++) {
            // Example for two columns: tokens kind, 2 and twelve attributes produce [kind, 2],
            // then one list for each six further tokens, three lists in all; tokens past the last
            // full group of six are dropped.
            end = cnt[i];
            String tmp = new String(Commons.pickUpByteData(data, start,
                end - 1));
            sqldaInfo.add(tmp);
            //[DBKind,項目数,項目名,属性,小数部,精度,バイト長,NULL許否フラグ]
            //先頭2項目(DBKind,項目数)で1件とする。
            if (i < 2) {
                if (i == 1) {
                    // The declared column count is kept for getColmun_count and is not checked
                    // against the groups actually read.
                    colmun_count = Integer.valueOf(tmp);
                    addSwitch = 1;
                }
            }
            else {
                //フィールド名や属性などは6項目1フィールド毎の為
                //6項目揃った時が1フィールド分の情報になる
                if (++record == 6) {
                    addSwitch = 1;
                    record = 0;
                }
            }
            if (addSwitch == 1) {
                sqldaArrayList.add(sqldaInfo);
                sqldaInfo = new ArrayList<Object>();
                addSwitch = 0;
            }
            start = end + 1;
        }
        return sqldaArrayList;
    }

    /**
     * FreeWayから取得した電文から 、ResultSetデータの取得
     * @param _data FreeWayから取得した電文
     * @return ResultSetデータ
     */
    protected List<List<Object>> getSQLDT_Data(byte[] _data) {
        List<List<Object>> sqldtArrayList = new ArrayList<List<Object>>();
        int start = 0, end = 0;
        int counter = 0;
        if (pointSQLDT < 0) {
            return null;
        }
        // SQLDT runs from after its marker to just before "SQLCA:", or to the payload end if SQLCA
        // is absent.
        start = pointSQLDT + 6;
        end = pointSQLCA - 1;
        if (end < 1) {
            end = _data.length - 1;
        }
        byte[] data = Commons.pickUpByteData(_data, start, end);
        // Records are split at Defines.fwDataCount() positions, and each slice is turned into
        // fields by fwData.toFwArray.
        int[] cnt = Commons.getSearchPointListOfByteArray(data,
            Defines.fwDataCount().getBytes());
        //区切りがない場合は、全体を1件とする
        if (cnt == null || cnt[0] == 0) {
            counter = 1;
            cnt = new int[1];
            cnt[0] = data.length - 1;
        }
        else {
            counter = cnt.length;
        }
        //ここから、受信電文の切り出しの処理
        start = 0;
        for (int i = 0; i < counter; i++) {
            end = cnt[i];
            byte[] tmp = Commons.pickUpByteData(data, start, end);
            sqldtArrayList.add(fwData.toFwArray(tmp));
            // The next record starts three bytes past the found position, so positions 10 and 25
            // give records from 0 up to 10 and from 13 up to 25.
            start = end + 3;
        }
        return sqldtArrayList;
    }


    //引数をFreeWay電文用の区切り付き文字列にする
    protected String toFreeWayData(String... strings) {
        // Each argument gets one trailing Defines.fwNull() separator, and null or empty arguments
        // add only that separator, so ("A", "", "B") gives A, sep, sep, B, sep.
        StringBuffer fwData = new StringBuffer();
        for (int i = 0; i < strings.length; i++) {
            if (strings[i] != null && strings[i].length() != 0) {
                //0バイト用文字列でない処理
                fwData.append(strings[i]);
            }
            //最後も一応append
            fwData.append(Defines.fwNull());
        }
        return fwData.toString();
    }

    /**
     * Calls setResult first so fwResult reflects this reply; only return codes from 1 to 199999
     * give false, and zero or negative codes give true.
     */
    protected boolean isNoError() {
        setResult();
        int rtn = fwRecvHeader.getFwHeaderReturn();
        if (rtn > 0) {
            if (rtn < 200000) {
                return false;    // 200000未満はエラー
            }
        }
        // 200000以上はエラーとしない
        return true;
    }

    protected void setResult() {
        // A new ApiResult each call keeps sections missing from this reply from carrying over from
        // the last one.
        fwResult = new ApiResult();
        //ファンクションの都度各オブジェクトは初期化
        if (fwResult.getSQLCA() != null) {
            fwResult.getSQLCA().setTotalDataCount(0);
        }
        if (fwResult.getSQLDT() != null) {
            fwResult.getSQLDT().setDataCount(0);
        }
        ApiResultSQLDA sqlDA = new ApiResultSQLDA();
        ApiResultSQLDT sqlDT = new ApiResultSQLDT();
        ApiResultSQLCA sqlCA = new ApiResultSQLCA();
        //取得データの解釈
        //1:SQLCA 2:SQLDT 4:SQLDA
        int sqlXX = fwRecvHeader.getFwHeaderSQLXX();
        // One payload extract serves all three parsers; sqlXX is a bit set, so 6 asks for SQLDT
        // and SQLDA but not SQLCA.
        byte[] data = fwPacket.pickUpFwData_PacketData(recvPacket);
        //SQLXX変数を初期化するファンクション
        initSQLXX();
        //SQLXX変数に切り出し開始位置を設定するファンクション
        setStartPointSQL_XX(data);
        // After an "FLCIN:" command the SQLCA flag is left set but not parsed, so it cannot zero
        // sqlXX and the other sections are still read.
        boolean fclin = false;
        //FLCIN: CommandでSQLCAを含む場合は、SQLCAを解釈しない
        if (this.beforeCommand.equals("FLCIN:") && ((sqlXX & 0x01) == 1)) {
            fclin = true;
        }
        //SQLCAの解釈
        if ((sqlXX & 0x01) == 1) {
            if (!fclin) {
                ApiResultSQLCA sqlca = getSQLCA_Data(data);
                // A positive return code copies the error code and message and zeroes sqlXX, so
                // the SQLDA and SQLDT blocks are skipped; this is why SQLCA is read first.
                if (fwRecvHeader.getFwHeaderReturn() > 0) {
                    sqlCA.setErrorCode(sqlca.getErrorCode());
                    sqlCA.setErrorMessage(sqlca.getErrorMessage());
                    //no continue
                    sqlXX = 0;
                }
                // The total count, and on an error the code and message, are carried into the
                // SQLCA object kept in fwResult.
                int caCnt = sqlca.getTotalDataCount();
                sqlCA.setTotalDataCount(caCnt);
                fwResult.setSqlCA(sqlCA);
            }
        }
        //SQLDAの解釈
        if ((sqlXX & 0x04) == 4) {
            List<List<Object>> sqlda = getSQLDA_Data(data);
            // List 0 is [DBKind, column count] and each later list describes one column, so the
            // column count is the list size minus one.
            sqlDA.setDBKind((String) sqlda.get(0).get(0));
            sqlDA.setColumnCount(sqlda.size() - 1);
            int scale = 0, precision = 0, byteLength = 0;
            boolean isNullable = false;
            for (int i = 1; i < sqlda.size(); i++) {
                ApiColumnDetail columnDeteil = new ApiColumnDetail();
                columnDeteil.setColumnName((String) sqlda.get(i).get(0));
                columnDeteil.setDataType((String) sqlda.get(i).get(1));
                scale = Integer.
                    valueOf((String) sqlda.get(i).get(2)).intValue();
                precision = Integer.
                    valueOf((String) sqlda.get(i).get(3)).intValue();
                byteLength = Integer.
                    valueOf((String) sqlda.get(i).get(4)).intValue();
                // A column counts as nullable only when its flag token is exactly "1".
                if (((String) sqlda.get(i).get(5)).equals("1")) {
                    isNullable = true;
                }
                else {
                    isNullable = false;
                }
                columnDeteil.setScale(scale);
                columnDeteil.setPrecision(precision);
                columnDeteil.setByteLength(byteLength);
                columnDeteil.setIsNullable(isNullable);
                sqlDA.setColumnDeteilList(columnDeteil);
            }
            fwResult.setSqlDA(sqlDA);
        }
        //SQLDTの解釈
        if ((sqlXX & 0x02) == 2) {
            List<List<Object>> sqldt = getSQLDT_Data(data);
            sqlDT.setDataList(sqldt);
            // The data count is the number of records split out of SQLDT.
            sqlDT.setDataCount(sqldt.size());
            fwResult.setSqlDT(sqlDT);
        }
    }

    protected ApiResult getFwResult() {
        return fwResult;
    }

    /**
     * Parses the SQLCA section of the received payload on its own, without setResult, and passes
     * the SQLCA error code, the SQLCA message and 0, in that order, to FreeWayException.
     */
    protected FreeWayException getFreeWayError() {
        initSQLXX();
        byte[] data = fwPacket.pickUpFwData_PacketData(recvPacket);
        //SQLXX変数に切り出し開始位置を設定するファンクション
        setStartPointSQL_XX(data);
        ApiResultSQLCA sqlca = getSQLCA_Data(data);
        return new FreeWayException(sqlca.getErrorCode(),
            sqlca.getErrorMessage(), 0);
    }

    //getter & setter
    public void setFwSocket(AbstractSocket _fwSocket) {
        this.fwSocket = _fwSocket;
    }

    public AbstractSocket getFwSocket() {
        return this.fwSocket;
    }
}
