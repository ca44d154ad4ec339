/*
 * Checks connection settings before connecting: the first failed check stores a matching
 * ApiException in apiError and returns false, while user and password are accepted unchecked.
 */
package jp.co.melsatix.spnet.freeway.api;

public class AbstractCheckApiError {
  protected ApiException apiError;

  public boolean checkConnectInformation(String host,
                                         int port,
                                         String user,
                                         String password) {
    if (host.length() == 0) {
      apiError = new ApiException(ApiException.ERROR_CODE_NO_HOST,
                                  ApiException.ERROR_MSG_NO_HOST);
      return false;
    }
    // Any port below 1 fails; no upper bound is applied here.
    if (port < 1) {
      apiError = new ApiException(ApiException.ERROR_CODE_NO_PORT,
                                  ApiException.ERROR_MSG_NO_PORT);
      return false;
    }
    return true;
  }
}
