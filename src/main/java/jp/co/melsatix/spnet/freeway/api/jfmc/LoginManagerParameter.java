package jp.co.melsatix.spnet.freeway.api.jfmc;

import jp.co.melsatix.spnet.freeway.api.jfwc.LoginParameter;

/**
 * 管理サーバーにログインするためのパラメータ（Entity）。<br>
 * ホスト、ポート、ユーザー名、パスワードはLoginParameterのものを使う。
 */
public class LoginManagerParameter extends LoginParameter {
}
