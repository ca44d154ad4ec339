/*
 * Holds the command codes exchanged with the connection module and the database server, one public
 * String constant per operation, grouped roughly as connection and login, transaction, status,
 * table and link information, SQL statement, cursor, and server-side form and plot requests. Each
 * value is five upper-case letters followed by a colon, six characters in all, which matches
 * Defines.CMD_LEN. The class has no state or behaviour of its own, so callers only read these
 * values.
 */
package jp.co.melsatix.spnet.freeway.common;

/**
 * Constant holder only; any new code must keep the same five-letters-plus-colon shape so that its
 * length stays equal to Defines.CMD_LEN.
 */
public class CodeTypes {

	/** 接続モジュール接続 */
	public static final String			dfFCONN = "FCONN:";
	/** DBサーバーログイン */
	public static final String			dfFLOGI = "FLOGI:";
	/** DBサーバー再ログイン */
	public static final String			dfFLLGI = "FLLGI:";
	/** DBサーバーログオフ */
	public static final String			dfFLOGO = "FLOGO:";
	/** データベースＣＬＯＳＥ */
	public static final String			dfFDCLS = "FDCLS:";
	/** データベース一覧取得 */
	public static final String			dfFDLST = "FDLST:";
	/** データベースＯＰＥＮ */
	public static final String			dfFDOPN = "FDOPN:";
	/** 既存データベース名の確認 */
	public static final String			dfFDISC = "FDISC:";

	/** コミット */
	public static final String			dfFCOMM = "FCOMM:";
	/** ロールバック */
	public static final String			dfFROLL = "FROLL:";
	/** 自動コミット設定 */
	public static final String			dfDCOMM = "DCOMM:";
	/** ユーザーパスワード変更 */
	public static final String			dfFUDPW = "FUDPW:";
	
	/** DBステータス情報取得 */
	public static final String			dfFINFO = "FINFO:";
	/** ロックテーブル情報取得 */
	public static final String			dfFLCIN = "FLCIN:";
	/** ロックテーブル情報削除 */
	public static final String			dfFLCOU = "FLCOU:";
	/** ユーザーアクティブ情報取得 */
	public static final String			dfFUINF = "FUINF:";
	/** データベースリストア */
	public static final String			dfFGETR = "FGETR:";

	/** テーブル情報サーバー取得 */
	public static final String			dfQTLST = "QTLST:";
	/** クライアントテーブル情報取得 */
	public static final String			dfQCLST = "QCLST:";
	/** クライアントテーブル情報更新 */
	public static final String			dfQSQLG = "QSQLG:";
	/** クライアントテーブル情報サーバー更新 */
	public static final String			dfQCONT = "QCONT:";

	/** クライアントサイドキャンセル（データ取消） */
	public static final String			dfQCANC = "QCANC:";
	/** インデックス情報取得            */
	public static final String			dfQILST = "QILST:";
	/** リンク情報設定                    */
	public static final String			dfQBING = "QBING:";
	/** リレーション情報サーバーサイド取得 */
	public static final String			dfQRLST = "QRLST:";
	/** ジャンプ情報取得            */
	public static final String			dfQJLST = "QJLST:";

	/** ＳＱＬ文プリペア            */
	public static final String			dfSPREP = "SPREP:";
	/** 入力変数(プレースホルダ)構造情報取得 */
	public static final String			dfSBIND = "SBIND:";
	/** ＳＱＬ文実行                */
	public static final String			dfSEXEC = "SEXEC:";
	/** データフェッチ実行           */
	public static final String			dfSFETC = "SFETC:";
	/** ＳＱＬ文クローズ             */
	public static final String			dfSCLOS = "SCLOS:";

	/** アクティブカーソル一覧取得   */
	public static final String			dfUALST = "UALST:";
	/** 準備カーソル一覧取得         */
	public static final String			dfUPLST = "UPLST:";
	/** カーソル実行         　  　 */
	public static final String			dfUEXEC = "UEXEC:";
	/** カーソルフェッチ         　 */
	public static final String			dfUCONT = "UCONT:";
	/** カーソルクローズ         　 */
	public static final String			dfUCANC = "UCANC:";

	/** サーバーサイド接続 */
	public static final String			dfACONN = "ACONN:";
	/** フォーム選択リスト 		*/
	public static final String			dfPALST = "PALST:";
	/** プロット選択リスト 		*/
	public static final String			dfPPLST = "PPLST:";
	/**
	 * Same six-character shape as the other codes; it is the last entry of the group that starts
	 * with dfACONN.
	 */
	public static final String			dfPEXEC = "PEXEC:";
}
