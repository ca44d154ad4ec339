package jp.co.melsatix.spnet.freeway.api.jfmc;

/**
  * FreeWay環境設定制御を操作するスーパークラス。<br>
  *
  * 本クラスは、FreeWay環境設定制御をコントロールします。<br>
  * 管理サーバーへアクセスするためには、LoginManagerPasswordLogin.javaへのログインが必須です。
  */
public class ControlEnvironment {}
