/*
 * Static checks of connection inputs that report validity as a boolean and never throw.
 */
package jp.co.melsatix.spnet.freeway.api;

/**
 * チェック機能のクラスです。
 */
public class ApiError {
  protected static boolean checkHost(String host) {
    if (host == null) {
      return false;
    }
    if (host.length() < 1) {
      return false;
    }
    return true;
  }

  protected static boolean checkPort(int port) {
    if (port < 1 || 65535 < port) {
      return false;
    }
    return true;
  }

  protected static boolean checkUserName(String user) {
    if (user == null) {
      return false;
    }
    // Length is counted in bytes of the platform default charset, so multibyte characters can push
    // a short name past 20.
    byte[] userLength = user.getBytes();
    int length = userLength.length;
    if (length < 1 || 20 < length) {
      return false;
    }
    return true;
  }

  protected static boolean checkPassword(String pass) {
    if (pass == null) {
      // A null password passes, as does an empty one; only more than 20 bytes fails.
      return true;
    }
    byte[] password = pass.getBytes();
    int length = password.length;
    if (20 < length) {
      return false;
    }
    return true;
  }
}
